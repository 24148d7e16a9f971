// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** A picker over a list of options: the first wheel shows the list, further wheels are hidden. */
public class OptionsPickerView<T> extends BasePickerView {

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, 1);
    }

    public void setPicker(List<? extends T> optionsItems) {
        if (wheels.isEmpty()) return;
        WheelView first = wheels.get(0);
        first.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        first.setCurrentItem(mPickerOptions.option1);
        first.setVisibility(View.VISIBLE);
        for (int i = 1; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
    }

    /** Hands the first wheel's index to the select listener. */
    public void returnData() {
        onSubmit(null);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.optionsSelectListener != null && !wheels.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels.get(0).getCurrentItem(), 0, 0, clickView);
        }
    }
}
