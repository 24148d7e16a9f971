/*
 * A text view that adds no behaviour to AppCompatTextView; each of its three constructors only
 * forwards its arguments to the matching parent constructor.
 */
package com.cylebex.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZhXiTextView extends AppCompatTextView {

    public ZhXiTextView(Context context) {
        super(context);
    }

    public ZhXiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhXiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
