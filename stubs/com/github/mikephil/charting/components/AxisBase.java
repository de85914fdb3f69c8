// Stand-in for the MPAndroidChart library as modified for this app (com.github.mikephil.charting): a simple bar chart.
package com.github.mikephil.charting.components;

/**
 * Settings common to the axes. This chart draws no axis line, grid line or axis label (the app turns
 * them all off); the settings are kept only.
 */
public abstract class AxisBase {

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
