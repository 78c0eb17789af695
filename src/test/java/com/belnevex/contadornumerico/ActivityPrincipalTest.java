/*
 * Robolectric tests of the main counter screen. Each test starts the app from its launcher intent,
 * presses buttons or menu items, and checks the number on screen together with the stored copies.
 * These are the "numero" preference and the tbContador row read by linhas. Other tests cover the
 * rating prompt driven by the CalculosRealizados preference and the menu items that open web
 * pages.
 */
package com.belnevex.contadornumerico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.belnevex.contadornumerico.helper.Dados;
import com.belnevex.contadornumerico.helper.MyBounceInterpolator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ActivityPrincipalTest extends TelaTeste {

    @Test
    public void abreComContadorPadrao() {
        ActivityPrincipal tela = abrirApp();

        assertEquals("Contador Numérico", tela.getActionBar().getTitle());
        assertEquals("Padrão", texto(tela, R.id.txtNomeContador));
        assertEquals("0", texto(tela, R.id.txt_numero));
        // A fresh start creates exactly one row, the default counter, active at 0.
        assertEquals(Arrays.asList("1|Padrão|0|SIM"), linhas());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.lyt_anuncioBanner).getVisibility());
    }

    @Test
    public void maisSomaUmNaTelaNaPreferenciaENaLinha() {
        ActivityPrincipal tela = abrirApp();
        // Two presses give 2 in all three places, and the button gets a bounce animation.
        Button btnAdd = tela.findViewById(R.id.btnAdd);
        btnAdd.performClick();
        btnAdd.performClick();

        assertEquals("2", texto(tela, R.id.txt_numero));
        assertEquals("2", pref("numero"));
        assertEquals(Arrays.asList("1|Padrão|2|SIM"), linhas());
        assertTrue(btnAdd.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
    }

    @Test
    public void menosTiraUmSemLimiteInferior() {
        ActivityPrincipal tela = abrirApp();
        // Decreasing from 0 goes below zero, to "-1", everywhere.
        tela.findViewById(R.id.btnDiminuir).performClick();

        assertEquals("-1", texto(tela, R.id.txt_numero));
        assertEquals("-1", pref("numero"));
        assertEquals(Arrays.asList("1|Padrão|-1|SIM"), linhas());
    }

    @Test
    public void zerarComSimZeraTudo() {
        ActivityPrincipal tela = abrirApp();
        tela.findViewById(R.id.btnAdd).performClick();
        // The reset menu item only asks for confirmation; the counter changes when a dialog button
        // is pressed.
        shadowOf(tela).clickMenuItem(R.id.zerar);

        AlertDialog dialogo = dialogo();
        assertEquals("Deseja zerar o contador?", shadowOf(dialogo).getMessage().toString());
        clicar(dialogo, AlertDialog.BUTTON_POSITIVE);

        // Confirming resets the screen, the preference and the row to 0.
        assertEquals("0", texto(tela, R.id.txt_numero));
        assertEquals("0", pref("numero"));
        assertEquals(Arrays.asList("1|Padrão|0|SIM"), linhas());
    }

    @Test
    public void zerarComNaoMantemTudo() {
        ActivityPrincipal tela = abrirApp();
        tela.findViewById(R.id.btnAdd).performClick();
        shadowOf(tela).clickMenuItem(R.id.zerar);
        clicar(dialogo(), AlertDialog.BUTTON_NEGATIVE);

        // Declining leaves the value 1 in all three places.
        assertEquals("1", texto(tela, R.id.txt_numero));
        assertEquals("1", pref("numero"));
        assertEquals(Arrays.asList("1|Padrão|1|SIM"), linhas());
    }

    @Test
    public void sobreAbreComTituloEAnimacao() {
        ActivityPrincipal principal = abrirApp();
        shadowOf(principal).clickMenuItem(R.id.sobre);
        Intent intent = shadowOf(principal).getNextStartedActivity();
        assertEquals(ActivitySobre.class.getName(), intent.getComponent().getClassName());
        // Created only: once the screen is shown, the entrance animation runs to its end.
        ActivitySobre sobre = Robolectric.buildActivity(ActivitySobre.class, intent).create().get();

        assertEquals("Sobre", sobre.getActionBar().getTitle());
        // The about view holds an animation right after creation.
        assertTrue(sobre.findViewById(R.id.sobre).getAnimation() != null);
    }

    @Test
    public void centesimoMaisAbreAvaliacaoEReiniciaContagem() {
        // Starting at 98, the first press gives 99 and starts nothing; the second reaches 100,
        // which stores "0" and opens the rating screen.
        new Dados(app).salvarDados("CalculosRealizados", "98");
        ActivityPrincipal tela = abrirApp();
        View btnAdd = tela.findViewById(R.id.btnAdd);

        btnAdd.performClick();
        assertEquals("99", pref("CalculosRealizados"));
        assertNull(shadowOf(tela).getNextStartedActivity());

        btnAdd.performClick();
        assertEquals("0", pref("CalculosRealizados"));
        proxima(tela, ActivityAvaliar.class);
    }

    @Test
    public void appJaAvaliadoNaoPedeAvaliacao() {
        Dados dados = new Dados(app);
        // Once the app is marked as rated the press neither raises the stored 99 nor opens the
        // rating screen.
        dados.salvarDados("app_avaliado", "SIM");
        dados.salvarDados("CalculosRealizados", "99");
        ActivityPrincipal tela = abrirApp();
        tela.findViewById(R.id.btnAdd).performClick();

        assertEquals("99", pref("CalculosRealizados"));
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    @Test
    public void maisAplicativosEPoliticaAbremPaginas() {
        ActivityPrincipal tela = abrirApp();
        // Each menu item starts a VIEW intent; getNextStartedActivity is read after each click, so
        // the two intents are not mixed.
        shadowOf(tela).clickMenuItem(R.id.maisaplicativos);
        Intent aplicativos = shadowOf(tela).getNextStartedActivity();
        shadowOf(tela).clickMenuItem(R.id.politica);
        Intent politica = shadowOf(tela).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, aplicativos.getAction());
        assertTrue(aplicativos.getDataString().startsWith("http://play.google.com/store/apps/developer"));
        assertEquals("https://contador-numerico.example/politica", politica.getDataString());
    }

    @Test
    public void paginaSemNavegadorMostraErro() {
        ActivityPrincipal tela = abrirApp();
        // With no activity registered for the page, the intent fails; the screen is expected to
        // show a toast, and nothing is recorded as started.
        shadowOf(tela.getApplication()).checkActivities(true);
        shadowOf(tela).clickMenuItem(R.id.politica);

        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(tela).getNextStartedActivity());
    }
}
