/*
 * Edits a check-in text together with a photo grid and submits the trimmed text through
 * greenTextPresenter. The starting text arrives in the "origin_user_content" extra and image URLs
 * in "bitmap". A TextWatcher keeps the length counter, the over-length hint and the save button's
 * enabled state in step with the field, and strips line breaks from pasted text. On success the
 * activity returns RESULT_OK with "user_content" and "bitmap". The exit paths finish directly when
 * the trimmed text equals the original and the adapter reports no photo edits, and otherwise show
 * a confirmation dialog. The presenter is injected and attached in onCreate, before any save can
 * be clicked.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.Delete2Dialog;
import com.cylebex.enlighten.view.PasteEditText;

import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class EditPunchActivity extends BaseActivity implements GreenTextContract.View {

    @BindView(R.id.et_punch_content)
    PasteEditText etPunchContent;
    @BindView(R.id.tv_current_length)
    TextView      tvCurrentLength;
    @BindView(R.id.tv_number_over)
    TextView      tvNumberOver;
    @BindView(R.id.tv_save)
    TextView      tvSave;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @Inject
    GreenTextPresenter greenTextPresenter;

    private Delete2Dialog exitDialog;
    /**
     * Starts as "" rather than null so the equals checks in exitPage and onBackPressed work when
     * no original text was passed.
     */
    private String originalContent = "";
    private EditPhotoGridAdapter photoAdapter;
    /**
     * Matches one CR or LF at a time, so "a\r\nb" loses both characters and becomes "ab".
     */
    private Pattern newlinePattern = Pattern.compile("[\r\n]");
    /**
     * Set by the paste callback and consumed by the next afterTextChanged, which then cleans the
     * whole field instead of updating the counter.
     */
    private boolean pasted;
    /**
     * Written only by exitPage and saveContent; onBackPressed and greenTextSuccess read whatever
     * was last stored here.
     */
    private String editedContent;
    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    public String getPageName() {
        return "MusicCheckinEditor";
    }

    /**
     * Passes only the image list, so the editor opens with empty text and save disabled.
     */
    public static void start(Context context, ArrayList<String> urls) {
        Intent intent = new Intent(context, EditPunchActivity.class);
        intent.putStringArrayListExtra("bitmap", urls);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        addPermissionDispose();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_punch);
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        greenTextPresenter.attachView(this);

        String userContent = getIntent().getStringExtra("origin_user_content");
        imageList = getIntent().getStringArrayListExtra("bitmap");
        if (imageList == null) imageList = new ArrayList<>();

        if (!TextUtils.isEmpty(userContent)) {
            originalContent = userContent;
            etPunchContent.setText(userContent);
            // Length is read back from the field after setText, and the cursor is moved to the end
            // before the counter and hint are filled in.
            int currentLength = etPunchContent.getText().toString().length();
            etPunchContent.setSelection(currentLength);
            tvCurrentLength.setText(String.valueOf(currentLength));
            updateLengthHint(currentLength);
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
        etPunchContent.setOnPasteCallback(() -> pasted = true);
        // Swallow the enter key so no line breaks are typed
        etPunchContent.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        etPunchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The entire field text is trimmed and stripped, not just the pasted part. The
                // setText below fires this watcher again with pasted already false, and that
                // second pass updates the counter. For example, a paste leaving " a\nb " becomes
                // "ab" and the counter shows 2. If the field is empty after a paste, nothing is
                // updated in this pass.
                if (pasted) {
                    pasted = false;
                    if (!TextUtils.isEmpty(content)) {
                        String content1 = removeNewlines(content.trim());
                        etPunchContent.setText(content1);
                        etPunchContent.setSelection(content1.length());
                    }
                } else {
                    if (TextUtils.isEmpty(content)) {
                        tvCurrentLength.setText("0");
                        updateLengthHint(0);
                        tvSave.setEnabled(false);
                    } else {
                        // Counts the untrimmed text, while saving and the exit checks use trimmed
                        // text.
                        int length = content.length();
                        tvCurrentLength.setText(String.valueOf(length));
                        updateLengthHint(length);
                        tvSave.setEnabled(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Built after the watcher is registered; exitPage, onBackPressed, saveContent and
        // onNewIntent all assume it is non-null.
        photoAdapter = new EditPhotoGridAdapter(this, rvPhotos, 3, true);
        if(imageList.size() != 0)
            photoAdapter.setImageList(imageList);
    }

    private String removeNewlines(String input) {
        // Null yields "", so callers always get a string back.
        if (input == null) return "";
        return newlinePattern.matcher(input).replaceAll("");
    }

    @OnClick(R.id.tv_exit)
    public void exitPage() {
        // Trimming means that adding only surrounding whitespace counts as unchanged. For example,
        // original "hi" and field "hi  " finish without a dialog if no photos changed.
        editedContent = etPunchContent.getText().toString().trim();
        if (originalContent.equals(editedContent) && !photoAdapter.isPhotoEdit()) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        imageList = intent.getStringArrayListExtra("bitmap");
        photoAdapter.handleNewIntent(imageList);
    }

    @Override
    public void onBackPressed() {
        // Compares against editedContent as last stored by exitPage or saveContent, not against
        // the current field text.
        if (originalContent.equals(editedContent) && !photoAdapter.isPhotoEdit()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    @OnClick(R.id.tv_save)
    public void saveContent(View view) {
        // Logs the adapter's current photo count before the request is issued.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSave", "PhotoNum", String.valueOf(photoAdapter.getImageList().size()));
        editedContent = etPunchContent.getText().toString().trim();
        // addRequest is handed the presenter call; the outcome comes back through greenTextSuccess
        // or showError.
        addRequest(greenTextPresenter.greenText(editedContent));
    }

    @Override
    public void greenTextSuccess() {
        ToastUtils.showCustomShortMessage("编辑成功");
        Intent intent = new Intent();
        // Returns the trimmed text that was sent, together with the adapter's current image list.
        intent.putExtra("user_content", editedContent);
        intent.putExtra("bitmap", photoAdapter.getImageList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        DialogHelper.getInstance().showDimDialog(this, "正在保存...");
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Code 5001 still ends the screen with RESULT_OK and the image list, but sets no
        // "user_content" extra. Every other code logs "2" and falls back to the base error
        // handling.
        if (errorCode == 5001) {
            BuryDataManager.getInstance().eventUb(getPageName(), "SaveError", "Error", "1");
            ToastUtils.showErrorShortMessage(msg);
            Intent intent = new Intent();
            intent.putExtra("bitmap", photoAdapter.getImageList());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "SaveError", "Error", "2");
            super.showError(msg, errorCode);
        }
    }

    private void updateLengthHint(int length) {
        // The threshold is inclusive: 69 characters shows the normal colour with the over label
        // hidden, and 70 switches colour and shows the label. Save stays enabled either way.
        if (length >= 70) {
            tvCurrentLength.setTextColor(Color.parseColor("#fa413c"));
            tvNumberOver.setVisibility(View.VISIBLE);
        } else {
            tvCurrentLength.setTextColor(Color.parseColor("#42372e"));
            tvNumberOver.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only request code 2 with RESULT_OK reaches the adapter. super is called afterwards for
        // every result.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                photoAdapter.handleTakePhotoResult();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showExitDialog() {
        // Created once and reused on later exits.
        if (exitDialog == null) {
            exitDialog = new Delete2Dialog(this, "退出此次编辑", "您本次编辑未保存，确定退出编辑吗", "退出", this::onExitConfirmed);
        }
        exitDialog.show();
    }

    /**
     * Finishes without saving anything.
     */
    private void onExitConfirmed(View view) {
        finish();
    }
}
