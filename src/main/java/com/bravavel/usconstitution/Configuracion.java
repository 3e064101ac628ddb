package com.bravavel.usconstitution;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Pantalla de ajustes: tema, tipo de letra, estilo y pantalla encendida (R.xml.prefs)
 */
public class Configuracion extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences land in the default shared preferences, which MainConstitucion, Articulo
        // and Tema read.
        addPreferencesFromResource(R.xml.prefs);
    }
}
