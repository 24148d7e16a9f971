/*
 * Shows a top-anchored popup of operation images that the user pages through, with a row of dots
 * marking the current page. showOperationDialog reuses the fragment found under TAG, and
 * showInternal stores mode and the vertical offset before showing it. onStart then sizes and
 * places the window and fills the pager from serialized data picked by mode. A tap on the window
 * or the back key plays a 300 ms collapse-and-fade before dismissing. Dismissing, cancelling or
 * clicking an image tells the host activity through OperationCancelled when it implements that
 * interface.
 */
package com.minonix.rtoyapp.home.ui.dialog;

import android.content.DialogInterface;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.bean.HomePageOperateData;
import com.minonix.rtoyapp.bean.HomePageOperateImg;
import com.minonix.rtoyapp.common.dialog.PopupFragment;
import com.minonix.rtoyapp.common.view.WrapContentViewPage;
import com.minonix.rtoyapp.home.other.OperationUtil;
import com.minonix.rtoyapp.home.ui.adapter.HomeOperationAdapter;
import com.minonix.rtoyapp.utils.SerialUtil;
import com.minonix.rtoyapp.utils.Util;

import java.util.List;

public class HomeOperationDialog extends PopupFragment implements HomeOperationAdapter.onClickOperationListener {
    /**
     * Tag under which the fragment is added, so the static helpers can find an instance that is
     * already showing.
     */
    public static final String TAG = "HomeOperationDialog";
    @BindView(R.id.iv_head)
    ImageView   ivHead;
    @BindView(R.id.vp_picture)
    WrapContentViewPage vpPicture;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.iv_left)
    ImageView   ivLeft;
    @BindView(R.id.iv_right)
    ImageView   ivRight;
    private HomeOperationAdapter adapter;
    /**
     * 0 shows the left and right arrows and any other value hides them; 1 makes readOperateImgs
     * ask SerialUtil for the data set selected by true.
     */
    private int mode;
    /**
     * Pixel distance from the top of the screen, applied as the window's y after truncation, so
     * 120.7 becomes 120.
     */
    private float offsetY;

    /**
     * OperationUtil is told whether mode is 1 on every call, even when the found dialog is already
     * added and is not shown again.
     */
    public static void showOperationDialog(FragmentManager fm, int mode, float offsetY) {
        HomeOperationDialog homeOperationDialog = (HomeOperationDialog) fm.findFragmentByTag(TAG);
        if (homeOperationDialog == null) {
            homeOperationDialog = new HomeOperationDialog();
        }
        try {
            if (!homeOperationDialog.isAdded()) {
                homeOperationDialog.showInternal(fm, TAG, mode, offsetY);
            }
            OperationUtil.setOperationAnimationTiems(mode == 1);
        } catch (Exception e) {
            // A failure while showing still reaches the host as a cancellation.
            homeOperationDialog.notifyCancelled();
        }
    }

    /**
     * Goes through onDismiss(null) so the host is notified the same way as on any other close.
     */
    public static void dismissOperationDialog(FragmentManager fm) {
        HomeOperationDialog homeOperationDialog = (HomeOperationDialog) fm.findFragmentByTag(TAG);
        if (homeOperationDialog != null) {
            homeOperationDialog.onDismiss(null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
        setupContent();
    }

    /**
     * The fields must be set before super.show, because onStart reads them when it lays out the
     * window and loads the data.
     */
    private void showInternal(FragmentManager fragmentManager, String tag, int mode, float offsetY) {
        this.mode = mode;
        this.offsetY = offsetY;
        super.show(fragmentManager, tag);
    }

    /**
     * Left empty, so the dialog can only be shown through showOperationDialog, which supplies mode
     * and offset.
     */
    @Override
    public void show(FragmentManager manager, String tag) {

    }

    /**
     * Routed to onDismiss so the end of the closing animation also notifies the host.
     */
    @Override
    public void dismiss() {
        onDismiss(null);
    }

    public void onCancel(DialogInterface dialog) {
        notifyCancelled();
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        notifyCancelled();
    }

    private void updateArrowVisibility(int mode) {
        ivHead.setImageResource(R.drawable.pudding_popup_body_on);
        ivLeft.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null when nothing has been saved for this mode, and that null is passed straight to
     * the adapter.
     */
    private List<HomePageOperateImg> readOperateImgs() {
        HomePageOperateData homePageOperateData = SerialUtil.readHomePageOperateData(mode == 1);
        return homePageOperateData != null ? homePageOperateData.getImgs() : null;
    }

    /**
     * The width is 85% of the screen, so a 1080 px wide display gives 918 px. Gravity is top,
     * centred horizontally, with y set to offsetY.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = Util.getDisplayMetrics();
        double widthRatio = 0.85;
        window.getAttributes().width = (int) (displayMetrics.widthPixels * widthRatio);
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the window is consumed, and only the finger lift starts the
                // closing animation.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    animateDismiss();
                }
                return true;
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key fires for both press and release, and animateDismiss ignores the
                // second call while the first animation runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    animateDismiss();
                    return true;
                }
                return false;
            }
        });
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        layoutParams.y = (int) offsetY;
        window.setAttributes(layoutParams);
    }

    @Override
    public int onCreateTheme() {
        return R.style.ThemeOperation;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_home_operation;
    }

    protected void attachPresenter() {

    }

    protected void detachPresenter() {
    }

    /**
     * onStart can run again after the dialog is restarted, so the adapter and page listener are
     * only created the first time, while the data is reloaded each time.
     */
    private void setupContent() {
        updateArrowVisibility(mode);
        if (vpPicture.getAdapter() == null) {
            adapter = new HomeOperationAdapter(getActivity());
            adapter.setOnClickOperationListener(this);
            vpPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updateIndicator(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            vpPicture.setAdapter(adapter);
        }
        adapter.setData(readOperateImgs());
        // -1 makes updateIndicator clear and rebuild the dots; then the shown page's dot is selected.
        updateIndicator(-1);
        updateIndicator(vpPicture.getCurrentItem());
        // Scales height from 0 to 1 about the default top-left pivot while fading in, so the
        // content appears to unroll downward over 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f));
        animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        animationSet.setDuration(300);
        llContent.startAnimation(animationSet);
    }

    /**
     * Does nothing for one page or none. Existing dots are reused and missing ones are added, each
     * 25 dp tall; with 3 pages and position 1, dot 1 is selected and dots 0 and 2 are not. A
     * negative position first removes all dots and then selects dot 0.
     */
    private void updateIndicator(int position) {
        if (adapter != null && adapter.getCount() > 1) {
            if (position < 0) {
                llIndex.removeAllViews();
                position = 0;
            }
            ImageView iv;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (llIndex.getChildAt(i) != null) {
                    iv = (ImageView) llIndex.getChildAt(i);
                } else {
                    iv = new ImageView(getActivity());
                    iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(25.0f)));
                    llIndex.addView(iv);
                }
                if (i == position) {
                    iv.setImageResource(R.drawable.dot_home_selected);
                } else {
                    iv.setImageResource(R.drawable.dot_home_unselected);
                }
            }
        }
    }

    /**
     * llContent is null once the views are unbound. A new closing animation starts only when none
     * is running, which includes the opening one, so repeated taps do not stack.
     */
    private void animateDismiss() {
        if (llContent == null) {
            return;
        }
        if (llContent.getAnimation() == null || llContent.getAnimation().hasEnded()) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f));
            animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
            animationSet.setDuration(300);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismissal happens only after the collapse finishes, via dismiss and then
                    // onDismiss.
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llContent.startAnimation(animationSet);
        }
    }

    private void notifyCancelled() {
        // The host is skipped when it is gone, finishing, or does not implement
        // OperationCancelled.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof OperationCancelled) {
            ((OperationCancelled) getActivity()).cancelled();
        }
    }

    @Override
    public void onClickOperationListener() {
        // Clicking an operation image closes the dialog and notifies the host.
        onDismiss(null);
    }

    public interface OperationCancelled {
        public void cancelled();
    }
}
