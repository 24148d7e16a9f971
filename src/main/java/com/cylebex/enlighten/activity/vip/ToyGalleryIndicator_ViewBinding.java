/*
 * Fills ToyGalleryIndicator's @BindView fields with views found by id under a source view, and
 * sends play-button clicks to toPlayVideo through a debouncing listener. The one-argument
 * constructor uses the indicator itself as the source, which matches ButterKnife.bind(this) in its
 * init. unbind clears the same fields and the click listener, and works only once per binding.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

import tcking.github.com.giraffeplayer2.VideoView;

public class ToyGalleryIndicator_ViewBinding implements Unbinder {
    private ToyGalleryIndicator target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View videoPlayBtnView;

    @UiThread
    public ToyGalleryIndicator_ViewBinding(ToyGalleryIndicator target) {
        this(target, target);
    }

    @UiThread
    public ToyGalleryIndicator_ViewBinding(final ToyGalleryIndicator target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of the wrong type fails the whole
        // binding with an exception that names the field.
        target.mIndicatorLl = Utils.findRequiredViewAsType(source, R.id.indicatorLl, "field 'mIndicatorLl'", LinearLayout.class);
        target.mTabContentCl = Utils.findRequiredViewAsType(source, R.id.tabContentCl, "field 'mTabContentCl'", ConstraintLayout.class);
        target.mTabDesc = Utils.findRequiredViewAsType(source, R.id.tabDescTxt, "field 'mTabDesc'", TextView.class);
        target.mTabImg = Utils.findRequiredViewAsType(source, R.id.tabImg, "field 'mTabImg'", SimpleDraweeView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.tabVideoView, "field 'mVideoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.videoPlayBtn, "field 'mVideoPlayBtn' and method 'toPlayVideo'");
        target.mVideoPlayBtn = Utils.castView(view, R.id.videoPlayBtn, "field 'mVideoPlayBtn'", IconFontTextView.class);
        videoPlayBtnView = view;
        // DebouncingOnClickListener ignores repeated clicks until its posted re-enable runs, so a
        // fast double tap calls toPlayVideo only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toPlayVideo(clicked);
            }
        });
        target.mVideoCoverImg = Utils.findRequiredViewAsType(source, R.id.videoCoverImg, "field 'mVideoCoverImg'", SimpleDraweeView.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToyGalleryIndicator target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIndicatorLl= null;
        target.mTabContentCl = null;
        target.mTabDesc = null;
        target.mTabImg = null;
        target.mVideoView = null;
        target.mVideoPlayBtn = null;
        target.mVideoCoverImg = null;
        target.flVideoContainer = null;

        // Removing the listener drops its reference to the indicator along with the button.
        videoPlayBtnView.setOnClickListener(null);
        videoPlayBtnView = null;
    }
}
