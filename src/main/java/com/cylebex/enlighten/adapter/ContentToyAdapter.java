/*
 * Overlay for toy videos. It shows an age badge tinted with the item's colour, a title, a subtitle
 * and up to three tags, and then lets the base class bind goods and start playback. There is no
 * praise listener.
 */
package com.cylebex.enlighten.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.util.Util;
import com.cylebex.videoplayer.VideoPlayerView;

public class ContentToyAdapter extends ContentAdapter {

    @BindView(R.id.tv_age) TextView tvAge;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_sub_title) TextView tvSubtitle;
    @BindView(R.id.tv_tag_1) TextView tvTag1;
    @BindView(R.id.tv_tag_2) TextView tvTag2;
    @BindView(R.id.tv_tag_3) TextView tvTag3;

    public ContentToyAdapter(Activity activity, VideoPlayerView videoView, ContentVideoDetailInfo info) {
        // A null listener is passed because this layout has no praise control.
        super(activity, videoView, info, null);
    }

    @Override
    public void bindDataToView() {
        String ageText = info.getAge();
        if (TextUtils.isEmpty(ageText))
            ageText = "";
        // The age always ends in the 月龄 suffix: "6" becomes "6月龄", "6月龄" is left as it is, and a
        // null or empty age shows the suffix alone.
        if (!ageText.endsWith("月龄"))
            ageText = ageText + "月龄";
        tvAge.setText(ageText);
        Drawable background = tvAge.getBackground();
        if (background instanceof GradientDrawable){
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the same background resource.
            background.mutate();
            ((GradientDrawable) background).setColor(Util.parseColor(info.getAgeColor()));
            tvAge.setBackground(background);
        }

        tvTitle.setText(info.getTitle());
        tvSubtitle.setText(info.getDes());

        // At most three tags are shown: with 5 tags the first three appear, and with 2 tags tvTag2
        // and tvTag1 appear while tvTag3 keeps its layout visibility.
        int tagCount = info.getTag() == null ? 0 : Math.min(3, info.getTag().size());
        // 按标签数量依次显示，case 有意贯穿
        switch (tagCount) {
            case 3:
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(info.getTag().get(2));
            case 2:
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(info.getTag().get(1));
            case 1:
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(info.getTag().get(0));
                break;
            default:
                break;
        }
        // Called last, so the toy views are filled before the goods tracking and player setup run.
        super.bindDataToView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_content_toy_display;
    }
}
