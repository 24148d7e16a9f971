/*
 * Shows a set of photo files for review, lets the user filter or crop each one, then saves every
 * displayed image to disk and opens the next screen chosen by the "preview_next" extra. onCreate
 * decodes each file on a thread pool into index-aligned lists, and each finished decode posts
 * message 2 so that the last one to finish builds the pager and the filter thumbnails.
 * originalBitmaps holds the unfiltered base that filters start from, while bitmaps holds what is
 * shown, cropped and saved. Tapping next saves on the pool and waits off the main thread; then
 * message 1 launches the next screen with the saved paths and dates, or message 3 installs a fresh
 * pool after a failed wait.
 */
package com.cylebex.enlighten.activity.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.lesson.EditPunchActivity;
import com.cylebex.enlighten.activity.schedule.CourseRatingActivity;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.imageprocess.ThumbnailCallback;
import com.cylebex.enlighten.imageprocess.ThumbnailsAdapter;
import com.cylebex.enlighten.imageprocess.ThumbnailsManager;
import com.cylebex.enlighten.model.ThumbnailItem;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.PhotoBitmapUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.WrapContentLinearLayoutManager;
import com.yalantis.ucrop.UCrop2;
import com.zomato.photofilters.SampleFilters;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.bither.util.NativeUtil;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ThumbnailCallback {

    @BindView(R.id.thumbnails)
    RecyclerView thumbListView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_crop)
    TextView tvCrop;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_guide)
    View llGuide;

    @BindView(R.id.iv_crop)
    IconFontTextView ivCrop;
    @BindView(R.id.iv_filter)
    IconFontTextView ivFilter;


    /**
     * Values compared with nextAction, which is read from the "preview_next" extra; any value
     * other than NEXT_TO_PUBLISH or NEXT_TO_COURSE_RATING ends up at EditPunchActivity.
     */
    public static final int NEXT_TO_CAPTURE = 0x24;
    public static int NEXT_TO_PUBLISH = 0x23;
    public static int NEXT_TO_COURSE_RATING = 0x25;

    public static final String KEY_FILE_PATHS = "filePaths";
    public static final String KEY_POS = "pos";

    private PhotoPagerAdapter pagerAdapter;

    static {
        // Loaded once, when the class is initialized, before any filter can run.
        System.loadLibrary("NativeImageProcessor");
    }

    private ExecutorService executor;

    /**
     * The three lists are filled with placeholders in onCreate, one slot per file, so pool tasks
     * only call set on their own index and never resize a list.
     */
    private volatile List<Bitmap> bitmaps = new ArrayList<>();
    private volatile List<Bitmap> originalBitmaps = new ArrayList<>();
    private volatile ArrayList<String> savedPaths = new ArrayList<>();
    /**
     * The last-modified date of each source file as yyyy-MM-dd, in the same order as filePaths; it
     * is passed on unchanged alongside savedPaths.
     */
    private ArrayList<String> photoTimes = new ArrayList<>();
    private SimpleDateFormat dateFormat;

    /**
     * Index of the page on screen. Filter, crop and thumbnail tasks read it when they run, not
     * when they are queued.
     */
    private volatile int currentIndex = 0;

    private volatile List<String> filePaths;


    private int initialPos = 0;
    private int nextAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ButterKnife.bind(this);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Core and maximum sizes scale with NUMBER_OF_CORES. The queue is unbounded, so threads
        // beyond the core count are never created and extra tasks wait in the queue.
        executor = new ThreadPoolExecutor(GlobalConstants.NUMBER_OF_CORES,
                GlobalConstants.NUMBER_OF_CORES * 2,
                1, GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<>());

        // The dialog stays up until the last decode sends message 2, or until a failed decode
        // closes the screen.
        DialogHelper.getInstance().showDimDialog(this, "正在处理...");

        filePaths = getIntent().getStringArrayListExtra(KEY_FILE_PATHS);
        initialPos = getIntent().getIntExtra(KEY_POS, 0);
        nextAction = getIntent().getIntExtra("preview_next", 0);

        tvHint.setText(nextAction == NEXT_TO_PUBLISH ? "编辑这张照片让宝宝看起来更可爱吧~" : "如需调整图片位置，请点击“裁剪”");


        // A null or empty path list leaves the dialog showing and the pager empty, because no
        // decode task ever sends message 2.
        if (filePaths != null && filePaths.size() > 0) {
            for (String filePath : filePaths) {
                bitmaps.add(null);
                originalBitmaps.add(null);
                savedPaths.add("");
                File file = new File(filePath);
                Date date = new Date(file.lastModified());
                String formated = dateFormat.format(date);
                photoTimes.add(formated);
            }
            for (int j = 0; j < filePaths.size(); j++) {
                final int index = j;
                executor.submit(() -> {
                    int rotateDegree = PhotoBitmapUtils.readPictureDegree(filePaths.get(index));
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int screenHeight = ScreenUtils.getScreenHeight();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePaths.get(index), options);
                    // Example: a 4000x3000 photo on a 1080x1920 screen gives width ratio
                    // round(3.70)=4 and height ratio round(1.56)=2, so the sample size is 4.
                    int sampleSize = calculateInSampleSize(options, screenWidth, screenHeight);
                    // Caps the shrink factor, so an 8000x6000 photo (ratio 7) is still decoded at
                    // 4, which is 2000x1500. The decoder rounds sizes that are not powers of two
                    // down, so 3 behaves as 2.
                    if (sampleSize > 4) {
                        sampleSize = 4;
                    }
                    // The first decode only filled outWidth and outHeight. This second pass
                    // decodes pixels at the chosen scale.
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sampleSize;
                    options.inMutable = true;
                    try (FileInputStream in = new FileInputStream(new File(filePaths.get(index)))) {
                        // The EXIF rotation read earlier is applied, so the displayed and saved
                        // image stands upright.
                        Bitmap bitmap = PhotoBitmapUtils.rotaingImageView(rotateDegree, BitmapFactory.decodeStream(in, null, options));
                        if (bitmap == null) {
                            throw new FileNotFoundException(filePaths.get(index));
                        }
                        // Both lists get the same Bitmap instance until a filter or crop replaces
                        // an entry. If the file is missing or cannot be decoded, both slots stay
                        // null and the screen reports the error and closes.
                        bitmaps.set(index, bitmap);
                        originalBitmaps.set(index, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            DialogHelper.getInstance().dismissDialog();
                            ToastUtils.showErrorShortMessage("图片不存在");
                            finish();
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Sent after every attempt, including failed ones; case 2 ignores all but the
                    // message that arrives once every slot holds a bitmap.
                    handler.sendEmptyMessage(2);
                });
            }
        }


    }


    /**
     * Returns the largest of the rounded width and height ratios, or 1 when the image already fits
     * within reqWidth by reqHeight.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                      int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最大的比率作为inSampleSize的值，这样最终图片的宽和高
            // 大致都不会超过目标的宽和高。
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Only reveals the thumbnail strip and highlights the filter tab. The filter itself is applied
     * in onThumbnailClick.
     */
    @OnClick(R.id.iv_filter)
    public void filter(View v) {
        thumbListView.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        tvFilter.setTextColor(Color.parseColor("#FB8E33"));
        ivFilter.setTextColor(Color.parseColor("#FB8E33"));
    }


    /**
     * Crops the bitmap currently displayed, with any filter already applied. It is written to a
     * file in the cache directory to get a Uri for the cropper. The result returns through
     * onActivityResult.
     */
    @OnClick(R.id.iv_crop)
    public void crop(View v) {
        String destinationFileName = "cylebex_" + System.currentTimeMillis() + ".png";
        File sourceFile = new File(getCacheDir(), "source_" + destinationFileName);
        // PNG keeps the current image lossless before it goes to the cropper. If writing fails,
        // the crop is abandoned with a toast.
        try (FileOutputStream out = new FileOutputStream(sourceFile)) {
            bitmaps.get(currentIndex).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showErrorShortMessage("无法获取裁剪图片");
            return;
        }
        Uri uri = Uri.fromFile(sourceFile);
        // The cropped image is written to a separate cache file. UCrop2.getOutput returns its Uri
        // in handleCropResult.
        UCrop2 uCrop = UCrop2.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)), nextAction != NEXT_TO_PUBLISH);
        UCrop2.Options options = new UCrop2.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setAllowedGestures(3, 0, 1);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Saves every page's current bitmap, including any filter or crop, and then moves on to the
     * next screen.
     */
    @OnClick(R.id.tv_next)
    public void next(View v) {
        DialogHelper.getInstance().showDimDialog(this, "正在处理...");
        // A plain thread is used because awaitTermination blocks until all save tasks end, which
        // must not happen on the main thread.
        new Thread(() -> {

            // Clearing each path first means handler case 1 only sees paths written by this run.
            for (int i = 0; i < bitmaps.size(); i++) {
                savedPaths.set(i, "");
                final int index = i;
                executor.submit(() -> saveBitmap(bitmaps.get(index), UUID.randomUUID().toString() + ".jpg", index));
            }
            // Once shut down, the pool accepts no new tasks, so filter or thumbnail work submitted
            // later is rejected unless case 3 has put in a new pool.
            executor.shutdown();
            try {
                // Integer.MAX_VALUE minutes makes this an effectively unbounded wait for all save
                // tasks.
                executor.awaitTermination(Integer.MAX_VALUE, TimeUnit.MINUTES);
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }

        }).start();
    }


    /**
     * Created during construction on the main thread, so every message and posted runnable runs on
     * the main looper. Message 1 means saving is done, 2 means one decode attempt ended, and 3
     * means the wait for saving failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Returns without navigating if any save left its path empty, which keeps the
                    // dialog open.
                    for (String path : savedPaths) {
                        if (TextUtils.isEmpty(path)) return;
                    }
                    DialogHelper.getInstance().dismissDialog();
                    // savedPaths and photoTimes go on in the same index order as the original
                    // files.
                    if (nextAction == NEXT_TO_PUBLISH) {
                        Intent intent = new Intent(PhotoPreviewActivity.this, PublishActivity.class);
                        intent.putStringArrayListExtra("bitmap", savedPaths);
                        intent.putStringArrayListExtra("photo_time", photoTimes);
                        startActivity(intent);
                    } else if (nextAction == NEXT_TO_COURSE_RATING) {
                        Intent intent = new Intent(PhotoPreviewActivity.this, CourseRatingActivity.class);
                        intent.putStringArrayListExtra("bitmap", savedPaths);
                        intent.putStringArrayListExtra("photo_time", photoTimes);
                        startActivity(intent);
                    } else {
                        EditPunchActivity.start(PhotoPreviewActivity.this, savedPaths);
                    }
                    finish();
                    break;
                case 2:
                    // Only the message that arrives once every decode has filled its slot gets
                    // past this loop, so setup runs once per batch.
                    for (Bitmap bitmap : bitmaps) {
                        if (null == bitmap) return;
                    }
                    thumbListView.setLayoutManager(new WrapContentLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    thumbListView.setHasFixedSize(true);
                    setupThumbnails();
                    pagerAdapter = new PhotoPagerAdapter();
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(0);
                    // The page change listener is added only after this call, so showing the
                    // initial page does not trigger onPageSelected. currentIndex is synced by hand
                    // instead.
                    viewPager.setCurrentItem(initialPos);
                    currentIndex = viewPager.getCurrentItem();
                    viewPager.addOnPageChangeListener(PhotoPreviewActivity.this);
                    // Shown 1-based: with initialPos 0 and three photos the counter reads "1/3".
                    tvNum.setText(initialPos + 1 + "/" + bitmaps.size());
                    // The guide overlay is shown only once. It waits 2 s, fades out over 2 s, then
                    // is hidden; the flag is saved as false right away.
                    if (Preferences.needShowHint()) {
                        llGuide.setVisibility(View.VISIBLE);
                        handler.postDelayed(() -> {
                            if (llGuide != null) {
                                llGuide.animate().alpha(0.0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(2000).start();
                                handler.postDelayed(() -> {
                                    if (llGuide != null) {
                                        llGuide.clearAnimation();
                                        llGuide.setVisibility(View.GONE);
                                    }
                                }, 2000);
                            }
                        }, 2000);
                        Preferences.saveNeedShowHint(false);
                    }
                    DialogHelper.getInstance().dismissDialog();
                    break;
                // The save wait failed after the old pool had been shut down, so a new pool with
                // the same settings replaces it so work can be submitted again.
                case 3:
                    DialogHelper.getInstance().dismissDialog();
                    executor = new ThreadPoolExecutor(GlobalConstants.NUMBER_OF_CORES,
                            GlobalConstants.NUMBER_OF_CORES * 2,
                            1, GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                            new LinkedBlockingQueue<>());
                    break;
            }
            // Reached only after a case breaks. The early returns in cases 1 and 2 skip it.
            super.handleMessage(msg);
        }
    };
    /**
     * Written in the setupThumbnails runnable on the main thread and rewritten or read again by
     * pool tasks in onPageSelected.
     */
    private volatile List<ThumbnailItem> thumbnailItems;
    private volatile ThumbnailItem originalItem;
    private volatile ThumbnailItem starLitItem;
    private volatile ThumbnailItem blueMessItem;
    private volatile ThumbnailItem aweStruckItem;
    private volatile ThumbnailItem limeStutterItem;
    private volatile ThumbnailItem nightWhisperItem;
    private volatile ThumbnailsAdapter thumbnailsAdapter;
    protected ThumbnailsManager thumbnailsManager = ThumbnailsManager.getsInstance();

    /**
     * Builds six thumbnail items that all use the current page's unfiltered bitmap: the first has
     * no filter and the others each get one sample filter. The manager renders them and the
     * adapter shows them. The work is posted to the handler so that it runs on the main thread,
     * where the RecyclerView adapter may be set.
     */
    private void setupThumbnails() {
        Runnable r = () -> {
            originalItem = new ThumbnailItem();
            starLitItem = new ThumbnailItem();
            blueMessItem = new ThumbnailItem();
            aweStruckItem = new ThumbnailItem();
            limeStutterItem = new ThumbnailItem();
            nightWhisperItem = new ThumbnailItem();

            thumbnailsManager.clear(); // as we are reloading the thumbs

            originalItem.name = "原图";
            starLitItem.name = "GBR 1";
            blueMessItem.name = "GBR 2";
            aweStruckItem.name = "GBR 3";
            limeStutterItem.name = "GBR 4";
            nightWhisperItem.name = "GBR 5";

            originalItem.image = originalBitmaps.get(currentIndex);
            starLitItem.image = originalItem.image;
            blueMessItem.image = originalItem.image;
            aweStruckItem.image = originalItem.image;
            limeStutterItem.image = originalItem.image;
            nightWhisperItem.image = originalItem.image;

            thumbnailsManager.addThumb(originalItem);

            starLitItem.filter = SampleFilters.getStarLitFilter();
            thumbnailsManager.addThumb(starLitItem);

            blueMessItem.filter = SampleFilters.getBlueMessFilter();
            thumbnailsManager.addThumb(blueMessItem);

            aweStruckItem.filter = SampleFilters.getAweStruckVibeFilter();
            thumbnailsManager.addThumb(aweStruckItem);

            limeStutterItem.filter = SampleFilters.getLimeStutterFilter();
            thumbnailsManager.addThumb(limeStutterItem);

            nightWhisperItem.filter = SampleFilters.getNightWhisperFilter();
            thumbnailsManager.addThumb(nightWhisperItem);

            thumbnailItems = thumbnailsManager.processThumbs();

            // The adapter gets this activity as its ThumbnailCallback, so a tap on a thumbnail
            // comes back as onThumbnailClick.
            thumbnailsAdapter = new ThumbnailsAdapter(thumbnailItems, this, savedPaths);
            thumbListView.setAdapter(thumbnailsAdapter);
            thumbnailsAdapter.notifyDataSetChanged();
        };
        handler.post(r);
    }

    /**
     * Always filters a fresh mutable copy of the unfiltered original. Picking another filter
     * therefore replaces the previous one instead of stacking on top of it, and the original stays
     * untouched for later filters.
     */
    @Override
    public void onThumbnailClick(Filter filter) {
        mDialogHelper.showDimDialog(this, "正在处理");
        executor.submit(() -> {
            Bitmap copyed = originalBitmaps.get(currentIndex).copy(Bitmap.Config.ARGB_8888, true);
            bitmaps.set(currentIndex, filter.processFilter(copyed));
            runOnUiThread(() -> {
                // notifyDataSetChanged plus POSITION_NONE in the adapter rebuilds the pages, so
                // the page picks up the newly set bitmap.
                pagerAdapter.notifyDataSetChanged();
                mDialogHelper.dismissDialog();
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 69: crop request
            if (requestCode == 69) {
                handleCropResult(data);
            }
        } else if (resultCode == 96) {
            // 96: crop error result
            handleCropError(data);
        }
    }

    /**
     * The cropper worked from the displayed bitmap, so any filter is now part of the crop. The
     * crop becomes the new unfiltered base as well.
     */
    private void handleCropResult(@NonNull Intent result) {
        if (!isFinishing()) {
            mDialogHelper.dismissDialog();
        }
        final Uri resultUri = UCrop2.getOutput(result);
        if (resultUri != null) {
            try {
                // The result is decoded twice so that the two lists hold separate instances, and a
                // later filter copy never touches the displayed one.
                Bitmap croppedOriginal = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                Bitmap cropped = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // Before any filter or crop both lists can hold the same instance. The isRecycled
                // check on the second list stops it being recycled twice.
                if (!(originalBitmaps.get(currentIndex) == null) && !originalBitmaps.get(currentIndex).isRecycled()) {
                    originalBitmaps.get(currentIndex).recycle();
                }
                if (!(bitmaps.get(currentIndex) == null || bitmaps.get(currentIndex).isRecycled())) {
                    bitmaps.get(currentIndex).recycle();
                }
                originalBitmaps.set(currentIndex, croppedOriginal);
                bitmaps.set(currentIndex, cropped);
                pagerAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showErrorShortMessage("uri无法转化为bitmap");
            }
        } else {
            ToastUtils.showErrorShortMessage("无法获取裁剪图片");
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop2.getError(result);
        if (cropError != null) {
            ToastUtils.showNormalShortMessage(cropError.getMessage());
        } else {
            ToastUtils.showNormalShortMessage("未知错误");
        }
    }

    /**
     * Writes the bitmap under SAVE_DIR, creating the directory if needed, then records the
     * absolute path at its index for handler case 1 to check. The bitmap is recycled afterwards,
     * which is why the screen is finished once saving succeeds.
     */
    public void saveBitmap(Bitmap bitmap, String picName, int position) {
        File file = new File(GlobalConstants.SAVE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        File imageFile = new File(file, picName);
        NativeUtil.compressBitmap(bitmap, imageFile.getAbsolutePath());
        savedPaths.set(position, imageFile.getAbsolutePath());
        bitmap.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Thumbnails are re-rendered off the main thread for the new page, while the counter
        // updates right away. currentIndex changes at once on the main thread, before the task
        // runs.
        currentIndex = position;
        // The six thumbnail items are reused: each gets the new page's unfiltered bitmap and is
        // rendered again, and the adapter is refreshed on the main thread with the new page
        // position.
        executor.submit(() -> {
            originalItem.image = originalBitmaps.get(currentIndex);
            starLitItem.image = originalItem.image;
            blueMessItem.image = originalItem.image;
            aweStruckItem.image = originalItem.image;
            limeStutterItem.image = originalItem.image;
            nightWhisperItem.image = originalItem.image;

            thumbnailItems = thumbnailsManager.processThumbs();
            runOnUiThread(() -> {
                thumbnailsAdapter.updatePager(position);
                thumbnailsAdapter.notifyDataSetChanged();
            });

        });
        tvNum.setText(position + 1 + "/" + bitmaps.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each page is a PhotoView showing bitmaps at that position, and the inflated view itself
     * serves as the page key.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.viewpager_photo_preview, container, false);
            ((PhotoView) view.findViewById(R.id.image)).setImageBitmap(bitmaps.get(position));
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild
         * each page, and that rebuild is the only way a filtered or cropped bitmap reaches the
         * screen.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        if (null != handler) {
            // Drops any pending decode or save messages and the delayed guide-fade runnables, so
            // none of them run after the screen is torn down.
            handler.removeCallbacksAndMessages(null);
        }

        // A bitmap can sit in both lists or have been recycled already by saveBitmap or a crop, so
        // each one is checked before it is recycled.
        for (Bitmap bitmap : originalBitmaps) {
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        for (Bitmap bitmap : bitmaps) {
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        originalBitmaps.clear();
        bitmaps.clear();
        originalBitmaps = null;
        bitmaps = null;
        // shutdownNow interrupts running tasks and drops queued ones.
        executor.shutdownNow();
        executor = null;
        super.onDestroy();
    }

    /**
     * The path list is required: without it onCreate decodes nothing. pos selects the first page
     * shown, and nextAction picks the screen opened after saving.
     */
    public static void start(Context context, ArrayList<String> paths, int pos, int nextAction) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(KEY_FILE_PATHS, paths);
        intent.putExtra(KEY_POS, pos);
        intent.putExtra("preview_next", nextAction);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "PhotoPreview";
    }
}
