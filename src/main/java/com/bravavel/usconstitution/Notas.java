/*
 * Lists all stored notes in a RecyclerView with the highest id first, and offers view, edit,
 * delete, copy and share actions on them. onCreateView loads rows from the notas table into datos
 * and reverses the list. It then builds the RecyclerView, whose adapter reports clicks to the
 * listener made in crearListenerDeEventos. A tap shows the note in a dialog, and a long press
 * opens an action list leading to editarNota, preguntarEliminarNota, copiarNota or compartirNota.
 * After a successful edit or delete the screen is restarted through MainConstitucion so the list
 * is rebuilt from the database.
 */
package com.bravavel.usconstitution;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class Notas extends Fragment {
    /**
     * Rows shown by the adapter; each Dato holds the note title in titulo and its text in
     * subTitulo. revertirLista replaces this list object, so it must finish before the adapter
     * receives it.
     */
    List<Dato> datos = new ArrayList<>();
    final static String TAG="Notas";
    RecyclerView recView;
    private Constantes.IRecyclerViewClickListener listener;
    /**
     * Order must match the case numbers in the long-press handler: 0 edit, 1 delete, 2 copy, 3
     * share.
     */
    final String[] items = {"Edit note", "Delete note", "Copy to ClipBoard", "Share in..."};
    /**
     * Set by a long press so the next onClicked call only clears it instead of opening the note.
     */
    private boolean longClick = false;
    SharedPreferences prefs;
    Context context;

    public View onCreateView (LayoutInflater inflater, ViewGroup r, Bundle c){
        View view = inflater.inflate(R.layout.layout_recview, r, false);
        // Application context kept for the database, toast and preference calls below.
        context=getActivity().getApplicationContext();

        // Data must be loaded before the RecyclerView is built, since the adapter is handed the
        // datos list as it is at that moment.
        cargarDatos();
        cargarRecyclerView(view);

        prefs = context.getSharedPreferences("constitucion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        // Stores 6 under "lugar" in the private "constitucion" preferences each time this view is
        // created.
        editor.putInt("lugar", 6);
        editor.apply();

        return view;
    }

    public void cargarDatos() {
        DataBase base = new DataBase(context, "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        Cursor c = db.rawQuery("select titulo from notas", null);
        // maxnote is the number of notes; id walks the primary keys upward from 1 until maxnote
        // rows have been collected.
        int maxnote=c.getCount(),i=0,id=1;
        Log.d(TAG, "maxnote === " + maxnote);
        while(i<maxnote){
            // Ids without a row are skipped, so gaps left by deletions are passed over: with notes
            // at ids 1, 3 and 4, maxnote is 3, id 2 finds nothing, and the loop stops after id 4.
            Cursor nota = db.rawQuery("select titulo, contenido from notas where id=" + id, null);
            try{
                if(nota.moveToFirst()){
                    datos.add(new Dato(nota.getString(0), nota.getString(1)));
                    i++;
                }
            }finally {
                if(nota!=null) nota.close();
            }
            id++;
        }

        // With no notes the loop never runs, datos stays empty and only a toast is shown.
        if (maxnote<1){
            Toast.makeText(context,"No stored notes", Toast.LENGTH_SHORT).show();
        }
        c.close();
        db.close();
        // Reversing puts the note with the highest id first.
        revertirLista();
    }

    /**
     * Builds a reversed copy and replaces datos with it; for example, [A, B, C] becomes [C, B, A].
     */
    private void revertirLista(){
        List<Dato> aux = new ArrayList<>();
        for(int index=datos.size()-1; index>=0; index--){
            aux.add(datos.get(index));
        }
        datos.clear();
        datos=aux;
    }

    private void cargarRecyclerView(View view) {
        //FIND RECVIEW
        recView = view.findViewById(R.id.RecView);
        //hacemos que el recicler sea de tamaño fijo
        recView.setHasFixedSize(true);
        // A vertical linear list with divider lines between rows.
        LinearLayoutManager lim = new LinearLayoutManager(getActivity());
        lim.setOrientation(LinearLayoutManager.VERTICAL);
        recView.setLayoutManager(lim);
        //linea divisoria decorator
        recView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //crear listener de eventos del recycler
        crearListenerDeEventos();
        //asignarle el Adaptador
        recView.setAdapter(new ReciclerAdapter(getActivity(), datos, listener, false, PreferenceManager.getDefaultSharedPreferences(getActivity())));
    }

    /**
     * Must run before the adapter is created, because the adapter is given the listener field as
     * it is then.
     */
    private void crearListenerDeEventos() {
        listener = new Constantes.IRecyclerViewClickListener(){
            @Override
            public void onClicked(int pos) {
                if(longClick){
                    longClick = false;
                }else {
                    Log.d(TAG, "Click " + pos);
                    // A plain tap shows the note title and full text in a read-only dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Note for: " + datos.get(pos).titulo);
                    builder.setMessage(datos.get(pos).subTitulo);
                    builder.setIcon(R.drawable.ic_descr);
                    builder.setPositiveButton("OK", null);
                    builder.create();
                    builder.show();
                }
            }
            @Override
            public void onLongClicked(int pos) {
                longClick = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Title and text are captured now, so the chosen action works on this row's
                // values.
                final String tituloNota = datos.get(pos).titulo;
                final String contenidoNota = datos.get(pos).subTitulo;
                builder.setTitle(tituloNota);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch(which) {
                            case 0 : //edit
                                editarNota(tituloNota, contenidoNota);
                                break;
                            case 1 : //delete
                                preguntarEliminarNota(tituloNota);
                                break;
                            case 2 : //copiar
                                copiarNota(tituloNota,contenidoNota);
                                break;
                            case 3 : //share
                                compartirNota(contenidoNota);
                                break;
                        }
                    }
                });
                builder.show();
            }
        };
    }

    /**
     * Opens a non-cancelable dialog prefilled with the note text; saving passes the edited text to
     * modificarNota under the same title.
     */
    public void editarNota(String tituloNota, String contenidoNota){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_addnota, null);
        final EditText textoNota = view.findViewById(R.id.textonota);
        TextView notoView = view.findViewById(R.id.notato);
        textoNota.setText(contenidoNota);
        notoView.setText("Edit Note of: " + tituloNota);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false)
                .setPositiveButton("Save Note", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modificarNota(tituloNota,textoNota.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    public void modificarNota(String titulo, String contenido){
        int retorno;
        DataBase base = new DataBase(getActivity(), "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        ContentValues registro = new ContentValues();
        registro.put("titulo", titulo);
        registro.put("contenido", contenido);
        // Matches by title, so every note with this title gets the new text.
        retorno = db.update("notas", registro, "titulo=?", new String[]{titulo});
        db.close();

        // Only when exactly one row changed is the confirmation shown and the screen reloaded;
        // otherwise just a warning is logged.
        if(retorno == 1){
            Snackbar.make(getView(), "The note has been updated successfully", Snackbar.LENGTH_SHORT).show();
            recargarActividad();
        }else{
            Log.w(TAG, "nota no actualizada raro");
        }
    }

    public void preguntarEliminarNota(final String titulo){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Delete Note");
        builder.setMessage("Are you sure you want to delete the note?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                eliminarNota(titulo);
            }
        });
        // No only dismisses the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
            }
        });
        builder.show();
    }

    public void eliminarNota(String titulo){
        DataBase base = new DataBase(getActivity(), "constitucion", null, 1);
        SQLiteDatabase db = base.getWritableDatabase();
        // All notes with this title are deleted; confirmation and reload happen only when the
        // count is exactly one.
        if(db.delete ("notas", "titulo=?", new String[]{titulo}) ==1){
            Snackbar.make(getView(), "Removed the note of the " + titulo, Snackbar.LENGTH_SHORT).show();
            recargarActividad();
        }else{
            Log.d(TAG,"no se ha podido eliminar la nota misteriosamente " + titulo);
        }
        db.close();
    }

    /**
     * Starts MainConstitucion and finishes the current activity, so a new fragment reloads the
     * notes from the database.
     */
    public void recargarActividad(){
        Intent actividad = new Intent(getActivity(), MainConstitucion.class);
        this.getActivity().startActivity(actividad);
        this.getActivity().finish();
    }

    public void copiarNota(String titulo, String contenido){
        ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The note title becomes the clip label and its text the clip content.
        ClipData clip = ClipData.newPlainText(titulo, contenido);
        clipboard.setPrimaryClip(clip);
        Snackbar.make(getView(), "The note has been copied to clipboard", Snackbar.LENGTH_SHORT).show();
    }

    public void compartirNota(String contenido) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, contenido);
        // The chooser lets the user pick the receiving app; only the note text is sent, not its
        // title.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(Intent.createChooser(sendIntent,"Share note in..."));
    }

}
