package com.bravavel.usconstitution;

/**
 * Constantes y utilidades comunes a las listas
 */
public class Constantes {

    public interface IRecyclerViewClickListener {
        void onClicked(int position);

        void onLongClicked(int position);
    }

    /**
     * Valor de un numero romano ("IV" 4, "XXVII" 27); un texto que no es numero romano, como
     * "Preamble", vale 0.
     */
    public static int convertirNumeroRomano(String numero) {
        int total = 0, anterior = 0;
        for (int i = numero.length() - 1; i >= 0; i--) {
            int valor = "IVXLCDM".indexOf(numero.charAt(i));
            if (valor < 0) {
                return 0;
            }
            valor = new int[]{1, 5, 10, 50, 100, 500, 1000}[valor];
            // A smaller numeral before a larger one subtracts, as the I in IV.
            total += valor < anterior ? -valor : valor;
            anterior = Math.max(anterior, valor);
        }
        return total;
    }
}
