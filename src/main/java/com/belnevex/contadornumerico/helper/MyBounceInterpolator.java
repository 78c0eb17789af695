package com.belnevex.contadornumerico.helper;

import android.view.animation.Interpolator;

/**
 * Damped bounce used by Funcoes: starts at 0 and settles at 1, swinging less on every cycle.
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
