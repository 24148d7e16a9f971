/*
 * Edit text that notifies a registered callback whenever the user chooses paste from the text
 * context menu. The callback runs before the normal paste is carried out, so it fires while the
 * text still holds its old content.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasteEditText extends AppCompatEditText {

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            if (pasteCallback != null) {
                pasteCallback.onPaste();
            }
        }
        // Every menu action, paste included, still goes through the normal handling and returns
        // its result.
        return super.onTextContextMenuItem(id);
    }

    /**
     * Null until set; a paste then proceeds without any notification.
     */
    private OnPasteCallback pasteCallback;

    public void setOnPasteCallback(OnPasteCallback callback) {
        pasteCallback = callback;
    }

    public interface OnPasteCallback {
        void onPaste();
    }
}
