/*
 * Draws a two-slice pie of loan amount against interest, labelled in percent, with a 1400 ms
 * vertical animation.
 */
package com.lannoto.app7techno.Utility;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;

public class PieChart1 {
    public static void SetData(final Float amount, final Float interest, final PieChart chart) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(amount, "Amount"));
        entries.add(new PieEntry(interest, "Interest"));

        chart.setVisibility(View.VISIBLE);
        // Slices show their share of the total, so an amount of 100000 and interest of 6620 show
        // about 93.8% and 6.2%.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.animateY(1400, Easing.EaseInOutQuad);

        ArrayList<Integer> colors = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(entries, "");

        // Colours are applied in entry order, so the first goes to Amount and the second to
        // Interest.
        colors.add(Color.parseColor("#46457d"));
        colors.add(Color.parseColor("#870909"));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());

        data.setValueTextSize(15f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // This second setData replaces the first, so the values draw in white at size 11.
        PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new PercentFormatter());

        data1.setValueTextSize(11f);
        data1.setValueTextColor(Color.WHITE);
        chart.setData(data1);

        // Clears any highlighted slice before the redraw.
        chart.highlightValues(null);
        chart.invalidate();
    }
}
