/*
 * Guards an action behind a multiplication question. Each time the dialog is shown,
 * refreshQuestion draws two factors and stores their product, and the answer field checks the
 * typed number one second after the last edit. A correct answer calls the ResultListener and logs
 * an analytics event with Result 1. A wrong one logs Result 0 and shows an error toast. The
 * checkbox stores a preference flag and, when ticked, the current time.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Random;

public class ParentVerificationDialog extends Dialog {

    private CheckBox checkBox;
    private TextView num1View;
    private TextView num2View;
    private EditText resultEdit;

    /**
     * Called only on a correct answer; the dialog does not dismiss itself, so the listener decides
     * what follows.
     */
    private ResultListener resultListener;

    /**
     * Product of the two displayed factors, replaced on every show.
     */
    private int answer;

    /**
     * Bound to the looper of the thread that builds the dialog; the delayed answer checks run
     * there.
     */
    private Handler handler = new Handler();

    private Context context;

    public interface ResultListener {
        void resultOk();
    }

    public ParentVerificationDialog(@NonNull Context context, ResultListener resultListener) {
        super(context, R.style.CustomDialogDim);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.dialog_parent_vetification, (ViewGroup) getWindow()
                .getDecorView(), false);
        this.resultListener = resultListener;

        checkBox = inflate.findViewById(R.id.cb_comfirm);
        num1View = inflate.findViewById(R.id.tv_num_1);
        num2View = inflate.findViewById(R.id.tv_num_2);
        resultEdit = inflate.findViewById(R.id.et_result);

        resultEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dropping pending checks first means only the last edit within a second is
                // judged, e.g. typing 4 then 2 quickly checks 42, not 4.
                handler.removeCallbacksAndMessages(null);
                String inputText = editable.toString().trim();
                if (!TextUtils.isEmpty(inputText)) {
                    // The trimmed text is captured now and parsed only when the delay ends; empty
                    // text posts nothing, so clearing the field cancels any pending check.
                    handler.postDelayed(() -> {
                        int inputNumber = Integer.parseInt(inputText);
                        if (answer == inputNumber) {
                            if (ParentVerificationDialog.this.resultListener != null) {
                                ParentVerificationDialog.this.resultListener.resultOk();
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Result", "1");
                            MobclickAgent.onEvent(context.getApplicationContext(), "Overall_AnswerParentsVerify", map);
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Result", "0");
                            MobclickAgent.onEvent(context.getApplicationContext(), "Overall_AnswerParentsVerify", map);
                            ToastUtils.showErrorShortMessage("答案错误");
                        }
                    }, 1000);
                }
            }
        });

        this.setContentView(inflate);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30.0F);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        // A new question is drawn on every show rather than once in the constructor, so each
        // showing gets fresh random factors.
        setOnShowListener(dialogInterface -> refreshQuestion());
    }

    private void refreshQuestion() {
        // 初始化选中状态
        checkBox.setChecked(Preferences.getNotShowVerificationIn15Minute());
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                MobclickAgent.onEvent(context.getApplicationContext(), "Overall_Tick15M");
                // Ticking saves the flag together with the current time in milliseconds; unticking
                // only clears the flag and leaves the old time stored.
                Preferences.saveNotShowVerificationIn15Minute(true);
                Preferences.saveCurrentTime(System.currentTimeMillis());
            } else {
                Preferences.saveNotShowVerificationIn15Minute(false);
            }
        });

        // 刷新问题
        Random random = new Random();
        // nextInt(8) yields 0 to 7, so each factor is 2 to 9 and the answer 4 to 81; e.g. 7 and 6
        // give 42.
        int num1 = random.nextInt(8) + 2;
        num1View.setText(num1 + "");
        int num2 = random.nextInt(8) + 2;
        num2View.setText(num2 + "");

        // Clearing the field also fires afterTextChanged with empty text, which removes any check
        // still pending from the previous showing.
        resultEdit.setText("");

        answer = num1 * num2;
    }
}
