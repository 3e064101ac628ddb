/*
 * Creates the SQLite schema for favourites (datos), history (historial) and notes (notas), each
 * table keyed by an integer id. The database name, cursor factory and version come from the
 * caller.
 */
package com.bravavel.usconstitution;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base de datos de favoritos (datos), historial y notas; las listas recorren los ids desde 1.
 */
public class DataBase extends SQLiteOpenHelper {

    public DataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table datos(id integer primary key, titulodato text)");
        db.execSQL("create table historial(id integer primary key, articulo text)");
        db.execSQL("create table notas(id integer primary key, titulo text, contenido text)");
    }

    /**
     * The schema is only ever created fresh: a version bump runs this empty method, so existing
     * tables keep the columns they already had.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
