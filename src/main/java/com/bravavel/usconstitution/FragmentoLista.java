package com.bravavel.usconstitution;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentoLista extends Fragment {
    List<Dato> datos;
    /**
     * 1 shows articles, and 2 and 3 show the two amendment ranges; any other value leaves the list
     * empty.
     */
    int listaAMostrar;
    Context context;
    SharedPreferences prefs;
    RecyclerView recView;
    private Constantes.IRecyclerViewClickListener listener;
    /**
     * Set by a long press and cleared by the next click, so the click that follows a long press
     * does not open a title.
     */
    private boolean longClick = false;
    OnArtCap mListener;
    static final String TAG = "FragmentoLista";

    public Fragment datos(int lista) {
        this.listaAMostrar = lista;
        // Kept in the arguments too, so a fragment that the system recreates shows the same list.
        Bundle argumentos = new Bundle();
        argumentos.putInt("lista", lista);
        setArguments(argumentos);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recview, container, false);
        context = getActivity().getApplicationContext();
        // Arguments take precedence over the field, so a recreated fragment, whose field starts at
        // 0, still gets the list chosen earlier through datos.
        if (getArguments() != null) {
            listaAMostrar = getArguments().getInt("lista");
        }
        // cargarDatos must run before cargarRecyclerView because the adapter is given the datos
        // list created there.
        cargarDatos();
        cargarRecyclerView(rootView);
        prefs = context.getSharedPreferences("constitucion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores 1, 2 or 3; Favoritos writes 4 and 5 under the same key.
        editor.putInt("lugar", listaAMostrar);
        editor.apply();
        return rootView;
    }

    private void cargarRecyclerView(View view) {
        //RecyclerView que contiene la lista de titulos
        recView = view.findViewById(R.id.RecView);
        //Optimización porque todos los items son iguales
        recView.setHasFixedSize(true);
        //aqui definimos el estilo de lista
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        //Se asocia el linearLayaoutManage al recycler View
        recView.setLayoutManager(llm);
        recView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //Al adaptador se le agrega la lista de datos y el listener de eventos
        crearListenerDeEventos();
        ReciclerAdapter adapter = new ReciclerAdapter(getActivity(), datos, listener, false, PreferenceManager.getDefaultSharedPreferences(getActivity()));
        recView.setAdapter(adapter);
        Tema.setFondoLayout(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()), recView);
    }

    private void crearListenerDeEventos() {
        listener = new Constantes.IRecyclerViewClickListener() {
            @Override
            public void onClicked(int position) {
                if (longClick) {
                    longClick = false;
                } else {
                    Log.d(TAG, "Click " + position);
                    String aux = datos.get(position).titulo;
                    aux = aux.replace("Amendment ", "");
                    aux = aux.replace("Article ", "");

                    // Amendment lists add 7 so the numeral maps back to the Textos index used in
                    // cargarDatos. If "I" converts to 1, "Amendment I" yields 8, the first index
                    // of list 2.
                    int res = Constantes.convertirNumeroRomano(aux);
                    if (listaAMostrar != 1) {
                        res += 7;//Las enmiendas van despues de los 7 articulos
                    }

                    mListener.onSelectedArttCap(res);
                }
            }

            @Override
            public void onLongClicked(int position) {
                longClick = true;
                Log.d(TAG, "LongClick " + position);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnArtCap)) {
            throw new RuntimeException(context.toString() + " must implement OnArtCap");
        }
        mListener = (OnArtCap) context;
    }

    //Comunicacion
    public interface OnArtCap {
        /**
         * @param posicion: posicion del titulo seleccionado en Textos
         **/
        void onSelectedArttCap(int posicion);
    }

    /**
     * Replaces datos with a new list on each call. Textos index 0 is never read, and a value other
     * than 1, 2 or 3 produces an empty list.
     */
    public void cargarDatos() {
        datos = new ArrayList<>();
        //Agregamos a "datos" los titulos y subtitulos de Textos segun la lista a mostrar
        switch (listaAMostrar) {
            //Articulos: posiciones 1 a 7
            case 1:
                for (int i = 1; i <= 7; i++) {
                    datos.add(new Dato(Textos.titulo[i], Textos.subtitulo[i]));
                }
                break;
            //Enmiendas: posiciones 8 a 17
            case 2:
                for (int i = 8; i <= 17; i++) {
                    datos.add(new Dato(Textos.titulo[i], Textos.subtitulo[i]));
                }
                break;
            //Enmiendas: posiciones 18 a 34
            case 3:
                for (int i = 18; i <= 34; i++) {
                    datos.add(new Dato(Textos.titulo[i], Textos.subtitulo[i]));
                }
                break;
        }
    }
}
