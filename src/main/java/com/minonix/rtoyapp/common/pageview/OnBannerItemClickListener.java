/*
 * Receives a tapped banner's position and the whole banner list.
 */
package com.minonix.rtoyapp.common.pageview;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    void onBannerClick(int index, ArrayList<BannerInfo> bannerList);
}
