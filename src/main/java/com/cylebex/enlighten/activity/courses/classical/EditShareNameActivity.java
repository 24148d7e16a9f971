/*
 * Lets the user edit the two names shown on a certificate and returns them to the calling activity
 * as a result. start launches this screen for a result with request code REQ_EDIT_SHARE_NAME and
 * the current names, and onCreate pre-fills the fields. save checks that both trimmed names are
 * non-empty and sends them back under the same extra keys. The back button finishes without
 * setting a result. The certificate type only chooses the Begin or Graduation label in the
 * tracking events.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ToastUtils;

public class EditShareNameActivity extends BaseActivity {

  /**
   * Request code that start uses. The result returns to the launching activity under this code.
   */
  public static final int REQ_EDIT_SHARE_NAME = 837;
  public static final int TYPE_START = 1;
  public static final int TYPE_END = 2;

  @BindView(R.id.et_nick_name)
  EditText etNickName;
  @BindView(R.id.et_baby_nick_name)
  EditText etBabyNickName;
  @BindView(R.id.ll_content)
  LinearLayout llContent;

  public String familyName;
  public String childName;
  public int certificationType;

  public static void start(Activity context, String familyName, String childName, int
      certificationType) {
    Intent intent = new Intent(context, EditShareNameActivity.class);
    intent.putExtra("family_name", familyName);
    intent.putExtra("child_name", childName);
    intent.putExtra("certification_type", certificationType);
    IntentExtensionKt.startActivityForResultSafely(intent, context, REQ_EDIT_SHARE_NAME);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_share_name);

    Intent intent = getIntent();
    familyName = intent.getStringExtra("family_name");
    childName = intent.getStringExtra("child_name");
    // A missing type defaults to TYPE_START. Any value other than TYPE_START, including TYPE_END,
    // is tracked as Graduation.
    certificationType = intent.getIntExtra("certification_type", TYPE_START);

    ButterKnife.bind(this);

    SystemUtils.initSystemBar(llContent);
    SystemUtils.setStatusBarFullTransparent(this);

    if (!TextUtils.isEmpty(familyName)) {
      etNickName.setText(familyName);
      // Places the cursor after the pre-filled name.
      etNickName.setSelection(familyName.length());
    }

    if (!TextUtils.isEmpty(childName)) {
      etBabyNickName.setText(childName);
    }
    BuryDataManager.getInstance().screenUb(getPageName(), "CertificateType",
        certificationType == TYPE_START ? "Begin" : "Graduation");
  }

  @Override
  public void onPause() {
    long now = System.currentTimeMillis();
    // Reports how long the screen was visible since the last onResume set pageStartTime.
    BuryDataManager.getInstance().screenUb(now - pageStartTime, getPageName());
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    pageStartTime = System.currentTimeMillis();
  }

  @OnClick(R.id.iv_back)
  public void exit() {
    // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
    finish();
  }

  @OnClick(R.id.tv_save)
  public void save() {
    // The nickname is checked first, so when both fields are blank only its error is shown. Input
    // made only of whitespace counts as empty.
    if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
      ToastUtils.showErrorShortMessage("请输入昵称");
      return;
    }
    if (TextUtils.isEmpty(etBabyNickName.getText().toString().trim())) {
      ToastUtils.showErrorShortMessage("请输入宝宝昵称");
      return;
    }
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickSave", "CertificateType",
        certificationType == TYPE_START ? "Begin" : "Graduation");

    // Values are stored trimmed, so " Ann " becomes "Ann".
    familyName = etNickName.getText().toString().trim();
    childName = etBabyNickName.getText().toString().trim();
    Intent intent = new Intent();
    intent.putExtra("family_name", familyName);
    intent.putExtra("child_name", childName);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public String getPageName() {
    return "CertificateEditor";
  }
}
