/*
 * Loads and shows AdMob ads for an activity: CarregarBanner fills a banner AdView, and the
 * interstitial path runs TestarInterstitial, then either CarregarInterstitial or
 * ProcessarInterstitial. TestarInterstitial keeps a use count under the preference key "usos".
 * Below 1 it only adds to the count; from 1 upward it shows a loaded interstitial or asks for one.
 * Loading is asynchronous: the load callback stores the ad in mInterstitialAd and sets the static
 * flag interstitalLiberado to "SIM". That flag is shared by every instance, while the ad belongs
 * to one instance.
 */
package com.belnevex.contadornumerico.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class Anuncio {
    /**
     * Only the value "SIM" is ever tested, so any other value counts as not ready.
     */
    public static String interstitalLiberado = "NAO"; //Saber se o anúncio Interstitial já foi carregado
    public static String premiadoLiberado = "NAO";  //Saber se o vídeo premiado já foi carregado

    // Banner
    public void CarregarBanner(Activity telaPrincipal, AdView adView, LinearLayout lyt_anuncioBanner) {
        // The container is made visible before any ad arrives, and nothing here hides it again if
        // loading fails.
        lyt_anuncioBanner.setVisibility(View.VISIBLE);
        Log.i("teste", "Carregar Anuncio");

        // Initialization runs asynchronously and its callback only logs; the banner load below
        // does not wait for it.
        MobileAds.initialize(telaPrincipal, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i("teste", "Anuncio iniciado");
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // monitora os eventos
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.i("teste", "Anuncio clicado");
            }

            @Override
            public void onAdClosed() {
                Log.i("teste", "Anuncio fechado");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.i("teste", "Anuncio falha");
            }

            @Override
            public void onAdImpression() {
                Log.i("teste", "Anuncio impresso");
            }

            @Override
            public void onAdLoaded() {
                Log.i("teste", "Anuncio carregado");
            }

            @Override
            public void onAdOpened() {
                Log.i("teste", "Anuncio aberto");
            }
        });
    }


    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    Funcoes funcao = new Funcoes();

    public void CarregarInterstitial(final Activity telaPrincipal) {
        Log.i("teste", "CarregarInterstitial");
        // Clearing the flag first stops TestarInterstitial from showing anything until this load's
        // success callback sets it back to "SIM".
        interstitalLiberado = "NÃO";

        String statusInterstitial = "";

        //Inicializa o MobileAds se não for possível ler o status
        try {
            Log.i("teste", "Interstitial - MobileAds status: " + MobileAds.getInitializationStatus().toString());
            statusInterstitial = "ok";
        } catch (Exception e) {
            Log.i("teste", "Interstitial - Erro ao ver status do MobileAds");
            statusInterstitial = "falha";
        }

        if (statusInterstitial.equals("falha")) {
            MobileAds.initialize(telaPrincipal, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.i("teste", "Interstitial - onInitializationComplete");
                }
            });
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // This returns before either callback runs, so the ad is usable only after onAdLoaded
        // stores it.
        InterstitialAd.load(telaPrincipal, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // O objeto InterstitialAd foi carregado.
                mInterstitialAd = interstitialAd;
                Log.i("teste", "O anúncio Interstitial foi carregado.");
                interstitalLiberado = "SIM";
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Trata o erro.
                mInterstitialAd = null;
                // The flag keeps its non-"SIM" value, so the next TestarInterstitial call with
                // usos at 1 or more starts another load.
                Log.i("teste", "Interstitial - onAdFailedToLoad - Falha");
                Log.i("teste", loadAdError.toString());
            }
        });
    }

    /**
     * Reached from TestarInterstitial only when the flag is "SIM" and this instance holds its own
     * mInterstitialAd, since the flag is shared by every instance. TestarInterstitial also sets
     * preferencias before calling this.
     */
    public void ProcessarInterstitial(final Activity telaPrincipal) {
        Log.i("teste", "ProcessarInterstitial");
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // O anúncio foi fechado.
                Log.i("teste", "Interstitial - Conteúdo de tela cheia do anúncio dispensado.");
                mInterstitialAd = null;
                // Reloading on dismissal readies the next interstitial, so a later
                // TestarInterstitial call can show it at once.
                CarregarInterstitial(telaPrincipal);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.i("teste", "Interstitial - O anúncio falhou ao exibir conteúdo em tela cheia.");
                // A failed show clears the ad without reloading, so the next TestarInterstitial
                // call takes the load branch.
                mInterstitialAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Chamado quando o anúncio é apresentado.
                Log.i("teste", "Interstitial - O anúncio mostrou conteúdo em tela cheia.");
            }

            @Override
            public void onAdClicked() {
                // Chamado quando um clique é registrado em um anúncio.
                Log.i("teste", "Interstitial - O anúncio foi clicado.");
            }

            @Override
            public void onAdImpression() {
                // Chamado quando uma impressão é registrada para um anúncio.
                Log.i("teste", "Interstitial - O anúncio registrou uma impressão.");
            }
        });

        if (mInterstitialAd != null) {
            // Showing consumes the ad: the flag drops back from "SIM", and usos is written as "1",
            // which keeps every later TestarInterstitial call on the show-or-load branch.
            mInterstitialAd.show(telaPrincipal);
            interstitalLiberado = "NÃO";
            preferencias.salvarDados("usos", "1" );
        } else {
            Log.i("teste", "Interstitial - O anúncio ainda não estava pronto.");
        }
    }

    //Controlar quando mostrar anúncio
    private Dados preferencias;
    /**
     * Example: with no stored "usos" and valor 1, the count goes from 0 to "1". The next call sees
     * 1, finds no ad and starts a load. Once that load has finished, the following call shows the
     * ad.
     */
    public void TestarInterstitial(final Activity telaPrincipal, Integer valor) {
        try
        {
            preferencias = new Dados(telaPrincipal);

            Integer usos = 0;
            try {
                // A missing key comes back as an empty string, which Integer.parseInt rejects, so
                // usos stays 0.
                usos = Integer.parseInt(  preferencias.recuperarDados("usos") );
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("teste", "usos : " + usos);

            if (usos >= 1) {

                Log.i("teste", "Rodar anuncio Interstitial");
                if (interstitalLiberado.equals("SIM") && mInterstitialAd != null) {
                    ProcessarInterstitial(telaPrincipal);
                }
                else {
                    Log.i("teste", "Interstitial - ainda não foi carregado");
                    CarregarInterstitial(telaPrincipal);
                }
            }
            else {
                // valor is added only while usos is under 1. A valor of 0 leaves usos unchanged,
                // and a null valor throws on unboxing, which the outer catch swallows.
                usos = usos + valor;
                preferencias.salvarDados("usos", String.valueOf(usos) );
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
