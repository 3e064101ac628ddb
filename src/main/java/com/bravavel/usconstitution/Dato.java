package com.bravavel.usconstitution;

/**
 * Una fila de las listas: titulo, subtitulo (o contenido de la nota) y descripcion.
 */
public class Dato {
    String titulo;
    String subTitulo;
    /**
     * Neither constructor sets des, so it stays null until it is assigned.
     */
    String des;

    public Dato(String titulo) {
        this.titulo = titulo;
    }

    public Dato(String titulo, String subTitulo) {
        this.titulo = titulo;
        this.subTitulo = subTitulo;
    }
}
