/*
 * Gives a damped-cosine animation curve, 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t =
 * 0 and then oscillates around 1 with shrinking swings.
 */
package com.Ixbenex.Bangla;

import android.view.animation.Interpolator;

public class MyBounceInterpolator_st implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator_st(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        double v = -1 * Math.pow(Math.E, -time / mAmplitude) *
          Math.cos(mFrequency * time);
        return (float) ( v+ 1);
    }
}
