/*
 * Turns a list of lista records into row views. The count and the items come straight from the
 * list, and getView builds each row with a check image, the name and the counter value. Drawing a
 * row whose flag is "SIM" also writes its ID and name into the static fields of Variaveis, so
 * those fields hold the last active row drawn.
 */
package com.belnevex.contadornumerico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevex.contadornumerico.helper.Variaveis;

import java.util.List;

public class listaAdapter extends BaseAdapter {

    private List<lista> mList;
    private Context mContext;
    SQLiteDatabase  bd;
    Cursor cursor;

    public listaAdapter(Context mContext, List<lista> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position; the record ID is carried in the row's tag instead.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View lineView;
        // A fresh row is inflated on every call, and the recycled view argument is ignored.
        lineView = View.inflate(mContext, R.layout.lista,null);

        ImageView imgStatus = lineView.findViewById(R.id.imgStatus);
        String Ativo = mList.get(i).getAtivo();
        imgStatus.setBackground(null);

        if (Ativo.equals("SIM")) {
            imgStatus.setImageResource(R.drawable.check_ok);
            Variaveis.idListaSelecionado =  String.valueOf(mList.get(i).getID());
            Variaveis.NomeListaSelecionado = mList.get(i).getNome();

        }
        else {
            imgStatus.setImageResource(R.drawable.check_vazio);
        }

        TextView txtDescricao = lineView.findViewById(R.id.txtDescricao);
        txtDescricao.setText(mList.get(i).getNome());

        TextView txtContador = lineView.findViewById(R.id.txtContador);
        txtContador.setText(mList.get(i).getValor());

        // The typeface is loaded from the assets again for every row drawn.
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "digital-7.ttf");
        txtContador.setTypeface(custom_font);


        lineView.setTag( mList.get(i).getID() ); //ID da lista

        return lineView;

    }


}
