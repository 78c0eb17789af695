/*
 * Shows the about screen with a toolbar titled from the sobre string resource and an Up arrow, and
 * plays the R.anim.animation animation once on the sobre layout when the screen is created.
 */
package com.belnevex.contadornumerico;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ActivitySobre extends AppCompatActivity {

    LinearLayout sobre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre);

        Toolbar toolbar = findViewById(R.id.toolbarPrincipal);
        toolbar.setTitle(getResources().getString(R.string.sobre));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sobre = findViewById(R.id.sobre);
        Animation animationSobre = AnimationUtils.loadAnimation(this, R.anim.animation);
        sobre.startAnimation(animationSobre);
    }
}
