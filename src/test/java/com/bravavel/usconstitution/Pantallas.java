/*
 * Test helpers that drive the app under Robolectric: they build the main and article screens, fire
 * navigation-menu actions, tap list rows, switch article pages, and read back visible text or raw
 * database rows. Each helper that changes screen state idles the main looper before returning, so
 * callers check settled views. tocar links fila to abrir by taking the intent that the tap
 * recorded and starting that screen from it.
 */
package com.bravavel.usconstitution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the screens, for the tests. */
final class Pantallas {

    static void esperar() {
        // Runs every task queued on the main looper, so posted layout and adapter work has
        // finished before the caller inspects views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainConstitucion principal() {
        MainConstitucion activity = Robolectric.buildActivity(MainConstitucion.class).setup().get();
        esperar();
        return activity;
    }

    static void menu(MainConstitucion activity, int id) {
        ((NavigationView) activity.findViewById(R.id.navview)).getMenu().performIdentifierAction(id, 0);
        esperar();
    }

    static List<String> filas(Activity activity, int id) {
        RecyclerView lista = activity.findViewById(R.id.RecView);
        List<String> filas = new ArrayList<>();
        // Only attached child views are read, so rows outside the laid-out window are left out,
        // and the order follows the child order.
        for (int i = 0; i < lista.getChildCount(); i++) {
            filas.add(((TextView) lista.getChildAt(i).findViewById(id)).getText().toString());
        }
        return filas;
    }

    static RecyclerView.ViewHolder fila(Activity activity, int posicion) {
        // Gives null when that position has no bound view holder, for example when it is off
        // screen, and tocar then cannot click it.
        return ((RecyclerView) activity.findViewById(R.id.RecView)).findViewHolderForAdapterPosition(posicion);
    }

    static MainArticulo articulo(int art) {
        return abrir(new Intent(RuntimeEnvironment.getApplication(), MainArticulo.class).putExtra("art", art));
    }

    /** Taps a row and opens the article screen that it starts. */
    static MainArticulo tocar(Activity activity, int posicion) {
        fila(activity, posicion).itemView.performClick();
        // Reads the intent the click recorded instead of launching it; the assert checks that it
        // targets the article screen before that screen is built from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainArticulo.class.getName(), intent.getComponent().getClassName());
        return abrir(intent);
    }

    static MainArticulo abrir(Intent intent) {
        MainArticulo activity = Robolectric.buildActivity(MainArticulo.class, intent).setup().get();
        esperar();
        return activity;
    }

    static void pagina(MainArticulo activity, int posicion) {
        activity.mPager.setCurrentItem(posicion);
        esperar();
    }

    static String titulo(MainArticulo activity) {
        // A title or subtitle that is null shows up as the text "null" in the joined string.
        return activity.getSupportActionBar().getTitle() + " / " + activity.getSupportActionBar().getSubtitle();
    }

    static List<String> consulta(String sql) {
        List<String> filas = new ArrayList<>();
        // Opens the "constitucion" database at version 1 through the app's own helper, and keeps
        // only the first column of each row, read as a string.
        DataBase base = new DataBase(RuntimeEnvironment.getApplication(), "constitucion", null, 1);
        try (Cursor c = base.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                filas.add(c.getString(0));
            }
        }
        base.close();
        return filas;
    }
}
