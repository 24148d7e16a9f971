/*
 * Inserts an EditText into the CustomDialog's own layout, right after that layout's first child,
 * and exposes its hint, its prefilled text and its trimmed result.
 */
package com.minonix.rtoyapp.member.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import com.minonix.rtoyapp.common.dialog.CustomDialog;

/**
 * A dialog with a title, one text field and confirm/cancel buttons.
 */
public class InputDialog extends CustomDialog {
    private final EditText input;

    public InputDialog(Context context) {
        super(context);
        input = new EditText(context);
        input.setSingleLine(true);
        setMessage("");
        // The content frame's first child must be a ViewGroup holding the dialog's layout, and it
        // must already have at least one child, because addView at index 1 throws on an empty
        // group.
        ViewGroup root = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        content.addView(input, 1);
    }

    public void setHint(int hintRes) {
        input.setHint(hintRes);
    }

    public void setInput(String text) {
        input.setText(text);
        // A null text skips the cursor move; otherwise the cursor goes to the end, so "abc" puts
        // it at 3.
        if (text != null) {
            input.setSelection(text.length());
        }
    }

    public String getInputText() {
        // Trimmed, so input made only of spaces returns an empty string.
        return input.getText().toString().trim();
    }
}
