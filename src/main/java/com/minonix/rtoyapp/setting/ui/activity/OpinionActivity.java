/*
 * Feedback screen where the user enters a suggestion and contact details. Submitting checks that
 * both are non-blank and passes them to the suggest presenter, which answers through
 * addSuggestSuccess (toast, then close) or addSuggestError (toast, and the screen stays open with
 * the input kept for a retry). Touching the activity itself hides the soft keyboard. The presenter
 * is created in attachPresenter and nulled in detachPresenter, so submissions depend on it being
 * attached.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.setting.presenter.SuggestPresenter;
import com.minonix.rtoyapp.setting.presenter.SuggestPresenterImpl;
import com.minonix.rtoyapp.setting.ui.view.SuggestView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.view.CustomEditText;

public class OpinionActivity extends PlusBaseActivity implements SuggestView {

    @BindView(R.id.suggest)
    EditText mEditTextSuggest;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.contact)
    CustomEditText mEditTextContact;
    @BindView(R.id.tv_forum)
    TextView tvForum;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * Fetched in initData; onTouchEvent relies on it being set before any touch arrives.
     */
    private InputMethodManager inputMethodManager;
    private SuggestPresenter presenter;

    private MasterDetail masterDetail;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OpinionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void attachPresenter() {
        presenter = new SuggestPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        // Cleared after detaching, so any later submitSuggest call would have no presenter.
        presenter = null;
    }

    private void initData() {
        setActionBarTitle(R.string.title_opinion);
        masterDetail = AccountUtil.getCurrentMaster();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 检查建议
     */
    private void submitSuggest() {
        String suggestStr = mEditTextSuggest.getText().toString();
        String conteactStr = mEditTextContact.getText().toString();
        // The content is checked before the contact, so only one hint appears at a time;
        // whitespace-only text counts as empty, e.g. "   " trims to "" and shows the empty-content
        // hint.
        if (TextUtils.isEmpty(suggestStr) || TextUtils.isEmpty(suggestStr.trim())) {
            Toaster.show(R.string.hint_suggest_content_is_null);
        } else if (TextUtils.isEmpty(conteactStr) || TextUtils.isEmpty(conteactStr.trim())) {
            Toaster.show(R.string.hint_suggest_contact_is_null);
        } else {
            // The untrimmed strings are passed on; trimming is only used for the blank check.
            presenter.addSuggestInfo(suggestStr, conteactStr);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity's onTouchEvent receives only touches no view consumed, so a tap outside the
        // fields hides the keyboard; HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.btn_submit, R.id.tv_forum, R.id.tv_explain})
    public void onViewClick(View view) {
        // Dispatches on view id; only btn_submit triggers an action here.
        int id = view.getId();
        if (id == R.id.btn_submit) {
            submitSuggest();
        }
    }

    @Override
    public void addSuggestSuccess() {
        Toaster.show(R.string.add_suggest_info_success);
        // Closes the screen after a successful submission.
        finish();
    }

    @Override
    public void addSuggestError(int errorCode) {
        Toaster.show(R.string.add_suggest_info_error);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_opinion;
    }
}
