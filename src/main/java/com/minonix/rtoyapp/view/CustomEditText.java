/*
 * Compound text field that inflates a layout into this LinearLayout and exposes its EditText, two
 * icon views and an underline view through delegating setters. The constructor reads the hint,
 * input type and maximum length from XML attributes, and initViews then applies them. Focus
 * changes recolor the underline. Length limiting is done by the inner MaxLengthFilter, which trims
 * typed or pasted text to fit and shows a toast when nothing more fits.
 */
package com.minonix.rtoyapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;

public class CustomEditText extends LinearLayout implements View.OnFocusChangeListener {
	private EditText input;
	private ImageView inputHandleIcon;
	private ImageView firstHandleIcon;
	private View line;
	private String hint;
	private int inputType;
    private int maxLength;
	private boolean inputClickable = false;

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.item_custom_edittext, this);
		// Attributes are read by index, so 0, 1 and 2 must match the order of hint, input type and
		// max length in the CustomEditText styleable. inputType defaults to 0 and maxLength to -1,
		// and both defaults leave the EditText's own setting in place.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
		hint = typedArray.getString(0);
		inputType = typedArray.getInt(1, 0);
        maxLength = typedArray.getInt(2, -1);
		typedArray.recycle();
		initViews();
	}

	public CustomEditText(Context context) {
		this(context, null);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initViews() {
		input = (EditText)findViewById(R.id.custom_input);
		line = findViewById(R.id.line);
		inputHandleIcon = (ImageView)findViewById(R.id.input_handle_icon);
		firstHandleIcon = (ImageView)findViewById(R.id.first_handle_icon);
		setHint(hint);
		if (inputType != 0)
			setInputType(inputType);
        setInputMaxLength(maxLength);
		input.setOnFocusChangeListener(this);
		inputClickable = false;
	}

	public String getText() {
		return input.getText().toString();
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (input.isFocused()) {
			line.setBackgroundColor(getResources().getColor(R.color.rtoy_theme_color));
			// When setInputClick has installed a listener, that listener is also fired when the
			// field gains focus. In touch mode, the tap that focuses an EditText does not deliver
			// a click.
			if (inputClickable)
				input.performClick();
		} else {
			line.setBackgroundColor(getResources().getColor(R.color.input_default_line_color));
		}
	}

	public void setHint(int resId) {
		input.setHint(resId);
	}

	public void setHint(String text) {
		input.setHint(text);
	}

	public void setText(int resId) {
		input.setText(resId);
		setSelectionToEnd();
	}

	public void setText(String text) {
		input.setText(text);
		setSelectionToEnd();
	}

	public void setInputType(int inputType) {
		input.setInputType(inputType);
	}

	public void setTransformationMethod(TransformationMethod method) {
		input.setTransformationMethod(method);
	}

	public void setInputHandleIconSrc(int resId) {
		inputHandleIcon.setImageResource(resId);
	}

	public void setFirstHandleIconIconSrc(int resId) {
		firstHandleIcon.setImageResource(resId);
	}

	public void setInputHandleIconVisibility(int visibility) {
		inputHandleIcon.setVisibility(visibility);
	}

	public void setInputHandleIconClick(OnClickListener l) {
		inputHandleIcon.setOnClickListener(l);
	}

	public void setFirstHandleIconVisibility(int visibility) {
		firstHandleIcon.setVisibility(visibility);
	}

	public void setFirstHandleIconClick(OnClickListener l) {
		firstHandleIcon.setOnClickListener(l);
	}

	public void setInputClick(OnClickListener l) {
		// Marks the field so that onFocusChange replays the click when input gains focus.
		inputClickable = true;
		input.setOnClickListener(l);
	}

	public void setSelectionToEnd() {
		Editable text = input.getText();
		// Empty text is skipped. Otherwise the cursor moves after the last character.
		if (!TextUtils.isEmpty(text))
			input.setSelection(text.length());
	}

	public void setError(String content) {
		input.setError(content);
	}

    public void setInputMaxLength(int maxLength) {
        // setFilters replaces any filters already on the EditText. A value of 0 or less leaves
        // them unchanged.
        if (maxLength > 0)
            input.setFilters(new InputFilter[] {new MaxLengthFilter(maxLength)});
    }

	public void setError(String content, Drawable drawable) {
		input.setError(content, drawable);
	}

	public void addInputTextChangedListener(TextWatcher watcher) {
		input.addTextChangedListener(watcher);
	}

	public void setInputSelectAllOnFocus(boolean select) {
		input.setSelectAllOnFocus(select);
	}

    class MaxLengthFilter implements InputFilter {
        private final int limit;

        public MaxLengthFilter(int max) {
            limit = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is how many source chars fit: the limit minus the length of the text that
            // remains once the replaced range dstart..dend is removed.
            int keep = limit - (dest.length() - (dend - dstart));
            // When nothing fits, the insert is rejected and the toast is shown. A partial trim
            // further down shows no toast.
            if (keep <= 0) {
                Toaster.show(getContext().getString(R.string.length_limit_tips));
                return "";
            } else if (keep >= end - start) {
                // Returning null accepts the source unchanged.
                return null;
            } else {
                // Example: limit 10, dest length 8 with an empty replaced range, and source "abcd"
                // from 0 to 4 give keep 2, so "ab" is inserted.
                keep += start;
                // Avoids cutting a surrogate pair in half. If dropping the high surrogate leaves
                // nothing, the insert is rejected without a toast.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    if (--keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }
}
