/*
 * Follows favourites and history end to end. Starring on the reading screen toggles the menu icon
 * and the datos table, and the Snackbar's undo removes the star again. The main screen's
 * favourites and history lists then show the rows newest first and open the matching text. The
 * empty lists are checked for their toasts.
 */
package com.bravavel.usconstitution;

import static com.bravavel.usconstitution.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Favourites and history, from the article screen to their lists. */
@RunWith(RobolectricTestRunner.class)
public class FavoritosTest {

    /**
     * Clicks the star menu item through Robolectric's shadow; esperar follows so the assertions
     * after it see the click's effect.
     */
    static void estrella(MainArticulo activity) {
        shadowOf(activity).clickMenuItem(MainArticulo.MENU_ADD_FAVORITO);
        esperar();
    }

    /**
     * Identifies the icon by the drawable resource it was created from rather than by comparing
     * drawable objects.
     */
    static int icono(MainArticulo activity) {
        return shadowOf(activity.miMenu.findItem(MainArticulo.MENU_ADD_FAVORITO).getIcon()).getCreatedFromResId();
    }

    @Test
    public void starredTextsListNewestFirstAndOpen() {
        MainArticulo articulo = articulo(0);
        assertEquals(R.drawable.ic_star, icono(articulo));
        estrella(articulo);
        assertEquals(R.drawable.ic_starfav, icono(articulo));
        // Turning to page 9, which has no star, shows the plain icon again, so the icon follows
        // the page shown and not the last click.
        pagina(articulo, 9);
        assertEquals(R.drawable.ic_star, icono(articulo));
        estrella(articulo);

        MainConstitucion activity = principal();
        menu(activity, R.id.favoritos);
        // Newest first: Amendment II, starred last, comes before the Preamble.
        assertEquals(Arrays.asList("Amendment II", "Preamble"), filas(activity, R.id.LblTitulo));
        assertEquals("Preamble / We the People", titulo(tocar(activity, 1)));
        assertEquals("Amendment II / Right to Bear Arms", titulo(tocar(activity, 0)));
    }

    @Test
    public void starringAgainOrUndoRemoves() {
        MainArticulo articulo = articulo(1);
        estrella(articulo);
        // A second click on a starred page removes the star, leaving the datos table empty.
        estrella(articulo);
        assertEquals(R.drawable.ic_star, icono(articulo));
        assertEquals(Collections.emptyList(), consulta("select titulodato from datos"));

        estrella(articulo);
        assertEquals(Arrays.asList("Article I"), consulta("select titulodato from datos"));
        // The Snackbar's action button, found by the Material library's id, undoes the star just
        // added.
        articulo.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        esperar();
        assertEquals(Collections.emptyList(), consulta("select titulodato from datos"));
    }

    @Test
    public void pagesShownListInHistoryNewestFirstOnce() {
        MainArticulo articulo = articulo(0);
        pagina(articulo, 2);
        pagina(articulo, 3);
        // Page 2 is shown twice but listed once, at its newest place, ahead of Article III and the
        // Preamble.
        pagina(articulo, 2);

        MainConstitucion activity = principal();
        menu(activity, R.id.historial);
        assertEquals(Arrays.asList("Article II", "Article III", "Preamble"), filas(activity, R.id.LblTitulo));
        assertEquals("Article III / The Judicial Branch", titulo(tocar(activity, 1)));
    }

    @Test
    public void emptyListsShowTheirToast() {
        MainConstitucion activity = principal();
        menu(activity, R.id.favoritos);
        assertEquals("There is no article in favorites saved", ShadowToast.getTextOfLatestToast());
        menu(activity, R.id.historial);
        assertEquals("The history is empty", ShadowToast.getTextOfLatestToast());
    }
}
