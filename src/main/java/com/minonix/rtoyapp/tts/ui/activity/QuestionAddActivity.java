/*
 * Builds its form in code and, when editing, fills it from a QuestionAnswer passed in the launch
 * Intent; validated input goes to AddQuestionPresenter. An edit is done as add-then-delete: after
 * the presenter reports the add, the old record's id is sent for deletion. Errors from the
 * presenter are shown as toasts through ErrorCodeData.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.tts.bean.QuestionAnswer;
import com.minonix.rtoyapp.tts.presenter.AddQuestionPresenter;
import com.minonix.rtoyapp.tts.presenter.AddQuestionPresenterImpl;
import com.minonix.rtoyapp.tts.ui.view.QuestionAddActivityView;

/**
 * Adds a question the toy should answer, or edits one (the question given to launch): the
 * question, the answer, and optionally a delay in hours before the toy answers.
 */
public class QuestionAddActivity extends PlusBaseActivity implements QuestionAddActivityView {
    /**
     * Intent key under which launch passes the record to edit.
     */
    private static final String EXTRA_ANSWER = "EXTRA_QUESTION_ANSWER";

    private AddQuestionPresenter presenter;
    private EditText questionInput;
    private EditText answerInput;
    private CheckBox delayBox;
    private EditText delayInput;
    /** The question being edited, until its changed copy is added. */
    private QuestionAnswer editing;

    public static void launch(Activity activity, QuestionAnswer answer) {
        Intent intent = new Intent(activity, QuestionAddActivity.class);
        // A null record means adding; onCreate then leaves the form empty and editing null.
        if (answer != null) {
            intent.putExtra(EXTRA_ANSWER, answer);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; at density 2.0 this is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        questionInput = new EditText(this);
        questionInput.setHint(R.string.question_hint);
        answerInput = new EditText(this);
        answerInput.setHint(R.string.answer_hint);
        delayBox = new CheckBox(this);
        delayBox.setText(R.string.answer_delay);
        delayInput = new EditText(this);
        // Digits-only keyboard for the hour count.
        delayInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button save = new Button(this);
        save.setText(R.string.butn_confirm);
        root.addView(questionInput);
        root.addView(answerInput);
        root.addView(delayBox);
        root.addView(delayInput);
        root.addView(save);
        setContentView(root);
        setActionBarTitle(getString(R.string.question_answer_title));

        QuestionAnswer answer = (QuestionAnswer) getIntent().getSerializableExtra(EXTRA_ANSWER);
        if (answer != null) {
            editing = answer;
            questionInput.setText(answer.getQuestion());
            answerInput.setText(answer.getResponse());
            // A delay of -1 leaves the box unchecked and the hours field empty. A delay of 0 or
            // more ticks the box and shows the number.
            if (answer.getDelay() >= 0) {
                delayBox.setChecked(true);
                delayInput.setText(String.valueOf(answer.getDelay()));
            }
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void attachPresenter() {
        presenter = new AddQuestionPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    private void save() {
        String question = questionInput.getText().toString().trim();
        String answer = answerInput.getText().toString().trim();
        // Both texts are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
            Toaster.show(R.string.question_answer_empty);
            return;
        }
        // Stays 0 when the box is unchecked or the field is blank, so a ticked box with no hours
        // sends 0.
        int hours = 0;
        String delay = delayInput.getText().toString().trim();
        if (delayBox.isChecked() && !TextUtils.isEmpty(delay)) {
            try {
                // Fails on numbers beyond int range, such as 99999999999; the field then shows an
                // error and nothing is sent.
                hours = Integer.parseInt(delay);
            } catch (NumberFormatException e) {
                delayInput.setError(getString(R.string.answer_delay));
                delayInput.requestFocus();
                return;
            }
        }
        // The checked flag is passed separately, so without a delay the presenter gets hours 0
        // together with false.
        presenter.addQuestion(question, answer, delayBox.isChecked(), hours);
    }

    @Override
    public void addQuestionSuccess() {
        // An edit is saved as a new question; the one it replaces is deleted before the screen closes.
        if (editing != null) {
            presenter.deleteQuestion(editing.getId());
            // Cleared so that a later addQuestionSuccess call takes the finish path instead of
            // deleting again.
            editing = null;
            return;
        }
        finish();
    }

    @Override
    public void addQuestionError(int error) {
        Toaster.show(ErrorCodeData.getErrorMsg(error));
    }
}
