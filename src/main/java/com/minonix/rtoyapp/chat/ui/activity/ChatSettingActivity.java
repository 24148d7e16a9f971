/*
 * Settings screen for one master's chat, where the user switches the prompt tone and clears
 * history. It is opened for a result through launch. attachPresenter reads the master id, looks up
 * the conversation in the shared chat model, creates the presenter and wires the checkbox and
 * clear button. The historyCleared flag stays true once a clear succeeds, and leaving by back or
 * by the home button then returns RESULT_OK so the chat screen refreshes.
 */
package com.minonix.rtoyapp.chat.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.chat.model.ChatConversation;
import com.minonix.rtoyapp.chat.model.ChatManager;
import com.minonix.rtoyapp.chat.presenter.ChatSettingPresenter;
import com.minonix.rtoyapp.chat.presenter.ChatSettingPresenterImpl;
import com.minonix.rtoyapp.chat.ui.view.ChatSettingView;
import com.minonix.rtoyapp.common.dialog.CustomDialog;

public class ChatSettingActivity extends PlusBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ChatSettingView {

  private static final String EXTRA_MASTER_ID = "EXTRA_MASTER_ID";


  private ChatConversation conversation;
  private String masterId;
  private ChatSettingPresenter presenter;

  @BindView(R.id.tvClearHistory)
  View tvClearHistory;
  @BindView(R.id.cbSoundHint)
  CheckBox cbSoundHint;

  /**
   * Sticky: a later failed clear does not reset it.
   */
  private boolean historyCleared;


  public static void launch(Activity activity, String masterId, int requestCode) {
    Intent intent = new Intent(activity, ChatSettingActivity.class);
    intent.putExtra(EXTRA_MASTER_ID, masterId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void attachPresenter() {
    masterId = getIntent().getStringExtra(EXTRA_MASTER_ID);

    conversation = ChatManager.getInstance().getConversation(masterId);
    presenter = new ChatSettingPresenterImpl(this);
    presenter.attachView(this);

    setActionBarTitle(R.string.master_info);
    // The checkbox is set from the stored value before the listener is attached, so this initial
    // setChecked does not save the setting again.
    cbSoundHint.setChecked(presenter.isSoundHintOpen(masterId));
    cbSoundHint.setOnCheckedChangeListener(this);
    tvClearHistory.setOnClickListener(this);
  }

  @Override
  protected void detachPresenter() {
    presenter.detachView();
    presenter = null;
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_chat_setting;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    presenter.setSoundHintOnOff(masterId, isChecked);
  }

  @Override
  public void onClick(View v) {
    // Only tvClearHistory uses this listener, so every click asks for confirmation to clear
    // history.
    CustomDialog customDialog = new CustomDialog(this);
    customDialog.setTitle(R.string.ensure_clear_history_message);
    customDialog.setCancel(R.string.butn_cancel, null);
    customDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The button stays disabled until onClearHistory reports back. A missing conversation
        // passes null, which the presenter answers as "nothing to clear".
        tvClearHistory.setEnabled(false);
        presenter.clearHistory(conversation != null ? conversation.getLastMessageId() : null);
      }
    });
    customDialog.show();
  }

  @Override
  public void onClearHistory(boolean success, String msg) {
    tvClearHistory.setEnabled(true);
    // Once true, the flag stays true.
    if (!historyCleared) {
      historyCleared = success;
    }
    if (historyCleared && (conversation != null)) {
      // The local cache is cleared only after a successful clear, and it is cleared again after
      // later results, because the flag is sticky.
      conversation.clearCache(this);
    }
    Toaster.show(msg);
  }

  @Override
  public void onSetSoundHint() {

  }

  @Override
  public void onBackPressed() {
    if (historyCleared) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem customItem) {
    if (customItem.getItemId() == android.R.id.home) {
      // The home-button path sets the same result as onBackPressed, so both ways of leaving report
      // a clear.
      if (historyCleared) {
        setResult(RESULT_OK);
      }
      finish();
      return true;
    }
    return super.onOptionsItemSelected(customItem);
  }
}
