/*
 * Stand-in for part of the MPAndroidChart pie chart, which no registry here serves: only the
 * members this app calls. See charts/PieChart for what it draws.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input
            : -1 + (4 - 2 * input) * input;
}
