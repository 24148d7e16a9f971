/*
 * Shows a set of photos given as file paths in a swipeable pager, lets the user crop or filter the
 * current one, and then compresses them all and hands the resulting paths to a next screen.
 * onCreate submits one loadBitmap task per path to a thread pool. Each task fills its slot in the
 * index-aligned sourceBitmaps and filteredBitmaps lists and sends message 2, and the handler
 * builds the pager and the filter thumbnail strip once no slot is null. Filters and crops replace
 * the entry at currentIndex, which onPageSelected keeps in step with the pager. Tapping next runs
 * compressPhotos on a new thread, and message 1 forwards compressedPaths and photoTimes according
 * to nextAction.
 */
package com.cylebex.enlighten.activity.me.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.lesson.EditPunchActivity;
import com.cylebex.enlighten.activity.schedule.mate.CourseRatingActivity;
import com.cylebex.enlighten.model.ThumbnailItem;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.imageprocess.ThumbnailCallback;
import com.cylebex.enlighten.imageprocess.ThumbnailsAdapter;
import com.cylebex.enlighten.imageprocess.ThumbnailsManager;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.PhotoBitmapUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.WrapContentLinearLayoutManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCrop2;
import com.yalantis.ucrop.UCropActivity;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import top.zibin.luban.Luban;

/**
 * 图片预览，和图片编辑
 */
