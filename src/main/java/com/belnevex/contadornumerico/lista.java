/*
 * Holds one counter record: a numeric ID, a name, the value as text that the adapter displays
 * unchanged, and an active flag. listaAdapter treats the record as selected only when that flag
 * equals "SIM".
 */
package com.belnevex.contadornumerico;

public class lista {
    private int ID;
    private String Nome;
    private String Valor;
    private String Ativo;

    public lista(int id, String nome, String valor, String ativo) {
        this.ID = id;
        this.Nome = nome;
        this.Valor = valor;
        this.Ativo = ativo;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public String getValor() {
        return Valor;
    }

    public void setValor(String valor) {
        Valor = valor;
    }

    public String getAtivo() { return Ativo; }

    public void setAtivo(String ativo) { Ativo = ativo; }

}
