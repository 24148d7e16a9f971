/*
 * A text view that adds no behaviour to AppCompatTextView; each of its three constructors only
 * forwards its arguments to the matching parent constructor.
 */
package com.cylebex.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZhTextView extends AppCompatTextView {

    public ZhTextView(Context context) {
        super(context);
    }

    public ZhTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
