/*
 * Shows one help entry: launch passes a question and an answer as intent extras, and onCreate sets
 * the help title and then copies both strings into the two bound text views. No presenter is used,
 * so the attach and detach hooks do nothing.
 */
package com.minonix.rtoyapp.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;

public class HelperActivity extends PlusBaseActivity {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * The extra keys must match those read in showContent. A null string is still put into the
     * intent.
     */
    public static void launch(Context context, String question, String answer) {
        Intent intent = new Intent(context, HelperActivity.class);
        intent.putExtra("question", question);
        intent.putExtra("answer", answer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showContent depends on tvQuestion and tvAnswer being bound before onCreate reaches it.
        initTitle();
        showContent();
    }

    private void showContent() {
        tvQuestion.setText(getIntent().getStringExtra("question"));
        tvAnswer.setText(getIntent().getStringExtra("answer"));
    }

    private void initTitle() {
        setActionBarTitle(R.string.help);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_helper;
    }

    /**
     * No presenter exists for this screen.
     */
    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }
}
