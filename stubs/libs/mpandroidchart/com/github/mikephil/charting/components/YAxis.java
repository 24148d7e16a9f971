// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The radar's value axis: how many web rings, where it starts, whether its labels show. */
public class YAxis extends ComponentBase {
    private int mLabelCount = 5;
    private boolean mForceLabels;
    private boolean mStartAtZero = true;
    private boolean mDrawLabels = true;

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }
}
