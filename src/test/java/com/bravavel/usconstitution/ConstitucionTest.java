/*
 * Drives the main and reading screens under Robolectric. It covers the first list and its rows,
 * the drawer entries that open texts, and the saved "lugar" across new screens and recreation. It
 * also covers paging with the history rows it writes, and the numbering that ties each title to
 * its index in Textos.
 */
package com.bravavel.usconstitution;

import static com.bravavel.usconstitution.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Start, browse and read. */
@RunWith(RobolectricTestRunner.class)
public class ConstitucionTest {

    @Test
    public void startShowsTheArticlesThenTheLastScreenSeen() {
        MainConstitucion activity = principal();
        // Only the first three titles are compared, so rows further down do not affect the check.
        assertEquals(Arrays.asList("Article I", "Article II", "Article III"), filas(activity, R.id.LblTitulo).subList(0, 3));
        assertEquals("The Legislative Branch", filas(activity, R.id.LblSubTitulo).get(0));

        // Choosing Notes stores it as the last screen, so a fresh main screen opens directly on
        // the Notes fragment.
        menu(activity, R.id.notas);
        assertTrue(principal().getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Notas);
    }

    @Test
    public void rowsAndThePreambleOpenTheirText() {
        MainConstitucion activity = principal();
        // Rows are zero-based within each list: row 2 of the articles is Article III, row 1 of the
        // first amendments is Amendment II, and row 0 of the other amendments is Amendment XI.
        assertEquals("Article III / The Judicial Branch", titulo(tocar(activity, 2)));
        menu(activity, R.id.primerasemniendas);
        assertEquals("Amendment II / Right to Bear Arms", titulo(tocar(activity, 1)));
        menu(activity, R.id.otrasemniedas);
        assertEquals("Amendment XI / Suits Against States", titulo(tocar(activity, 0)));

        menu(activity, R.id.preambulo);
        // The preamble entry starts the reading screen with art 0; the default of -1 makes a
        // missing extra fail the check.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("art", -1));
    }

    @Test
    public void anEarlierListStillOpensItsOwnRows() {
        MainConstitucion activity = principal();
        // A second main screen changes the stored place, yet the first screen's list must still
        // open its own rows, so row 2 stays Article III.
        menu(principal(), R.id.primerasemniendas);
        assertEquals("Article III / The Judicial Branch", titulo(tocar(activity, 2)));
    }

    @Test
    public void aRecreatedListKeepsItsPlace() {
        ActivityController<MainConstitucion> controller = Robolectric.buildActivity(MainConstitucion.class).setup();
        menu(controller.get(), R.id.primerasemniendas);
        SharedPreferences prefs = controller.get().getSharedPreferences("constitucion", Context.MODE_PRIVATE);
        List<Integer> lugares = new ArrayList<>();
        // The listener records every change to the constitucion preferences while the activity is
        // recreated; the rebuilt list must not store its place again.
        SharedPreferences.OnSharedPreferenceChangeListener escucha = (p, clave) -> lugares.add(p.getInt(clave, -1));
        prefs.registerOnSharedPreferenceChangeListener(escucha);
        controller.recreate();
        esperar();
        prefs.unregisterOnSharedPreferenceChangeListener(escucha);
        assertEquals("lugar never changes", new ArrayList<Integer>(), lugares);
    }

    @Test
    public void pagingShowsEachTextAndRecordsTheHistory() {
        MainArticulo activity = articulo(3);
        assertEquals("Article III / The Judicial Branch", titulo(activity));
        TextView texto = activity.findViewById(R.id.textopager);
        assertTrue(texto.getText().toString().startsWith("Section 1. The judicial Power of the United States"));

        pagina(activity, 4);
        assertEquals("Article IV / The States", titulo(activity));
        // History lists newest first and holds both the page opened and the page turned to.
        assertEquals(Arrays.asList("Article IV", "Article III"), consulta("select articulo from historial order by id desc"));
    }

    @Test
    public void eachTitleReadsBackAsItsPosition() {
        assertEquals(4, Constantes.convertirNumeroRomano("IV"));
        assertEquals(19, Constantes.convertirNumeroRomano("XIX"));
        assertEquals(27, Constantes.convertirNumeroRomano("XXVII"));
        assertEquals(0, Constantes.convertirNumeroRomano("Preamble"));
        assertEquals(35, Textos.subtitulo.length);
        assertEquals(35, Textos.texto.length);
        for (int i = 0; i < 35; i++) {
            String titulo = Textos.titulo[i];
            // Strips the prefix and reads the numeral. Amendments add 7 because indexes 0-7 hold
            // the Preamble and Articles I-VII: Amendment XI reads 11, plus 7 gives 18, and Article
            // III reads 3, its own index. The Preamble reads 0.
            int posicion = Constantes.convertirNumeroRomano(titulo.replace("Amendment ", "").replace("Article ", ""));
            assertEquals(titulo, i, titulo.startsWith("Amendment") ? posicion + 7 : posicion);
        }
    }
}
