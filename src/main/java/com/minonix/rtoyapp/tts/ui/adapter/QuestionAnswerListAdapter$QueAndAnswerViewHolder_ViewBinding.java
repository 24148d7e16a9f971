/*
 * Connects the four fields of a QueAndAnswerViewHolder to views in the item layout: the check_msg
 * CheckBox, the question and answer TextViews, and the layout_content LinearLayout. Each lookup
 * fails if its view is missing or has another type. unbind clears the stored target first and then
 * the four fields, so calling it twice throws IllegalStateException.
 */
package com.minonix.rtoyapp.tts.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class QuestionAnswerListAdapter$QueAndAnswerViewHolder_ViewBinding implements Unbinder {
  private QuestionAnswerListAdapter.QueAndAnswerViewHolder target;

  @UiThread
  public QuestionAnswerListAdapter$QueAndAnswerViewHolder_ViewBinding(QuestionAnswerListAdapter.QueAndAnswerViewHolder target,
      View source) {
    this.target = target;

    // These fields must be filled before the adapter binds a row, since onBindViewHolder uses them
    // without null checks.
    target.mCheckMsg = Utils.findRequiredViewAsType(source, R.id.check_msg, "field 'mCheckMsg'", CheckBox.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerListAdapter.QueAndAnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckMsg = null;
    target.mQuestion = null;
    target.mAnswer = null;
    target.mLayoutContent = null;
  }
}
