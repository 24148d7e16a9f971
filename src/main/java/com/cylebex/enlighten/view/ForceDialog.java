/*
 * Dialog that shows one message and a single button whose click is handled entirely by the
 * caller's listener, centered at a fixed 280dp width.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class ForceDialog extends Dialog {

  public ForceDialog(@NonNull Context context, String content, String button, View.OnClickListener yesListener) {
    super(context, R.style.CustomDialogDim);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup parent = (ViewGroup) this.getWindow().getDecorView();
    // Passing the decor view as parent with attachToRoot false lets the layout's root params
    // resolve without adding the view; setContentView attaches it below.
    View dialogLayout = inflater.inflate(R.layout.dialog_force, parent, false);
    ((TextView) dialogLayout.findViewById(R.id.tv_content)).setText(content);
    TextView yes = dialogLayout.findViewById(R.id.tv_yes);
    yes.setText(button);
    // The dialog does not dismiss itself on this click, so the listener decides whether it closes.
    yes.setOnClickListener(yesListener);
    setContentView(dialogLayout);

    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = ScreenUtils.dp2px(280f);
    attributes.gravity = Gravity.CENTER;
    window.setAttributes(attributes);
  }

}
