/*
 * Lets a user rate a course with three star scores, tags, free text, an anonymity switch and up to
 * five photos, or view an existing rating read-only. The course comes from intent extras and seeds
 * ratingInfo, which the star listener, the anonymity switch and submitRatingInfo fill in before it
 * goes to the presenter. Photos gather in selectedPhotos and are mirrored into photoUrls, the
 * adapter's list, by refreshPhotos. On submit, any photos are uploaded first and the rating is
 * sent only after every upload callback has returned an id. A banner fetched at startup decides
 * whether success shows a dialog or just a toast and closes the page.
 */
package com.cylebex.enlighten.activity.schedule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.record.MultiAlbumActivity;
import com.cylebex.enlighten.activity.record.PhotoPreviewActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.model.CourseRatingInfo;
import com.cylebex.enlighten.model.HistoryCourseInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.mvp.contract.CourseRatingContract;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.presenter.CourseRatingPresenter;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.AfterCourseRatingDialog;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CourseRatingActivity extends BaseActivity
    implements CourseRatingContract.View, DynPermissionContract.View {
  /**
   * Intent extra key; when true the page loads the stored rating and locks editing.
   */
  public static final String KEY_COURSE_HAS_RATING = "key_course_has_rating";
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.tv_course_code) TextView tvCourseCode;
  @BindView(R.id.tv_director) TextView tvDirector;
  @BindView(R.id.tv_baby_name) TextView tvBabyName;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.sdv_baby_avatar) SimpleDraweeView sdvBabyAvatar;
  @BindView(R.id.tvSubmitRating) TextView tvSubmitRating;
  @BindView(R.id.etContent) EditText etContent;
  @BindView(R.id.rv_photos) RecyclerView rvPhotos;
  @BindView(R.id.ratingView) RatingView ratingView;
  @BindView(R.id.sv_switch) SwitchView switchView;
  @BindView(com.cylebex.videoplayer.R.id.tvTitle) ZhTextView zhTextView;
  DynPermissionPresenter dynPermissionPresenter;
  private CommonAdapter<String> photoAdapter;
  private AfterCourseRatingDialog afterRatingDialog;
  private ActionSheetDialog actionSheetDialog;
  private DeleteDialog deleteDialog;
  private HistoryCourseInfo.Item courseInfo;
  /**
   * Backing list of the photo grid; it may hold an empty string as the add tile, or server urls
   * when viewing a stored rating.
   */
  private List<String> photoUrls = new ArrayList<>();
  /**
   * Local paths the user chose; this, not photoUrls, is what gets uploaded and what delete and
   * edit index into.
   */
  private ArrayList<String> selectedPhotos = new ArrayList<>();
  private CourseRatingInfo ratingInfo;
  /**
   * Ids collected from upload callbacks; its size reaching selectedPhotos.size() is the signal to
   * submit.
   */
  private List<String> uploadedImgIds = new ArrayList<>();
  private CourseRatingPresenter ratingPresenter;
  private boolean hasRating;
  private String[] ratingDimensions;
  private HomeVipGalleryBannerInfo bannerInfo;
  private String photoPath;
  /**
   * Decides whether onNewIntent replaces or appends to selectedPhotos; the photo-source choices
   * set it false to append, and edit sets it true so the returned list replaces the old one.
   */
  private boolean clearPhotosOnNewIntent = true;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course_rating);
    ButterKnife.bind(this);
    ratingPresenter = new CourseRatingPresenter();
    ratingPresenter.attachView(this);
    dynPermissionPresenter = new DynPermissionPresenter();
    dynPermissionPresenter.attachView(this);
    // setRatingEditable runs before initViews, so for a stored rating the submit button is already
    // hidden when initViews disables it.
    hasRating = getIntent().getBooleanExtra(KEY_COURSE_HAS_RATING, false);
    courseInfo = getIntent().getParcelableExtra("key_course_info");
    ratingInfo = new CourseRatingInfo();
    ratingInfo.attendanceId = courseInfo.attendanceId;
    ratingInfo.lessonId = courseInfo.lessonId;
    ratingInfo.courseId = courseInfo.courseCode;
    if (hasRating) {
      zhTextView.setText("查看评价");
      ratingPresenter.getCourseRating(courseInfo.attendanceId);
      setRatingEditable();
    }
    initViews();
  }

  private void initViews() {
    tvTime.setText(String.format("%s - %s", courseInfo.startTime, courseInfo.endTime));
    tvCourseCode.setText(courseInfo.courseCode);
    tvDirector.setText(courseInfo.teacher);
    tvBabyName.setText(courseInfo.babyName);
    tvAddress.setText(courseInfo.centerName);
    FrescoUtils.setImageUrl(sdvBabyAvatar, getBabyAvatar(), false, ScreenUtils.dp2px(21.0F),
        ScreenUtils.dp2px(21.0F));
    setSubmitEnabled(false);
    // Each star change updates the matching score by comparing the dimension name against
    // ratingDimensions, which is assigned near the end of initViews, so the listener assumes no
    // change arrives before then.
    ratingView.setOnStarCountChangeListener((s, teachScore) -> {
      if (ratingDimensions[0].equals(s)) {
        ratingInfo.teachScore = teachScore;
      }
      if (ratingDimensions[1].equals(s)) {
        ratingInfo.serviceScore = teachScore;
      }
      if (ratingDimensions[2].equals(s)) {
        ratingInfo.envScore = teachScore;
      }
      // Submit stays off until all three scores are set (0 means unset).
      if (ratingInfo.teachScore == 0 || ratingInfo.serviceScore == 0 || ratingInfo.envScore == 0) {
        setSubmitEnabled(false);
        return;
      }
      // Enabled when every score is above 3, or when any score is 3 or lower but at least one tag
      // is chosen; for example 5, 4, 2 with no tags stays disabled, and adding a tag enables it.
      if (!(ratingInfo.teachScore <= 3 || ratingInfo.serviceScore <= 3 || ratingInfo.envScore
          <= 3) || !TextUtils.isEmpty(ratingView.getSelectedTagsByComma())) {
        setSubmitEnabled(true);
        return;
      }
      setSubmitEnabled(false);
    });
    switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
      @Override public void toggleToOn(SwitchView view) {
        // When viewing a stored rating the switch is not toggled and anonymity is unchanged, so
        // user taps have no effect.
        if (!hasRating) {
          switchView.toggleSwitch(true);
          ratingInfo.anonymity = 1;
          BuryDataManager.getInstance().eventUb(getPageName(), "AnonymousSwitch", "State", "1");
        }
      }

      @Override public void toggleToOff(SwitchView view) {
        if (!hasRating) {
          switchView.toggleSwitch(false);
          ratingInfo.anonymity = 0;
          BuryDataManager.getInstance().eventUb(getPageName(), "AnonymousSwitch", "State", "0");
        }
      }
    });
    // The switch starts in the on position for a new rating.
    switchView.toggleSwitch(true);
    rvPhotos.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
    rvPhotos.setHasFixedSize(true);
    rvPhotos.setNestedScrollingEnabled(false);
    // Three columns with 4dp gaps; bindPhoto sizes each image to a third of the screen width to
    // match.
    rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(4.0F), false));
    photoAdapter = new CommonAdapter<String>(getApplicationContext(), R.layout.item_image,
        photoUrls) {
      @Override protected void convert(ViewHolder holder, String item, int position) {
        bindPhoto(holder, item, position);
      }

      private void showPhotoSourceDialog() {
        actionSheetDialog = new ActionSheetDialog(CourseRatingActivity.this).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
              // Keeping the flag false makes the returned photos append to the current selection
              // rather than replace it.
              clearPhotosOnNewIntent = false;
              actionSheetDialog.dismiss();
              takePhoto();
              BuryDataManager.getInstance()
                  .eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
            })
            .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> {
              clearPhotosOnNewIntent = false;
              // Asks the album for only the slots left; with 3 photos selected it allows 2 more.
              MultiAlbumActivity.start(CourseRatingActivity.this, 5 - selectedPhotos.size(),
                  PhotoPreviewActivity.NEXT_TO_COURSE_RATING);
              BuryDataManager.getInstance()
                  .eventUb(getPageName(), "ChoosePhotoSource", "Source", "PhotoAlbum");
            })
            .render();
        // Item 0 is the take-photo entry; binding it to the camera permission request means a
        // grant reaches doOnGrant, which repeats this item's steps.
        View v = actionSheetDialog.getSheetItem(0);
        dynPermissionPresenter.bindCameraRxPermission(v);
        // Permission subscriptions bound above are disposed whenever the sheet closes.
        actionSheetDialog.setOnDismissListener(dialog -> {
          if (dynPermissionManager != null) {
            dynPermissionManager.disposeAll();
          }
        });
        actionSheetDialog.show();
      }

      private void showPhotoOptions(String url, int position) {
        if (!TextUtils.isEmpty(url)) {
          new ActionSheetDialog(CourseRatingActivity.this).builder()
              .setCancelable(true)
              .setCanceledOnTouchOutside(true)
              .addSheetItem("删除", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                deleteDialog = new DeleteDialog(CourseRatingActivity.this, "确定要删除吗", "确定", view -> {
                  deleteDialog.dismiss();
                  // position is the grid index, which matches selectedPhotos because the grid
                  // shows selectedPhotos in order before the add tile.
                  selectedPhotos.remove(position);
                  refreshPhotos();
                });
                deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
                deleteDialog.show();
              })
              .addSheetItem("编辑", ActionSheetDialog.SheetItemColor.GRAY, which -> {
                clearPhotosOnNewIntent = true;
                PhotoPreviewActivity.start(CourseRatingActivity.this, selectedPhotos, position,
                    PhotoPreviewActivity.NEXT_TO_COURSE_RATING);
              })
              .render()
              .show();
        }
      }

      protected void bindPhoto(ViewHolder holder, String url, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_image);
        // An empty string is the add tile that refreshPhotos appends when there is room.
        if (TextUtils.isEmpty(url)) {
          simpleDraweeView.setImageResource(R.mipmap.ic_add);
        } else {
          final int size = UIUtil.getScreenWidth(mContext) / 3;
          // Remote urls load directly, while anything else is treated as a local path and given a
          // file scheme.
          if (url.startsWith("http")) {
            FrescoUtils.setImageUrl(simpleDraweeView, url, false, size, size);
          } else {
            FrescoUtils.setPipeImageUrl(simpleDraweeView, "file://" + url, false, size, size);
          }
        }
        simpleDraweeView.setOnClickListener(v -> {
          // Photos are read-only when viewing a stored rating.
          if (hasRating) {
            return;
          }
          if (TextUtils.isEmpty(url)) {
            showPhotoSourceDialog();
          } else {
            showPhotoOptions(url, position);
          }
        });
      }
    };
    rvPhotos.setAdapter(photoAdapter);
    // Photos handed over in the launching intent are shown straight away.
    ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("bitmap");
    if (stringArrayListExtra != null) {
      selectedPhotos.addAll(stringArrayListExtra);
    }
    refreshPhotos();
    // Read after the star listener is registered; the listener depends on it.
    ratingDimensions = getResources().getStringArray(R.array.rating_dimension);
    // The banner result only matters after submission, in submitCourseRatingSuccess.
    ratingPresenter.getBanner();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (clearPhotosOnNewIntent) {
      selectedPhotos.clear();
    }
    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("bitmap");
    if (stringArrayListExtra != null) {
      selectedPhotos.addAll(stringArrayListExtra);
    }
    refreshPhotos();
  }

  private void refreshPhotos() {
    photoUrls.clear();
    // Caps the grid at five tiles: 3 selected gives 4 tiles ending with the add tile, 5 gives 5
    // with no add tile, and 7 shows only the first 5, though all 7 stay selected.
    if (selectedPhotos.size() < 5) {
      photoUrls.addAll(selectedPhotos);
      photoUrls.add("");
    } else if (selectedPhotos.size() == 5) {
      photoUrls.addAll(selectedPhotos);
    } else {
      photoUrls.addAll(selectedPhotos.subList(0, 5));
    }
    photoAdapter.notifyDataSetChanged();
  }

  private String getBabyAvatar() {
    // Returns null when no profile or baby list is loaded, or when no baby id matches the course's
    // babyId.
    if (MainApplication.personInfo == null || MainApplication.personInfo.babies == null) {
      return null;
    }
    for (PersonInfo.BabyInfo info : MainApplication.personInfo.babies) {
      if (info._id.equals(courseInfo.babyId)) {
        return info.avatar;
      }
    }
    return null;
  }

  private void takePhoto() {
    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      // Without camera permission only an error toast is shown and photoPath is left as it was.
      ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
    } else {
      File file = null;
      try {
        // photoPath is remembered so onActivityResult can find the captured image; if creating the
        // file throws, the camera is still launched with a null file.
        file = FileUtils.createImageFile(this);
        if (file != null) {
          photoPath = file.getAbsolutePath();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
      // Request code 2 is the one onActivityResult checks.
      CameraUtil.takeCamera(this, file, 2);
    }
  }

  protected @Override String getPageName() {
    return hasRating ? "LookEvaluate" : "Evaluate";
  }

  @OnClick(R.id.tvSubmitRating) public void submitRating(View view) {
    // Keys and values pair by index for the analytics event; unset scores are sent as empty
    // strings by scoreToText.
    List<String> keys = new ArrayList<>();
    List<String> values = new ArrayList<>();
    keys.add("TeachingScore");
    keys.add("ServiceScore");
    keys.add("SurroundingsScore");
    keys.add("State");
    values.add(scoreToText(ratingView.getTeachScore()));
    values.add(scoreToText(ratingView.getServiceScore()));
    values.add(scoreToText(ratingView.getEnvScore()));
    values.add(String.valueOf(ratingInfo.anonymity));
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickSubmitEvaluate", keys, values);
    // Cleared so ids from an earlier submit attempt do not count toward this one.
    uploadedImgIds.clear();
    if (selectedPhotos.size() > 0) {
      ratingPresenter.uploadImg(selectedPhotos);
    } else {
      // With no photos the rating is sent at once with no image ids.
      ratingInfo.imgs = null;
      submitRatingInfo();
    }
  }

  private void submitRatingInfo() {
    ratingInfo.content = etContent.getText().toString();
    ratingInfo.tags = ratingView.getSelectedTagsByComma();
    ratingPresenter.submitCourseRating(ratingInfo);
  }

  /**
   * Called once per uploaded photo; ids join in the order the callbacks arrive.
   */
  @Override public void uploadImgSuccess(UploadImgResultInfo info) {
    uploadedImgIds.add(info.id);
    // Only the last callback submits: with ids a and b the loop builds "a,b," and the trailing
    // comma is cut off to give "a,b".
    if (uploadedImgIds.size() == selectedPhotos.size()) {
      StringBuilder sb = new StringBuilder();
      for (String id : uploadedImgIds) {
        sb.append(id);
        sb.append(",");
      }
      ratingInfo.imgs = sb.substring(0, sb.length() - 1);
      submitRatingInfo();
    }
  }

  @Override public void getCourseRatingSuccess(CourseRatingInfo info) {
    ratingView.setTeachScore(info.teachScore);
    ratingView.setServiceScore(info.serviceScore);
    ratingView.setEnvScore(info.envScore);
    ratingView.selectTags(info.tags);
    if (TextUtils.isEmpty(info.content)) {
      etContent.setVisibility(View.GONE);
    } else {
      etContent.setText(info.content);
    }
    // Stored image urls replace the grid contents directly, with no add tile.
    if (info.urls != null) {
      photoUrls.clear();
      photoUrls.addAll(Arrays.asList(info.urls));
      photoAdapter.notifyDataSetChanged();
    }
    // Shows the stored anonymity on the switch; the switch listener leaves anonymity alone in this
    // mode.
    switchView.toggleSwitch(info.anonymity == 1);
  }

  @Override public void submitCourseRatingSuccess(String msg) {
    BuryDataManager.getInstance().eventUb(getPageName(), "EvaluateSucceed");
    // If the banner has not arrived by the time submission succeeds, the page falls back to a
    // toast and closes.
    if (bannerInfo != null) {
      // The dialog is created once and reused on later successful submits.
      if (afterRatingDialog == null) {
        afterRatingDialog = new AfterCourseRatingDialog(this);
      }
      afterRatingDialog.show(bannerInfo, this, getPageName());
    } else {
      ToastUtils.showShortMessage(msg);
      finish();
    }
  }

  @Override public void getBannerSuccess(HomeVipGalleryBannerInfo bannerInfo) {
    this.bannerInfo = bannerInfo;
  }

  private void setRatingEditable() {
    ratingView.setEnabled(!hasRating);
    etContent.setEnabled(!hasRating);
    tvSubmitRating.setVisibility(hasRating ? View.GONE : View.VISIBLE);
  }

  @Override public DynPermissionManager getDynManager() {
    return dynPermissionManager;
  }

  @Override public void doOnGrant(String permission) {
    // Mirrors the take-photo sheet item; actionSheetDialog was set when the sheet that requested
    // the permission was shown.
    if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
      clearPhotosOnNewIntent = false;
      actionSheetDialog.dismiss();
      takePhoto();
      BuryDataManager.getInstance()
          .eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful capture from takePhoto is forwarded, sent as a one-item list to the
    // preview page.
    if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
      ArrayList<String> arr = new ArrayList<>();
      arr.add(photoPath);
      Intent intent = new Intent(this, PhotoPreviewActivity.class);
      intent.putStringArrayListExtra("filePaths", arr);
      intent.putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_COURSE_RATING);
      startActivity(intent);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void doOnDenied(String permission, CommonTipDialog dialog) {

  }

  @Override public void doOnRefused(String permission, CommonTipDialog dialog) {

  }

  /**
   * Along with enabling, the label switches between a submit prompt and a prompt to finish
   * scoring.
   */
  private void setSubmitEnabled(boolean enabled) {
    tvSubmitRating.setEnabled(enabled);
    tvSubmitRating.setText(enabled ? "提交评价" : "请完成评分");
  }

  /**
   * Maps scores 1 to 5 to text labels for analytics; any other score, such as 0 for unset, yields
   * an empty string.
   */
  private String scoreToText(int score) {
    switch (score) {
      case 1:
        return "一星";
      case 2:
        return "二星";
      case 3:
        return "三星";
      case 4:
        return "四星";
      case 5:
        return "五星";
      default:
        return "";
    }
  }
}
