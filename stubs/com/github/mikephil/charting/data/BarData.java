// Stand-in for the MPAndroidChart library as modified for this app (com.github.mikephil.charting): a simple bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets a bar chart shows, with their common x and y extent.
 */
public class BarData {

    private final List<IBarDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<IBarDataSet>();
        notifyDataChanged();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Recomputes the extent after the data sets' values changed. */
    public void notifyDataChanged() {
        boolean first = true;
        xMin = 0f;
        xMax = 0f;
        yMax = 0f;
        for (IBarDataSet set : dataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (first) {
                xMin = set.getXMin();
                xMax = set.getXMax();
                first = false;
            } else {
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
            }
            yMax = Math.max(yMax, set.getYMax());
        }
    }

    public boolean isEmpty() {
        for (IBarDataSet set : dataSets) {
            if (set.getEntryCount() > 0) {
                return false;
            }
        }
        return true;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMax() {
        return yMax;
    }
}
