/*
 * Lists every saved counter from the "contador" database and lets the user pick one as the active
 * counter, or create, rename, reset or delete counters. Tapping a row stores its ID and name in
 * the static fields of Variaveis, and the reset, rename and delete actions read those fields, so
 * they act on whichever row was tapped last. Each write opens the database, changes tbContador,
 * closes it, and then calls sqlListar to rebuild mList and install a fresh adapter. The Ativo
 * column holds 'SIM' for the counter the main screen shows and 'NAO' for the others; selecting and
 * creating a counter clear every other flag first.
 */
package com.belnevex.contadornumerico;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belnevex.contadornumerico.helper.Anuncio;
import com.belnevex.contadornumerico.helper.Funcoes;
import com.belnevex.contadornumerico.helper.Variaveis;

import java.util.ArrayList;
import java.util.List;

public class ActivityListas extends AppCompatActivity {

    Anuncio anuncio = new Anuncio();
    Funcoes funcao= new Funcoes();
    Activity activity;
    ListView lvLista;
    LinearLayout lytNovo, lytZerar, lytRenomear, lytDeletar;

    /**
     * Reassigned by every database method, each of which opens its own handle and closes it after
     * its statements.
     */
    SQLiteDatabase bd;
    Cursor cursor;
    private listaAdapter adapter;
    /**
     * Rows currently shown, in ascending ID order; list positions map straight onto these entries,
     * which is how a tap finds the row's ID.
     */
    private List<lista> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listas);

        // Kept as a field so the anonymous listeners and dialog callbacks can use the activity as
        // their context.
        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbarPrincipal);
        toolbar.setTitle("Meus Contadores");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lvLista = findViewById(R.id.lvLista);
        lvLista.setOnItemClickListener(lvListaClick);
        lytNovo = findViewById(R.id.lytNovo);
        lytNovo.setOnClickListener(lytNovoClick);
        lytRenomear = findViewById(R.id.lytRenomear);
        lytRenomear.setOnClickListener(lytRenomearClick);
        lytDeletar = findViewById(R.id.lytDeletar);
        lytDeletar.setOnClickListener(lytDeletarClick);
        lytZerar = findViewById(R.id.lytZerar);
        lytZerar.setOnClickListener(lytZerarClick);

        // The list must exist before sqlListar runs, because sqlListar clears it and refills it.
        mList = new ArrayList<>();
        sqlListar();

        anuncio.CarregarInterstitial(activity);
        anuncio.CarregarBanner(activity, findViewById(R.id.adView), findViewById(R.id.lyt_anuncioBanner));

    }

    private AdapterView.OnItemClickListener lvListaClick =  new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> a, View v, int position, long id)
        {
            // The position indexes mList directly, which matches the ListView because the adapter
            // is built over this same list in sqlListar.
            final String ID = String.valueOf(mList.get(position).getID());
            Variaveis.idListaSelecionado = ID;
            Variaveis.NomeListaSelecionado = mList.get(position).getNome();
            Log.i("testar", "Click ID " + ID);

            bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);
            // Clearing every flag first and then setting only the tapped ID leaves a single active
            // counter. For example, tapping ID 3 ends with row 3 at 'SIM' and all other rows at
            // 'NAO'.
            bd.execSQL("UPDATE tbContador SET Ativo = 'NAO'");
            bd.execSQL("UPDATE tbContador SET Ativo = 'SIM' WHERE ID = '" + ID + "'");
            bd.close();

            // Reloading rebuilds the adapter so the new Ativo values are shown.
            sqlListar();
        }
    };

    /**
     * Rebuilds mList from every tbContador row ordered by ID and sets a new listaAdapter on the
     * ListView. Any exception is only printed, and in that case the ListView keeps its previous
     * adapter because setAdapter is never reached.
     */
    private void sqlListar()
    {
        Log.i("teste", "sqlListar");
        try {
            bd=openOrCreateDatabase("contador",MODE_PRIVATE, null);
            mList.clear();
            cursor = bd.rawQuery("Select ID, Nome, Valor, Ativo from tbContador order by ID asc", null);
            // Column indexes are looked up by name, so the reads below do not depend on the column
            // order in the SELECT.
            int ID_Index = cursor.getColumnIndex("ID");
            int Nome_Index = cursor.getColumnIndex("Nome");
            int Valor_Index = cursor.getColumnIndex("Valor");
            int Ativo_Index = cursor.getColumnIndex("Ativo");

            cursor.moveToFirst();

            // moveToFirst returns false on an empty table, so the loop is skipped and mList stays
            // empty.
            if ((cursor != null) && (cursor.moveToFirst())) {
                do {
                    Integer vID = cursor.getInt(ID_Index);
                    String vNome = cursor.getString(Nome_Index);
                    String vValor = cursor.getString(Valor_Index);
                    String vAtivo = cursor.getString(Ativo_Index);


                    // Valor and Ativo stay as strings because the table declares them as VARCHAR.
                    mList.add(new lista(vID, vNome, vValor, vAtivo));

                } while (cursor.moveToNext());
            }
            cursor.close();
            bd.close();

            // A new adapter is created on each reload instead of notifying the existing one.
            adapter = new listaAdapter(getApplicationContext(), mList);
            lvLista.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the four action layouts first runs Funcoes.animarLyt on itself and then starts its
     * action.
     */
    private View.OnClickListener lytNovoClick = new View.OnClickListener() {
        public void onClick(View view) {
            funcao.animarLyt(activity, lytNovo);
            Novo();
        }
    };

    private View.OnClickListener lytZerarClick = new View.OnClickListener() {
        public void onClick(View view) {
            funcao.animarLyt(activity, lytZerar);
            ZerarConfirmar();
        }
    };

    private View.OnClickListener lytRenomearClick = new View.OnClickListener() {
        public void onClick(View view) {
            funcao.animarLyt(activity, lytRenomear);
            Renomear();
        }
    };

    private View.OnClickListener lytDeletarClick = new View.OnClickListener() {
        public void onClick(View view) {
            funcao.animarLyt(activity, lytDeletar);
            DeletarConfirmar();
        }
    };

    /**
     * Shows the shared text-input dialog. Salvar trims the text and passes it to Cadastrar if it
     * is not empty; an empty entry only shows a toast, and the dialog closes either way.
     */
    private void Novo() {
        View promptsView = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(promptsView);

        final EditText TextoFinal = promptsView
                .findViewById(R.id.userInputDialog);

        // Made non-cancelable, so only the two buttons can close the dialog.
        alertDialogBuilder.setCancelable(false).setPositiveButton("Salvar",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                String texto = TextoFinal.getText().toString().trim();
                Log.i("testar", "Salvar -> " + texto);
                if (texto.equals("")) {
                    Toast.makeText(activity, "Vazio", Toast.LENGTH_SHORT).show();
                } else {
                    Cadastrar(texto);
                }
            }
        }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Log.i("testar", "Cancelar");
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Inserts a new counter with value '0' and makes it the active one, unless a row with the same
     * name already exists.
     */
    private void Cadastrar(String nome) {

        bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);

        // A bound-parameter count of rows with exactly this name; any match blocks the insert. For
        // example, a second counter named "Treino" gets the duplicate toast instead of being
        // inserted.
        String query = " SELECT count(*)  FROM tbContador  WHERE Nome = ?";
        Cursor cursor = bd.rawQuery(query, new String[]{nome});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        if (count == 0) {
            // All flags are set to 'NAO' before the insert, so the new row becomes the only active
            // counter.
            bd.execSQL("UPDATE tbContador SET Ativo = 'NAO'");
            bd.execSQL("INSERT INTO  tbContador (Nome, Valor, Ativo) VALUES (?, '0', 'SIM') ", new Object[]{nome});
            bd.close();
            sqlListar();
        } else {
            bd.close();
            Toast.makeText(activity, "Já existe um contador com esse mesmo nome", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the insert happened.
        anuncio.TestarInterstitial(activity,1);
    }

    /**
     * Overridden without calling super, so the back key only writes a log line and this screen
     * stays open.
     */
    @Override
    public void onBackPressed()
    {
        Log.i("teste", "Click onBackPressed");
    }

    /**
     * Asks for confirmation and names the counter that was tapped last; only SIM calls Zerar.
     */
    private void ZerarConfirmar() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ZERAR");
        builder.setMessage("Deseja zerar o contador?\n" + Variaveis.NomeListaSelecionado).setCancelable(false).setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Zerar();
            }
        }).setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sets Valor to '0' on the row whose ID was stored by the last tap, then reloads the list.
     */
    public void Zerar() {
        bd = openOrCreateDatabase("contador", MODE_PRIVATE, null);

        ContentValues valores = new ContentValues();
        valores.put("Valor", "0");
        // The WHERE clause is built from the stored ID string, so an ID of 4 gives "ID = 4".
        bd.update("tbContador", valores, "ID = " + Variaveis.idListaSelecionado, null);
        bd.close();

        sqlListar();
        anuncio.TestarInterstitial(activity,1);
    }

    /**
     * Reuses the input dialog with a title naming the selected counter; a non-empty trimmed name
     * is passed to RenomearComando.
     */
    private void Renomear() {

        View promptsView = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(promptsView);

        TextView dialogTitle = promptsView.findViewById(R.id.dialogTitle);
            dialogTitle.setText("Renomear a lista de \n" + Variaveis.NomeListaSelecionado + "\npara:");

        final EditText TextoFinal = promptsView
                .findViewById(R.id.userInputDialog);

        alertDialogBuilder.setCancelable(false).setPositiveButton("Salvar",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                String texto = TextoFinal.getText().toString().trim();
                Log.i("testar", "Salvar -> " + texto);
                if (texto.equals("")) {
                    Toast.makeText(activity, "Vazio", Toast.LENGTH_SHORT).show();
                } else {
                    RenomearComando(texto);
                }
            }
        }).setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Log.i("testar", "Cancelar");
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Renames the selected row only if no row already has the new name. The check also counts the
     * row itself, so renaming a counter to its current name is refused with the duplicate toast.
     */
    private void RenomearComando(String nome) {
        bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);

        String query = " SELECT count(*)  FROM tbContador  WHERE Nome = ?";
        Cursor cursor = bd.rawQuery(query, new String[]{nome});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        if (count == 0) {
            // The name and ID are bound as parameters rather than placed into the SQL text.
            bd.execSQL("UPDATE tbContador SET Nome = ? WHERE ID = ?", new Object[]{nome, Variaveis.idListaSelecionado});
            bd.close();
            sqlListar();
        } else {
            bd.close();
            Toast.makeText(activity, "Já existe um contador com esse mesmo nome", Toast.LENGTH_SHORT).show();
        }

        anuncio.TestarInterstitial(activity,1);
    }

    /**
     * Confirmation step for deletion; only SIM calls Deletar.
     */
    private void DeletarConfirmar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("DELETAR");
        builder.setMessage("Confima a exclusão do contador?\n" + Variaveis.NomeListaSelecionado).setCancelable(false).setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Deletar();
            }
        }).setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Deletes the selected row and then makes sure a counter named 'Padrão' exists and is marked
     * 'SIM'. If that row was the one deleted, it is recreated with value '0'.
     */
    private void Deletar() {
        bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);
        bd.execSQL("DELETE FROM tbContador WHERE ID = '" + Variaveis.idListaSelecionado + "'");


        // Counted by name, so deleting the 'Padrão' row itself leaves a count of 0 and a fresh
        // default row is inserted.
        String query = " SELECT count(*)  FROM tbContador  WHERE Nome = 'Padrão'";
        Cursor cursor = bd.rawQuery(query, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        if (count == 0) {
            Log.i("teste", "Insert Contador 1");
            bd.execSQL("INSERT INTO  tbContador (Nome, Valor, Ativo) VALUES ('Padrão', '0', 'SIM') ");
        } else {
            bd.execSQL(" UPDATE tbContador  SET Ativo = 'SIM' WHERE Nome = 'Padrão'");
        }
        bd.close();

        sqlListar();
        anuncio.TestarInterstitial(activity,1);
    }
}
