/*
 * Robolectric tests of the rating screen, each reached from the main screen's menu through
 * abrirAvaliar. A test clicks a star image, reads the five stars back as a short string with
 * estrelas, and checks the emoji, texts and button that follow. It then presses the button and
 * checks the saved preferences or the intent the screen started. State is reset before each test
 * by the TelaTeste setup this class inherits.
 */
package com.belnevex.contadornumerico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.belnevex.contadornumerico.helper.Dados;

import org.junit.Test;

public class ActivityAvaliarTest extends TelaTeste {

    /**
     * Starts from the launcher intent, uses the menu item, and lets proxima assert that the
     * started intent targets ActivityAvaliar before building it.
     */
    private ActivityAvaliar abrirAvaliar() {
        ActivityPrincipal principal = abrirApp();
        shadowOf(principal).clickMenuItem(R.id.avaliar);
        return proxima(principal, ActivityAvaliar.class);
    }

    /** The stars on screen as text: '*' full, '.' empty. */
    private static String estrelas(ActivityAvaliar tela) {
        StringBuilder estrelas = new StringBuilder();
        // Ids are listed from the first star to the fifth, so position i of the string is star
        // i+1; three filled stars read "***..".
        for (int id : new int[]{R.id.img_1_estrela, R.id.img_2_estrela, R.id.img_3_estrela, R.id.img_4_estrela, R.id.img_5_estrela}) {
            estrelas.append(imagem(tela, id) == R.drawable.ic_estrela_cheia ? '*' : '.');
        }
        return estrelas.toString();
    }

    @Test
    public void estrelaPreencheESalvaAvaliacao() {
        ActivityAvaliar tela = abrirAvaliar();
        // Before any star is chosen the save button is hidden.
        assertEquals(View.GONE, tela.findViewById(R.id.btn_Avaliar).getVisibility());

        // Clicking the third star is expected to fill stars one to three only, show emoji4 and
        // reveal the button labelled Salvar.
        tela.findViewById(R.id.img_3_estrela).performClick();
        assertEquals("***..", estrelas(tela));
        assertEquals(R.drawable.emoji4, imagem(tela, R.id.img_emoji));
        assertEquals("Ah, não!", texto(tela, R.id.txt_texto1));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btn_Avaliar).getVisibility());
        assertEquals("Salvar", texto(tela, R.id.btn_Avaliar));

        // Saving stores the flag and the star count as the text "3", then starts the main screen;
        // proxima fails if any other screen was started.
        tela.findViewById(R.id.btn_Avaliar).performClick();
        assertEquals("SIM", pref("app_avaliado"));
        assertEquals("3", pref("app_estrelas"));
        proxima(tela, ActivityPrincipal.class);
    }

    @Test
    public void reabrirMostraAvaliacaoSalva() {
        // The preference is written before the screen is built, so the four stars come from
        // storage, with no click.
        new Dados(app).salvarDados("app_estrelas", "4");
        ActivityAvaliar tela = abrirAvaliar();

        assertEquals("****.", estrelas(tela));
        assertEquals(R.drawable.emoji5, imagem(tela, R.id.img_emoji));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btn_Avaliar).getVisibility());
    }

    @Test
    public void cincoEstrelasAbremALoja() {
        ActivityAvaliar tela = abrirAvaliar();
        // With five stars the button changes its label and opens the store's market page instead
        // of returning to the main screen.
        tela.findViewById(R.id.img_5_estrela).performClick();
        assertEquals("Avaliar no Google Play", texto(tela, R.id.btn_Avaliar));
        tela.findViewById(R.id.btn_Avaliar).performClick();

        assertEquals("5", pref("app_estrelas"));
        assertEquals("market://details?id=com.belnevex.contadornumerico", shadowOf(tela).getNextStartedActivity().getDataString());
    }

    @Test
    public void semLojaAbreAPaginaWeb() {
        String pagina = "http://play.google.com/store/apps/details?id=com.belnevex.contadornumerico";
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "navegador";
        navegador.activityInfo.name = "Navegador";
        // Only the web page's VIEW intent gets a matching activity, and checkActivities makes
        // intents without one fail instead of being recorded as started; the market URI therefore
        // fails, and the test expects the web page to be opened in its place.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pagina)), navegador);
        shadowOf(app).checkActivities(true);

        ActivityAvaliar tela = abrirAvaliar();
        tela.findViewById(R.id.img_5_estrela).performClick();
        tela.findViewById(R.id.btn_Avaliar).performClick();

        assertEquals(pagina, shadowOf(tela).getNextStartedActivity().getDataString());
    }
}