public class PhotoPreviewActivity extends BaseActivity implements ThumbnailCallback, ViewPager.OnPageChangeListener {
    /**
     * Values for nextAction, read from the "preview_next" extra. Any value other than
     * NEXT_TO_PUBLISH or NEXT_TO_COURSE_RATING sends the result to EditPunchActivity.
     */
    public static int NEXT_TO_PUBLISH = 35;
    public static int NEXT_TO_COURSE_RATING = 37;
    public static final int NEXT_TO_CAPTURE = 36;
    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    public static final String KEY_POS = "pos";
    public static final String KEY_FILE_PATHS = "filePaths";
    @BindView(R.id.ll_guide)
    View llGuide;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_crop)
    IconFontTextView ivCrop;
    @BindView(R.id.tv_crop)
    TextView tvCrop;
    @BindView(R.id.iv_filter)
    IconFontTextView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.thumbnails)
    RecyclerView thumbListView;
    /**
     * Bitmaps shown in the pager and later compressed, one per path, holding the filtered or
     * cropped version of the matching sourceBitmaps entry. Each slot is null until loadBitmap sets
     * it.
     */
    public volatile List<Bitmap> filteredBitmaps = new ArrayList<>();
    /**
     * Unfiltered bitmaps: the input each filter is applied to and the image the thumbnails
     * preview. Indexed like photoPaths.
     */
    public volatile List<Bitmap> sourceBitmaps = new ArrayList<>();
    /**
     * Compressed output paths by photo index. An empty string marks a photo not yet compressed.
     */
    public volatile ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * Last-modified date of each file, formatted as yyyy-MM-dd and passed on with the compressed
     * paths.
     */
    public ArrayList<String> photoTimes = new ArrayList<>();
    public volatile List<String> photoPaths;
    public volatile List<ThumbnailItem> thumbItems;
    public PhotoPagerAdapter pagerAdapter;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public volatile ThumbnailsAdapter thumbnailsAdapter;

    /**
     * The six thumbnail items all point at the same source bitmap and differ only in name and
     * filter. originalThumb gets no filter.
     */
    public volatile ThumbnailItem originalThumb;
    public volatile ThumbnailItem gbr1Thumb;
    public volatile ThumbnailItem gbr2Thumb;
    public volatile ThumbnailItem gbr3Thumb;
    public volatile ThumbnailItem gbr4Thumb;
    public volatile ThumbnailItem gbr5Thumb;
    public ExecutorService executor;
    /**
     * Index of the photo the pager shows, which crop and filters act on. position is the start
     * page from the intent.
     */
    public int currentIndex = 0;
    public int position = 0;
    public int nextAction;

    protected ThumbnailsManager thumbnailsManager = ThumbnailsManager.getsInstance();

    /**
     * Runs on the main thread, so the completion checks and all view work here are serialised even
     * though loaders finish on pool threads.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1: // 编辑图片压缩完成
                // Message 1 is acted on only when every photo has a compressed path. An empty
                // entry ends handling early, which also skips super.handleMessage.
                for (String path : compressedPaths) {
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                }
                DialogHelper.getInstance().dismissDialog();
                // Publish and course rating get the paths and dates under the same extra names,
                // while every other nextAction goes to EditPunchActivity with paths only. The
                // preview finishes either way.
                if (nextAction == NEXT_TO_PUBLISH) {
                    Intent intent = new Intent(PhotoPreviewActivity.this, PublishActivity.class);
                    intent.putStringArrayListExtra("bitmap", compressedPaths);
                    intent.putStringArrayListExtra("photo_time", photoTimes);
                    startActivity(intent);
                } else if(nextAction == NEXT_TO_COURSE_RATING) {
                    Intent intent = new Intent(PhotoPreviewActivity.this, CourseRatingActivity.class);
                    intent.putStringArrayListExtra("bitmap", compressedPaths);
                    intent.putStringArrayListExtra("photo_time", photoTimes);
                    startActivity(intent);
                }
                else {
                    EditPunchActivity.start(PhotoPreviewActivity.this, compressedPaths);
                }
                finish();
                break;
            case 2: // 编辑图片加载完成
                // Every loadBitmap task sends message 2, so each arrival checks whether all slots
                // are filled, and only then is the pager built. With three photos, the first two
                // messages return here and the third proceeds.
                for (Bitmap bitmap : filteredBitmaps) {
                    if (bitmap == null) {
                        return;
                    }
                }
                thumbListView.setLayoutManager(new WrapContentLinearLayoutManager(PhotoPreviewActivity.this, LinearLayoutManager.HORIZONTAL, false));
                thumbListView.setHasFixedSize(true);
                // Posted rather than called, so initThumbnails runs after this message. By then
                // currentIndex already equals position and the thumbnails preview the start page.
                postSetupThumbnails();
                pagerAdapter = new PhotoPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);

                // The page-change listener is added only after the jump to position, so
                // currentIndex is set by hand here instead of by onPageSelected. Example: position
                // 2 of 5 photos shows 3/5.
                viewPager.setCurrentItem(position);
                currentIndex = position;
                viewPager.addOnPageChangeListener(PhotoPreviewActivity.this);
                tvNum.setText(position + 1 + "/" + filteredBitmaps.size());

                // The preference is cleared right after showing, so the guide appears once:
                // visible for 2 s, fading over 2 s, then hidden.
                if (Preferences.needShowHint()) {
                    llGuide.setVisibility(View.VISIBLE);
                    handler.postDelayed(this::fadeOutGuide, 2000);
                    Preferences.saveNeedShowHint(false);
                }
                DialogHelper.getInstance().dismissDialog();
                break;
            // Dismisses the dialog and assigns a fresh pool to executor, which later submits use.
            // It then falls through to default.
            case 3: // 请使用线程池处理任务
               DialogHelper.getInstance().dismissDialog();
               executor = new ThreadPoolExecutor(
                            GlobalConstants.NUMBER_OF_CORES,       // Initial pool size
                            GlobalConstants.NUMBER_OF_CORES * 2,       // Max pool size
                            1L,
                            GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                            new LinkedBlockingQueue<Runnable>());
            default:
                break;
            }
            super.handleMessage(msg);
        }

        // Ends the guide: it clears any running animation and removes the view from layout.
        private void hideGuide() {
            if (llGuide != null) {
                llGuide.clearAnimation();
                llGuide.setVisibility(View.GONE);
            }
        }

        // Starts a 2 s fade to transparent and schedules hideGuide for when the fade ends.
        private void fadeOutGuide() {
            if (llGuide != null) {
                llGuide.animate().alpha(0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(2000).start();
                handler.postDelayed(this::hideGuide, 2000);
            }
        }
    };

    @Override
    public String getPageName() {
        return "PhotoPreview";
    }

    /**
     * Launches the preview with the paths, the page to open first and the nextAction value that
     * picks the screen after compression.
     */
    public static void start(Context context, ArrayList<String> filePath, int position, int nextAction) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(KEY_FILE_PATHS, filePath);
        intent.putExtra(KEY_POS, position);
        intent.putExtra("preview_next", nextAction);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Returns the rounded ratio of the bounds in options to the requested size, using the larger
     * axis, or 1 when the image fits. Example: a 4000x3000 image against 1080x2340 gives
     * widthRatio round(3.70)=4 and heightRatio round(1.28)=1, so 4. Because of rounding, a 1.4
     * overshoot still returns 1.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Builds the six filter thumbnails from the source bitmap at currentIndex, clearing items
     * previously added to thumbnailsManager first, and installs the adapter on the strip. Runs on
     * the main thread via postSetupThumbnails.
     */
    private void initThumbnails() {
        originalThumb = new ThumbnailItem();
        gbr1Thumb = new ThumbnailItem();
        gbr2Thumb = new ThumbnailItem();
        gbr3Thumb = new ThumbnailItem();
        gbr4Thumb = new ThumbnailItem();
        gbr5Thumb = new ThumbnailItem();
        thumbnailsManager.clear();

        originalThumb.name = "原图";
        gbr1Thumb.name = "GBR 1";
        gbr2Thumb.name = "GBR 2";
        gbr3Thumb.name = "GBR 3";
        gbr4Thumb.name = "GBR 4";
        gbr5Thumb.name = "GBR 5";

        originalThumb.image = sourceBitmaps.get(currentIndex);
        gbr1Thumb.image = originalThumb.image;
        gbr2Thumb.image = originalThumb.image;
        gbr3Thumb.image = originalThumb.image;
        gbr4Thumb.image = originalThumb.image;
        gbr5Thumb.image = originalThumb.image;

        thumbnailsManager.addThumb(originalThumb);

        gbr1Thumb.filter = SampleFilters.getStarLitFilter();
        thumbnailsManager.addThumb(gbr1Thumb);

        gbr2Thumb.filter = SampleFilters.getBlueMessFilter();
        thumbnailsManager.addThumb(gbr2Thumb);

        gbr3Thumb.filter = SampleFilters.getAweStruckVibeFilter();
        thumbnailsManager.addThumb(gbr3Thumb);

        gbr4Thumb.filter = SampleFilters.getLimeStutterFilter();
        thumbnailsManager.addThumb(gbr4Thumb);

        gbr5Thumb.filter = SampleFilters.getNightWhisperFilter();
        thumbnailsManager.addThumb(gbr5Thumb);

        thumbItems = thumbnailsManager.processThumbs();
        // The adapter gets compressedPaths and this activity, whose onThumbnailClick receives the
        // chosen filter.
        thumbnailsAdapter = new ThumbnailsAdapter(thumbItems, this, compressedPaths);
        thumbListView.setAdapter(thumbnailsAdapter);
        thumbnailsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the worker thread started by next, since Luban's get() compresses synchronously.
     * Each filtered bitmap is first saved to a file and then compressed. Results are stored by
     * index, so the output for photo i lands in compressedPaths slot i.
     */
    private void compressPhotos() {
        try {
            List<File> sources = new ArrayList<>();
            for (Bitmap bitmap : filteredBitmaps) {
                sources.add(FileUtils.saveImageForUpload(bitmap));
            }
            List<File> photos = Luban.with(this)
                    .load(sources)
                    .get();
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    compressedPaths.set(i, photos.get(i).getAbsolutePath());
                }
            }
            // Sent after the loop, so message 1 finds all paths filled.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                DialogHelper.getInstance().dismissDialog();
                ToastUtils.showErrorShortMessage("图片处理失败");
            });
        }
    }

    /**
     * Runs on a pool thread for one photo index. It reads the rotation degree, decodes bounds only
     * to pick a sample size, then decodes the scaled image and rotates it before storing it in
     * both lists.
     */
    private void loadBitmap(int index) {
        int degree = PhotoBitmapUtils.readPictureDegree(photoPaths.get(index));
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode allocates no pixels and only fills
        // outWidth and outHeight.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPaths.get(index), opts);
        // 计算图片缩放比例
        int sampleRatio = calculateInSampleSize(opts, screenWidth, screenHeight);
        // Capped at 4: an image eight times the screen width decodes at one quarter, still twice
        // the screen width.
        if (sampleRatio > 4) {
            sampleRatio = 4;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleRatio;
        // Mutable so the decoded bitmap can be changed in place; filters still work on a copy.
        opts.inMutable = true;
        try (FileInputStream in = new FileInputStream(new File(photoPaths.get(index)))) {
            Bitmap photoBitmap = PhotoBitmapUtils.rotaingImageView(degree,
                    BitmapFactory.decodeStream(in, null, opts));
            // A file that cannot be decoded is reported like a missing one.
            if (photoBitmap == null) {
                throw new FileNotFoundException(photoPaths.get(index));
            }
            // Both lists hold the same Bitmap object until a filter or crop replaces the filtered
            // entry.
            filteredBitmaps.set(index, photoBitmap);
            sourceBitmaps.set(index, photoBitmap);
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
        // Sent even when the file could not be opened or decoded. In that case the slot stays null,
        // message 2 never finds the list complete and the screen reports the error and closes.
        handler.sendEmptyMessage(2);
    }

    @OnClick(R.id.iv_crop)
    public void crop(View view) {
        // The timestamped name keeps each crop's source and output files distinct in the cache
        // directory.
        final String destinationFileName = "cylebex_" + System.currentTimeMillis() + ".png";

        // UCrop2 takes a Uri, so the current filtered bitmap is written to a file in the cache dir
        // to obtain one.
        File sourceFile = new File(getCacheDir(), "source_" + destinationFileName);
        try (FileOutputStream out = new FileOutputStream(sourceFile)) {
            // The crop starts from the filtered bitmap, so an applied filter is kept in the
            // cropped image.
            filteredBitmaps.get(currentIndex).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showErrorShortMessage("无法获取裁剪图片");
            return;
        }
        Uri sourceUri = Uri.fromFile(sourceFile); // 待裁剪图片的Uri路径
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName)); //裁剪后图片的绝对路径
        // The third argument is true for every nextAction except publishing.
        UCrop2 uCrop = UCrop2.of(sourceUri, destinationUri, nextAction != NEXT_TO_PUBLISH);

        UCrop2.Options options = new UCrop2.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        //设置裁剪时允许的手势
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.SCALE);

        uCrop.withOptions(options);
        // The result comes back through onActivityResult to handleCropResult or handleCropError.
        uCrop.start(PhotoPreviewActivity.this);
    }

    @OnClick(R.id.tv_filter)
    public void filter(View view) {
        // Only reveals the thumbnail strip and marks the filter button orange. Filters are applied
        // when a thumbnail is tapped.
        thumbListView.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.GONE);
        tvFilter.setTextColor(Color.parseColor("#FB8E33"));
        ivFilter.setTextColor(Color.parseColor("#FB8E33"));
    }

    //先异步处理压缩图片
    @OnClick(R.id.tv_next)
    public void next(View view) {
        // The dialog stays up until message 1 finishes the activity or compressPhotos reports a
        // failure.
        DialogHelper.getInstance().showDimDialog(this, "正在处理...");
        new Thread(() -> {
            compressPhotos();
        }).start();
    }

    // 更新pager，显示添加滤镜后的bitmap
    private void refreshPager(){
        // Because PhotoPagerAdapter returns POSITION_NONE, this rebuilds every page so the new
        // filtered bitmap shows. It also closes the dialog opened in onThumbnailClick.
        pagerAdapter.notifyDataSetChanged();
        mDialogHelper.dismissDialog();
    }

    private void refreshThumbnails(int index) {
        thumbnailsAdapter.updatePager(index);
        thumbnailsAdapter.notifyDataSetChanged();
    }

    private void updateThumbsForPage(int index){
        // Runs on the executor. The shared thumbnail items are pointed at the new page's source
        // bitmap and reprocessed off the main thread; only the adapter refresh goes back to the UI
        // thread.
        originalThumb.image = sourceBitmaps.get(index);
        gbr1Thumb.image = originalThumb.image;
        gbr2Thumb.image = originalThumb.image;
        gbr3Thumb.image = originalThumb.image;
        gbr4Thumb.image = originalThumb.image;
        gbr5Thumb.image = originalThumb.image;

        thumbItems = thumbnailsManager.processThumbs();
        runOnUiThread(() -> refreshThumbnails(index));
    }

    private void applyFilter(Filter filter){
        // Filters a mutable ARGB_8888 copy of the source, so filters never stack: choosing one
        // after another replaces the earlier result rather than adding to it.
        Bitmap src = sourceBitmaps.get(currentIndex);
        Bitmap mutableBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        filteredBitmaps.set(currentIndex, filter.processFilter(mutableBitmap));
        runOnUiThread(() -> refreshPager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_preview);
        ButterKnife.bind(this);

        //请使用线程池处理任务，慎用AsyncTask
        executor = new ThreadPoolExecutor(
                        GlobalConstants.NUMBER_OF_CORES,       // Initial pool size
                        GlobalConstants.NUMBER_OF_CORES * 2,       // Max pool size
                        1L,
                        GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                        new LinkedBlockingQueue<Runnable>());
        DialogHelper.getInstance().showDimDialog(this, "正在处理...");
        // When photoPaths is null or empty, no loader is submitted.
        photoPaths = getIntent().getStringArrayListExtra(KEY_FILE_PATHS);
        position = getIntent().getIntExtra(KEY_POS, 0);
        nextAction = getIntent().getIntExtra("preview_next", 0);

        tvHint.setText(nextAction == NEXT_TO_PUBLISH ? "编辑这张照片让宝宝看起来更可爱吧~" : "如需调整图片位置，请点击“裁剪”");
        //初始化List<Bitmap>
        if (photoPaths != null && photoPaths.size() > 0) {
            for (String photoPath : photoPaths) {
                // Placeholders let loaders that finish in any order set their own index, and let
                // message 2 detect missing photos by null.
                filteredBitmaps.add(null);
                sourceBitmaps.add(null);
                compressedPaths.add("");
                File photo = new File(photoPath);
                // File.lastModified returns 0 for a missing file, which formats as the epoch date
                // in the default time zone.
                String photoTime = dateFormat.format(new Date(photo.lastModified()));
                photoTimes.add(photoTime);
            }

            for(int i=0;i<photoPaths.size();i++){
                // Copied into an effectively final local so the lambda can capture it.
                int index = i;
                executor.submit(() -> {
                    loadBitmap(index);
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops pending guide callbacks and completion messages so none run on a destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
        }
        // 回收Bitmap对象
        for(Bitmap bitmap : sourceBitmaps){
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        for(Bitmap bitmap : filteredBitmaps){
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        sourceBitmaps.clear();
        filteredBitmaps.clear();
        sourceBitmaps = null;
        filteredBitmaps = null;

        // shutdownNow interrupts running tasks and discards queued ones.
        executor.shutdownNow();
        executor = null;
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Set here on the main thread, so quick swipes cannot leave it at an earlier page.
        currentIndex = position;
        // Thumbnail reprocessing goes to the pool, while the counter updates right away.
        executor.submit(() -> {
            updateThumbsForPage(position);
        });
        tvNum.setText(position + 1 + "/" + filteredBitmaps.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // Shown here and dismissed by refreshPager after applyFilter finishes on the pool.
        mDialogHelper.showDimDialog(this, "正在处理");
        executor.submit(() -> {
            applyFilter(filter);
        });
    }

    /**
     * Pages read filteredBitmaps only when created, so a change shows only after
     * notifyDataSetChanged, which rebuilds every page because of POSITION_NONE.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.viewpager_photo_preview, container, false);
            PhotoView photoView = view.findViewById(R.id.image);
            photoView.setImageBitmap(filteredBitmaps.get(position));

            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return filteredBitmaps.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as changed, so notifyDataSetChanged destroys and recreates all of
            // them.
            return POSITION_NONE;
        }
    }

    public final void postSetupThumbnails() {
        handler.post(this::initThumbnails);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop request is handled. An error result goes to handleCropError
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            // 69：裁剪请求码
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) { // 96：裁剪出错
            handleCropError(data);
        }
    }

    // 剪切图片回调
    public final void handleCropResult(@NonNull Intent result) {
        // The dialog is left alone once the activity is finishing.
        if (!isFinishing()) {
            mDialogHelper.dismissDialog();
        }
        final Uri resultUri = UCrop2.getOutput(result);
        if (resultUri != null) {
            try {
                // The result is decoded twice so source and filtered hold separate bitmaps, and
                // recycling or filtering one later never touches the other. Since the crop started
                // from the filtered image, the source now includes that filter too.
                Bitmap croppedSource = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                Bitmap croppedFiltered = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // 回收旧Bitmap
                if(sourceBitmaps.get(currentIndex) != null && !sourceBitmaps.get(currentIndex).isRecycled()){
                    sourceBitmaps.get(currentIndex).recycle();
                }
                // If both slots held the same bitmap, the recycle above already marked it and this
                // check skips it.
                if(filteredBitmaps.get(currentIndex) != null && !filteredBitmaps.get(currentIndex).isRecycled()){
                    filteredBitmaps.get(currentIndex).recycle();
                }
                sourceBitmaps.set(currentIndex, croppedSource);
                filteredBitmaps.set(currentIndex, croppedFiltered);
                // Rebuilds the pages so the cropped image replaces the old, now recycled, one.
                pagerAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showErrorShortMessage("uri无法转化为bitmap");
            }
        } else {
            ToastUtils.showErrorShortMessage("无法获取裁剪图片");
        }
    }

    // 剪切图片失败回调
    public final void handleCropError(@NonNull Intent result) {
        // Shows the library's error message, or a generic one when none is given.
        final Throwable cropError = UCrop2.getError(result);
        if (cropError != null) {
            ToastUtils.showNormalShortMessage(cropError.getMessage());
        } else {
            ToastUtils.showNormalShortMessage("未知错误");
        }
    }
}
