// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The spoke labels and the series drawn over them. */
public class RadarData {
    private final List<String> mXVals;
    private final List<RadarDataSet> mDataSets;
    private float mValueTextSize = 9f;
    private boolean mDrawValues = true;

    public RadarData(List<String> xVals, List<RadarDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<RadarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
