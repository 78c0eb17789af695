/*
 * Tests of the interstitial ready flag Anuncio.interstitalLiberado, driven by the reset menu item
 * and the "usos" preference. Showing an ad clears the flag, and the next load is posted to the
 * main looper, so idle() runs it and the flag reads "SIM" again.
 */
package com.belnevex.contadornumerico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnevex.contadornumerico.helper.Anuncio;

import org.junit.Test;

public class AnuncioTest extends TelaTeste {

    @Test
    public void interstitialAparecePelaSegundaVezEOProximoCarrega() {
        ActivityPrincipal tela = abrirApp();
        assertEquals("SIM", Anuncio.interstitalLiberado);

        // The first reset only counts a use, "1", and shows no ad.
        shadowOf(tela).clickMenuItem(R.id.zerar);
        assertEquals("1", pref("usos"));
        assertEquals("SIM", Anuncio.interstitalLiberado);

        // Shown and closed: the flag drops, and the next load brings it back.
        shadowOf(tela).clickMenuItem(R.id.zerar);
        assertEquals("NÃO", Anuncio.interstitalLiberado);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SIM", Anuncio.interstitalLiberado);
        // After the ad is shown the use count is back at "1".
        assertEquals("1", pref("usos"));
    }

    @Test
    public void semInterstitialCarregadoUmaCargaComeca() {
        ActivityPrincipal tela = abrirApp();
        shadowOf(tela).clickMenuItem(R.id.zerar);
        // The flag is forced off, so the next reset starts a load instead of showing an ad.
        Anuncio.interstitalLiberado = "NAO";

        shadowOf(tela).clickMenuItem(R.id.zerar);
        assertEquals("NÃO", Anuncio.interstitalLiberado);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SIM", Anuncio.interstitalLiberado);
    }

    @Test
    public void outraInstanciaSemAnuncioCarregaOSeuComOSinalDeOutra() {
        ActivityPrincipal tela = abrirApp();
        shadowOf(tela).clickMenuItem(R.id.zerar);
        assertEquals("SIM", Anuncio.interstitalLiberado);

        // The ready flag came from the screen's instance; this one holds no ad yet.
        new Anuncio().TestarInterstitial(tela, 1);
        // The flag drops at once, and the new load completes when the looper drains.
        assertEquals("NÃO", Anuncio.interstitalLiberado);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SIM", Anuncio.interstitalLiberado);
    }
}
