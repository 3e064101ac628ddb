/*
 * Lists either saved favorite titles or history entries from the local "constitucion" SQLite
 * database, highest id first, and reports a tapped entry to the host activity as a position in
 * Textos. The caller picks the mode with datos before the fragment is shown. onCreateView then
 * loads the rows into datos, reverses them and records the screen under the "lugar" preference.
 * Only after that does it build the RecyclerView adapter over datos. Taps go through the listener
 * built in crearListenerDeEventos to click, which turns the title into a position and passes it to
 * the OnFavoritos host captured in onAttach.
 */
package com.bravavel.usconstitution;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Favoritos extends Fragment {
    List<Dato> datos = new ArrayList<>();
    Context context;
    static final String TAG = "Favoritos|Historial";
    SharedPreferences prefs;
    RecyclerView recView;
    private Constantes.IRecyclerViewClickListener listener;
    OnFavoritos mListener;
    /**
     * 1 shows favorites and 0 shows history. The initial 2 loads nothing, so if datos was never
     * called the list stays empty, no toast appears and "lugar" is left unchanged.
     */
    int mostrarFavoritos = 2;

    /**
     * Returns this so the call can be chained on construction; true selects favorites and false
     * selects history.
     */
    public Fragment datos(boolean favOrHis) {
        if (favOrHis) {
            this.mostrarFavoritos = 1;
        } else {
            this.mostrarFavoritos = 0;
        }
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recview, container, false);
        context = getActivity().getApplicationContext();
        prefs = context.getSharedPreferences("constitucion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Loading has to finish before cargarRecyclerView, because the adapter is handed the datos
        // reference that revertirLista replaces.
        if (mostrarFavoritos == 1) {
            cargarArticulosFavoritos();
            // Favorites are recorded as 4 and history as 5, apart from the 1 to 3 that
            // FragmentoLista stores under the same key.
            editor.putInt("lugar", 4);
        } else if (mostrarFavoritos == 0) {
            cargarHistorial();
            editor.putInt("lugar", 5);
        }
        editor.apply();

        cargarRecyclerView(rootView);
        return rootView;
    }

    public void cargarArticulosFavoritos() {
        DataBase dataBase = new DataBase(context, "constitucion", null, 1);
        SQLiteDatabase db = dataBase.getWritableDatabase();
        // The row count only fixes how many titles to collect; the rows themselves are fetched one
        // id at a time below.
        Cursor cursorMax = db.rawQuery("select titulodato from datos", null);
        int i = 0, j = 1;
        int maxFav = cursorMax.getCount();
        Log.d(TAG, "maxfav === " + maxFav);
        // Ids are probed from 1 upward, and an id with no row is skipped without counting, so gaps
        // in the ids are passed over. For example, with rows at ids 1, 3 and 4 the loop tries 1,
        // 2, 3 and 4 and stops after three hits.
        while (i < maxFav) {
            Cursor cursor = db
                    .rawQuery("select titulodato from datos where id=" + j, null);
            try {
                if (cursor.moveToFirst()) {
                    datos.add(new Dato(cursor.getString(0)));
                    i++;
                }
            } finally {
                if (cursor != null) cursor.close();
            }
            j++;
        }
        if (maxFav < 1) {
            Toast.makeText(context, "There is no article in favorites saved", Toast.LENGTH_SHORT).show();
        }
        cursorMax.close();
        db.close();
        // Rows arrive in ascending id order, so reversing puts the highest id at the top.
        revertirLista();
    }

    public void cargarHistorial() {
        DataBase dataBase = new DataBase(context, "constitucion", null, 1);
        SQLiteDatabase sqLiteDatabase = dataBase.getWritableDatabase();
        Cursor cursorMax = sqLiteDatabase.rawQuery("select articulo from historial", null);
        int i = 0, j = 1;
        int max = cursorMax.getCount();
        Log.d(TAG, "max === " + max);
        // Same id walk as for favorites, here over the articulo column of the historial table.
        while (i < max) {
            Cursor cursor = sqLiteDatabase
                    .rawQuery("select articulo from historial where id=" + j, null);
            try {
                if (cursor.moveToFirst()) {
                    datos.add(new Dato(cursor.getString(0)));
                    i++;
                }
            } finally {
                if (cursor != null) cursor.close();
            }

            j++;
        }

        if (max < 1) {
            Toast.makeText(context, "The history is empty", Toast.LENGTH_SHORT).show();
        }
        cursorMax.close();
        sqLiteDatabase.close();
        revertirLista();
    }

    /**
     * Builds a reversed copy before clearing the old list, so the entries survive. datos then
     * points to the new list, which is why this must run before the adapter takes datos.
     */
    private void revertirLista() {
        List<Dato> aux = new ArrayList<>();
        for (int i = datos.size() - 1; i >= 0; i--) {
            aux.add(datos.get(i));
        }
        datos.clear();
        datos = aux;
    }

    private void cargarRecyclerView(View view) {
        recView = view.findViewById(R.id.RecView);
        recView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recView.setLayoutManager(llm);
        recView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        crearListenerDeEventos();
        ReciclerAdapter adapter = new ReciclerAdapter(getActivity(), datos, listener, true, PreferenceManager.getDefaultSharedPreferences(getActivity()));
        recView.setAdapter(adapter);
    }

    private void crearListenerDeEventos() {

        listener = new Constantes.IRecyclerViewClickListener() {

            @Override
            public void onClicked(int position) {
                click(position);
            }

            @Override
            public void onLongClicked(int position) {

            }
        };
    }

    /**
     * The prefixes are stripped so only the numeral reaches Constantes.convertirNumeroRomano. If
     * that returns 3 for "III", "Article III" gives 3 and "Amendment III" gives 10. The position
     * indexes the current datos, so it matches the reversed order on screen.
     */
    public void click(int position) {
        String aux = datos.get(position).titulo;
        aux = aux.replace("Amendment ", "");
        aux = aux.replace("Article ", "");

        int res = Constantes.convertirNumeroRomano(aux);
        if (datos.get(position).titulo.contains("Amendment")) {
            res += 7;//Las enmiendas van despues de los 7 articulos
        }

        mListener.onSelectedFav(res);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement OnFavoritos, so mListener is set
        // before any tap can reach click.
        if (!(context instanceof Favoritos.OnFavoritos)) {
            throw new RuntimeException(context.toString() + " must implement OnFavoritos");
        }
        mListener = (Favoritos.OnFavoritos) context;
    }

    //Comunicacion
    public interface OnFavoritos {
        /**
         * @param posicion: posicion del titulo seleccionado en Textos
         **/
        void onSelectedFav(int posicion);
    }
}
