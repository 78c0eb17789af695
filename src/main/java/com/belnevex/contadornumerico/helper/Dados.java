/*
 * Wraps one private SharedPreferences file for string storage. The constructor opens the file and
 * a single editor, which salvarDados reuses for every write. commit writes synchronously, and
 * recuperarDados returns an empty string for a missing key.
 */
package com.belnevex.contadornumerico.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class Dados {

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private final String NOME_ARQUIVO = "contadornumerico.preferencias" ;



    public Dados ( Context Contextparametro ){
        this.context = Contextparametro;

        preferences = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
        editor = preferences.edit();

    }

    public void salvarDados (String chave, String valor) {
        editor.putString(chave, valor);
        editor.commit();
    }

    public String recuperarDados (String chave) {
        return preferences.getString(chave, "");
    }
}
