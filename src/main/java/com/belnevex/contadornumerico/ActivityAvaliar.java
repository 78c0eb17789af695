/*
 * Shows a one-to-five star rating screen and records the choice. onCreate binds the views, hides
 * the action button and, if a stored rating can be read back through preferencias, redraws that
 * rating. Each star's listener calls the matching notaN method, which sets the emoji, star images
 * and texts, and updates estrelas. The button saves the rating and then opens the app's store page
 * for five stars, or calls avaliarViaWhatsapp and returns to ActivityPrincipal for fewer.
 */
package com.belnevex.contadornumerico;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevex.contadornumerico.helper.Dados;

public class ActivityAvaliar extends AppCompatActivity {

    /**
     * Holds this activity; voltar uses it as the Context for its Intent and Toast.
     */
    Activity activity;
    private Dados preferencias;

    ImageView img_emoji;
    ImageView img_1_estrela;
    ImageView img_2_estrela;
    ImageView img_3_estrela;
    ImageView img_4_estrela;
    ImageView img_5_estrela;

    TextView txt_texto_0;
    TextView txt_texto1;
    TextView txt_texto2;

    /**
     * Current rating: 0 means none chosen yet, and only the notaN methods set it, to a value from
     * 1 to 5. btn_AvaliarClick saves this value.
     */
    Integer estrelas = 0;
    String nu_estrelas;
    Button btn_Avaliar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avaliar);

        activity = this; // Pega a instancia da activity

        preferencias = new Dados(getApplication());

        img_emoji = findViewById(R.id.img_emoji);
        txt_texto_0 = findViewById(R.id.txt_texto_0);
        txt_texto1 = findViewById(R.id.txt_texto1);
        txt_texto2 = findViewById(R.id.txt_texto2);

        img_1_estrela = findViewById(R.id.img_1_estrela);
        img_1_estrela.setOnClickListener(img_1_estrelaClick);

        img_2_estrela = findViewById(R.id.img_2_estrela);
        img_2_estrela.setOnClickListener(img_2_estrelaClick);

        img_3_estrela = findViewById(R.id.img_3_estrela);
        img_3_estrela.setOnClickListener(img_3_estrelaClick);

        img_4_estrela = findViewById(R.id.img_4_estrela);
        img_4_estrela.setOnClickListener(img_4_estrelaClick);

        img_5_estrela = findViewById(R.id.img_5_estrela);
        img_5_estrela.setOnClickListener(img_5_estrelaClick);

        btn_Avaliar = findViewById(R.id.btn_Avaliar);
        btn_Avaliar.setOnClickListener(btn_AvaliarClick);

        // The button stays hidden until a rating exists; every notaN method makes it visible
        // again.
        btn_Avaliar.setVisibility(View.GONE);

        try {

            // If the returned text is not a whole number, including null, Integer.valueOf throws.
            // The catch below only prints the trace, so estrelas stays 0, no star is filled and
            // the button stays hidden. A stored number outside 1..5 matches no case and gives the
            // same screen.
            estrelas = Integer.valueOf(preferencias.recuperarDados("app_estrelas"));

            switch (estrelas)
            {
                case 1:
                    nota1();
                    break;

                case 2:
                    nota2();
                    break;

                case 3:
                    nota3();
                    break;

                case 4:
                    nota4();
                    break;

                case 5:
                    nota5();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //clique da classificação 1
    private void nota1()
    {
        img_emoji.setImageDrawable(getDrawable(R.drawable.emoji2) );

        // All five stars are set on every call, not only the filled ones. Choosing 4 and then 1
        // works only because this call clears stars 2 to 4.
        img_1_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_2_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );
        img_3_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );
        img_4_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );
        img_5_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );

        // Ratings 1 to 4 share the "Salvar" label and texts. Only nota5 changes them, which
        // matches the five-star branch in btn_AvaliarClick.
        btn_Avaliar.setText("Salvar");
        txt_texto_0.setText("Estamos trabalhando duro para melhorar a experiência do usuário.");
        txt_texto1.setText("Ah, não!");
        txt_texto2.setText("");

        // This is the value that the button click saves and that onCreate maps back to this method
        // on a later launch.
        estrelas = 1;

        nu_estrelas   = "⭐";

        btn_Avaliar.setVisibility(View.VISIBLE);
    }

    /**
     * Listener fields are initialized when the activity object is constructed, before onCreate
     * runs. So they are already non-null when onCreate attaches them, even though they appear
     * later in the class.
     */
    private View.OnClickListener img_1_estrelaClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            nota1();
        }
    };

    //clique da classificação 2
    private void nota2()
    {
        img_emoji.setImageDrawable(getDrawable(R.drawable.emoji3) );

        img_1_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_2_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_3_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );
        img_4_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );
        img_5_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );

        btn_Avaliar.setText("Salvar");
        txt_texto_0.setText("Estamos trabalhando duro para melhorar a experiência do usuário.");
        txt_texto1.setText("Ah, não!");
        txt_texto2.setText("");

        // For example, tapping the second star after the fourth lowers estrelas from 4 to 2, and
        // the button then saves "2".
        estrelas = 2;

        nu_estrelas   = "⭐ ⭐";

        btn_Avaliar.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener img_2_estrelaClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            nota2();
        }
    };

    //clique da classificação 3
    private void nota3()
    {
        img_emoji.setImageDrawable(getDrawable(R.drawable.emoji4) );

        img_1_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_2_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_3_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_4_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );
        img_5_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );

        btn_Avaliar.setText("Salvar");
        txt_texto_0.setText("Estamos trabalhando duro para melhorar a experiência do usuário.");
        txt_texto1.setText("Ah, não!");
        txt_texto2.setText("");

        estrelas = 3;

        nu_estrelas   = "⭐ ⭐ ⭐";

        btn_Avaliar.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener img_3_estrelaClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            nota3();
        }
    };

    //clique da classificação 4
    private void nota4()
    {
        // The fifth star stays empty here; nota5 is the only method that fills it.
        img_emoji.setImageDrawable(getDrawable(R.drawable.emoji5) );

        img_1_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_2_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_3_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_4_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_5_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_vazia) );

        btn_Avaliar.setText("Salvar");
        txt_texto_0.setText("Estamos trabalhando duro para melhorar a experiência do usuário.");
        txt_texto1.setText("Também gostamos de você!");
        txt_texto2.setText("");

        estrelas = 4;

        nu_estrelas   = "⭐ ⭐ ⭐ ⭐";

        btn_Avaliar.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener img_4_estrelaClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            nota4();
        }
    };

    //clique da classificação 5
    private void nota5()
    {
        img_emoji.setImageDrawable(getDrawable(R.drawable.emoji6) );

        img_1_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_2_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_3_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_4_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );
        img_5_estrela.setImageDrawable(getDrawable(R.drawable.ic_estrela_cheia) );

        // The label announces the store page because estrelas becomes 5 below, which sends the
        // click down the store branch.
        btn_Avaliar.setText("Avaliar no Google Play");
        txt_texto_0.setText("Nós agradecemos muito caso possa nos dar sua classificação.");
        txt_texto1.setText("Também gostamos de você!");
        txt_texto2.setText("Agradecemos seu feedback.");

        estrelas = 5;

        nu_estrelas   = "⭐ ⭐ ⭐ ⭐ ⭐";

        btn_Avaliar.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener img_5_estrelaClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            nota5();
        }
    };

    private View.OnClickListener btn_AvaliarClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            //Salva a avaliação
            preferencias.salvarDados("app_avaliado","SIM");
            // The rating is saved as text, for example "3", which is the form onCreate passes to
            // Integer.valueOf.
            preferencias.salvarDados("app_estrelas",String.valueOf(estrelas));

            // equals compares values: the literal 5 autoboxes to an Integer, and with estrelas 5
            // the call returns true.
            if (estrelas.equals(5))
            {
                //avaliando a playstore
                try {
                    // The market: scheme is handled by an installed store app. If no activity can
                    // handle it, startActivity throws ActivityNotFoundException and the catch
                    // opens the same listing as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belnevex.contadornumerico")));
                } catch (ActivityNotFoundException anfe) {
                    // This fallback builds the id from getPackageName() instead of the literal
                    // used above.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
            else
            {
                avaliarViaWhatsapp(String.valueOf(estrelas));
                // This runs after avaliarViaWhatsapp returns, with the rating already saved.
                voltar();
            }
        }
    };

    public void avaliarViaWhatsapp(String estrelas)
    {
    }

    private void voltar()
    {
        // Inicia uma activity
        try {
            // finish() is never called, so this activity stays on the back stack beneath the new
            // ActivityPrincipal.
            Intent it = new Intent(activity, ActivityPrincipal.class);
            startActivity(it);
        } catch (ActivityNotFoundException ex) {
            // If ActivityPrincipal cannot be started, the message is logged under the tag "teste"
            // and also shown briefly in a Toast, and the user stays on this screen.
            Log.i("teste", "ERRO: " + ex.getMessage());
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
