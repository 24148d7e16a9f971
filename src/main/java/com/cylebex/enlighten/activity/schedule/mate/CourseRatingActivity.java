/*
 * Shows one past course and lets the parent score it on three dimensions, add text, attach up to
 * five photos and pick anonymity, then submit; when the intent flags an existing rating, the same
 * screen loads that rating and locks the inputs. onCreate seeds a CourseRatingInfo from the course
 * parcel and asks the presenter for the lesson id and a banner, and the presenter callbacks fill
 * ratingInfo and banner as they arrive. selectedPhotos holds the chosen photos and updatePhotoGrid
 * mirrors them into displayPhotos for the grid, using an empty string as the add tile. On submit,
 * ids from each uploadImgSuccess are collected until their count equals the number of selected
 * photos, and then the rating itself is sent.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.record.MultiAlbumActivity;
import com.cylebex.enlighten.activity.me.record.PhotoPreviewActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.CourseRatingInfo;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.model.UploadImgResultInfo;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.mvp.contract.CourseRatingContract;
import com.cylebex.enlighten.mvp.presenter.CourseRatingPresenter;
import com.cylebex.enlighten.util.CameraUtil;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;
import com.cylebex.enlighten.view.AfterCourseRatingDialog;
import com.cylebex.enlighten.view.DeleteDialog;
import com.hjq.permissions.XXPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class CourseRatingActivity extends BaseActivity implements CourseRatingContract.View {

	/**
	 * Intent extra holding the HistoryCourseInfo.Item parcel; onCreate reads its fields directly,
	 * so every caller must supply it.
	 */
	public static final String KEY_COURSE_INFO = "key_course_info";
	/**
	 * Boolean extra, default false; true puts the screen into read-only view mode and changes the
	 * analytics page name.
	 */
	public static final String KEY_COURSE_HAS_RATING = "key_course_has_rating";
	@BindView(R.id.sdv_baby_avatar)
	SimpleDraweeView sdvBabyAvatar;
	@BindView(R.id.tv_baby_name)
	TextView tvBabyName;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_course_code)
	TextView tvCourseCode;
	@BindView(R.id.tvTitle)
	ZhTextView zhTextView;
	@BindView(R.id.tv_director)
	TextView tvDirector;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.ratingView)
	RatingView ratingView;
	@BindView(R.id.etContent)
	EditText etContent;
	@BindView(R.id.rv_photos)
	RecyclerView rvPhotos;
	@BindView(R.id.sv_switch)
	SwitchView switchView;
	@BindView(R.id.tvSubmitRating)
	TextView tvSubmitRating;

	public ActionSheetDialog actionSheet;
	public DeleteDialog deleteDialog;
	public AfterCourseRatingDialog afterRatingDialog;
	public CommonBannerInfo banner;

	/**
	 * Bound to displayPhotos, so any change to that list needs notifyDataSetChanged to show.
	 */
	public CommonAdapter<String> photoAdapter;
	public List<String> displayPhotos = new ArrayList<>();
	/**
	 * The selected photo paths or URLs, as opposed to displayPhotos, which is only a view of at
	 * most five of them plus the add tile.
	 */
	public ArrayList<String> selectedPhotos = new ArrayList<>();
	public List<String> uploadedImageIds = new ArrayList<>();

	public boolean hasRating;
	/**
	 * Decides whether the next onNewIntent replaces selectedPhotos (true) or appends to it
	 * (false); camera and album set it false, the edit preview sets it true.
	 */
	public boolean shouldClearPhotos = true;

	/**
	 * Set by launchCamera and read back in onActivityResult for request code 2.
	 */
	public String cameraFilePath;
	/**
	 * Index 0 is matched to the teaching score, 1 to service and 2 to environment in
	 * onRatingChanged, so the resource array must keep that order.
	 */
	public String[] ratingDimensions;
	/**
	 * The image view of the last grid item bound in convert; it is used only as a handle for
	 * postDelayed and stays null until the grid binds an item.
	 */
	public SimpleDraweeView photoView;

	public CourseRatingPresenter presenter;
	public CourseRatingInfo ratingInfo;
	public HistoryCourseInfo.Item courseInfo;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_rating);
		ButterKnife.bind(this);

		presenter = new CourseRatingPresenter();
		presenter.attachView(this);

		hasRating = getIntent().getBooleanExtra(KEY_COURSE_HAS_RATING, false);
		courseInfo = getIntent().getParcelableExtra(KEY_COURSE_INFO);
		ratingInfo = new CourseRatingInfo();
		ratingInfo.attendanceId = courseInfo.attendanceId;
		// The course code is stored as the rating's courseId.
		ratingInfo.courseId = courseInfo.courseCode;

		// View mode fetches the saved rating and locks inputs; initViews later calls
		// updateSubmitButton(false), which changes only the text and enabled state, so the button
		// stays gone.
		if (hasRating) {
			zhTextView.setText("查看评价");
			presenter.getCourseRating(courseInfo.attendanceId);
			updateEditableState();
		}

		initViews();
		initData();
	}

	public final void updateEditableState() {
		// 已经评价过的不可编辑
		ratingView.setEnabled(!hasRating);
		etContent.setEnabled(!hasRating);
		tvSubmitRating.setVisibility(hasRating ? View.GONE : View.VISIBLE);
	}

	public final void initData() {
		// lessonId is filled asynchronously by getLessonIdSuccess; a submission before that reply
		// leaves it unset.
		presenter.getLessonId(courseInfo.centerId, courseInfo.attendanceId);
	}

	public final void initViews() {
		tvTime.setText(String.format("%s - %s", courseInfo.startTime, courseInfo.endTime));
		tvCourseCode.setText(courseInfo.courseCode);
		tvDirector.setText(courseInfo.teacher);
		tvBabyName.setText(courseInfo.babyName);
		tvAddress.setText(courseInfo.centerName);

		String babyAvatar = getBabyAvatarUrl();
		// babyAvatar is null when no baby in the profile matches this course.
		FrescoUtils.setImageUrl(sdvBabyAvatar, babyAvatar, false, ScreenUtils.dp2px(21.0F), ScreenUtils.dp2px(21.0F));

		// Submit starts disabled with the "finish rating" text until onRatingChanged sees all
		// three scores.
		updateSubmitButton(false);
		ratingView.setOnStarCountChangeListener(this::onRatingChanged);

		switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn(SwitchView view) {
				// In view mode the tap is ignored here, so ratingInfo.anonymity keeps the loaded
				// value.
				if (!hasRating) {
					switchView.toggleSwitch(true);
					ratingInfo.anonymity = 1;
					BuryDataManager.getInstance().eventUb(getPageName(), "AnonymousSwitch", "State", "1");
				}
			}

			@Override
			public void toggleToOff(SwitchView view) {
				if (!hasRating) {
					switchView.toggleSwitch(false);
					ratingInfo.anonymity = 0;
					BuryDataManager.getInstance().eventUb(getPageName(), "AnonymousSwitch", "State", "0");
				}
			}
		});
		switchView.toggleSwitch(true); // 默认为匿名评价

		rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
		rvPhotos.setHasFixedSize(true);
		rvPhotos.setNestedScrollingEnabled(false);
		rvPhotos.addItemDecoration(new GridSpacingItemDecoration(
				3, ScreenUtils.dp2px(4.0F), false));
		photoAdapter = new CommonAdapter<String>(this, R.layout.item_image, displayPhotos) {
			@Override
			public void convert(ViewHolder holder, String s, final int position) {
				photoView = holder.getView(R.id.sdv_image);
				if (TextUtils.isEmpty(s)) {
					photoView.setImageResource(R.mipmap.ic_add);
				} else {
					int spaceWidth = UIUtil.getScreenWidth(mContext) / 3;
					if (s.startsWith("http")) {
						FrescoUtils.setImageUrl(photoView, s, false, spaceWidth, spaceWidth);
					} else {
						FrescoUtils.setPipeImageUrl(photoView, "file://" + s, false, spaceWidth, spaceWidth);
					}
				}
				photoView.setOnClickListener(v -> onPhotoClicked(s, position, v));
			}

			private void onPhotoClicked(String path, int position, View v) {
				// Clicks do nothing in view mode; the add tile opens the source menu, and a photo
				// opens the delete/edit menu.
				if (hasRating) {
					return;
				}
				if (TextUtils.isEmpty(path)) {
					showPhotoSourceMenu();
				} else {
					showPhotoMenu(path, position);
				}
			}

			public final void showPhotoSourceMenu() {
				actionSheet = new ActionSheetDialog(CourseRatingActivity.this).builder()
						.setCancelable(true)
						.setCanceledOnTouchOutside(true)
						.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.GRAY, which -> {
							// openCamera sets this flag and dismisses the sheet again itself.
							shouldClearPhotos = false;
							actionSheet.dismiss();
							CourseRatingActivity.this.openCamera();
							BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
						})
						.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.GRAY, which -> CourseRatingActivity.this.openAlbum())
						.render();
				actionSheet.show();
			}

			public final void showPhotoMenu(String path, int position) {
				if (!TextUtils.isEmpty(path)) {
					new ActionSheetDialog(CourseRatingActivity.this).builder()
							.setCancelable(true)
							.setCanceledOnTouchOutside(true)
							.addSheetItem("删除", ActionSheetDialog.SheetItemColor.GRAY, which -> {
								showDeleteConfirm(position, which);
							})
							.addSheetItem("编辑", ActionSheetDialog.SheetItemColor.GRAY, which -> {
								previewPhoto(position, which);
							}).render().show();
				}
			}

			private void previewPhoto(int position, int which) {
				// The preview's returned list must replace the whole selection, not append to it.
				shouldClearPhotos = true;
				// position indexes selectedPhotos directly; that works because displayPhotos holds
				// the selected items in the same order.
				PhotoPreviewActivity.start(CourseRatingActivity.this, selectedPhotos, position, PhotoPreviewActivity.NEXT_TO_COURSE_RATING);
			}

			private void showDeleteConfirm(int position, int which) {
				deleteDialog = new DeleteDialog(CourseRatingActivity.this, "确定要删除吗", "确定", v -> {
					deleteDialog.dismiss();
					// Removes by adapter position from selectedPhotos; the grid is then rebuilt so
					// the add tile comes back once fewer than five remain.
					selectedPhotos.remove(position);
					// 如果删除一张小于5后会增加加号添加按钮，在这里刷新整组就可以很好的实现了
					updatePhotoGrid();
				});
				deleteDialog.setOnDismissListener(dialog -> deleteDialog = null);
				deleteDialog.show();
			}
		};
		rvPhotos.setAdapter(photoAdapter);

		// Photos handed in at launch under the "bitmap" extra seed the selection.
		ArrayList<String> bitmap = getIntent().getStringArrayListExtra("bitmap");
		if (bitmap != null) {
			selectedPhotos.addAll(bitmap);
		}
		updatePhotoGrid();

		ratingDimensions = getResources().getStringArray(R.array.rating_dimension);

		// Whether the banner has loaded decides what submitCourseRatingSuccess does.
		presenter.getBanner();
	}

	public final void openAlbum() {
		shouldClearPhotos = false;
		actionSheet.dismiss();
		BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "PhotoAlbum");
		// Before any grid item has bound there is no view to post on, so the request is skipped.
		if (photoView == null) return;
		// Below Android 13 (TIRAMISU) the permission request waits 500 ms after the sheet closes;
		// on 13 and up it is posted with no delay.
		long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0;
		photoView.postDelayed(CourseRatingActivity.this::requestAlbumPermission, delay);
	}

	private void requestAlbumPermission() {
		// Both permissions are requested together, and launchAlbum acts only when the callback
		// reports all granted.
		XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES")
				.permission("android.permission.WRITE_EXTERNAL_STORAGE")
				.interceptor(new PermissionInterceptor(PermTypeDialogEnum.File_Perm))
				.request((permissions, all) -> launchAlbum(permissions, all));
	}

	public final void openCamera() {
		shouldClearPhotos = false;
		actionSheet.dismiss();
		if (photoView == null) return;
		long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? 500 : 0;
		photoView.postDelayed(CourseRatingActivity.this::requestCameraPermission, delay);
	}

	private void requestCameraPermission() {
		XXPermissions.with(this).permission("android.permission.CAMERA")
				.permission("android.permission.WRITE_EXTERNAL_STORAGE")
				.interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
				.request((permissions, all) -> launchCamera(permissions, all));
	}

	private void launchCamera(List<String> permissions, boolean all) {
		if (all) {
			File imageFile = null;
			try {
				imageFile = FileUtils.createImageFile(CourseRatingActivity.this);
				if (imageFile != null) {
					cameraFilePath = imageFile.getAbsolutePath();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			// Request code 2 is the value onActivityResult matches to route the shot to the
			// preview.
			CameraUtil.takeCamera(CourseRatingActivity.this, imageFile, 2);
		}
	}

	private void launchAlbum(List<String> permissions, boolean all) {
		if (all) {
			// The album's limit is the room left, e.g. 2 selected gives 5 - 2 = 3 more.
			MultiAlbumActivity.start(this, 5 - selectedPhotos.size(), PhotoPreviewActivity.NEXT_TO_COURSE_RATING);
		}
	}

	@Override
	public void doOnGrant(String permission) {
		// Only a granted camera permission is acted on; other permissions are ignored here.
		if ("android.permission.CAMERA".equalsIgnoreCase(permission)) {
			shouldClearPhotos = false;
			actionSheet.dismiss();
			openCamera();
			BuryDataManager.getInstance().eventUb(getPageName(), "ChoosePhotoSource", "Source", "TakePhoto");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful shot goes to the preview as a single-path list, marked with the same
		// NEXT_TO_COURSE_RATING target as the album and edit paths.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			ArrayList<String> filePaths = new ArrayList<>();
			filePaths.add(cameraFilePath);
			Intent intent = new Intent(this, PhotoPreviewActivity.class);
			intent.putStringArrayListExtra("filePaths", filePaths);
			intent.putExtra("preview_next", PhotoPreviewActivity.NEXT_TO_COURSE_RATING);
			startActivity(intent);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Example: after the album path the flag is false, so 2 existing plus 3 returned gives 5;
		// after edit it is true and the returned list replaces them. The flag is not reset here.
		if (shouldClearPhotos) {
			selectedPhotos.clear();
		}
		ArrayList<String> bitmap = intent.getStringArrayListExtra("bitmap");
		if (bitmap != null) {
			selectedPhotos.addAll(bitmap);
		}
		updatePhotoGrid();
	}

	public final String getBabyAvatarUrl() {
		String url = null;
		PersonInfo personInfo = MainApplication.personInfo;
		if (personInfo != null) {
			List<PersonInfo.BabyInfo> babies = personInfo.babies;
			if (babies != null) {
				for (PersonInfo.BabyInfo baby : babies) {
					// Returns the avatar of the first baby whose id equals the course's babyId, or
					// null if the profile, its baby list or a match is missing.
					if (baby._id.equals(courseInfo.babyId)) {
						url = baby.avatar;
						break;
					}
				}
			}
		}
		return url;
	}

	public final void updatePhotoGrid() {
		displayPhotos.clear();

		// Examples: 3 selected gives 3 photos plus the add tile; 5 gives 5 with no add tile; 7
		// shows only the first 5.
		if (selectedPhotos.size() < 5) {
			displayPhotos.addAll(selectedPhotos);
			// 最后一张是添加按钮
			displayPhotos.add("");
		} else if (selectedPhotos.size() == 5) {
			displayPhotos.addAll(selectedPhotos);
		} else {
			displayPhotos.addAll(selectedPhotos.subList(0, 5));
		}

		photoAdapter.notifyDataSetChanged();
	}

	private void onRatingChanged(String dimension, int score) {
		// Each star change stores its score by comparing the dimension name to the resource
		// strings.
		if (ratingDimensions[0].equals(dimension)) {
			ratingInfo.teachScore = score;
		}
		if (ratingDimensions[1].equals(dimension)) {
			ratingInfo.serviceScore = score;
		}
		if (ratingDimensions[2].equals(dimension)) {
			ratingInfo.envScore = score;
		}
		// Submit is enabled only once all three scores are non-zero and either every score is
		// above 3 or at least one tag is selected, e.g. 4,4,5 enables; 4,2,5 needs a tag.
		if (ratingInfo.teachScore != 0 && ratingInfo.serviceScore != 0 && ratingInfo.envScore != 0) {
			if ((ratingInfo.teachScore > 3 && ratingInfo.serviceScore > 3 && ratingInfo.envScore > 3)
					|| !TextUtils.isEmpty(ratingView.getSelectedTagsByComma())) {
				updateSubmitButton(true);
			} else {
				updateSubmitButton(false);
			}
		} else {
			updateSubmitButton(false);
		}
	}

	@OnClick(R.id.tvSubmitRating)
	public void submitRating(View view) {
		// Analytics keys and values are parallel lists, with the scores sent as star labels and
		// anonymity as 0 or 1.
		List<String> keys = new ArrayList<>();
		List<String> values = new ArrayList<>();
		keys.add("TeachingScore");
		values.add(ratingLabel(ratingView.getTeachScore()));

		keys.add("ServiceScore");
		values.add(ratingLabel(ratingView.getServiceScore()));

		keys.add("SurroundingsScore");
		values.add(ratingLabel(ratingView.getEnvScore()));

		keys.add("State");
		values.add(String.valueOf(ratingInfo.anonymity));
		BuryDataManager.getInstance().eventUb(getPageName(), "ClickSubmitEvaluate", keys, values);

		// Clearing the ids means a repeated submit does not count uploads from an earlier attempt
		// toward the total.
		uploadedImageIds.clear();
		if (selectedPhotos.size() > 0) {
			presenter.uploadImg(selectedPhotos);
		} else {
			submitRatingData();
		}
	}

	public final void updateSubmitButton(boolean enable) {
		tvSubmitRating.setEnabled(enable);
		tvSubmitRating.setText(enable ? "提交评价" : "请完成评分");
	}

	@Override
	public String getPageName() {
		return hasRating ? "LookEvaluate" : "Evaluate";
	}

	/**
	 * Maps 1 to 5 to star labels; any other value, including 0 for an unscored dimension, gives an
	 * empty string.
	 */
	public final String ratingLabel(int i) {
		String temp = "";
		switch (i) {
			case 1: {
				temp = "一星";
				break;
			}
			case 2: {
				temp = "二星";
				break;
			}
			case 3: {
				temp = "三星";
				break;
			}
			case 4: {
				temp = "四星";
				break;
			}
			case 5: {
				temp = "五星";
				break;
			}
		}
		return temp;
	}

	public final void submitRatingData() {
		// Text and tags are read from the views only at send time, after any uploads finish.
		ratingInfo.content = etContent.getText().toString();
		ratingInfo.tags = ratingView.getSelectedTagsByComma();
		presenter.submitCourseRating(ratingInfo);
	}

	@Override
	public void getLessonIdSuccess(String data) {
		ratingInfo.lessonId = data;
	}

	@Override
	public void submitCourseRatingSuccess(String message) {
		BuryDataManager.getInstance().eventUb(getPageName(), "EvaluateSucceed");
		// Posts event code 1300 on the default EventBus.
		EventBus.getDefault().post(new MessageEvent(1300));

		// With a banner loaded the screen stays open and shows the follow-up dialog; without one
		// it toasts the server message and closes.
		if (banner != null) {
			if (afterRatingDialog == null) {
				afterRatingDialog = new AfterCourseRatingDialog(this);
			}
			afterRatingDialog.show(banner, this, getPageName());
		} else {
			ToastUtils.showShortMessage(message);
			finish();
		}
	}

	@Override
	public void getCourseRatingSuccess(CourseRatingInfo data) {
		ratingView.setTeachScore(data.teachScore);
		ratingView.setServiceScore(data.serviceScore);
		ratingView.setEnvScore(data.envScore);
		ratingView.selectTags(data.tags);

		// Empty saved text hides the text box instead of showing it blank.
		if (TextUtils.isEmpty(data.content)) {
			etContent.setVisibility(View.GONE);
		} else {
			etContent.setText(data.content);
		}

		// Saved URLs fill displayPhotos directly, leaving selectedPhotos empty and adding no add
		// tile.
		if (data.urls != null) {
			displayPhotos.clear();
			displayPhotos.addAll(Arrays.asList(data.urls));
			photoAdapter.notifyDataSetChanged();
		}

		// Stored anonymity of 1 shows the switch as on, and any other value as off.
		switchView.toggleSwitch(data.anonymity == 1);
	}

	@Override
	public void uploadImgSuccess(UploadImgResultInfo data) {
		uploadedImageIds.add(data.id);
		// Once every selected photo has an id, the ids are joined, e.g. a, b and c become "a,b,c"
		// after the trailing comma is trimmed.
		if (uploadedImageIds.size() == selectedPhotos.size()) {
			StringBuilder builder = new StringBuilder();
			for (String imageId : uploadedImageIds) {
				builder.append(imageId).append(",");
			}
			ratingInfo.imgs = builder.substring(0, builder.length() - 1);
			submitRatingData();
		}
	}

	@Override
	public void getBannerSuccess(CommonBannerInfo data) {
		// A banner that arrives after submit success has no effect, since the toast-and-finish
		// path has already run.
		banner = data;
	}
}
