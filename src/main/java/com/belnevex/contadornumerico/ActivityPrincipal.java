/*
 * Main counter screen: it shows the active counter's name and value and adds or subtracts one for
 * each button press. onCreate creates tbContador and seeds a 'Padrão' row when the table is empty.
 * It then shows the value saved in preferences under "numero", after which sqlSelect replaces that
 * value with the row whose Ativo is 'SIM' and stores the row's ID. Each change is written both to
 * the "numero" preference and, through sqlSalvar, to the row with that ID. The menu opens the
 * about, counter list and rating screens or external pages, or resets the current value after
 * confirmation.
 */
package com.belnevex.contadornumerico;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belnevex.contadornumerico.helper.Anuncio;
import com.belnevex.contadornumerico.helper.Dados;
import com.belnevex.contadornumerico.helper.Funcoes;

public class ActivityPrincipal extends AppCompatActivity {

    Activity activity;
    TextView txt_numero, txtNomeContador;
    Button btnAdd, btnDiminuir;
    /**
     * Row ID of the counter being edited, kept as a string and placed into the update WHERE
     * clauses; it is set by sqlSelect, and also by SqlCriarTabela on the first run.
     */
    String ID;

    private Dados preferencias;
    SQLiteDatabase bd;
    Cursor cursor;


    Funcoes funcao = new Funcoes();
    Anuncio anuncio = new Anuncio();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        Toolbar toolbar = findViewById(R.id.toolbarPrincipal);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        activity = this;
        // The table must exist before sqlSelect reads it at the end of onCreate.
        SqlCriarTabela();
        preferencias = new Dados(getApplication());

        Typeface digitalNumbers = Typeface.createFromAsset(activity.getAssets(), "DigitalNumbers.ttf");
        txt_numero = findViewById(R.id.txt_numero);
            txt_numero.setTypeface(digitalNumbers);
        txtNomeContador = findViewById(R.id.txtNomeContador);
        btnAdd = findViewById(R.id.btnAdd);
            btnAdd.setOnClickListener(btnAddClick);
        btnDiminuir = findViewById(R.id.btnDiminuir);
            btnDiminuir.setOnClickListener(btnDiminuirClick);

