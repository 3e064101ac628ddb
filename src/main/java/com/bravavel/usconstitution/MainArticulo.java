/*
 * Shows articles in a swipeable pager and lets the user mark the current one as a favorite or
 * attach a note to it, storing both in the local "constitucion" SQLite database. Every page change
 * goes through onPageSelected, which updates the action bar titles from Textos, rebuilds the menu
 * via cambiarMenu and records the article in the historial table. cambiarMenu queries the datos
 * and notas tables by the current page title. tieneNota also fills the tituloNota and
 * contenidoNota fields that editarNota later reads, so the menu must be rebuilt for the current
 * page before Edit Note is used. Favorites and notes are matched by article title, not by
 * position.
 */
package com.bravavel.usconstitution;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

public class MainArticulo extends AppCompatActivity {

    final static String TAG = "MainArticulo";
    /**
     * Menu item ids that onOptionsItemSelected dispatches on; setIconInMenu reuses
     * MENU_ADD_FAVORITO for both the empty and the filled star.
     */
    final static int MENU_ADD_FAVORITO = 1;
    final static int MENU_ADD_NOTA = 2;
    final static int MENU_EDIT_NOTA = 3;

    ViewPagerAdapter mAdapter;
    ViewPager mPager;
    Menu miMenu = null;
    /**
     * Set to 1 by the first onCreateOptionsMenu so the star is added and miMenu captured only
     * once; later menu contents are rebuilt by setIconInMenu instead.
     */
    int menuInflado = 0;
    /**
     * Title of the article the last favorite click acted on; añadirAFavoritos, borrarDeFavoritos
     * and the Snackbar undo action all read it.
     */
    String articuloEnFavoritos;
    View viewParent;
    /**
     * Filled by tieneNota with the current page's title and, when a note exists, its stored text;
     * editarNota shows these values.
     */
    String tituloNota = "", contenidoNota = "";

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Content transitions must be requested before setContentView, because requestFeature
        // fails once content has been added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        //Recupero el tema
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The theme has to be applied before setContentView so the inflated views pick it up;
        // Tema.DEFAULT is used when no theme has been stored.
        Tema.setTemaNormal(prefs.getString("tema", Tema.DEFAULT), this);

        setContentView(R.layout.layout_main_articulo);
        viewParent = findViewById(R.id.viewparenmainarticulo);

        // The pager must exist before mostrarArticulo, which jumps to the page passed in the
        // launching intent.
        crearViewPager();
        mostrarArticulo();

