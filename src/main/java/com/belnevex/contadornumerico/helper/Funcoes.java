/*
 * Groups UI helpers. Two static methods play the bounce animation on a button or a layout, with
 * the interpolator replaced in code. MsgAvaliarApp counts its calls in preferences and opens
 * ActivityAvaliar on every hundredth call, and it stops doing so once "app_avaliado" reads "SIM".
 */
package com.belnevex.contadornumerico.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnevex.contadornumerico.ActivityAvaliar;
import com.belnevex.contadornumerico.R;

public class Funcoes {
    private Dados preferencias;

    public static void animarBtn(Activity telaPrincipal, Button btnMais)
    {
        try
        {
            // Any failure to load or start the animation is only printed, and the view is left
            // without animation.
            final Animation myAnim = AnimationUtils.loadAnimation(telaPrincipal, R.anim.bounce);

            // Use bounce interpolator with amplitude 0.05 and frequency 10
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.05, 10);
            myAnim.setInterpolator(interpolator);
            btnMais.startAnimation(myAnim);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public static void animarLyt(Activity telaPrincipal, LinearLayout lyt)
    {
        try
        {
            final Animation myAnim = AnimationUtils.loadAnimation(telaPrincipal, R.anim.bounce);

            // Use bounce interpolator with amplitude 0.05 and frequency 10
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.05, 10);
            myAnim.setInterpolator(interpolator);
            lyt.startAnimation(myAnim);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    public void MsgAvaliarApp(Activity telaPrincipal)
    {
        Log.i("teste", "Testar MsgAvaliarApp");
        preferencias = new Dados(telaPrincipal);

        String avaliarApp = "";
        try {
            avaliarApp = preferencias.recuperarDados("app_avaliado");
        }  catch (Exception e) {
            e.printStackTrace();
            // If reading throws, "NAO" is stored so the key exists; avaliarApp stays empty and the
            // counting below still runs.
            preferencias.salvarDados("app_avaliado", "NAO");
        }

        if (avaliarApp.equals("SIM") ) {
            return;
        }


        // A missing or unparsable count keeps this default of 1, so the first value stored is 2.
        Integer contadorCalculosRealizados = 1;
        try {
            contadorCalculosRealizados = Integer.parseInt(  preferencias.recuperarDados("CalculosRealizados") );
        }  catch (Exception e) {
            e.printStackTrace();
        }

        contadorCalculosRealizados++;
        Log.i("teste", "Contar: "+  contadorCalculosRealizados );
        // Example: a stored "99" becomes 100, the rating screen opens and "0" is saved, while a
        // stored "98" just saves "99". After a reset, the screen opens again on the hundredth
        // later call.
        if (contadorCalculosRealizados >= 100)
        {
            telaPrincipal.startActivity(new Intent(telaPrincipal, ActivityAvaliar.class));
            contadorCalculosRealizados = 0;
            preferencias.salvarDados("CalculosRealizados", String.valueOf(contadorCalculosRealizados));
        }
        else {
            preferencias.salvarDados("CalculosRealizados", String.valueOf(contadorCalculosRealizados));
        }
    }

}
