/*
 * Covers the question-and-answer editor and list for a signed-in user: adding a question from the
 * list's add button, editing a listed question, and refusing an over-long delay. The editor's form
 * is reached by position under the content view. Child 0 is the question, 1 the answer, 2 the
 * check box, 3 the delay field and 4 the save control, so these tests depend on that layout order.
 * A save is confirmed by the editor finishing and by a newly built list page showing the question.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.tts.ui.adapter.QuestionAnswerListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A question the parent teaches the toy is kept by the toy cloud and listed on the Q&A page. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {

    @Test
    public void addedQuestionIsListed() {
        ToyTestSupport.signIn("13900000103");
        QuestionAnswerActivity page = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        click(page.findViewById(R.id.add_diy));
        // The add button starts the editor. Its intent is passed on, so the editor opens the way
        // the list opens it.
        Intent add = shadowOf(page).getNextStartedActivity();
        QuestionAddActivity editor = Robolectric.buildActivity(QuestionAddActivity.class, add).setup().get();
        // The content view holds the inflated layout as its first child: the form whose children
        // are used by position.
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("你叫什么名字");
        ((EditText) form.getChildAt(1)).setText("我叫小布丁");
        // Child 4 is the save control.
        click(form.getChildAt(4));
        waitFor("the question saved", editor::isFinishing);

        // A new list page is built, so the question is loaded again rather than read from the
        // first page.
        QuestionAnswerActivity again = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycle_view);
        waitFor("the question listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void editedQuestionReplacesTheOriginal() {
        ToyTestSupport.signIn("13900007481");
        // The editor is opened with no intent, and saving from it adds a new question.
        QuestionAddActivity editor = Robolectric.buildActivity(QuestionAddActivity.class).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("你叫什么名字");
        ((EditText) form.getChildAt(1)).setText("我叫小布丁");
        click(form.getChildAt(4));
        waitFor("the question saved", editor::isFinishing);

        QuestionAnswerActivity page = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        waitFor("the question listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Tapping a row's layout_content starts the editor for that question, and that intent
        // opens the edit.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_content));
        QuestionAddActivity edit = Robolectric.buildActivity(QuestionAddActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ViewGroup editForm = (ViewGroup) ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) editForm.getChildAt(1)).setText("我叫小豆丁");
        click(editForm.getChildAt(4));
        waitFor("the edit saved", edit::isFinishing);

        RecyclerView again = Robolectric.buildActivity(QuestionAnswerActivity.class).setup().get()
                .findViewById(R.id.recycle_view);
        // Still exactly one item, now with the new response, shows that the edit replaced the
        // question instead of adding a second.
        waitFor("one question, changed", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1
                && "我叫小豆丁".equals(((QuestionAnswerListAdapter) again.getAdapter()).getItem(0).getResponse()));
    }

    @Test
    public void delayTooLongIsNotSaved() {
        ToyTestSupport.signIn("13900008801");
        QuestionAddActivity editor = Robolectric.buildActivity(QuestionAddActivity.class).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("你叫什么名字");
        ((EditText) form.getChildAt(1)).setText("我叫小布丁");
        ((CheckBox) form.getChildAt(2)).setChecked(true);
        ((EditText) form.getChildAt(3)).setText("10000000000");
        // The check box is ticked and the delay field is given 10000000000 before save is tapped.
        click(form.getChildAt(4));
        // The delay field carries an error after the tap, and the editor does not finish.
        assertNotNull(((EditText) form.getChildAt(3)).getError());
        assertFalse(editor.isFinishing());
    }
}
