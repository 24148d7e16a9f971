/*
 * Drives a BGABanner of video covers. The constructor turns off autoplay, installs this object as
 * the banner's adapter, and routes item clicks and page selections to two hooks that subclasses
 * override, which here do nothing. refreshBanner supplies the video list and shows or hides the
 * banner, and fillBannerItem loads each cover image into its page. Clicks read from the list set
 * by refreshBanner.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.HomeGalleryInfo;
import com.cylebex.enlighten.util.FrescoUtils;

import java.util.List;

public abstract class HomeVideoBannerAdapter implements BGABanner.Adapter<FrameLayout, HomeGalleryInfo.Video> {

    private BGABanner banner;
    private List<HomeGalleryInfo.Video> videos;

    public HomeVideoBannerAdapter(BGABanner banner) {
        this.banner = banner;
        this.banner.setAutoPlayAble(false);
        this.banner.setAdapter(this);
        this.banner.setDelegate((BGABanner.Delegate<FrameLayout, HomeGalleryInfo.Video>) (bannerView, itemView, model, position) -> {
            // Looks up the clicked video by position in videos, so it depends on refreshBanner
            // having stored a list.
            buryOnClick(videos.get(position));
        });
        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                buryOnSelected(position);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, FrameLayout itemView, @Nullable HomeGalleryInfo.Video model, int position) {
        SimpleDraweeView sdvCover = itemView.findViewById(R.id.videoCoverImg);
        // A null model leaves the cover image as it was.
        if(model != null) FrescoUtils.setImageUrl(sdvCover, model.bigCover);
    }

    public void refreshBanner(List<HomeGalleryInfo.Video> newVideos) {
        if (newVideos != null && newVideos.size() > 0) {
            // Compares references: passing the same list instance again skips rebinding even if
            // its contents changed, while a new list with equal contents rebinds.
            if(newVideos != videos) {
                videos = newVideos;
                banner.setData(R.layout.home_item_video_cover, videos, null);
                banner.setVisibility(View.VISIBLE);
                // Reports the first page as selected each time new data is set.
                buryOnSelected(0);
            }
        } else {
            // A null or empty list hides the banner but leaves videos unchanged.
            banner.setVisibility(View.GONE);
        }
    }

    protected void buryOnClick(HomeGalleryInfo.Video model) {
    }

    protected void buryOnSelected(int position) {
    }
}