        try {
            // The value saved under "numero" is shown first; sqlSelect at the end of onCreate
            // replaces it when an active row is found.
            txt_numero.setText(preferencias.recuperarDados("numero"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty text would make Integer.valueOf fail in the button handlers, so the display
        // starts at "0".
        if (txt_numero.getText().toString().equals("")) {
            txt_numero.setText("0");
        }

        anuncio.CarregarBanner(activity, findViewById(R.id.adView), findViewById(R.id.lyt_anuncioBanner));
        anuncio.CarregarInterstitial(activity);

        sqlSelect();
    }

    /**
     * Parses the displayed text, adds one, and writes the result to the view, the preference and
     * the database; for example, '41' becomes '42'. Text that is not numeric throws
     * NumberFormatException, which is caught and printed, leaving everything unchanged.
     */
    private View.OnClickListener btnAddClick = new View.OnClickListener() {
        public void onClick(View view) {
            try {

                funcao.animarBtn(activity, btnAdd);

                Integer numero, novoNumero;
                String valor;

                valor = txt_numero.getText().toString().trim();
                numero = Integer.valueOf(valor);
                novoNumero = numero + 1;
                valor = String.valueOf(novoNumero);

                txt_numero.setText(valor);
                preferencias.salvarDados("numero", valor);
                sqlSalvar(valor);

                funcao.MsgAvaliarApp(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Uses the same steps as btnAddClick but subtracts one, and nothing stops the value at zero,
     * so '0' becomes '-1'.
     */
    private View.OnClickListener btnDiminuirClick = new View.OnClickListener() {
        public void onClick(View view) {
            try {

                funcao.animarBtn(activity, btnDiminuir);

                Integer numero, novoNumero;
                String valor;

                valor = txt_numero.getText().toString().trim();
                numero = Integer.valueOf(valor);
                novoNumero = numero - 1;
                valor = String.valueOf(novoNumero);

                txt_numero.setText(valor);
                preferencias.salvarDados("numero", valor);
                sqlSalvar(valor);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_principal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.sobre:
                try {
                    startActivity(new Intent(activity, ActivitySobre.class));
                } catch(ActivityNotFoundException e) {
                    Log.i("teste","ERRO: " + e.getMessage());
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.zerar:

                try {

                    // The ad check runs before the confirmation dialog opens, so it happens even
                    // if the user then answers NÃO.
                    anuncio.TestarInterstitial(activity,1);
                    Zerar();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                return true;

            case R.id.contadores:
                try {
                    startActivity(new Intent(activity, ActivityListas.class));
                } catch (ActivityNotFoundException e) {
                    Log.i("teste", "ERRO: " + e.getMessage());
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.avaliar:
                try {
                    startActivity(new Intent(activity, ActivityAvaliar.class));
                } catch (ActivityNotFoundException e) {
                    Log.i("teste", "ERRO: " + e.getMessage());
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.maisaplicativos:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Exemplo+Desenvolvedor&hl=pt-BR")));
                } catch (ActivityNotFoundException e) {
                    Log.i("teste", "ERRO: " + e.getMessage());
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.politica:
                try {
                    Uri webpage = Uri.parse("https://contador-numerico.example/politica");
                    startActivity(new Intent(Intent.ACTION_VIEW, webpage));

                } catch (ActivityNotFoundException e) {
                    Log.i("teste", "ActivityNotFoundException: " + e.getMessage());
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Confirmation dialog; SIM resets the view, the "numero" preference and the row's Valor to
     * '0'.
     */
    private void Zerar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ZERAR");
        builder.setMessage("Deseja zerar o contador?").setCancelable(false).setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                txt_numero.setText("0");
                preferencias.salvarDados("numero", "0");
                sqlZerar();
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
     * Creates tbContador if it is missing and, when the table has no rows, inserts the 'Padrão'
     * counter as active with value '0'. In that case ID is set to "1", and sqlSelect later
     * replaces it with the active row's stored ID.
     */
    public void SqlCriarTabela() {
        try {
            Log.i("teste", "SqlCriarTabelas");

            bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);
            // Every column except ID is VARCHAR, so counter values are stored and read as text.
            bd.execSQL("CREATE TABLE IF NOT EXISTS   tbContador" +
                    " (   ID INTEGER PRIMARY KEY AUTOINCREMENT  " +
                    ",Nome VARCHAR  " +
                    ",Valor VARCHAR  " +
                    ",Ativo VARCHAR " +
                    ")");

            String query = " SELECT count(*)  FROM tbContador ";
            Cursor cursor = bd.rawQuery(query, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();

            if (count == 0) {
                Log.i("teste", "Insert Contador 1");
                bd.execSQL("INSERT INTO  tbContador (Nome, Valor, Ativo) VALUES ('Padrão', '0', 'SIM') ");
                ID = "1";
            }
            bd.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first row flagged 'SIM', shows its Valor and Nome, and keeps its ID for later
     * updates. If no row is active, getString on the empty cursor throws; the exception is caught,
     * and the screen keeps the preference value and the previous ID.
     */
    private void sqlSelect()
    {
        bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);
        // If several rows are marked 'SIM', only the first one returned is used.
        Cursor cursor = bd.rawQuery("Select ID, Nome, Valor, Ativo from tbContador WHERE Ativo = 'SIM'", null);
        try {

            cursor.moveToFirst();
            String localID = cursor.getString(0);
            String Nome = cursor.getString(1);
            String Valor = cursor.getString(2);
            String Ativo = cursor.getString(3);

            txt_numero.setText(Valor);
            txtNomeContador.setText(Nome);
            ID = localID;



        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        bd.close();
    }

    /**
     * Writes the new value as given, for example '-1', into the row matching ID.
     */
    private void sqlSalvar(String numero) {

        Log.i("teste", "sqlSalvar - ID: " + ID + " - Contador: " + numero);
        bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);

        ContentValues valores = new ContentValues();
        valores.put("Valor",numero);
        bd.update("tbContador", //tabela
                valores,
                "ID = " + ID,
                null);

        bd.close();
    }

    /**
     * Sets Valor to '0' on the row matching ID, the same way sqlSalvar writes a value.
     */
    private void sqlZerar() {

        Log.i("teste", "sqlZerar - ID: " + ID);
        bd = openOrCreateDatabase("contador",MODE_PRIVATE,null);

        ContentValues valores = new ContentValues();
        valores.put("Valor","0");
        bd.update("tbContador", //tabela
                valores,
                "ID = " + ID,
                null);

        bd.close();
    }


}
