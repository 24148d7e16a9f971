/*
 * Serves home-page operation images as pages for a pager, sizing each image to fit the screen and
 * reporting taps to one listener. setData swaps in a new list and refreshes. getView reuses or
 * inflates a page, scales its image from the item's own width and height, loads the picture, and
 * routes clicks to handleImgClick. That method inspects the item's native-page type and then
 * notifies the listener, unless it returned early or an exception was raised.
 */
package com.minonix.rtoyapp.home.ui.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.adapter.BasePagerAdapter;
import com.minonix.rtoyapp.bean.HomePageOperateImg;
import com.minonix.rtoyapp.bean.HomePageRsp;
import com.minonix.rtoyapp.bean.OperationType;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.ImageLoadUtil;
import com.minonix.rtoyapp.utils.Util;

import java.util.List;

public class HomeOperationAdapter extends BasePagerAdapter<HomePageOperateImg> {

    private LayoutInflater inflater;
    private Activity activity;
    private List<HomePageOperateImg> data;
    /**
     * Page width in pixels, fixed at construction from the screen width.
     */
    private int itemWidth;
    /**
     * Upper bound on image height, so tall images cannot run past the screen.
     */
    private int maxHeight;
    private onClickOperationListener listener;

    public HomeOperationAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Example on a 1080-pixel-wide screen where dip2px(20) gives 60: 1080 × 0.85 = 918, minus
        // 60 gives 858.
        this.itemWidth = (int) ((double) Util.getDisplayMetrics().widthPixels * 0.85 - Util.dip2px(activity, 20.0F));
        // Example on a 1920-pixel-tall screen where dip2px(300) gives 900: the cap is 1020.
        this.maxHeight = Util.getDisplayMetrics().heightPixels - Util.dip2px(activity, 300.0F);
    }

    /**
     * A null list is allowed; getCount then reports zero pages.
     */
    public void setData(List<HomePageOperateImg> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickOperationListener(onClickOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final ViewHolder holder;
        View result = convertView;

        // A page view is inflated once, and its ViewHolder is stored as the tag so reuse skips
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            result = inflater.inflate(R.layout.item_home_operate, null);
            holder.image = (ImageView) result.findViewById(R.id.imageview);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        final HomePageOperateImg item = getItem(position);
        if (item != null) {
            // 设置ImageView布局参数
            int imageHeight = 0;
            // A zero width would make the ratio divide by zero, so the image falls back to a
            // square page.
            if (item.getWidth() == 0) {
                imageHeight = itemWidth;
            } else {
                // Keeps the image's aspect ratio at the fixed width; for example, a 600×400 item
                // at width 858 gives 858 × 400 / 600 = 572.
                imageHeight = (int) (itemWidth * item.getHeight() * 1.0f / item.getWidth());
            }
            // With the 1020 cap, a 600×1500 item would give 2145 and is cut to 1020.
            imageHeight = Math.min(imageHeight, maxHeight);
            ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = imageHeight;

            ImageLoadUtil.showImageForUrl(item.getPic(), holder.image, R.drawable.popupop_default);
        }

        // The click handler is attached even when the item is null; handleImgClick handles the
        // null case.
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleImgClick(item);
            }
        });

        return result;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public HomePageOperateImg getItem(int position) {
        return data.get(position);
    }

    /**
     * 运营位图点击事件处理
     */
    private void handleImgClick(HomePageOperateImg homePageOperateImg) {
        // Any exception, such as a non-numeric id in case "11", is printed and swallowed, and the
        // listener is then not called.
        try {
            // A tap on a finishing activity returns without notifying the listener.
            if (Util.isActivityFinishing(activity)) {
                return;
            }
            if (homePageOperateImg != null) {
                boolean goH5 = true;
                OperationType nativePageType = homePageOperateImg.getNativePage();
                if (nativePageType != null) {
                    String type = nativePageType.getType();
                    // A null type throws here, which the catch below absorbs.
                    switch (type) {
                        case "1":
                        case "3":
                        case "4":
                        case "5":
                            goH5 = false;
                            break;
                        case "2":
                            // Below API 17, type "2" returns early and the listener is not
                            // notified.
                            if (Build.VERSION.SDK_INT < 17) {
                                return;
                            }
                            goH5 = false;
                            break;
                        case "6":
                            AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
                            goH5 = false;
                            break;
                        case "11":
                            HomePageRsp.HomePageCateItem item = new HomePageRsp.HomePageCateItem();
                            item.setId(Integer.parseInt(nativePageType.getId()));
                            item.setTitle(nativePageType.getTitle());
                            item.setImg(nativePageType.getImg());
                            item.setAct("tag");
                            goH5 = false;
                            break;
                        default:
                            break;
                    }
                }
                // goH5 stays true when there is no native page or the type matches none of the
                // cases.
                if (goH5) {
                    TextUtils.isEmpty(homePageOperateImg.getUrl());
                }
            }

            // The listener is reached for a null item too, as long as nothing returned or threw
            // earlier.
            if (listener != null){
                listener.onClickOperationListener();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    static class ViewHolder {
        public ImageView image;
    }

    /**
     * A single no-argument callback fired after an operation image is tapped.
     */
    public interface onClickOperationListener{
        void onClickOperationListener();
    }

}
