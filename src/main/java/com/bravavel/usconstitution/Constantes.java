package com.bravavel.usconstitution;

/**
 * Constantes y utilidades comunes a las listas
 */
public class Constantes {

    private static final String NUMERALES = "IVXLCDM";
    private static final int[] VALORES = {1, 5, 10, 50, 100, 500, 1000};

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
        // The string is read right to left, so each numeral is compared with the largest one to
        // its right. For "XIX" that gives X 10, then I -1, then X 10, for 19.
        for (int i = numero.length() - 1; i >= 0; i--) {
            int indice = NUMERALES.indexOf(numero.charAt(i));
            // Any other character, lowercase numerals included, makes the whole result 0. An empty
            // string also gives 0.
            if (indice < 0) {
                return 0;
            }
            int valor = VALORES[indice];
            // A smaller numeral before a larger one subtracts, as the I in IV.
            total += valor < anterior ? -valor : valor;
            anterior = Math.max(anterior, valor);
        }
        return total;
    }
}
