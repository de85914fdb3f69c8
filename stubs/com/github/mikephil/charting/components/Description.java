// Stand-in for the MPAndroidChart library as modified for this app (com.github.mikephil.charting): a simple bar chart.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; this chart never draws one, the switch is kept only.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