        //ANIMACION
        getWindow().setEnterTransition(new Slide(Gravity.END));
        // Pages slide in from the end edge on enter and out to the start edge on exit.
        getWindow().setExitTransition(new Slide(Gravity.START));

    }

    public void crearViewPager(){
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        // Each page change refreshes the title, menu and history; the programmatic jump in
        // mostrarArticulo also reaches this listener when it moves off page 0.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                //actualizar actionbar:
                if(getSupportActionBar()!=null) {
                    getSupportActionBar().setTitle(Textos.titulo[mPager.getCurrentItem()]);
                }
                try {
                    // Any exception here, such as a missing action bar or no subtitle entry for
                    // this index, is swallowed so the menu and history updates below still run.
                    getSupportActionBar().setSubtitle(Textos.subtitulo[mPager.getCurrentItem()]);
                }catch(Exception e){
                }

                cambiarMenu();
                guardarEnHistorial();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void mostrarArticulo(){
        Bundle extras = getIntent().getExtras();
        // The "art" extra is a zero-based page index; setCurrentItem fires onPageSelected only
        // when it differs from the current page.
        mPager.setCurrentItem(extras.getInt("art"));
        getSupportActionBar().setTitle(Textos.titulo[mPager.getCurrentItem()]);
        getSupportActionBar().setSubtitle(Textos.subtitulo[mPager.getCurrentItem()]);
        // The pager starts on 0, so opening page 0 selects no new page: record it here.
        if (mPager.getCurrentItem() == 0) {
            guardarEnHistorial();
        }
    }

    /**
     * Returns true when a datos row holds the current page's title; the lookup always uses the
     * pager's current item.
     */
    public boolean estaEnFavoritos(int posicion){
        boolean ret=false;
        String dato = Textos.titulo[mPager.getCurrentItem()];
        DataBase base = new DataBase(this, "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        // The title is bound as a ? argument, so titles containing quotes need no escaping.
        Cursor c = db.rawQuery("select id from datos where titulodato=?", new String[]{dato});
        try{
            if(c.moveToFirst()){
                ret=true;
            }
        }finally {
            if(c!=null) c.close();
        }
        db.close();
        return ret;
    }

    /**
     * Deletes every historial row with the current title before inserting a new one, so afterwards
     * exactly one row holds this title and a revisit gets a fresh row instead of a duplicate.
     */
    public void guardarEnHistorial(){
        String articulo = Textos.titulo[mPager.getCurrentItem()];
        DataBase base = new DataBase (this, "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        if(db.delete("historial", "articulo=?", new String[]{articulo}) ==1){
            Log.d(TAG, "he eliminado a alguien con " + articulo);
        }else{
            Log.d(TAG, "no elimino nada con " + articulo);
        }
        ContentValues registro = new ContentValues();
        registro.put("articulo", articulo);
        db.insert ("historial",null,registro);
        db.close();
    }

    public void onResume(){
        super.onResume();

        //pantalla encendida
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Keeps the screen on unless the pantallaenc preference is false, which defaults to true;
        // the flag is only added here, never cleared.
        if ( prefs.getBoolean("pantallaenc", true) ) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // Back finishes the activity on key release and consumes the event.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    //MENU TOOLBAR
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        try {
            // Later calls skip setup, so miMenu keeps pointing at the first menu instance that
            // setIconInMenu rebuilds.
            if(menuInflado==0) {
                menuInflado=1;
                 menu.add(0, MENU_ADD_FAVORITO, 0, "").setIcon(R.drawable.ic_star).
                         setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                miMenu = menu;
                cambiarMenu();
            }
        }catch(Exception e){
            // Returning false keeps the options menu from being shown when setup failed.
            return false;
        }
        return true;
    }

    public void cambiarMenu(){
        try{
            // Any exception while querying the database or rebuilding the menu is logged and
            // dropped.
            setIconInMenu( estaEnFavoritos(mPager.getCurrentItem()+1) );
        }catch(Exception e){
            Log.e(TAG, "error en cambiar menu");
        }
    }

    /**
     * Clears the menu and re-adds two items: the filled or empty star, then Add Note or Edit Note
     * depending on tieneNota, which also caches the current note's title and text.
     */
    public void setIconInMenu(boolean icono){
        if(miMenu!=null){
            miMenu.clear();
        }

        //icono star
        if(icono){
            miMenu.add(0, MENU_ADD_FAVORITO, 0, "").setIcon(R.drawable.ic_starfav).
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }else{
            miMenu.add(0, MENU_ADD_FAVORITO, 0, "").setIcon(R.drawable.ic_star).
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        //icono edit-add note
        if(!tieneNota()){
            miMenu.add(0, MENU_ADD_NOTA, 0, "Add Note").
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }else{
            miMenu.add(0, MENU_EDIT_NOTA, 0, "Edit Note").
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }

    }

    //selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case MENU_ADD_FAVORITO :
                clickFavorito();
                break;
            case MENU_ADD_NOTA :
                showDialogoNota();
                break;
            case MENU_EDIT_NOTA :
                editarNota();
                break;
            // The home (up) button closes this activity the same way Back does.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickFavorito() {
        int posicion = mPager.getCurrentItem()+1;
        // The title must be stored before the branch, because both branches and the undo action
        // read articuloEnFavoritos.
        articuloEnFavoritos = Textos.titulo[mPager.getCurrentItem()];
        if (estaEnFavoritos(posicion)) {
            borrarDeFavoritos();
        } else {
            añadirAFavoritos();
        }
    }

    public void añadirAFavoritos(){
        Log.d(TAG,"addfavoritos");
        // The icon switches to the filled star before the row is inserted.
        setIconInMenu(true);

        Snackbar.make(viewParent, "Has been added " + articuloEnFavoritos + " to Favorites", Snackbar.LENGTH_LONG)
                .setAction("UNDO", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Undo deletes by whatever title articuloEnFavoritos holds when the action
                        // is pressed.
                        borrarDeFavoritos();
                    }
                }).show();

        DataBase base = new DataBase(this, "constitucion", null, 1);
        SQLiteDatabase db=base.getWritableDatabase();
        ContentValues registro = new ContentValues();
        registro.put("titulodato", articuloEnFavoritos);
        // No existence check is made here; clickFavorito only calls this after estaEnFavoritos
        // returned false.
        db.insert("datos", null, registro);
        db.close();
    }

    public void borrarDeFavoritos(){
       // The empty star is shown even when the delete below removes nothing.
       setIconInMenu(false);
       DataBase base = new DataBase(this, "constitucion", null, 1);
       SQLiteDatabase db = base.getWritableDatabase();
       // Confirmation appears only when exactly one row was removed; zero or several matches only
       // log.
       if(db.delete ("datos", "titulodato=?", new String[]{articuloEnFavoritos}) ==1){
           Snackbar.make(viewParent, "The " + articuloEnFavoritos + " has been removed from Favorites", Snackbar.LENGTH_SHORT).show();
       }else{
           Log.d(TAG,"no se ha podido eliminar el art de fav misteriosamente");
       }
       db.close();
    }

    public void showDialogoNota(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_addnota, null);
        final EditText textoNota = view.findViewById(R.id.textonota);
        TextView notoView = view.findViewById(R.id.notato);
        // Captured in a final local that shadows the field, so saving uses the title of the page
        // shown when the dialog opened.
        final String tituloNota = Textos.titulo[mPager.getCurrentItem()];
        notoView.setText("Note for: " + tituloNota);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false)
                .setPositiveButton("Save Note", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addNewNota(tituloNota,textoNota.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    public void addNewNota(String titulo, String nota) {
        DataBase base = new DataBase(this, "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        ContentValues registro = new ContentValues();
        registro.put("titulo", titulo);
        registro.put("contenido", nota);
        // Inserted without checking for an existing note; Add Note is only offered when tieneNota
        // found none for this title.
        db.insert("notas", null, registro);
        db.close();
        // Rebuilding the menu turns Add Note into Edit Note and caches the new text for
        // editarNota.
        cambiarMenu();
        Snackbar.make(viewParent, "The note for " + titulo + " has been successfully saved", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Starts at true and turns false only when no notas row matches the current title; when
     * several match, contenidoNota gets the first row the cursor returns.
     */
    public boolean tieneNota(){
        boolean ret=true;
        DataBase base = new DataBase(this, "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        tituloNota = Textos.titulo[mPager.getCurrentItem()];

        Cursor c = db.rawQuery("select contenido from notas where titulo=?", new String[]{tituloNota});
        try{
            if(c.moveToFirst()){
                contenidoNota = c.getString(0);
            }else {
                ret=false;
            }
        }finally {
            if(c!=null) c.close();
        }
        db.close();
        return ret;
    }

    public void editarNota(){
        LayoutInflater inflater = LayoutInflater.from(MainArticulo.this);
        View view = inflater.inflate(R.layout.layout_addnota, null);
        final EditText textoNota = view.findViewById(R.id.textonota);
        TextView notoView = view.findViewById(R.id.notato);
        // Relies on tituloNota and contenidoNota from the last tieneNota call, which runs on each
        // menu rebuild for the current page.
        textoNota.setText(contenidoNota);
        notoView.setText("Edit Note of: " + tituloNota);

        AlertDialog.Builder builder = new AlertDialog.Builder(MainArticulo.this);
        builder.setView(view);
        builder.setCancelable(false)
                .setPositiveButton("Save changes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modificarNota(tituloNota,textoNota.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    public void modificarNota(String titulo, String contenido){
        int retorno;
        DataBase base = new DataBase(this, "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        ContentValues registro = new ContentValues();
        registro.put("titulo", titulo);
        registro.put("contenido", contenido);
        // Every note with this title gets the new content; the title column is rewritten with the
        // same value.
        retorno = db.update("notas", registro, "titulo=?", new String[]{titulo});
        db.close();
        // Refreshes the menu, and with it the note that Edit Note shows.
        cambiarMenu();

        // Confirmation appears only when exactly one row was updated.
        if(retorno == 1){
            Snackbar.make(viewParent, "The note has been updated successfully", Snackbar.LENGTH_SHORT).show();
        }else{
            Log.e(TAG, "nota no actualizada raro");
        }
    }

}
