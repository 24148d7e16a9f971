/*
 * Lets the user edit the two names shown on a start or graduation certificate and hands them back
 * to the calling screen. A caller uses start, which passes the current names and the certificate
 * type as extras and waits for a result. onCreate prefills the fields from those extras, and save
 * validates, trims and returns the names with RESULT_OK. Analytics calls tag the page view, the
 * time on page and each successful save with the certificate type.
 */
package com.cylebex.enlighten.activity.classical;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;

/**
 * @Description 编辑毕业证姓名页
 */

public class EditShareNameActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult by start; the caller matches it when the
     * result comes back to recognise this screen's reply.
     */
    public static final int REQ_EDIT_SHARE_NAME = 837;
    /**
     * Only TYPE_START is compared against, so any other type value, including TYPE_END, is
     * reported to analytics as Graduation.
     */
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;


    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @BindView(R.id.et_baby_nick_name)
    EditText etBabyNickName;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private String familyName;//姓名
    private int certificationType;//开学证，毕业证
    private String childName;//宝宝姓名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_share_name);

        Intent intent = getIntent();
        // A missing extra comes back as null; the isEmpty checks below treat null and empty alike
        // and leave that field blank.
        familyName = intent.getStringExtra("family_name");
        childName = intent.getStringExtra("child_name");
        // Defaults to TYPE_START when the caller gave no type.
        certificationType = intent.getIntExtra("certification_type", TYPE_START);
        // Binding must follow setContentView because the binder finds views under the window's
        // decor view; the initSystemBar call and the setText calls below depend on the bound
        // fields.
        ButterKnife.bind(this);
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        if (!TextUtils.isEmpty(familyName)) {
            etNickName.setText(familyName);
            // Moves the caret to the end of the prefilled name, so after a 3-character name it
            // sits at index 3.
            etNickName.setSelection(familyName.length());
        }
        if (!TextUtils.isEmpty(childName)) {
            etBabyNickName.setText(childName);
        }

        BuryDataManager.getInstance().screenUb(getPageName(), "CertificateType", certificationType == TYPE_START ? "Begin" : "Graduation");

    }

    @Override
    protected String getPageName() {
        return "CertificateEditor";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so onPause measures only the latest visible stretch.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        long pageStopTime = System.currentTimeMillis();
        // Time on page is sent only while phone-state permission is granted; otherwise the sample
        // is dropped. For example, resuming at 10000 ms and pausing at 13500 ms sends 3500 ms.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            BuryDataManager.getInstance().screenUb(pageStopTime - pageStartTime, getPageName());
        }
        super.onPause();
    }

    @OnClick(R.id.iv_back)
    public void exit() {
        finish();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        // Text is trimmed before the check, so a name made only of spaces counts as empty and the
        // save is refused with a toast.
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            ToastUtils.showErrorShortMessage("请输入昵称");
            return;
        }

        if (TextUtils.isEmpty(etBabyNickName.getText().toString().trim())) {
            ToastUtils.showErrorShortMessage("请输入宝宝昵称");
            return;
        }

        // The save event is logged only after both names pass validation.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSave", "CertificateType", certificationType == TYPE_START ? "Begin" : "Graduation");

        // The trimmed text is what goes back, not the raw input: "  Lily " returns as "Lily".
        familyName = etNickName.getText().toString().trim();
        childName = etBabyNickName.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("family_name", familyName);
        intent.putExtra("child_name",childName);
        // Only the two names are put in the result; the certificate type is not sent back.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The extra keys here must match the ones onCreate reads, or the screen opens with empty
     * fields.
     */
    public static void start(Activity activity, String familyName, String childName, int certificationType) {
        Intent intent = new Intent(activity, EditShareNameActivity.class);
        intent.putExtra("family_name", familyName);
        intent.putExtra("child_name",childName);
        intent.putExtra("certification_type", certificationType);
        activity.startActivityForResult(intent, REQ_EDIT_SHARE_NAME);
    }
}
