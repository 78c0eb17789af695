package com.belnevex.contadornumerico.helper;

/**
 * Static fields shared between screens. listaAdapter sets the two list fields while drawing the
 * active row.
 */
public class Variaveis {

    public static String NomeListaSelecionado = ""; //Capturar o nome da lista que esta marcada
    public static String idListaSelecionado = ""; //Capturar a ID da lista que esta marcada
    public static String VideoPremiadoAssistido;
}
