/*
 * Overlay for videos that are neither toy videos nor goods-only: it adds a title, a subtitle and a
 * praise button with a count. bindDataToView fills these views, then hands off to the base class
 * for goods and playback. A click on the praise icon or the count reports the current state to the
 * listener, and the success callbacks flip hasPraised and recompute the count from info.
 */
package com.cylebex.enlighten.adapter;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.videoplayer.VideoPlayerView;

/**
 * 其他视频Adapter
 */
public class ContentOtherAdapter extends ContentAdapter {

    @BindView(R.id.iftv_praise)
    IconFontTextView tvPraise;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_sub_title) TextView tvSubtitle;
    @BindView(R.id.tv_praise_count) TextView tvPraiseCount;

    public ContentOtherAdapter(Activity activity, VideoPlayerView videoView, ContentVideoDetailInfo info, OnPraiseClickListener listener) {
        super(activity, videoView, info, listener);
    }

    @Override
    public void bindDataToView() {
        tvTitle.setText(info.getTitle());
        tvSubtitle.setText(info.getDes());
        // The server's isPraise flag, where 1 means praised, sets the starting state, and the
        // total is shown as received.
        updatePraiseState(info.isPraise() == 1, info.getTotalPraise());
        super.bindDataToView();
    }

    @OnClick({R.id.tv_praise_count, R.id.iftv_praise})
    public void onPraiseClicked(){
        // Nothing happens when no listener was given.
        if (listener != null)
            listener.onPraise(hasPraised);
    }

    @Override
    public void onPraiseSuccess() {
        ToastUtils.showNormalShortMessage("点赞成功");
        // info is never updated, so the count is worked out from the server snapshot. With
        // isPraise 0 and a total of 10, a praise shows 11; with isPraise 1 and a total of 10, the
        // praise is already counted and 10 is shown.
        long currentCount = info.isPraise() == 1 ? info.getTotalPraise() : info.getTotalPraise() + 1;
        updatePraiseState(!hasPraised, currentCount);
        super.onPraiseSuccess();
    }

    @Override
    public void onCancelPraiseSuccess() {
        ToastUtils.showNormalShortMessage("取消点赞成功");
        // Mirrors onPraiseSuccess: with isPraise 1 and a total of 10, a cancel shows 9; with
        // isPraise 0, it shows the total unchanged.
        long currentCount = info.isPraise() == 1 ? info.getTotalPraise() - 1 : info.getTotalPraise();
        updatePraiseState(!hasPraised, currentCount);
        super.onCancelPraiseSuccess();
    }

    /**
     * Orange text and the filled icon mark a praised item; white text and the outline icon mark
     * one that is not praised.
     */
    public final void updatePraiseState(boolean hasPraised, long currentCount) {
        this.hasPraised = hasPraised;
        tvPraiseCount.setText(String.format("%d", currentCount));
        if (this.hasPraised) {
            tvPraiseCount.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
            tvPraise.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
            tvPraise.setText(IconFonts.ICON_PRIZE());
        } else {
            tvPraise.setText(IconFonts.ICON_PRIZE_NO());
            tvPraiseCount.setTextColor(Util.parseResourceColor(R.color.white));
            tvPraise.setTextColor(Util.parseResourceColor(R.color.white));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_content_other_display;
    }
}
