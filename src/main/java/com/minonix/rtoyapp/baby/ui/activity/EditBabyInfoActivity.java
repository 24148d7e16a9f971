/*
 * Screen for adding or editing a baby profile: it reads a mode flag and an optional BabyInfoData
 * from the launching Intent, fills the name, birthday, gender and avatar views, and enables the
 * finish button only while both name and birthday are filled. Before the presenter is asked to add
 * or update the record, the birthday is checked against today's date here. The presenter reports
 * back through the EditBabyInfoActivityView callbacks, which write the result into the locally
 * stored baby data and master detail. Avatar changes go from gallery or camera through the
 * presenter to an upload, and the returned URL is sent with the next submit. On leaving, the home
 * page is told whether name, birthday or gender differ from the values captured at start.
 */
package com.minonix.rtoyapp.baby.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.baby.presenter.EditBabyInfoActivityPresenter;
import com.minonix.rtoyapp.baby.presenter.EditBabyInfoActivityPresenterImpl;
import com.minonix.rtoyapp.baby.ui.view.EditBabyInfoActivityView;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.UploadUserAvatarData;
import com.minonix.rtoyapp.bind.ui.activity.CropImageActivity;
import com.minonix.rtoyapp.common.dialog.BirthdayPickerDialog;
import com.minonix.rtoyapp.common.dialog.UploadAvatarDialog;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.DateUtil;
import com.minonix.rtoyapp.utils.EmojiUtils;
import com.minonix.rtoyapp.utils.FileUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;
import com.minonix.rtoyapp.utils.IntentUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditBabyInfoActivity extends PlusBaseActivity implements EditBabyInfoActivityView {

    public static final String TAG = EditBabyInfoActivity.class.getSimpleName();

    /**
     * Mode read from EXTRA_INIT_FLAG; add mode needs no BabyInfoData and hides the delete button.
     */
    public static final int FLAG_BABY_ADD = 1;

    /**
     * Edit mode; readIntent needs a BabyInfoData extra here, as it does for flag value 3, or the
     * screen finishes at once.
     */
    public static final int FLAG_BABY_MODIFY = 2;

    @BindView(R.id.baby_name) EditText mBabyName;

    @BindView(R.id.baby_birthday) TextView mBabyBirthday;

    @BindView(R.id.tv_advice) TextView tvAdvice;

    @BindView(R.id.btn_finish) TextView mBtnFinish;

    @BindView(R.id.iv_baby_avatar) CircleImageView mBabyAvatar;

    @BindView(R.id.rad_boy) RadioButton mRadioBoy;

    @BindView(R.id.rad_girl) RadioButton mRadioGirl;

    @BindView(R.id.id_radio_group_gender) RadioGroup mRadioGroupGender;

    @BindView(R.id.btn_delete) Button mBtnDelete;

    /**
     * Starts as add mode; readIntent overwrites it before any other setup runs.
     */
    private int initFlag = FLAG_BABY_ADD;

    /**
     * Changed only by the radio group listener that setListeners registers; it starts as true.
     */
    private boolean male = true;

    /**
     * Today's year, month and day, captured once in initData with the month 1-based, used by
     * isBirthdayAfterToday and calculateAge.
     */
    private int currentYear;

    private int currentMonth;

    private int currentDay;

    /**
     * File for a camera shot, created when either avatar source is chosen and handed to the
     * presenter on the camera result.
     */
    private File photoFile;

    /**
     * Set true in initData and not cleared anywhere here; gates every write into local account
     * storage.
     */
    private boolean canSave;

    private String masterId;

    /**
     * Gender, name and birthday text as shown at the end of initData; hasChanges compares the live
     * values against these three.
     */
    private boolean originalGender;

    private String originalName;

    private String originalBirthday;

    /**
     * Non-null in edit mode and flag 3, null in add mode.
     */
    private BabyInfoData babyInfo;

    /**
     * Holds the existing image at first and the large-image URL after a successful upload; sent
     * with every submit.
     */
    private String avatarUrl;

    /**
     * Stays null in add mode, so the presenter then receives a null id.
     */
    private String babyId;

    private EditBabyInfoActivityPresenter presenter;

    /**
     * The baby data may be null for add mode, but edit mode and flag 3 need it, or the new screen
     * closes right away.
     */
    public static void startAddBabyInfoActivity(Activity activity, int flags,
            BabyInfoData babyInfoData) {
        Intent intent = new Intent(activity, EditBabyInfoActivity.class);
        intent.putExtra("EXTRA_INIT_FLAG", flags);
        intent.putExtra("EXTRA_BABY_INFO_DATA", babyInfoData);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_baby_info_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing intent, or missing baby data in edit or flag-3 mode, closes the screen before
        // any view is filled.
        if (!readIntent()) {
            finish();
            return;
        }
        // initData runs before setListeners, so filling the name and gender at start fires neither
        // the name watcher nor the gender listener.
        initActionBar();
        initData();
        setListeners();
    }

    @Override
    protected void attachPresenter() {
        // Paired with detachPresenter, which detaches the view and clears this field.
        presenter = new EditBabyInfoActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date currentDate = new Date();
        calendar.setTime(currentDate);
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to compare with the month part of the
        // birthday string split on '-'.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        canSave = true;
        if (babyInfo != null) {
            // Edit path: the trimmed nickname is shown with the cursor at its end.
            mBabyName.setText(babyInfo.getNickname().trim());
            mBabyName.setSelection(mBabyName.length());
            String birthday = babyInfo.getBirthday();
            mBabyBirthday.setText(birthday);
            setGender("boy".equalsIgnoreCase(babyInfo.getSex()));
            loadAvatar(babyInfo.getImg());
            avatarUrl = babyInfo.getImg();
            babyId = babyInfo.getBabyId();
            // Advice only updates when the stored birthday parses; the zero-based Calendar.MONTH
            // is passed, the same form getMonth compares against.
            Date date = DateUtil.parseDate(birthday);
            if (date != null) {
                Calendar c = Calendar.getInstance(Locale.CHINA);
                c.setTimeInMillis(date.getTime());
                setBabyAdvice(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
            }
        } else {
            setGender(true);
            mBabyBirthday.setText("");
            // With no baby data the advice shown is the one Util gives for month 0.
            tvAdvice.setText(Util.getBabyAdvice(getApplicationContext(), 0));
        }
        // 保存一份原始数据, 用于返回时判断宝贝的性别,名字,出生年月日三者是否有更改
        originalBirthday = mBabyBirthday.getText().toString();
        originalName = mBabyName.getText().toString();
        originalGender = male;
        // The button starts enabled only when both name and birthday were prefilled.
        updateFinishButton();

        // Flag value 3 locks name, birthday and gender; the avatar and the finish button still
        // work.
        if (initFlag == 3) {
            mBabyName.setEnabled(false);
            mBabyBirthday.setEnabled(false);
            mRadioBoy.setEnabled(false);
            mRadioGirl.setEnabled(false);
        }
    }

    /**
     * Returns false only for a missing intent, or for edit or flag-3 mode without BabyInfoData;
     * any other flag value is handled like add, with babyInfo left null.
     */
    private boolean readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            masterId = AccountUtil.getCurrentMasterId();
            initFlag = intent.getIntExtra("EXTRA_INIT_FLAG", FLAG_BABY_ADD);
            if (initFlag == FLAG_BABY_MODIFY || initFlag == 3) {

                babyInfo = (BabyInfoData) intent.getSerializableExtra("EXTRA_BABY_INFO_DATA");
                return babyInfo != null;
            } else {
                return true;
            }
        }
        return false;
    }

    private void setListeners() {
        // Delete stays visible for every flag value except add and 3.
        if (initFlag == EditBabyInfoActivity.FLAG_BABY_ADD || initFlag == 3) {
            mBtnDelete.setVisibility(View.GONE);
        }
        mBabyName.addTextChangedListener(nameWatcher);
        // Rejects an insertion whose source equals the one-space string; returning null keeps all
        // other input unchanged.
        mBabyName.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int i, int i1,
                            Spanned spanned, int i2, int i3) {
                        if (charSequence.equals(" ")) {
                            return "";
                        }
                        return null;
                    }
                }
        });
        // Any checked id other than the boy button, including -1 when the group is cleared, counts
        // as girl.
        mRadioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (R.id.rad_boy == checkedId) {
                    male = true;
                } else {
                    male = false;
                }
            }
        });
    }

    private void initActionBar() {
        setActionBarTitle(R.string.baby_info);
    }

    private void loadAvatar(String imgUrl) {
        ImageLoadUtil.setCropBitmap(imgUrl, mBabyAvatar, R.drawable.icon_baby_head);
    }

    /**
     * Checks in order a non-empty name, a non-blank birthday and a birthday not after today; the
     * first failure shows a toast and stops, otherwise the presenter gets the untrimmed birthday
     * and the current avatarUrl.
     */
    private void submitBabyInfo() {
        String nickName = mBabyName.getText().toString();
        String birthday = mBabyBirthday.getText().toString();
        String sex = "boy";
        if (male) {
            sex = "boy";
        } else {
            sex = "girl";
        }

        if (TextUtils.isEmpty(nickName)) {
            Toaster.show(getString(R.string.baby_name_is_not_empty));
            return;
        }
        if (TextUtils.isEmpty(birthday.trim())) {
            Toaster.show(R.string.baby_birthday_is_not_empty);
            return;
        }

        if (isBirthdayAfterToday(birthday.trim())) {
            Toaster.show(R.string.baby_birthday_can_not_larger_totay);
            return;
        }

        presenter.addOrUpdateBabyInfo(babyId, nickName, birthday, sex,
                avatarUrl);

    }

    /**
     * 设置宝贝的性别
     *
     * @param male
     */
    private void setGender(boolean male) {
        // Checking one button unchecks the other inside the radio group; the male field follows
        // only once the listener is registered.
        if (male) {
            mRadioBoy.setChecked(true);
        } else {
            mRadioGirl.setChecked(true);
        }
    }

    /**
     * Compares year, then month, then day against the values captured in initData. A string that
     * doesn't split into exactly three parts returns true and is rejected like a future date; a
     * non-numeric part throws NumberFormatException. Example, in the current year with today month
     * 5 day 10: month 5 day 10 gives false, day 11 gives true, month 4 gives false.
     */
    private boolean isBirthdayAfterToday(String birthday) {
        String[] separated = birthday.split("-");
        if (separated.length == 3) {
            if (Integer.parseInt(separated[0]) < currentYear) {
                return false;
            } else if (Integer.parseInt(separated[0]) > currentYear) {
                return true;
            } else if (Integer.parseInt(separated[0]) == currentYear) {
                if (Integer.parseInt(separated[1]) < currentMonth) {
                    return false;
                } else if (Integer.parseInt(separated[1]) > currentMonth) {
                    return true;
                } else if (Integer.parseInt(separated[1]) == currentMonth) {
                    if (Integer.parseInt(separated[2]) <= currentDay) {
                        return false;
                    }
                }
            }
        }
        // Reached for a wrong part count and for a later day in the current month.
        return true;
    }

    /**
     * Returns 0 for a future or malformed birthday. Otherwise it takes the year difference,
     * subtracts one when today's month and day are not past the birth month and day (a birthday
     * falling on today also counts as not yet past), then adds one. Example: born month 6 day 1
     * two years ago; with today month 5 it gives 2 - 1 + 1 = 2, with today month 7 it gives 2 + 1
     * = 3.
     */
    private int calculateAge(String selectedDate) {
        int age = 0;

        if (isBirthdayAfterToday(selectedDate)) {
            return age;
        }

        String[] currentSeparated = selectedDate.split("-");
        int currentDateYear = Integer.parseInt(currentSeparated[0]);
        int currentDateMonth = Integer.parseInt(currentSeparated[1]);
        int currentDateDay = Integer.parseInt(currentSeparated[2]);

        age = currentYear - currentDateYear;
        if (currentMonth <= currentDateMonth) {
            if (currentMonth == currentDateMonth) {
                if (currentDay <= currentDateDay) {
                    age = age - 1;
                }
            } else {
                age = age - 1;
            }
        }
        age = age + 1;
        return age;
    }

    /**
     * 更新宝贝的信息到本地
     *
     * @param babyId 宝贝id
     * @param nickName 宝贝昵称
     * @param birthday 宝贝生日
     * @param sex 宝贝性别
     */
    private void saveBabyInfo(String babyId, String nickName, String birthday, String sex) {
        if (canSave) {
            // Reuses the stored record for the current master, so fields not set here, such as the
            // image, stay as they were; a new empty record is used when none is stored.
            BabyInfoData localBabyInfoData = AccountUtil
                    .getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
            if (localBabyInfoData == null) {
                localBabyInfoData = new BabyInfoData();
            }
            localBabyInfoData.setBabyId(babyId);
            localBabyInfoData.setMcid(masterId);
            localBabyInfoData.setNickname(nickName);
            localBabyInfoData.setBirthday(birthday);
            localBabyInfoData.setSex(sex);
            // This stored age comes from DateUtil, not from calculateAge.
            localBabyInfoData.setAge(DateUtil.getBabyAge(birthday));
            AccountUtil.setCurrentBabyInfoData(masterId, localBabyInfoData);

        }
    }

    /**
     * 保存宝贝头像到本地
     *
     * @param imgPath
     */
    private void saveAvatar(String imgPath) {
        // Skipped for an empty path; only the image field of the stored record is changed.
        if (!TextUtils.isEmpty(imgPath) && canSave) {
            // 根据 id 重新获取一次本地宝贝信息
            BabyInfoData localBabyInfoData = AccountUtil
                    .getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
            if (localBabyInfoData == null) {
                localBabyInfoData = new BabyInfoData();
            }
            localBabyInfoData.setImg(imgPath);
            AccountUtil.setCurrentBabyInfoData(masterId, localBabyInfoData);
        }
    }

    /**
     * alert birthday ui
     */
    private void showBirthdayPicker() {
        // The picker starts at the current birthday text; on confirm the text, advice and finish
        // button are all refreshed. Any exception from building or showing the dialog is only
        // printed.
        try {
            final BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(this);
            birthdayPickerDialog.setDefault(mBabyBirthday.getText().toString());
            birthdayPickerDialog.setConfirm(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String time = birthdayPickerDialog.getSectionTime();
                    mBabyBirthday.setText(time);
                    // getMonth compares this month with the zero-based Calendar.MONTH, the same
                    // form initData passes.
                    setBabyAdvice(birthdayPickerDialog.getYear(),
                            birthdayPickerDialog.getMonth());

                    updateFinishButton();
                }
            });
            birthdayPickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否修改过名字、性别或者出生日期
     *
     * @return true -> 有修改
     */
    private boolean hasChanges() {
        // Avatar changes are not counted; the gender part reads the male field, which only the
        // radio listener updates.
        return !(originalName.equals(mBabyName.getText().toString())
                && originalBirthday.equals(mBabyBirthday.getText().toString())
                && originalGender == male);
    }

    public String getBabyAdviceByMonth(int month) {
        return presenter.getBabyAdviceByMonth(getApplicationContext(), month);
    }

    /**
     * Whole months between the given year and zero-based month and now, ignoring days, never below
     * 1. Example: born year Y month index 10, now year Y+1 month index 2: 12 + (2 - 10) = 4. A
     * date in the current month or later gives 1.
     */
    public int getMonth(int year, int month) {
        Calendar now = Calendar.getInstance();
        int ageMonth = (now.get(Calendar.YEAR) - year) * 12 + (now.get(Calendar.MONTH) - month);
        return Math.max(ageMonth, 1);
    }

    public void setBabyAdvice(int year, int month) {
        int ageMonth = getMonth(year, month);
        String advice = getBabyAdviceByMonth(ageMonth);
        tvAdvice.setText(advice);
    }

    //结束当前界面，并通知首页宝贝信息是否有更改
    private void finishWithResult() {
        // Returns early when Util reports the activity as finishing, so no second notice is sent
        // to the home page.
        if (Util.isActivityFinishing(this)) {
            return;
        }
        // The home page is notified even with no changes, carrying the result of hasChanges.
        HomePageActivity.launchBabyInfoChanged(EditBabyInfoActivity.this, hasChanges());

        finish();
    }

    //更新完成按钮,如果宝贝的名字,生日都已填写，则按钮可用
    private void updateFinishButton() {
        if (!TextUtils.isEmpty(mBabyName.getText().toString()) && !TextUtils
                .isEmpty(mBabyBirthday.getText().toString())) {
            mBtnFinish.setEnabled(true);
        } else {
            mBtnFinish.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult rather than the default handling, so the home page
        // always gets the change flag.
        finishWithResult();
    }

    /**
     * 显示更换头像对话框
     */
    private void showAvatarDialog() {
        // Both choices make a new photoFile first; only the camera path passes it on, and
        // onActivityResult hands it to the presenter for REQUEST_CAMERA.
        UploadAvatarDialog uploadAvatarDialog = new UploadAvatarDialog(this);
        uploadAvatarDialog.setFromGalleryListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToMediaActivity(EditBabyInfoActivity.this);
            }
        });
        uploadAvatarDialog.setFromCameraListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoFile = FileUtil.getNewPhotoFile();
                IntentUtil.startToCameraActivity(EditBabyInfoActivity.this, photoFile);
            }
        });
        uploadAvatarDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No branch checks resultCode. Media results without data are ignored; dealImageMedia
        // returning -1 or -2 picks one of two error messages, any other value shows nothing here.
        // Exceptions are printed and swallowed.
        try {
            if (requestCode == IntentUtil.REQUEST_MEDIA) {
                if (data == null) {
                    return;
                }
                int ret = presenter.dealImageMedia(data);
                if (-1 == ret) {
                    showError(getString(R.string.no_support_image_type));
                } else if (-2 == ret) {
                    showError(getString(R.string.pick_image_failure));
                }
            } else if (requestCode == IntentUtil.REQUEST_CAMERA) {
                presenter.dealImageCamera(photoFile);
            } else if (requestCode == 202) {
                if (data == null) {
                    return;
                }
                String filePath = data.getStringExtra("EXTRA_IMAGE");
                presenter.uploadBabyImage(filePath);
            }
        } catch (Exception excep) {
            excep.printStackTrace();
        }
    }

    @OnClick({R.id.iv_baby_avatar, R.id.tv_update_avatar, R.id.baby_birthday, R.id.btn_finish,
            R.id.btn_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.baby_birthday:
                // In flag-3 mode the birthday view is disabled, so clicks on it never reach here.
                showBirthdayPicker();
                break;
            case R.id.iv_baby_avatar:
            case R.id.tv_update_avatar:
                this.showAvatarDialog();
                break;
            case R.id.btn_finish:
                submitBabyInfo();
                break;
            case R.id.btn_delete:
                // babyId comes from the passed data; this button is hidden in add and flag-3
                // modes.
                presenter.deleteBaby(babyId);
                break;
        }
    }


    @Override
    public void modifyBabyInfoSuccess(String babyId, String babyNameStr, String babyBirthdayStr,
            String sexStr) {
        // Add and flag 3 show the add message, every other mode the modify message.
        if (initFlag == FLAG_BABY_ADD || initFlag == 3) {
            Toaster.show(R.string.baby_info_add_success);
        } else {
            Toaster.show(R.string.baby_info_modify_success);
        }

        // 更新到本地储存
        saveBabyInfo(babyId, babyNameStr, babyBirthdayStr, sexStr);
        // When no master detail is found, originAge stays 1 but nothing is written back.
        int age = calculateAge(babyBirthdayStr);
        MasterDetail masterDetail = AccountUtil.getMasterById(masterId);
        int originAge = 1;
        if (masterDetail != null) {
            masterDetail.setBabyinfo(AccountUtil.getCurrentBabyInfoData());
            originAge = masterDetail.getAge();
        }

        Log.e(TAG, "addBabyInfoSuccess  age:" + age + "    oldAge:" + originAge
                + "   babyBirthdayStr:" + babyBirthdayStr);

        // The home page config changes only when the age differs: an originAge of 2 with a new age
        // of 3 switches it, equal ages leave it.
        if (masterDetail != null && age != originAge) {
            masterDetail.setHomepageConfigFileNameByAge(age);
        }
        if (masterDetail != null) {
            AccountUtil.setMasterDetail(masterDetail);
        }

        // Flag 3 restarts the home page in a fresh task, clearing the back stack, instead of
        // sending the change notice.
        if (this.initFlag == 3){
            Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            finishWithResult();
        }
    }

    @Override
    public void addBabyInfoError() {
        if (initFlag == FLAG_BABY_ADD || initFlag == 3) {
            Toaster.show(R.string.baby_info_add_failed);
        } else {
            Toaster.show(R.string.baby_info_modify_failed);
        }
    }

    @Override
    public void uploadBabyImageSuccess(UploadUserAvatarData uploadUserAvatarData, String cropImagePath) {
        // The img field is stored locally while the large URL is kept for the next submit; the
        // view shows the local cropped file.
        String img = uploadUserAvatarData.getImg();
        avatarUrl = uploadUserAvatarData.getLarge();
        saveAvatar(img);
        loadAvatar(cropImagePath);
    }

    @Override
    public void uploadBabyImageError(int resultCode) {
        Toaster.show(getString(R.string.upload_avatar_failed));
    }

    @Override
    public void showCropImageActivity(String cropImagePath) {
        CropImageActivity.launch(this, cropImagePath);
    }

    @Override
    public void deleteBaBySuccessful() {
        // Clears the stored baby for the current master, then tells the home page of a change
        // unless already finishing.
        if (canSave) {
            AccountUtil.setCurrentBabyInfoData(AccountUtil.getCurrentMasterId(), null);
        }
        if (Util.isActivityFinishing(this)) {
            return;
        }
        HomePageActivity.launchBabyInfoChanged(EditBabyInfoActivity.this, true);
        finish();
    }

    @Override
    public void deleteBaByFailure() {
        Toaster.show(getString(R.string.del_baby_failure));
    }

    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // temp is the text just inserted; if it holds an emoji, every occurrence of that text
            // is removed from the name and the cursor moved to the end. setText re-enters this
            // watcher with the cleaned text, which then passes both checks.
            CharSequence temp = charSequence.subSequence(start, count + start);

            String name = mBabyName.getText().toString();
            if (EmojiUtils.containsEmoji(temp.toString())) {
                name = name.replace(temp.toString(), "");
                mBabyName.setText(name);
                mBabyName.setSelection(mBabyName.length());
                Toaster.show(EditBabyInfoActivity.this.getString(R.string.not_support_emoji));
            }

            // Names over the resource limit are cut to their first maxLength characters: with a
            // limit of 10 and 12 characters typed, the first 10 stay and a toast names the limit.
            int maxLength = getResources().getInteger(R.integer.name_max_length);
            if (name.length() > maxLength) {
                name = name.substring(0, maxLength);
                mBabyName.setText(name);
                mBabyName.setSelection(mBabyName.length());
                Toaster.show(
                        EditBabyInfoActivity.this
                                .getString(R.string.nickname_length_longer_than, maxLength));
            }
            updateFinishButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

}
