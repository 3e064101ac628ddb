/*
 * Shows a list of Dato items in a RecyclerView, one row per item, inflating lista_layout when
 * unItem is true and lista_doble_layout otherwise. Each bind writes titulo and, where the row has
 * those fields, subTitulo and des, then styles the text through Tema using the shared preferences.
 * Taps and long presses are forwarded to the IRecyclerViewClickListener with the row's adapter
 * position, which the caller maps back into its own list.
 */
package com.bravavel.usconstitution;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adaptador para Recycler view generico
 */

public class ReciclerAdapter extends RecyclerView.Adapter<ReciclerAdapter.MyViewHolder> {

    /**
     * Read at click time rather than at bind time, so a null listener only fails when a row is
     * tapped.
     */
    private Constantes.IRecyclerViewClickListener listener;
    private List<Dato> items;
    /**
     * Context and prefs are static, so building a second adapter replaces them for every existing
     * adapter.
     */
    private static Context context;
    static SharedPreferences prefs;
    static final String TAG = "ReciclerAdapter";
    boolean unItem = true;

    public ReciclerAdapter(Context context, List<Dato> items, Constantes.IRecyclerViewClickListener listener, boolean unItem, SharedPreferences prefs){

       ReciclerAdapter.context=context;
       this.items=items;
       this.listener=listener;
       this.unItem=unItem;
       ReciclerAdapter.prefs=prefs;
    }


    /**
     * The holder reads its own adapter's listener when clicked.
     */
    public  class MyViewHolder extends  RecyclerView.ViewHolder {

        protected ViewGroup layout;
        protected TextView vTitle;
        protected TextView vSubTitle;
        protected TextView vDes;

        public MyViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.layout_item);
            vTitle = v.findViewById(R.id.LblTitulo);
            // findViewById returns null instead of throwing when a layout lacks these ids, so on
            // such rows these fields stay null and the failure surfaces later, in
            // onBindViewHolder.
            try {
                vSubTitle = v.findViewById(R.id.LblSubTitulo);
                vDes = v.findViewById(R.id.LblDes);
            }
            catch (Exception e) {
                Log.e(TAG, "");
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed, and that value is passed on unchecked.
                    listener.onClicked(getAdapterPosition());
                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClicked(getAdapterPosition());
                    // Returning false leaves the long press unconsumed, so Android may also
                    // deliver a normal click when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       if(unItem) {
           View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_layout, parent, false);

           return new MyViewHolder(v);
       }
       else {
           View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_doble_layout, parent, false);
           return new MyViewHolder(v);
       }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.vTitle.setText(items.get(position).titulo);
        // A null vSubTitle makes setText throw, which skips the description too; the error is only
        // logged.
        try {
            Tema.setTextColor(context, prefs, holder.vTitle);
            Tema.setTextColor(context, prefs, holder.vSubTitle);
            Tema.setTextColor(context, prefs, holder.vDes);
            holder.vSubTitle.setText(items.get(position).subTitulo);
            holder.vDes.setText(items.get(position).des);
        }
        catch (Exception e) {
            Log.e(TAG, "");
        }

        // Tema.setFuente catches its own exceptions, so these calls are harmless when the subtitle
        // or description view is null.
        Tema.setFuente(prefs, holder.vTitle);
        Tema.setFuente(prefs, holder.vSubTitle);
        Tema.setFuente(prefs, holder.vDes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
