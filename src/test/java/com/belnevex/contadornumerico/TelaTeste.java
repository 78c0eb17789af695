/*
 * Base class for the screen tests, run by Robolectric. Before each test it resets shared static
 * state and keeps the application. Its helpers start the app from the launcher intent, build each
 * next screen from the intent the previous one started, and answer dialogs. They read back texts,
 * image resources, preferences and the rows of tbContador.
 */
package com.belnevex.contadornumerico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevex.contadornumerico.helper.Anuncio;
import com.belnevex.contadornumerico.helper.Dados;
import com.belnevex.contadornumerico.helper.Variaveis;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the screen tests: the app is started from its launcher intent and each next screen
 * from the intent that the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TelaTeste {

    /**
     * Set again before every test in limparEstado.
     */
    protected Application app;

    @Before
    public void limparEstado() {
        // Static fields outlive a test inside Robolectric's sandbox.
        Anuncio.interstitalLiberado = "NAO";
        // Clears the selected counter's id and name so that no selection carries over from an
        // earlier test.
        Variaveis.idListaSelecionado = "";
        Variaveis.NomeListaSelecionado = "";
        app = RuntimeEnvironment.getApplication();
    }

    protected ActivityPrincipal abrirApp() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Checks that the manifest's launcher entry resolves to ActivityPrincipal before building
        // it.
        assertEquals(ActivityPrincipal.class.getName(),
                app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        return Robolectric.buildActivity(ActivityPrincipal.class, launcher).setup().get();
    }

    /** Builds the screen that origem has just started, checking that it is the expected one. */
    protected <T extends Activity> T proxima(Activity origem, Class<T> tela) {
        // Takes the intent the origin started, removing it from the recorded queue; if nothing was
        // started it is null and the next line throws NullPointerException.
        Intent intent = shadowOf(origem).getNextStartedActivity();
        assertEquals(tela.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    protected ActivityListas abrirListas(ActivityPrincipal principal) {
        shadowOf(principal).clickMenuItem(R.id.contadores);
        return proxima(principal, ActivityListas.class);
    }

    protected static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    protected AlertDialog dialogo() {
        // The newest alert dialog shown in the test, so it must be called after the action that
        // opens the dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected void clicar(AlertDialog dialogo, int botao) {
        dialogo.getButton(botao).performClick();
        // Runs the tasks posted to the main looper so that the effects of the click are visible to
        // the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resource id that the ImageView's drawable came from. */
    protected static int imagem(Activity tela, int id) {
        return shadowOf(((ImageView) tela.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected String pref(String chave) {
        // Reads through the app's own Dados class, so tests see the same stored values the screens
        // use.
        return new Dados(app).recuperarDados(chave);
    }

    /** Rows of tbContador in ID order, as "ID|Nome|Valor|Ativo". */
    protected List<String> linhas() {
        // Opens the same "contador" database as the app; ORDER BY ID keeps the rows in a fixed
        // order for list comparisons.
        SQLiteDatabase bd = app.openOrCreateDatabase("contador", Context.MODE_PRIVATE, null);
        List<String> linhas = new ArrayList<>();
        Cursor cursor = bd.rawQuery("SELECT ID, Nome, Valor, Ativo FROM tbContador ORDER BY ID", null);
        while (cursor.moveToNext()) {
            linhas.add(cursor.getInt(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
        }
        // Closes the cursor once all rows are read, before the list is returned.
        cursor.close();
        return linhas;
    }
}
