/*
 * Covers notes from both sides. The reading screen's menu adds or edits the note for the page
 * shown. The Notes screen opens a note with a click, and on a long press offers a list of actions:
 * 0 edit, 1 delete, 2 copy and 3 share. Small helpers type into the latest dialog and save it, or
 * long-press a row and pick an action. Editing or deleting from the Notes screen finishes it and
 * starts a new main screen that opens on Notes again.
 */
package com.bravavel.usconstitution;

import static com.bravavel.usconstitution.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Notes: added and edited from the article screen, and the Notes screen's actions. */
@RunWith(RobolectricTestRunner.class)
public class NotasTest {

    /**
     * Takes the most recently shown dialog after pending work has run; it assumes that dialog is
     * an AppCompat AlertDialog.
     */
    static AlertDialog dialogo() {
        esperar();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the text into the open note dialog and saves it; returns what the dialog showed. */
    static String guardar(String texto) {
        // antes is read before the new text goes in, so callers can check what the dialog was
        // filled with.
        AlertDialog dialogo = dialogo();
        EditText nota = dialogo.findViewById(R.id.textonota);
        String antes = nota.getText().toString();
        nota.setText(texto);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
        return antes;
    }

    static void anotar(MainArticulo activity, int menu, String texto) {
        shadowOf(activity).clickMenuItem(menu);
        guardar(texto);
    }

    /** Long-presses a row of the Notes screen and picks one of its actions. */
    static void accion(MainConstitucion activity, int fila, int accion) {
        fila(activity, fila).itemView.performLongClick();
        // Clicks the entry at index accion in the dialog's list; the view argument is null because
        // only the position and id reach the listener.
        dialogo().getListView().performItemClick(null, accion, accion);
        esperar();
    }

    /** Saves a note on that text from the article screen and opens the Notes screen. */
    static MainConstitucion notas(int posicion) {
        // Each note's content is "Note on " plus its text's title, so position 8 gives "Note on
        // Amendment I".
        anotar(articulo(posicion), MainArticulo.MENU_ADD_NOTA, "Note on " + Textos.titulo[posicion]);
        MainConstitucion activity = principal();
        menu(activity, R.id.notas);
        return activity;
    }

    @Test
    public void notesSavedFromTheArticleListNewestFirst() {
        MainArticulo articulo = articulo(1);
        anotar(articulo, MainArticulo.MENU_ADD_NOTA, "First");
        // Once a note is saved, the menu offers edit for this page.
        assertNotNull(articulo.miMenu.findItem(MainArticulo.MENU_EDIT_NOTA));
        pagina(articulo, 2);
        anotar(articulo, MainArticulo.MENU_ADD_NOTA, "Second");

        MainConstitucion activity = principal();
        menu(activity, R.id.notas);
        assertEquals(Arrays.asList("Article II", "Article I"), filas(activity, R.id.LblTitulo));
        // Subtitles show the note content, in the same newest-first order as the titles.
        assertEquals(Arrays.asList("Second", "First"), filas(activity, R.id.LblSubTitulo));
        fila(activity, 1).itemView.performClick();
        assertEquals("First", ((TextView) dialogo().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void editFromTheArticleAndFromTheNotesScreen() {
        MainArticulo articulo = articulo(3);
        anotar(articulo, MainArticulo.MENU_ADD_NOTA, "Old");
        shadowOf(articulo).clickMenuItem(MainArticulo.MENU_EDIT_NOTA);
        // The edit dialog opens with the saved content, and saving replaces that content rather
        // than adding a row.
        assertEquals("Old", guardar("Edited in the article"));
        shadowOf(articulo).clickMenuItem(MainArticulo.MENU_EDIT_NOTA);
        assertEquals("Edited in the article", guardar("Edited in the article"));
        // One row after two edits shows that editing updates the note in place.
        assertEquals(Arrays.asList("Edited in the article"), consulta("select contenido from notas"));

        MainConstitucion activity = principal();
        menu(activity, R.id.notas);
        // Action 0 on the only row opens the same dialog, filled with the edit made from the
        // article screen.
        accion(activity, 0, 0);
        assertEquals("Edited in the article", guardar("Edited in the notes"));
        assertEquals(Arrays.asList("Edited in the notes"), consulta("select contenido from notas"));
        assertRestartsOnTheNotes(activity);
    }

    @Test
    public void deleteRemovesTheNoteAndComesBackToTheEmptyNotes() {
        MainConstitucion activity = notas(5);
        accion(activity, 0, 1);
        // Delete asks for confirmation, and the positive button confirms it.
        dialogo().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
        assertEquals(0, consulta("select titulo from notas").size());
        assertRestartsOnTheNotes(activity);
        // With no notes left, the new Notes screen shows its empty-list toast.
        assertEquals("No stored notes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShareTheContent() {
        MainConstitucion activity = notas(8);
        accion(activity, 0, 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Note on Amendment I", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        accion(activity, 0, 3);
        // Sharing goes through a chooser that wraps an ACTION_SEND intent with the content as
        // EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("Note on Amendment I", envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Checks that the Notes screen finished and started a fresh MainConstitucion, then builds that
     * intent into an activity and expects the Notes fragment in its content frame.
     */
    static void assertRestartsOnTheNotes(MainConstitucion activity) {
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainConstitucion.class.getName(), intent.getComponent().getClassName());
        MainConstitucion nueva = Robolectric.buildActivity(MainConstitucion.class, intent).setup().get();
        esperar();
        assertTrue(nueva.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Notas);
    }
}
