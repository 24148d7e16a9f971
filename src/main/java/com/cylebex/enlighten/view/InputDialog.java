/*
 * Dialog with a title, one text field and yes/no buttons for entering a short piece of text. The
 * field is prefilled from content, and the yes button passes the trimmed input to a
 * ContentChangeListener through submitContent. The no button runs the caller's listener.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.ToastUtils;

public class InputDialog extends Dialog {

  public InputDialog(@NonNull Context context,  String title, String content, ContentChangeListener contentChangeListener, View.OnClickListener cancel) {
    super(context, R.style.CustomDialogDim);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup parent = (ViewGroup) getWindow().getDecorView();
    View dialogLayout = inflater.inflate(R.layout.dialog_input, parent, false);
    EditText editText = dialogLayout.findViewById(R.id.et_content);
    if (!TextUtils.isEmpty(content)) {
      // Only the first 10 characters are kept, e.g. a 14-character value is prefilled with its
      // first 10, and the cursor is placed after them.
      if (content.length() > 10) { // 缩写进行显示
        content = content.substring(0, 10);
      }
      editText.setText(content);
      editText.setSelection(content.length());
    }

    dialogLayout.findViewById(R.id.tv_yes).setOnClickListener(v -> submitContent(editText, contentChangeListener, v));
    dialogLayout.findViewById(R.id.tv_no).setOnClickListener(cancel);
    ((TextView) dialogLayout.findViewById(R.id.tv_title)).setText(title);
    setContentView(dialogLayout);

    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // The width leaves 80dp in total around the dialog, which is 40dp on each side because it is
    // centered.
    attributes.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(80f);
    attributes.gravity = Gravity.CENTER;
    window.setAttributes(attributes);
  }

  public static void submitContent(EditText editText, ContentChangeListener contentChangeListener, View view) {
    // Surrounding whitespace is trimmed, so input made only of spaces counts as empty; it shows an
    // error toast and never reaches the listener.
    String name = editText.getText().toString().trim();

    if (TextUtils.isEmpty(name)) {
      ToastUtils.showErrorShortMessage("请输入内容");
      return;
    }

    // Neither branch dismisses the dialog; closing it after a valid submit is up to the listener.
    if (contentChangeListener != null) {
      contentChangeListener.onContentChange(name);
    }
  }

  public interface ContentChangeListener {
    void onContentChange(String content);
  }
}
