/*
 * A TextView that always draws its text underlined, by adding the underline flag to its own paint
 * at construction.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderLineTextView extends AppCompatTextView {

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        // Passing the platform textViewStyle attribute lets the theme's TextView style apply, just
        // as for a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //下划线
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | getPaint().getFlags());
        getPaint().setAntiAlias(true);
    }
}
