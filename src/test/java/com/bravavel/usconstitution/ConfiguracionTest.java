/*
 * Checks under Robolectric how the settings reach the screens. One test makes a full round trip
 * through the settings activity. Others check Tema's mapping of each theme value to a style and a
 * background colour, and that default or unknown values change nothing. The last checks the
 * reading screen's keep-screen-on flag. Writes to the shared default preferences use commit, so
 * each value is stored before the next read.
 */
package com.bravavel.usconstitution;

import static com.bravavel.usconstitution.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The settings screen and the themes, typefaces and styles that it sets. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest {

    /**
     * The application's default preferences, the same store the screens read through
     * PreferenceManager.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Reads the theme resource id that the activity currently has, as recorded by Robolectric.
     */
    static int tema(Activity activity) {
        return shadowOf(activity).callGetThemeResId();
    }

    /**
     * Assumes the background is a plain ColorDrawable; a missing or other kind of background
     * throws.
     */
    static int fondo(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void themeAndStyleChosenInTheSettingsReachTheScreens() {
        ActivityController<MainConstitucion> controller = Robolectric.buildActivity(MainConstitucion.class).setup();
        esperar();
        menu(controller.get(), R.id.config);
        // The settings screen is not started for real: the intent the main screen asked for is
        // taken and built as its own activity, so its preference changes land in the same default
        // store.
        ShadowActivity.IntentForResult ajustes = shadowOf(controller.get()).getNextStartedActivityForResult();
        Configuracion configuracion = Robolectric.buildActivity(Configuracion.class, ajustes.intent).setup().get();
        ((ListPreference) configuracion.findPreference("tema")).setValue(Tema.VERDE);
        ((ListPreference) configuracion.findPreference("textstyle")).setValue("3");
        configuracion.finish();
        // finish alone hands nothing back, so receiveResult delivers the result as if the settings
        // had closed. RESULT_CANCELED is enough because onActivityResult checks only the request
        // code.
        shadowOf(controller.get()).receiveResult(ajustes.intent, Activity.RESULT_CANCELED, null);
        esperar();

        MainConstitucion activity = controller.get();
        // After recreation the main screen carries the NoActionBar variant of the green theme,
        // while the reading screen opened below gets the plain variant.
        assertEquals(R.style.ThemeGreen_NoActionBar, tema(activity));
        assertEquals(activity.getColor(R.color.fondoverde), fondo(activity.findViewById(R.id.RecView)));
        TextView fila = fila(activity, 0).itemView.findViewById(R.id.LblTitulo);
        // These assertions pin down what the style value written above must produce: white, bold
        // text in the list rows and again in the reading text.
        assertEquals(Color.WHITE, fila.getCurrentTextColor());
        assertEquals(Typeface.BOLD, fila.getTypeface().getStyle());

        MainArticulo articulo = tocar(activity, 0);
        assertEquals(R.style.ThemeGreen, tema(articulo));
        TextView texto = articulo.findViewById(R.id.textopager);
        assertEquals(Color.WHITE, texto.getCurrentTextColor());
        assertEquals(Typeface.BOLD, texto.getTypeface().getStyle());
    }

    @Test
    public void eachThemeValueSetsItsStyleAndBackground() {
        // Each row holds a theme value, its style for screens with an action bar, its NoActionBar
        // style and its background colour resource. The Object array lets all four be read back
        // with casts.
        Object[][] temas = {
                {Tema.AZUL_CLARO, R.style.ThemeBlue, R.style.ThemeBlue_NoActionBar, R.color.fondoazulclaro},
                {Tema.AZUL_OSCURO, R.style.ThemeBlueDark, R.style.ThemeBlueDark_NoActionBar, R.color.fondoazuloscuro},
                {Tema.CYAN, R.style.ThemeCyan, R.style.ThemeCyan_NoActionBar, R.color.fondocyan},
                {Tema.VERDE, R.style.ThemeGreen, R.style.ThemeGreen_NoActionBar, R.color.fondoverde},
                {Tema.ROJO, R.style.ThemeRed, R.style.ThemeRed_NoActionBar, R.color.fondorojo},
                {Tema.AMARILLO, R.style.ThemeYellow, R.style.ThemeYellow_NoActionBar, R.color.fondoamarillo},
                {Tema.NARANJA, R.style.ThemeOrange, R.style.ThemeOrange_NoActionBar, R.color.fondonaranja},
                {Tema.MORADO, R.style.ThemeMorado, R.style.ThemeMorado_NoActionBar, R.color.fondomorado},
                {Tema.GRIS, R.style.ThemeGrey, R.style.ThemeGrey_NoActionBar, R.color.fondogris},
                {Tema.NEGRO, R.style.ThemeBlack, R.style.ThemeBlack_NoActionBar, R.color.fondonegro},
        };
        for (Object[] t : temas) {
            String valor = (String) t[0];
            Activity activity = Robolectric.buildActivity(Activity.class).get();
            Tema.setTemaNormal(valor, activity);
            // The theme value is the assertion message, so a failure names the row that broke.
            assertEquals(valor, t[1], tema(activity));
            Tema.setTema(valor, activity);
            assertEquals(valor, t[2], tema(activity));
            // setFondoLayout reads the theme from the preferences, not from an argument, so the
            // value is written first.
            prefs.edit().putString("tema", valor).commit();
            View view = new View(activity);
            Tema.setFondoLayout(activity, prefs, view);
            assertEquals(valor, activity.getColor((Integer) t[3]), fondo(view));
        }
    }

    @Test
    public void defaultOrUnknownValuesLeaveTheViewsAsTheyAre() {
        // Tema.DEFAULT and "12", a value not in the table, must both leave the theme and the
        // background untouched.
        for (String valor : new String[]{Tema.DEFAULT, "12"}) {
            Activity activity = Robolectric.buildActivity(Activity.class).get();
            // The activity is built but never created, so antes is whatever theme it starts with.
            int antes = tema(activity);
            Tema.setTema(valor, activity);
            assertEquals(antes, tema(activity));
            prefs.edit().putString("tema", valor).commit();
            View view = new View(activity);
            Tema.setFondoLayout(activity, prefs, view);
            // With no background set, getBackground stays null; fondo cannot be used here because
            // its cast would throw.
            assertNull(view.getBackground());
        }

        TextView texto = new TextView(RuntimeEnvironment.getApplication());
        // The typeface set here must still be the very same object after setFuente, which
        // assertSame checks by identity.
        texto.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
        Typeface antes = texto.getTypeface();
        prefs.edit().putString("fonttypeface", "serif").putString("textstyle", "3").commit();
        Tema.setFuente(prefs, texto);
        assertSame(antes, texto.getTypeface());
    }

    @Test
    public void keepScreenOnUnlessTurnedOff() {
        // The flag is on while pantallaenc has never been written and off once it is stored as
        // false. Each articulo call opens a new reading screen, which reads the preference again.
        int flags = articulo(1).getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        prefs.edit().putBoolean("pantallaenc", false).commit();
        flags = articulo(1).getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
