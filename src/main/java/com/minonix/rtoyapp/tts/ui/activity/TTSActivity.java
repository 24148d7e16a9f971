/*
 * Screen for sending text to the current master device to be spoken, with a history list of sent
 * texts and a list of preset texts that can be sent directly. User input goes from onViewClick or
 * the preset adapter's callback into TTSPresenter.sendTTSText. The presenter reports back through
 * sendTTSTextSuccess or sendTTSTextError, which re-enable the input and update the history.
 * MasterInfoPresenter fetches device details, and getMasterInfoSuccess then warns when the volume
 * is zero. The checkbox and the text field's focus listener keep the preset list and typing
 * mutually exclusive.
 */
package com.minonix.rtoyapp.tts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.home.presenter.MasterInfoPresenter;
import com.minonix.rtoyapp.home.presenter.MasterInfoPresenterImpl;
import com.minonix.rtoyapp.home.ui.view.MasterInfoView;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.tts.bean.TTSContent;
import com.minonix.rtoyapp.tts.presenter.TTSPresenter;
import com.minonix.rtoyapp.tts.presenter.TTSPresenterImpl;
import com.minonix.rtoyapp.tts.ui.adapter.OfficialTTSAdapter;
import com.minonix.rtoyapp.tts.ui.adapter.TTSHistoryAdapter;
import com.minonix.rtoyapp.tts.ui.view.TTSActivityView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class TTSActivity extends PlusBaseActivity implements View.OnClickListener,
    View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, MasterInfoView,
    TTSActivityView {

  private static final String TAG = "TTSActivity";

  /**
   * Filled in by TTSActivity_ViewBinding, which also routes clicks on this list to onViewClick.
   */
  @BindView(R.id.rcvHistory)
  RecyclerView rcvHistory;
  @BindView(R.id.rcvOfficialTTS)
  RecyclerView rcvOfficialTTS;
  @BindView(R.id.editText)
  EditText editText;
  @BindView(R.id.cbOfficeTTS)
  CheckBox cbOfficeTTS;

  private TTSHistoryAdapter historyAdapter;

  /**
   * Read at creation and refreshed only when getMasterInfoSuccess reports device state 1, and
   * checkMasterVolume reads it.
   */
  private MasterDetail masterDetail;

  private TTSPresenter ttsPresenter;

  private MasterInfoPresenter masterInfoPresenter;

  /**
   * Preset texts are sent straight to the presenter. Unlike the send button, this path does not
   * disable the text field, and empty texts are ignored.
   */
  private OfficialTTSAdapter.TTSAdapterCallBack adapterCallBack
      = new OfficialTTSAdapter.TTSAdapterCallBack() {

    @Override
    public void penetrateSendTtsText(String text) {
      if (TextUtils.isEmpty(text)) {
        return;
      }
      ttsPresenter.sendTTSText(0, text);
    }
  };


  public static void launch(Context context) {
    Intent intent = new Intent(context, TTSActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTitleBar();
    initRecyclerViews();
    masterDetail = AccountUtil.getCurrentMaster();

    // The listeners are attached after the lists are set up, so onCheckedChanged and onFocusChange
    // can rely on rcvOfficialTTS being configured.
    cbOfficeTTS.setOnCheckedChangeListener(this);
    editText.setOnFocusChangeListener(this);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_tts;
  }

  @Override
  protected void attachPresenter() {
    ttsPresenter = new TTSPresenterImpl(this);
    ttsPresenter.attachView(this);
    masterInfoPresenter = new MasterInfoPresenterImpl(this);
    masterInfoPresenter.attachView(this);
  }

  @Override
  protected void detachPresenter() {
    // The presenters are nulled after detaching, so presenter callbacks or clicks after this point
    // must not reach code that uses them.
    ttsPresenter.detachView();
    ttsPresenter = null;

    masterInfoPresenter.detachView();
    masterInfoPresenter = null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private void initTitleBar() {
    setActionBarTitle(R.string.title_near_tts);
    setActionBarTitle(getString(R.string.title_near_tts), R.color.white, R.drawable.ic_tts_edit);
    getRightBtn().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        QuestionAnswerActivity.launch(TTSActivity.this);
      }
    });
  }

  /**
   * ttsPresenter and masterInfoPresenter must already be created by attachPresenter, because the
   * database init, loadLocalTTS and the network request all use them.
   */
  private void initRecyclerViews() {
    // init db
    ttsPresenter.initDatabase();
    // init official tts rcv
    OfficialTTSAdapter adapter = new OfficialTTSAdapter(this);
    adapter.setAdapterCallBack(adapterCallBack);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcvOfficialTTS.setLayoutManager(linearLayoutManager);
    rcvOfficialTTS.addItemDecoration(
            new MyItemDecoration(Util.dip2px(getApplicationContext(), 1.0F)));
    rcvOfficialTTS.setAdapter(adapter);
    // init history tts rcv
    historyAdapter = new TTSHistoryAdapter(this, loadLocalTTS());
    linearLayoutManager = new LinearLayoutManager(getApplicationContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcvHistory.setLayoutManager(linearLayoutManager);
    rcvHistory.addItemDecoration(
            new MyItemDecoration(Util.dip2px(getApplicationContext(), 20.0F)));
    rcvHistory.setAdapter(historyAdapter);
    // loadLocalTTS never returns an empty list, so this index is at least 0 and the view opens on
    // the last entry.
    rcvHistory.scrollToPosition(historyAdapter.getItemCount() - 1);
    masterInfoPresenter.getMasterDetailFromNet();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (rcvOfficialTTS != null) {
      rcvOfficialTTS.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    // Checking the box shows the preset list and hides the keyboard. Unchecking only hides the
    // list, so clearFocus does not refire onFocusChange in a loop.
    if (isChecked && editText != null) {
      editText.clearFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm.isActive()) {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Focusing the text field unchecks the box, which goes through onCheckedChanged and hides the
    // preset list.
    if (hasFocus && rcvOfficialTTS != null) {
      cbOfficeTTS.setChecked(false);
    }
  }

  @Override
  public void onClick(View view) {
  }

  /**
   * Copies the query result into a new list, treating null as empty. An empty result gets one
   * placeholder entry with the tts_empty text, so the history view always has a row. For example,
   * a null query returns a one-item list holding the placeholder.
   */
  private List<TTSContent> loadLocalTTS() {
    List<TTSContent> tempList = ttsPresenter.queryLocalTTS();
    ArrayList<TTSContent> list = (tempList == null) ? new ArrayList<TTSContent>()
        : new ArrayList<>(tempList);
    if (list.isEmpty()) {
      TTSContent content = new TTSContent(getResources().getString(R.string.tts_empty));
      list.add(content);
    }
    return list;
  }

  private void checkMasterVolume() {
    // Only an exact volume of 0.0 triggers the warning.
    if (masterDetail.getVolume() == 0.0) {
      Toaster.show(R.string.master_sound_off);
    }
  }

  @Override
  public void sendTTSTextSuccess(String text) {
    // Re-enables the field that onViewClick disabled before sending, and adds the sent text at the
    // end of the history so the following scroll shows it.
    editText.setEnabled(true);
    editText.setText("");
    Toaster.show(R.string.send_success);
    if (historyAdapter != null) {
      historyAdapter.addTTSHistory(new TTSContent(text));
    }
    rcvHistory.scrollToPosition(historyAdapter.getItemCount() - 1);
  }

  @Override
  public void sendTTSTextError(int errorCode) {
    editText.setEnabled(true);
    // Uses the generic send_fail text when the error code has no known message.
    String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
    if (TextUtils.isEmpty(errorMsg)) {
      Toaster.show(R.string.send_fail);
    } else {
      Toaster.show(errorMsg);
    }
  }

  @Override
  public void getMasterInfoSuccess(int deviceState) {
    // Only device state 1 refreshes masterDetail and runs the volume check. Other states leave the
    // earlier snapshot in place.
    if (1 == deviceState) {
      masterDetail = AccountUtil.getCurrentMaster();
      checkMasterVolume();
    }
  }

  @Override
  public void getMasterInfoError(int errorCode) {
  }

  @OnClick({R.id.btnSendTTS, R.id.rcvHistory})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.rcvHistory:
        rcvOfficialTTS.setVisibility(View.GONE);
        break;
      case R.id.btnSendTTS:
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty and gets an
        // inline error instead of being sent.
        final String text = editText.getText().toString().trim();
        if (text == null || text.length() == 0) {
          editText.setError(getString(R.string.input_can_not_be_empty));
          return;
        }
        // The field stays disabled until sendTTSTextSuccess or sendTTSTextError re-enables it,
        // which blocks a second send while one is pending.
        editText.setEnabled(false);
        ttsPresenter.sendTTSText(0, text);
        break;
      default:
    }
  }

  /**
   * Adds a gap of the given pixel size below each item, with none above or at the sides. For
   * example, a spacing of 40 gives outRect (0, 0, 0, 40).
   */
  public static class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public MyItemDecoration(int spacing) {
      this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      outRect.set(0, 0, 0, spacing);
    }
  }

}
