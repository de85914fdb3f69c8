// Stand-in for the MPAndroidChart library as modified for this app (com.github.mikephil.charting): a simple bar chart.
package com.github.mikephil.charting.listener;

/**
 * Told the x value of the leftmost visible bar whenever the chart's visible range moves.
 */
public interface OnVisibleListener {

    void onVisibleX(float position);
}
