/*
 * Hosts the main screen. It applies the saved theme before inflating the layout, wires the toolbar
 * to the navigation drawer, and fills the content frame with the screen chosen by a "lugar"
 * number. Drawer items swap that fragment through mostrar, open the reading screen at position 0,
 * or open the settings for a result. Returning from the settings recreates the activity so the new
 * theme is applied. Row picks from the list and favourites fragments arrive through the two
 * callbacks, and both start MainArticulo with the position as the "art" extra.
 */
package com.bravavel.usconstitution;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

/**
 * Pantalla principal: toolbar, menu lateral y la ultima lista que vio el usuario ("lugar")
 */
public class MainConstitucion extends AppCompatActivity implements FragmentoLista.OnArtCap,
        Favoritos.OnFavoritos, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code that marks the settings screen's result in onActivityResult.
     */
    static final int CONFIGURACION = 1;
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, because views inflated afterwards take
        // their attributes from the theme already in place.
        Tema.setTema(PreferenceManager.getDefaultSharedPreferences(this).getString("tema", Tema.DEFAULT), this);
        setContentView(R.layout.layout_constitucion);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is open.
        toggle.syncState();
        ((NavigationView) findViewById(R.id.navview)).setNavigationItemSelectedListener(this);

        // The fragments store the screen they show as "lugar": 1-3 lists, 4 favourites,
        // 5 history, 6 notes.
        mostrar(getSharedPreferences("constitucion", MODE_PRIVATE).getInt("lugar", 1));
    }

    /**
     * Example: lugar 3 builds FragmentoLista with datos(3), and lugar 5 builds Favoritos with
     * datos(false). Both 1 and any value outside 2-6 fall through to the default list 1.
     */
    public void mostrar(int lugar) {
        Fragment fragmento;
        switch (lugar) {
            case 2:
            case 3:
                fragmento = new FragmentoLista().datos(lugar);
                break;
            case 4:
                fragmento = new Favoritos().datos(true);
                break;
            case 5:
                fragmento = new Favoritos().datos(false);
                break;
            case 6:
                fragmento = new Notas();
                break;
            default:
                fragmento = new FragmentoLista().datos(1);
        }
        // replace drops whatever fragment the frame held, so one screen is shown at a time; commit
        // is asynchronous, so the new views exist only after the main thread runs the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragmento).commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.preambulo:
                // The preamble has no list of its own, so it opens the reading screen directly at
                // position 0.
                onSelectedArttCap(0);
                break;
            case R.id.articulos:
                mostrar(1);
                break;
            case R.id.primerasemniendas:
                mostrar(2);
                break;
            case R.id.otrasemniedas:
                mostrar(3);
                break;
            case R.id.favoritos:
                mostrar(4);
                break;
            case R.id.historial:
                mostrar(5);
                break;
            case R.id.notas:
                mostrar(6);
                break;
            case R.id.config:
                startActivityForResult(new Intent(this, Configuracion.class), CONFIGURACION);
                break;
        }
        // The drawer closes after every item, and returning true marks the item as handled and
        // selected.
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings: rebuilt with the new theme, typeface and style.
        if (requestCode == CONFIGURACION) {
            // recreate runs whatever the resultCode is, so leaving the settings with back
            // (RESULT_CANCELED) still applies the new theme, typeface and style.
            recreate();
        }
    }

    @Override
    public void onSelectedArttCap(int posicion) {
        startActivity(new Intent(this, MainArticulo.class).putExtra("art", posicion));
    }

    @Override
    public void onSelectedFav(int posicion) {
        onSelectedArttCap(posicion);
    }
}
