/*
 * Shows a full-screen, zoomable pager over a media list read back from a serialized file in
 * GlobalConstants.SAVE_DIR, and lets the user pick items in order up to a limit. Selection lives
 * in each Media.pos: 0 or less means unpicked, and 1..selectedCount gives pick order. The check
 * toggle keeps those numbers gapless, rebuilds every page and posts the page position on EventBus.
 * The next button forwards the picked paths, sorted by pick order, to PhotoPreviewActivity and
 * closes this screen. getResources pins the font scale to 1 for all text here.
 */
package com.cylebex.enlighten.activity.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.album.MessageEvent;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MediaPreviewActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener {

    private TextView pageIndicator;
    private ViewPager viewPager;
    private PreviewPagerAdapter adapter;
    private List<Media> medias;
    private TextView nextButton;
    /**
     * Starts from the selectSize extra and must equal the number of media with pos above 0, since
     * a new pick takes ++selectedCount as its number.
     */
    private int selectedCount;
    /**
     * Cap on picks, taken from the maxcount extra, with a default of 9.
     */
    private int maxCount;
    private int currentIndex;
    /**
     * Passed unchanged to PhotoPreviewActivity.
     */
    private int previewNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        initViews();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }



    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // When the system font scale is not 1, resets it to 1 so that sp-sized text keeps its
        // default size whatever the user's font setting is.
        if (res != null && config.fontScale != 1) { //非默认值
            config.fontScale = 1;
            // On API 17 and up, returns resources from a new configuration context and sets the
            // old metrics' scaledDensity equal to density; older versions update the existing
            // resources in place.
            if (Build.VERSION.SDK_INT >= 17) {
                Context context = createConfigurationContext(config);
                Resources resNew = context.getResources();
                dm.scaledDensity = dm.density * config.fontScale;
                res = resNew;
            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

    private void initViews() {
        pageIndicator = (TextView) findViewById(R.id.very_image_viewpager_text);
        viewPager = (ViewPager) findViewById(R.id.very_image_viewpager);
        nextButton = (TextView) findViewById(R.id.tv_next);
        nextButton.setOnClickListener(v -> {
            Intent intent = new Intent(MediaPreviewActivity.this, PhotoPreviewActivity.class);
            final ArrayList<String> paths = new ArrayList<>();
            ArrayList<Media> list = new ArrayList<>();
            // Collects only picked media and orders them by pos, so the paths follow pick order:
            // items with pos 2 and 1 put the pos-1 path first.
            for (Media media : medias) {
                if (media.pos > 0) {
                    list.add(media);
                }
            }
            Collections.sort(list, (o1, o2) -> Integer.compare(o1.pos, o2.pos));
            for (Media m : list) {
                paths.add(m.path);
            }
            intent.putStringArrayListExtra("filePaths", paths);
            intent.putExtra("preview_next", previewNext);
            startActivity(intent);
            finish();
        });
        Bundle extras = getIntent().getExtras();
        // currentIndex comes from the code extra and selects the first page shown.
        currentIndex = extras.getInt("code");
        selectedCount = extras.getInt("selectSize");
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            // A missing file leaves medias null and the adapter unset, with the next button
            // disabled.
            File file = new File(GlobalConstants.SAVE_DIR, "medias.out");
            if (!file.exists()) {
                ToastUtils.showErrorShortMessage("数据错误");
                nextButton.setEnabled(false);
                return;
            }
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            medias = (List<Media>) ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the file stream beneath it, so the file stream
            // is closed directly only when the object stream was never created.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when reading or casting failed and the exception was only logged; the screen
        // stays without pages.
        if (medias == null) {
            ToastUtils.showErrorShortMessage("数据错误");
            nextButton.setEnabled(false);
            return;
        }
        maxCount = extras.getInt("maxcount", 9);
        previewNext = extras.getInt("preview_next");
        updateNextButton();
        adapter = new PreviewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(this);
        viewPager.setEnabled(false);
        // The indicator is 1-based: index 0 of 5 items shows 1 / 5.
        pageIndicator.setText(currentIndex + 1 + " / " + medias.size());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        pageIndicator.setText(arg0 + 1 + " / " + medias.size());
    }

    @Override
    public void onOutsidePhotoTap() {
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
        // Tapping the photo closes the preview with the zoom-out animation that matches the
        // zoom-in used by start.
        overridePendingTransition(0, R.anim.out_from_center);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.out_from_center);
        super.onBackPressed();
    }

    public class PreviewPagerAdapter extends PagerAdapter {

        LayoutInflater inflater;

        PreviewPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Returns 0 when the list could not be loaded, so the pager shows nothing.
            if (medias == null || medias.size() == 0) {
                return 0;
            }
            return medias.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, container, false);

            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            final TextView numTxt = (TextView) imageLayout.findViewById(R.id.tv_num);
            final ImageView checkImg = (ImageView) imageLayout.findViewById(R.id.check_image);
            final Media media = getMedia(position);
            String imgPath = media.path;
            spinner.setVisibility(View.VISIBLE);
            spinner.setClickable(false);
            // An empty path skips loading and only hides the spinner, which leaves the page blank.
            if (TextUtils.isEmpty(imgPath)) {
                spinner.setVisibility(View.GONE);
            } else {
                Glide.with(MediaPreviewActivity.this).load(Uri.parse("file://" + imgPath)).listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning true tells Glide the failure is handled here, so Glide does
                        // not apply an error drawable to the view.
                        spinner.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return showReady((Drawable) resource, model, target, dataSource,isFirstResource);
                    }

                    public boolean showReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        spinner.setVisibility(View.GONE);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // Returning false lets Glide still set the drawable into the PhotoView.
                        return false;
                    }
                }).into(imageView);
            }

            imageView.setOnPhotoTapListener(MediaPreviewActivity.this);
            container.addView(imageLayout, 0);
            // The badge shows the pick number for picked items and is hidden otherwise.
            if (media.pos > 0) {
                numTxt.setVisibility(View.VISIBLE);
                numTxt.setText(String.valueOf(media.pos));
            } else {
                numTxt.setVisibility(View.GONE);
            }

            checkImg.setOnClickListener(v -> {
                // The count limit blocks only new picks; an item that is already picked passes
                // this check and can be unpicked.
                if (selectedCount >= maxCount && media.pos <= 0) {
                    ToastUtils.showNormalShortMessage(MediaPreviewActivity.this.getResources().getString(R.string.msg_amount_limit));
                    return;
                }
                // Items over 188743680 bytes are refused, and the message appends that limit as
                // formatted by FileUtils.fileSize.
                if (media.size > 188743680L) {
                    ToastUtils.showNormalShortMessage(MediaPreviewActivity.this.getResources().getString(R.string.msg_size_limit) + FileUtils.fileSize(188743680L));
                    return;
                }
                // Picking adds the item at the end of the order: with 2 picked, it gets pos 3 and
                // selectedCount becomes 3.
                if (media.pos <= 0) {
                    media.pos = ++selectedCount;
                    numTxt.setVisibility(View.VISIBLE);
                    numTxt.setText(String.valueOf(media.pos));
                } else {
                    selectedCount--;
                    // Unpicking closes the gap by shifting later numbers down: picks 1, 2, 3 with
                    // 2 removed become 1, 0, 2, and selectedCount drops from 3 to 2.
                    for (Media m : medias) {
                        if (m.pos > media.pos && !m.equals(media)) {
                            m.pos--;
                        }
                    }
                    media.pos = 0;
                    numTxt.setVisibility(View.GONE);
                }
                // Together with getItemPosition returning POSITION_NONE, this makes the pager
                // rebuild every live page, so the badges on other pages show the renumbered
                // positions.
                notifyDataSetChanged();
                updateNextButton();
                // Posts the toggled item's page position on EventBus for subscribers elsewhere.
                EventBus.getDefault().post(new MessageEvent(position));
            });
            return imageLayout;
        }

        Media getMedia(int pos) {
            return MediaPreviewActivity.this.medias.get(pos);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private void updateNextButton() {
        // With nothing picked the button is disabled; otherwise it shows picked over limit, such
        // as 继续(2/9) for 2 of 9.
        if (selectedCount <= 0) {
            nextButton.setText("继续");
            nextButton.setEnabled(false);
        } else {
            nextButton.setText("继续(" + selectedCount + "/" + maxCount + ")");
            nextButton.setEnabled(true);
        }
    }

    /**
     * Packs the page index, current pick count, limit and previewNext into extras that initViews
     * reads, then opens the screen with the zoom-in animation.
     */
    public static void start(Activity activity, int code, int selectSize, int maxcount, int previewNext) {
        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        bundle.putInt("code", code);
        bundle.putInt("selectSize", selectSize);
        bundle.putInt("maxcount", maxcount);
        bundle.putInt("preview_next", previewNext);
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_center, 0);
    }
}
