// Stand-in for the MPAndroidChart library as modified for this app (com.github.mikephil.charting): a simple bar chart.
package com.github.mikephil.charting.formatter;

/**
 * Turns a bar's value into the text drawn above it.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
