/*
 * Lets the user edit punch-in text and a photo grid, then submit the text for a check. The screen
 * starts from optional "origin_user_content" text and a "bitmap" path list in the intent. A
 * TextWatcher keeps the counter, the over-length label and the save button in line with the text,
 * and strips line breaks from pasted text. Save sends the trimmed text to GreenTextPresenter,
 * which answers through greenTextSuccess (text and photos returned with RESULT_OK) or showError.
 * Leaving with changed text or edited photos opens a confirmation dialog first.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.EditPhotoGridAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.mvp.contract.GreenTextContract;
import com.cylebex.enlighten.mvp.presenter.GreenTextPresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.Delete2Dialog;
import com.cylebex.enlighten.view.PasteEditText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 编辑打卡感悟
 */
public class EditPunchActivity extends BaseActivity implements GreenTextContract.View {
    /**
     * Filled by the application component in onCreate and attached to this view before any request
     * is made.
     */
    @Inject GreenTextPresenter presenter;

    @BindView(R.id.et_punch_content) PasteEditText etPunchContent;
    @BindView(R.id.tv_current_length) TextView tvCurrentLength;
    @BindView(R.id.tv_number_over) TextView tvNumberOver;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.rv_photos) RecyclerView rvPhotos;

    /**
     * Baseline for the unsaved-change check; it stays empty when no text is passed in, so any
     * non-blank text counts as a change.
     */
    private String originContent = "";
    /**
     * Set to the trimmed field text on save, exit or back; greenTextSuccess returns it, so it is
     * the text that was sent for checking.
     */
    private String currentContent;
    /**
     * Raised by the paste callback and cleared by the next afterTextChanged, so only the edit
     * caused by a paste gets newline stripping.
     */
    private boolean pasteFlag;
    /**
     * Matches one CR or LF character at a time; replaceAll removes each one, so "a\r\nb" becomes
     * "ab".
     */
    private Pattern newlinePattern = Pattern.compile("[\r\n]");
    private Delete2Dialog exitDialog;
    private EditPhotoGridAdapter photoAdapter;
    private ArrayList<String> photoPaths = new ArrayList<>();


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        addPermissionDispose();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_punch);
        // Views must be bound before injection and before the prefill below reads etPunchContent.
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        String userContent = getIntent().getStringExtra("origin_user_content");
        // The extra is null when absent; it is replaced with an empty list so the size check
        // further down cannot fail.
        photoPaths = getIntent().getStringArrayListExtra("bitmap");
        if(photoPaths==null){
            photoPaths = new ArrayList<>();
        }

        // The TextWatcher is added later, so this prefill sets the counter, style and save state
        // by hand instead of through the watcher.
        if (!TextUtils.isEmpty(userContent)) {
            originContent = userContent;
            etPunchContent.setText(userContent);
            int length = etPunchContent.getText().toString().length();
            etPunchContent.setSelection(length);
            tvCurrentLength.setText(String.valueOf(length));
            updateLengthStyle(length);
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
        //点击粘贴的时候去除换行符
        etPunchContent.setOnPasteCallback(() -> pasteFlag = true);
        // Consumes the editor action only when it comes with an Enter key event; actions without a
        // key event are not consumed.
        etPunchContent.setOnEditorActionListener((v, actionId, event) -> {
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });

        //输入内容监听
        etPunchContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                String string = s.toString();
                // In the paste branch, setText re-enters this watcher. The flag is already
                // cleared, so the second pass takes the else branch and updates the counter. The
                // whole field is trimmed and stripped, not only the pasted part: " a\nb " becomes
                // "ab" with the cursor at 2.
                if (pasteFlag) {
                    pasteFlag = false;
                    if (!TextUtils.isEmpty(string)) {
                        String sb = stripNewlines(string.trim());
                        etPunchContent.setText(sb);
                        etPunchContent.setSelection(sb.length());
                    }
                } else {
                    // Empty text shows 0 and disables save; updateLengthStyle is not called here.
                    if (TextUtils.isEmpty(string)) {
                        tvCurrentLength.setText("0");
                        tvSave.setEnabled(false);
                    } else {
                        int length = string.length();
                        tvCurrentLength.setText(String.valueOf(length));
                        updateLengthStyle(length);
                        tvSave.setEnabled(true);
                    }

                }
            }
        });
        // Uses the base class's dynPermissionManager; paths from the intent are loaded only when
        // there are some.
        photoAdapter = new EditPhotoGridAdapter(this, rvPhotos, 3, true, dynPermissionManager);
        if(photoPaths.size()!= 0){
            photoAdapter.setImageList(photoPaths);
        }
    }

    /**
     * Null input gives an empty string instead of throwing in the matcher.
     */
    private String stripNewlines(String in) {
        if (in == null)
            return "";

        Matcher matcher = newlinePattern.matcher(in);
        return matcher.replaceAll("");
    }

    /**
     * The limit is 70 UTF-16 characters: 69 keeps the normal colour with the label hidden, while
     * 70 or more switches the colour and shows tvNumberOver.
     */
    private void updateLengthStyle(int length) {
        if (length >= 70) {
            tvCurrentLength.setTextColor(Color.parseColor("#fa413c"));
            tvNumberOver.setVisibility(View.VISIBLE);
        } else {
            tvCurrentLength.setTextColor(Color.parseColor("#42372e"));
            tvNumberOver.setVisibility(View.GONE);
        }
    }

    /**绿色文本验证*/
    @OnClick(R.id.tv_save) public void saveContent(View v) {
        // Logs the current photo count before sending the text to the check.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSave", "PhotoNum", String.valueOf(photoAdapter.getImageList().size()));
        currentContent = etPunchContent.getText().toString().trim();
        // The presenter reports back through greenTextSuccess on success or showError on failure.
        addRequest(presenter.greenText(currentContent));
    }

    @OnClick(R.id.tv_exit) public void exitPage() {
        currentContent = etPunchContent.getText().toString().trim();
        // Leaves with no prompt only when the trimmed text equals the original and the adapter
        // reports no photo edits.
        if (originContent.equals(currentContent) && !photoAdapter.isPhotoEdit())
            finish();
        else
            showExitDialog();
    }

    @Override public void onBackPressed() {
        currentContent = etPunchContent.getText().toString().trim();
        if (originContent.equals(currentContent) && !photoAdapter.isPhotoEdit())
            super.onBackPressed();
        else
            showExitDialog();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 with RESULT_OK is handed to the adapter as a finished photo capture; the
        // super call runs in every case.
        if (requestCode == 2 && resultCode == RESULT_OK){
            photoAdapter.handleTakePhotoResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the photo list with the new intent's "bitmap" extra, which can be null when
        // that extra is absent.
        photoPaths = intent.getStringArrayListExtra("bitmap");
        photoAdapter.handleNewIntent(photoPaths);
    }

    private void showExitDialog() {
        // Created on first use and reused; its confirm action finishes the activity without
        // saving.
        if (exitDialog == null)
            exitDialog = new Delete2Dialog(this, "退出此次编辑", "您本次编辑未保存，确定退出编辑吗", "退出",
                    v -> finish());
        exitDialog.show();
    }

    @Override protected String getPageName() {
        return "MusicCheckinEditor";
    }

    @Override public void showLoading() {
        DialogHelper.getInstance().showDimDialog(this, "正在保存...");
    }

    @Override public void showError(String msg, int code) {
        // Code 5001 finishes with result -1, the same value as RESULT_OK, with the photo list but
        // no "user_content". Other codes stay on the screen and fall back to the base error
        // handling.
        if (code == 5001) {
            BuryDataManager.getInstance().eventUb(getPageName(), "SaveError", "Error", "1");
            ToastUtils.showErrorShortMessage(msg);
            Intent intent = new Intent();
            intent.putExtra("bitmap", photoAdapter.getImageList());
            setResult(-1, intent);
            finish();
        }else{
            BuryDataManager.getInstance().eventUb(getPageName(), "SaveError", "Error", "2");
            super.showError(msg, code);
        }

    }

    /**
     * Returns the trimmed text that was checked, together with the adapter's current photo list.
     */
    @Override public void greenTextSuccess() {
        ToastUtils.showCustomShortMessage("编辑成功");
        Intent intent = new Intent();
        intent.putExtra("user_content", currentContent);
        intent.putExtra("bitmap", photoAdapter.getImageList());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Passes only photo paths and no original text, so the screen opens empty with save disabled.
     */
    public static void start(Context context, ArrayList<String> photoPaths) {
        Intent intent = new Intent(context, EditPunchActivity.class);
        intent.putStringArrayListExtra("bitmap", photoPaths);
        context.startActivity(intent);
    }
}
