/*
 * A custom view that inflates an icon-and-title layout into itself and fills both parts from its
 * ReadingShortcutButton XML attributes when it is constructed.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylebex.enlighten.R;

public class ReadingShortcutButton extends ConstraintLayout {

  public ReadingShortcutButton(Context context) {
    // Both shorter constructors chain to the three-argument one, so the setup below always runs.
    this(context, null);
  }

  public ReadingShortcutButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ReadingShortcutButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with this view as root adds the layout's children directly, which the findViewById
    // calls below rely on.
    inflate(context, R.layout.view_reading_shortcut, this);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadingShortcutButton);
    // styleable index 1: title text, index 0: icon resource
    String title = typedArray.getString(1);
    // The icon defaults to 0 when the attribute is absent.
    int icon = typedArray.getResourceId(0, 0);
    // Both values are copied out before recycling, because the TypedArray must not be read
    // afterwards.
    typedArray.recycle();

    ImageView imageView = findViewById(R.id.iv_subject);
    TextView textView = findViewById(R.id.tv_subject);

    imageView.setImageResource(icon);
    textView.setText(title);
  }
}
