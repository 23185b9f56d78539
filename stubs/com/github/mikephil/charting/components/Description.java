/*
 * Stand-in for part of the MPAndroidChart pie chart, which no registry here serves: only the
 * members this app calls. See charts/PieChart for what it draws.
 */
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in never draws one. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
