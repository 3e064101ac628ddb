/*
 * Builds one page of the reading pager: a fragment made by newInstance carries a text index in its
 * arguments, and onCreateView shows Textos.texto at that index. It then applies the typeface, text
 * colour and background that Tema reads from the default shared preferences.
 */
package com.bravavel.usconstitution;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Pagina del ViewPager con el texto de una posicion de Textos
 */
public class Articulo extends Fragment {

    /**
     * The index goes through the arguments Bundle, not a field, because arguments are restored
     * with the fragment, so a page rebuilt by the framework shows the same text.
     */
    public static Articulo newInstance(int position) {
        Articulo articulo = new Articulo();
        Bundle args = new Bundle();
        args.putInt("position", position);
        articulo.setArguments(args);
        return articulo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_articulo, container, false);
        TextView texto = view.findViewById(R.id.textopager);
        // getArguments() is null for a page not made through newInstance, and an index outside
        // Textos.texto throws.
        texto.setText(Textos.texto[getArguments().getInt("position")]);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Tema.setFuente(prefs, texto);
        Tema.setTextColor(getActivity(), prefs, texto);
        Tema.setFondoLayout(getActivity(), prefs, view);
        return view;
    }
}
