/*
 * Maps the saved theme and font preferences to Android styles, colours and typefaces. A theme is a
 * string code from "1" to "11": setTema and setTemaNormal apply the matching style to an activity,
 * while setFondoLayout and setTextColor read the code stored under "tema" and paint a view's
 * background and text to match. setFuente combines the "fonttypeface" and "textstyle" preferences
 * into one typeface call. The code DEFAULT, and any unknown code, changes nothing, so the manifest
 * or layout values stay. The methods that read preferences catch every exception and log an empty
 * message, leaving the view as it was.
 */
package com.bravavel.usconstitution;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Clase para manejar los temas y estilos
 */

public class Tema {

    /**
     * Codes are compared with equals, so a stored value must match exactly; for example "05"
     * matches no theme.
     */
    public static final String DEFAULT = "1";
    public static final String AZUL_CLARO = "2";
    public static final String AZUL_OSCURO = "3";
    public static final String VERDE = "5";
    public static final String NEGRO = "11";
    public static final String NARANJA = "8";
    public static final String ROJO = "6";
    public static final String AMARILLO = "7";
    public static final String MORADO = "9";
    public static final String GRIS = "10";
    public static final String CYAN = "4";

    static final String TAG = "Tema";

    /**
     * Establece el tema sin action bar del activity
     * @param opcion
     * @param activity
     */
    public static void setTema(String opcion, Activity activity) {

        // There is no try block here, so a null opcion throws NullPointerException to the caller.
        // Activity.setTheme only affects views inflated afterwards, so it has to run before
        // setContentView.
        if (opcion.equals(AZUL_CLARO)) {
            activity.setTheme(R.style.ThemeBlue_NoActionBar);
        }
        else if (opcion.equals(AZUL_OSCURO)) {
            activity.setTheme(R.style.ThemeBlueDark_NoActionBar);
        }
        else if (opcion.equals(VERDE)) {
            activity.setTheme(R.style.ThemeGreen_NoActionBar);
        }
        else if (opcion.equals(NEGRO)) {
            activity.setTheme(R.style.ThemeBlack_NoActionBar);
        }
        else if (opcion.equals(NARANJA)) {
            activity.setTheme(R.style.ThemeOrange_NoActionBar);
        }
        else if (opcion.equals(ROJO)) {
            activity.setTheme(R.style.ThemeRed_NoActionBar);
        }
        else if (opcion.equals(AMARILLO)) {
            activity.setTheme(R.style.ThemeYellow_NoActionBar);
        }
        else if (opcion.equals(MORADO)) {
            activity.setTheme(R.style.ThemeMorado_NoActionBar);
        }
        else if (opcion.equals(GRIS)) {
            activity.setTheme(R.style.ThemeGrey_NoActionBar);
        }
        else if (opcion.equals(CYAN)) {
            activity.setTheme(R.style.ThemeCyan_NoActionBar);
        }

    }

    /**
     * Establece tema en cualquier otro activity
     * @param opcion
     * @param activity
     */
    public static void setTemaNormal(String opcion, Activity activity) {

        // Same codes as setTema, mapped to the styles without the _NoActionBar suffix; a new theme
        // needs a branch here, in setTema, in setFondoLayout and in setTextColor.
        if (opcion.equals(AZUL_CLARO)) {
            activity.setTheme(R.style.ThemeBlue);
        }
        else if (opcion.equals(AZUL_OSCURO)) {
            activity.setTheme(R.style.ThemeBlueDark);
        }
        else if (opcion.equals(VERDE)) {
            activity.setTheme(R.style.ThemeGreen);
        }
        else if (opcion.equals(NEGRO)) {
            activity.setTheme(R.style.ThemeBlack);
        }
        else if (opcion.equals(NARANJA)) {
            activity.setTheme(R.style.ThemeOrange);
        }
        else if (opcion.equals(ROJO)) {
            activity.setTheme(R.style.ThemeRed);
        }
        else if (opcion.equals(AMARILLO)) {
            activity.setTheme(R.style.ThemeYellow);
        }
        else if (opcion.equals(MORADO)) {
            activity.setTheme(R.style.ThemeMorado);
        }
        else if (opcion.equals(GRIS)) {
            activity.setTheme(R.style.ThemeGrey);
        }
        else if (opcion.equals(CYAN)) {
            activity.setTheme(R.style.ThemeCyan);
        }

    }

