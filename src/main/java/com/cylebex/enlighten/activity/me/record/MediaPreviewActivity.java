/*
 * Shows a swipeable full-screen preview of media that is deserialized from a file, lets the user
 * toggle selection with numbered badges, and passes the selected paths to PhotoPreviewActivity.
 * start puts the first page, the selected count, the limit and the next action into extras;
 * initView reads the List<Media> from medias.out under SAVE_DIR and only builds the pager once
 * that read succeeds. Selection state is shared through each Media's pos and through selectSize. A
 * pos of 0 or less means unselected; otherwise pos is the 1-based selection order. The adapter's
 * click handler changes both pos and selectSize, refreshes every page and the bottom button, and
 * posts the page index on EventBus.
 */
package com.cylebex.enlighten.activity.me.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.album.MessageEvent;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 媒体预览界面
 */
public class MediaPreviewActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, OnPhotoTapListener {

    public ViewPager viewPager;
    public TextView countText;
    public PreviewPagerAdapter adapter;
    /**
     * Filled from the serialized file in initView. It stays null when the file is missing or
     * unreadable, and in that case no adapter is ever attached.
     */
    public List<Media> medias;

    public int currentPosition;                //当前选中项
    public int selectSize;                     //已选相片数量
    public int maxCount;                        // 最大选择数
    public TextView nextButton;
    /**
     * Not interpreted here; it is forwarded unchanged as the "preview_next" extra to
     * PhotoPreviewActivity.
     */
    public int previewNext;                    //预览界面操作

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);

        initView();

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Pins the font scale to 1 so the system font size setting does not enlarge text on this
     * screen. When the scale differs, it returns the resources of a context built from the
     * adjusted configuration. It also sets scaledDensity to density times the new scale of 1, so
     * sp units size the same as dp.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            Context context = createConfigurationContext(configuration);
            resources = context.getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }

    /**
     * 点击返回按钮结束当前页面
     *
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    public final void initView() {

        countText = findViewById(R.id.very_image_viewpager_text);
        viewPager = findViewById(R.id.very_image_viewpager);
        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnClickListener(v -> openPhotoPreview(v));

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // "code" is the index of the page to open first; an absent key reads as 0.
        currentPosition = bundle.getInt("code");
        selectSize = bundle.getInt("selectSize");

        ObjectInputStream mObjectInputStream = null;
        FileInputStream mFileInputStream = null;
        try {
            // The file is expected to hold a serialized List<Media>. The cast on the read below is
            // unchecked, so a different object type would only fail later, when elements are used.
            File file = new File(GlobalConstants.SAVE_DIR, "medias.out");
            // Returning here skips the adapter setup, so the pager stays empty; next is disabled.
            if (!file.exists()) {
                ToastUtils.showErrorShortMessage("数据错误");
                nextButton.setEnabled(false);
                return;
            }
            mFileInputStream = new FileInputStream(file);
            mObjectInputStream = new ObjectInputStream(mFileInputStream);
            medias = (List<Media>) mObjectInputStream.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the file stream it wraps. The file stream is
            // closed directly only when the object stream was never created, for example when its
            // constructor failed while reading the stream header.
            if (mObjectInputStream != null) {
                try {
                    mObjectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (mFileInputStream != null) {
                try {
                    mFileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (medias == null) {
            ToastUtils.showErrorShortMessage("数据错误");
            nextButton.setEnabled(false);
            return;
        }
        // With no "maxcount" extra, the limit falls back to 9 selections.
        maxCount = bundle.getInt("maxcount", 9);
        previewNext = bundle.getInt("preview_next");
        updateNextButton();
        adapter = new PreviewPagerAdapter();
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the pager can only move to a page that its adapter
        // reports.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(this);
        viewPager.setEnabled(false);
        // The counter is 1-based: opening at index 2 of 5 media shows "3 / 5".
        countText.setText((currentPosition + 1) + " / " + medias.size());
    }

    /**
     * 更新底部按钮的数量与可用状态
     */
    public final void updateNextButton() {
        // For example, selectSize 3 with maxCount 9 gives an enabled button labelled 继续(3/9). With
        // nothing selected, the button shows 继续 alone and is disabled.
        if (selectSize > 0) {
            nextButton.setText("继续" + "(" + selectSize + "/" + maxCount + ")");
            nextButton.setEnabled(true);
        } else {
            nextButton.setText("继续");
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Sets the exit animation for this close; onPhotoTap uses the same one.
        overridePendingTransition(0, R.anim.out_from_center);
        super.onBackPressed();
    }

    /**
     * Collects the media whose pos is positive and sorts them ascending by pos, so the paths
     * follow the order of selection. For example, A(pos 2), B(pos 0) and C(pos 1) give filePaths
     * [C.path, A.path]. This activity then finishes, so back navigation skips it.
     */
    private void openPhotoPreview(View v) {
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        ArrayList<String> selectedPhotos = new ArrayList<>();
        List<Media> mediaList = new ArrayList<>();

        for (Media media : medias) {
            if (media.pos > 0) {
                mediaList.add(media);
            }
        }
        Collections.sort(mediaList, (o1, o2) -> MediaPreviewActivity.comparePos(o1, o2));
        for (Media media : mediaList) {
            selectedPhotos.add(media.path);
        }

        intent.putStringArrayListExtra("filePaths", selectedPhotos);
        intent.putExtra("preview_next", previewNext);
        startActivity(intent);
        finish();
    }

    /**
     * Builds one page per Media in the outer medias list. Each page reads and mutates its Media
     * object directly, so changes made by selection are visible to openPhotoPreview.
     */
    public class PreviewPagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        public PreviewPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            if (medias == null || medias.size() == 0) {
                return 0;
            }
            return medias.size();
        }

        public Media getMedia(int position) {
            return medias.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every live page count as changed on
            // notifyDataSetChanged. The pager then destroys and re-instantiates those pages, so
            // each badge is redrawn with the renumbered pos values.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough here.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because the page is added to the container explicitly
            // further down.
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, container, false);
            final PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar loadingBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            final TextView countView = (TextView) imageLayout.findViewById(R.id.tv_num);
            ImageView selectView = (ImageView) imageLayout.findViewById(R.id.check_image);

            final Media media = getMedia(position);
            String path = media.path;

            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.setClickable(false);

            // With an empty path there is nothing to load: the spinner is hidden and the PhotoView
            // stays blank.
            if (TextUtils.isEmpty(path)) {
                loadingBar.setVisibility(View.GONE);
            } else {

                Glide.with(MediaPreviewActivity.this)
                        .load(Uri.parse("file://" + path))
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                loadingBar.setVisibility(View.GONE);
                                // Returning true marks the failure as handled, so Glide skips the
                                // target's own failure handling and only the spinner is hidden.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loadingBar.setVisibility(View.GONE);
                                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // Returning false lets Glide go on and set the drawable into
                                // photoView after the scale type has been set.
                                return false;
                            }

                        })
                        .into(photoView);

            }
            // A tap on the photo closes the activity through onPhotoTap.
            photoView.setOnPhotoTapListener(MediaPreviewActivity.this);
            container.addView(imageLayout, 0);

            // The badge shows the selection order number, and only for selected media.
            if (media.pos > 0) {
                countView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(media.pos));
            } else {
                countView.setVisibility(View.GONE);
            }

            // The lambda captures this page's Media, badge view and index, so each page's check
            // icon toggles only its own item.
            selectView.setOnClickListener(v -> onItemSelectClick(media, countView, position, v));

            return imageLayout;
        }

        private void onItemSelectClick(Media currentMedia, TextView countTextView, int position, View v) {

            // The limit blocks only new selections. With selectSize 9 and maxCount 9, tapping an
            // unselected item shows the limit toast, while tapping a selected one still goes on to
            // deselect it.
            if (selectSize >= maxCount && currentMedia.pos <= 0) {
                ToastUtils.showNormalShortMessage(getResources().getString(R.string.msg_amount_limit));
                return;
            }

            // Media larger than the constant is refused; the toast appends that same limit
            // formatted by FileUtils.fileSize.
            if (currentMedia.size > 188743680L) {
                ToastUtils.showNormalShortMessage(getResources().getString(R.string.msg_size_limit) + FileUtils.fileSize(188743680L));
                return;
            }

            if (currentMedia.pos <= 0) {
                // A new selection is numbered after the existing ones: with 2 already selected,
                // selectSize becomes 3 and the item gets pos 3.
                selectSize++;
                currentMedia.pos = selectSize;
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(String.valueOf(currentMedia.pos));
            } else {
                selectSize--;
                // 取消选中后，排在其后的序号依次前移
                for (Media media : medias) {
                    // For example, with items numbered 1, 2 and 3, deselecting 2 turns 3 into 2
                    // and selectSize drops from 3 to 2. The numbers stay contiguous from 1 to
                    // selectSize.
                    if (media.pos > currentMedia.pos && !media.equals(currentMedia)) {
                        media.pos--;
                    }
                }
                currentMedia.pos = 0;
                countTextView.setVisibility(View.GONE);
            }
            //刷新所有相片
            this.notifyDataSetChanged();
            //更新底部按钮数量
            updateNextButton();
            //通知选中状态变化
            EventBus.getDefault().post(new MessageEvent(position));
        }
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the 1-based counter in step with swiping, for example "4 / 10" on index 3.
        countText.setText((position + 1) + " / " + medias.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // Closing on a tap uses the same exit animation as the back path in onBackPressed.
        finish();
        overridePendingTransition(0, R.anim.out_from_center);
    }

    /**
     * @param code                当前选中的相片位置
     * @param selectSize          已选择相片数量
     * @param maxcount            最大选择数量
     * @param previewNext         预览界面操作
     */
    public static void start(Activity context, int code, int selectSize, int maxcount, int previewNext) {

        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        bundle.putInt("code", code);
        bundle.putInt("selectSize", selectSize);
        bundle.putInt("maxcount", maxcount);
        bundle.putInt("preview_next", previewNext);

        Intent intent = new Intent(context, MediaPreviewActivity.class);
        intent.putExtras(bundle);
        IntentExtensionKt.startActivitySafely(intent, context);
        // Applied on the calling activity right after the launch, so the preview enters with the
        // in_from_center animation.
        context.overridePendingTransition(R.anim.in_from_center, 0);
    }

    /**
     * Orders media ascending by pos. Integer.compare avoids the overflow that subtracting the two
     * values could cause.
     */
    public static int comparePos(Media o1, Media o2) {
        return Integer.compare(o1.pos, o2.pos);
    }
}
