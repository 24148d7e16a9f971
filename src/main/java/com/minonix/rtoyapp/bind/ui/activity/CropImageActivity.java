/*
 * Lets the user crop an image file given by path and returns the saved crop's path to the caller.
 * onCreate reads the path, sets up the title bar and calls loadImage. loadImage checks that the
 * image is at least 100 by 100, decodes it at screen width, reads its EXIF rotation and hands off
 * to showCropView. showCropView rotates the source, puts a new CropImageView into mContainer and
 * starts a CropImage session on it. The confirm button runs cropAndReturn; sourceBitmap and bitmap
 * are the shared bitmaps, and onDestroy recycles both.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.AppConfig;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.common.cropimage.CropImage;
import com.minonix.rtoyapp.common.cropimage.CropImageView;
import com.minonix.rtoyapp.utils.BitmapUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.utils.ViewUtil;

import java.io.File;

import net.bitch.util.R;

@SuppressLint("NewApi")
public class CropImageActivity extends PlusBaseActivity {
    public  static final  String TAG = "CropImageActivity";

    /**
     * The caller's onActivityResult gets request code 202 and, on success, a result Intent whose
     * EXTRA_IMAGE holds the saved crop path, the same key used for the input path.
     */
    public static void launch(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("EXTRA_IMAGE", imagePath);
        activity.startActivityForResult(intent, 202);
    }
    private File imageFile;
    private String resultPath;
    /**
     * Set to 600 in onCreate before any loading happens.
     */
    private int maxSize = 0;
    private boolean fixAspectRatio = true;
    private boolean cropCircle = false;
    /**
     * The rotated bitmap that is shown and later cropped; the free step in showCropView checks
     * whether it is the same object as sourceBitmap before recycling.
     */
    private Bitmap bitmap;
    private CropImageView cropImageView;
    private CropImage cropImage;
    /**
     * The angle given to BitmapUtil.rotate is rotation + exifRotation; nothing in this class
     * changes rotation from 0.
     */
    private int rotation = 0;
    private int exifRotation = 0;

    private LinearLayout.LayoutParams containerParams;
    private Bitmap sourceBitmap;
    @BindView(R.id.image)
    LinearLayout mContainer;



    @Override
    protected int getLayoutResID() {
        return com.cylebex.enlighten.R.layout.act_crop_image;
    }

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size is set up lazily here because loadImage decodes to AppConfig.WINDOW_WIDTH.
        if (AppConfig.WINDOW_WIDTH<=0){
            ViewUtil.initSize();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be present, because new File(null) throws NullPointerException.
            imageFile = new File(intent.getStringExtra("EXTRA_IMAGE"));
        }
        maxSize = 600;
        //获取视图
        initViews();
        // initViews runs first, so the title bar is already wired when loadImage calls finish on a
        // bad image.
        loadImage();
    }
    private void loadImage() {
        bitmap = null;
        cropImageView = null;
        cropImage = null;

        // The outWidth and outHeight of the returned Options are checked against the 100-pixel
        // minimum before the full decode.
        BitmapFactory.Options options = BitmapUtil.decodeFile(imageFile);

        // On a too-small image, checkImageSize has already shown a toast and called finish, so
        // nothing more is decoded.
        if (checkImageSize(options.outWidth, options.outHeight, maxSize)) {
            sourceBitmap = BitmapUtil.decodeFile(imageFile, AppConfig.WINDOW_WIDTH);
            exifRotation = BitmapUtil.getBitmapRotation(imageFile);
            showCropView();
        }
    }

    private void showCropView() {
        Bitmap rotateBitmap = BitmapUtil.rotate(sourceBitmap, rotation + exifRotation, false);
        if (rotateBitmap != null) {

            cropImageView = new CropImageView(this, null);

            // setLayerType exists only from API 11, so older devices skip the software layer.
            if (Build.VERSION.SDK_INT >= 11) {
                cropImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            cropImageView.setImageBitmap(null);

            // free old
            if (bitmap != null && bitmap != sourceBitmap && bitmap != rotateBitmap) {
                bitmap.recycle();
                bitmap = null;
            }

            bitmap = rotateBitmap;

            cropImageView.setImageBitmap(bitmap);
            cropImageView.setImageBitmapResetBase(bitmap, true);

            // The minimum crop size is the shorter side clamped to 100..500. A 300x800 bitmap
            // gives 300, 1200x900 gives 500, and 80x400 or exactly 100 falls to the else branch
            // and gives 100.
            int minRect = Math.min(bitmap.getWidth(), bitmap.getHeight());

            if (minRect > 100 && minRect < 500) {
                minRect = Math.min(bitmap.getWidth(), bitmap.getHeight());
            } else if (minRect >= 500) {
                minRect = 500;
            } else {
                minRect = 100;
            }

            cropImage = new CropImage(this, cropImageView, minRect, fixAspectRatio, cropCircle);

            containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // Clearing the container first means it holds only one CropImageView each time
            // showCropView runs.
            mContainer.removeAllViews();
            mContainer.addView(cropImageView, containerParams);

            if (bitmap != null) {
                cropImage.crop(bitmap);
            }
        } else {
            // A null result from rotate is treated as a decode failure, so the screen closes with
            // a message.
            Toaster.show(com.cylebex.enlighten.R.string.crop_decode_failed);
            finish();
        }
    }

    /**
     * Recycles and nulls both bitmaps; onDestroy calls it.
     */
    public void releaseBitmap() {
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        releaseBitmap();
    }
    private void cropAndReturn() {
        // The selected rectangle must also pass the 100x100 minimum. A smaller one shows a toast
        // and finishes without setResult, so the caller receives RESULT_CANCELED.
        Rect rect = cropImage.mCropHighlight.getCropRect();
        if (checkImageSize(rect.width(), rect.height(), maxSize)) {
            // cropAndSave takes the selected region from the shown bitmap, and saveToLocal writes
            // it and returns its path.
            Bitmap cropBitmap = cropImage.cropAndSave(bitmap);
            resultPath = cropImage.saveToLocal(cropBitmap);
            Intent it = new Intent();
            it.putExtra("EXTRA_IMAGE", resultPath);
            setResult(Activity.RESULT_OK, it);
            finish();
        }
    }

    /**
     * Returns false and finishes the activity when either side is below 100 pixels. For example,
     * 100x100 passes and 99x500 fails.
     */
    private boolean checkImageSize(int w, int h, int maxSize) {
        if (w < 100 || h < 100) {
            Toaster.show(this.getString(com.cylebex.enlighten.R.string.crop_image_toosmall, "100", "100"));
            finish();
            return false;
        }

        return true;
    }

    private void initViews() {
        TextView butnSure;
        //设置标题
        ImageView leftBtn = (ImageView) findViewById(com.cylebex.enlighten.R.id.butn_left);
        leftBtn.setImageResource(com.cylebex.enlighten.R.drawable.rtoy_title_bar_back_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CropImageActivity.this.finish();
            }
        });

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(com.cylebex.enlighten.R.string.title_crop);
        //右侧按钮
        butnSure = (TextView) findViewById(com.cylebex.enlighten.R.id.butn_right);
        butnSure.setText(com.cylebex.enlighten.R.string.butn_confirm);
        butnSure.setPadding(Util.dip2pxInt(10), Util.dip2pxInt(5), Util.dip2pxInt(10), Util.dip2pxInt(5));
        butnSure.setVisibility(View.VISIBLE);
        butnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndReturn();
            }
        });



    }

    @Override protected void onPause() {
        super.onPause();
    }
    @Override protected void onResume() {
        super.onResume();
    }


}