    /**
     * Establece el color de fondo del layout
     * @param context
     * @param mPrefs
     * @param view
     */
    public static void setFondoLayout(Context context, SharedPreferences mPrefs, View view) {

        // Any exception, such as a ClassCastException when "tema" was stored as a non-string or a
        // null view, is logged and the background is left unchanged.
        try {
            // DEFAULT is the fallback when no theme has been saved. It matches no branch, so the
            // view keeps its background from the layout.
            String opcion = mPrefs.getString("tema", DEFAULT);

            // Example: a stored "3" equals AZUL_OSCURO, so the background becomes
            // R.color.fondoazuloscuro.
            if (opcion.equals(AZUL_CLARO)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondoazulclaro));
            }
            else if (opcion.equals(AZUL_OSCURO)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondoazuloscuro));
            }
            else if (opcion.equals(VERDE)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondoverde));
            }
            else if (opcion.equals(NEGRO)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondonegro));
            }
            else if (opcion.equals(NARANJA)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondonaranja));
            }
            else if (opcion.equals(ROJO)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondorojo));
            }
            else if (opcion.equals(AMARILLO)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondoamarillo));
            }
            else if (opcion.equals(MORADO)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondomorado));
            }
            else if (opcion.equals(GRIS)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondogris));
            }
            else if (opcion.equals(CYAN)) {
                view.setBackgroundColor(context.getResources().getColor(R.color.fondocyan));
            }

        }
        catch (Exception e) {
            Log.e(TAG, "");
        }
    }


    /**
     * Establece el color de los textos
     * @param context
     * @param mPrefs
     * @param view
     */
    public static void setTextColor(Context context, SharedPreferences mPrefs, TextView view) {
        try {
            // Reads the same key as setFondoLayout, so the text colour follows the background
            // chosen there.
            String opcion = mPrefs.getString("tema", DEFAULT);

            // Only AMARILLO ("7") and CYAN ("4") get black text; the other eight codes get white,
            // and DEFAULT keeps the layout's text colour.
            if (opcion.equals(AZUL_CLARO)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(AZUL_OSCURO)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(VERDE)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(NEGRO)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(NARANJA)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(ROJO)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(AMARILLO)) {
                view.setTextColor(context.getResources().getColor(android.R.color.black));
            }
            else if (opcion.equals(MORADO)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(GRIS)) {
                view.setTextColor(context.getResources().getColor(android.R.color.white));
            }
            else if (opcion.equals(CYAN)) {
                view.setTextColor(context.getResources().getColor(android.R.color.black));
            }

        }
        catch (Exception e) {
            // A null view, which ReciclerAdapter passes for rows without a subtitle or
            // description, ends up here and is only logged.
            Log.e(TAG, "");
        }
    }

    /**
     * Establece estilo a partir de las preferencias
     * @param mPrefs
     * @param view
     */

    public static void setFuente(SharedPreferences mPrefs, TextView view) {
        try {
            // Stays null for any fonttypeface other than 1 or 2; TextView.setTypeface(null, style)
            // then uses the default family in that style.
            Typeface typeface=null;
            // Both preferences are stored as strings and parsed; a non-numeric value throws
            // NumberFormatException, caught below, and then no typeface is applied.
            int iconstante = Integer.parseInt(mPrefs.getString("fonttypeface", "1"));

            switch (iconstante) {
                case 1:
                    typeface = Typeface.SERIF;
                    break;
                case 2:
                    typeface = Typeface.SANS_SERIF;
                    break;
            }

            // The variable is reused for the style code. Example: fonttypeface "2" with textstyle
            // "3" gives sans-serif bold; textstyle "4" matches no case, so setTypeface is never
            // called and the chosen family is dropped as well.
            iconstante = Integer.parseInt(mPrefs.getString("textstyle", "1"));

            switch (iconstante) {
                case 1:
                    view.setTypeface(typeface, Typeface.NORMAL);
                    break;
                case 2:
                    view.setTypeface(typeface, Typeface.ITALIC);
                    break;
                case 3:
                    view.setTypeface(typeface, Typeface.BOLD);
                    break;
            }

        }
        catch (Exception e) {
            Log.e(TAG, "");
        }
    }
}
