/*
 * Fills a two-column "guess you like" grid whose cells are picked by each item's type string:
 * "good" gives a product card, "show" a user show with likes, "banner" a single image, and any
 * other type, null included, an empty cell. The constructor works out a square cell side and
 * builds one shared set of Glide options that crops to that square and rounds the top corners. GIF
 * previews are loaded only on Wi-Fi or when the item's isGifLoad flag is set, and only while
 * visibleToUser is true; otherwise the static cover is used. setVisibleToUser changes that flag
 * for later binds, and formatCount shortens like counts for display.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.GuessCommodity;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.view.LabelTextView;
import com.cylebex.enlighten.view.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainGuessYouLikeAdapter extends MultiItemTypeAdapter<GuessCommodity> {

    public Context context;
    public int itemWidth;
    public RequestOptions requestOptions;
    public boolean visibleToUser = false;

    public MainGuessYouLikeAdapter(Context context, List<GuessCommodity> datas) {
        super(context, datas);
        // Registers the four delegates; they read context and itemWidth only when binding, so
        // running this before those fields are set is fine.
        initDelegates();
        this.context = context;
        // Half the screen width after 40dp of spacing; on a 1080px screen at density 3, (1080 -
        // 120) / 2 gives 480px square cells.
        itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40)) / 2;
        // Images are sized to the cell, center-cropped, given 8dp rounded top corners, and cached
        // on disk after transformation, so repeat loads skip resizing.
        requestOptions = new RequestOptions().override(itemWidth,itemWidth)
                .transform(new MultiTransformation(new CenterCrop(),
                        new RoundedCornersTransformation(ScreenUtils.dp2px(8), 0, RoundedCornersTransformation.CornerType.TOP)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 初始化item条目关联
     */
    public final void initDelegates() {
        addItemViewDelegate(new CommodityViewHolder());
        addItemViewDelegate(new BuyingShowViewHolder());
        addItemViewDelegate(new ResourceViewHolder());
        addItemViewDelegate(new EmptyViewHolder());
    }

    public class CommodityViewHolder implements ItemViewDelegate<GuessCommodity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_rv_guess_commodity;
        }

        @Override
        public boolean isForViewType(GuessCommodity guessCommodity, int position) {
            return TextUtils.equals("good",guessCommodity.type);
        }

        @Override
        public void convert(ViewHolder holder, GuessCommodity commodity, int position) {
            SimpleDraweeView commodityImg = holder.getView(R.id.commodity_img);
            // Every branch falls back to the cover URL, and only when it is non-empty; with no
            // cover the image view is left as it is.
            if (NetworkUtils.isActiveNetworkWifi(context) || commodity.isGifLoad) {//WiFi或GIF已缓存时才加载gif
                if (commodity.gifPreview != null && TextUtils.equals("gif", commodity.gifPreview.type) && !TextUtils.isEmpty(commodity.gifPreview.url)) {
                    //加载gif图
                    if (visibleToUser) {
                        // The GIF is requested only while the list is visible to the user.
                        // Otherwise the static cover is shown.
                        Glide.with(context).load(commodity.gifPreview.url).apply(requestOptions).into(commodityImg);
                    } else if (!TextUtils.isEmpty(commodity.cover)) {
                        commodityImg.setImageURI(Uri.parse(commodity.cover));
                    }
                } else if (!TextUtils.isEmpty(commodity.cover)) {
                    // Items whose preview is missing, not of type gif, or has no URL show the
                    // cover even on Wi-Fi.
                    commodityImg.setImageURI(Uri.parse(commodity.cover));
                }
            }else {
                if (!TextUtils.isEmpty(commodity.cover)) {
                    commodityImg.setImageURI(Uri.parse(commodity.cover));
                }
            }
            //价格
            holder.setText(R.id.tv_commodity_price,commodity.originPrice);
            //原价
            TextView originPrice = holder.getView(R.id.tv_commodity_original_price);
            // The cuttingPrice text goes in the original-price view with a strike-through line.
            originPrice.setText(commodity.cuttingPrice);
            // setFlags replaces every paint flag, which drops anti-aliasing, so the next line
            // turns it back on.
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originPrice.getPaint().setAntiAlias(true);
            //设置名称
            LabelTextView commodityName = holder.getView(R.id.tv_commodity_name);
            // The name view gets one leading label, tagAhead, passed to the LabelTextView with the
            // title.
            List<String> labels = new ArrayList<>();
            labels.add(commodity.tagAhead);
            commodityName.setContentAndLabels(commodity.title,labels);
            //活动名称
            TextView labelGrey = holder.getView(R.id.tv_label_grey);
            // A missing activity tag removes the grey label from the layout instead of leaving a
            // blank gap.
            if (TextUtils.isEmpty(commodity.tagBelow)) {
                labelGrey.setVisibility(View.GONE);
            }else {
                labelGrey.setVisibility(View.VISIBLE);
                labelGrey.setText(commodity.tagBelow);
            }
        }
    }

    public class BuyingShowViewHolder implements ItemViewDelegate<GuessCommodity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_rv_guess_buying_show;
        }

        @Override
        public boolean isForViewType(GuessCommodity guessCommodity, int position) {
            return TextUtils.equals("show",guessCommodity.type);
        }

        @Override
        public void convert(ViewHolder holder, GuessCommodity commodity, int position) {
            //剧照图
            ImageView commodityImg = holder.getView(R.id.commodity_img);
            // Forces the image to the computed square; the cast expects the image to sit in a
            // RelativeLayout.
            ViewGroup.LayoutParams carParams = commodityImg.getLayoutParams();
            ((RelativeLayout.LayoutParams) carParams).width = itemWidth;
            ((RelativeLayout.LayoutParams) carParams).height = itemWidth;
            commodityImg.setLayoutParams((RelativeLayout.LayoutParams) carParams);
            commodityImg.setBackgroundResource(R.drawable.bg_round_8);
            // FIT_XY stretches whatever is drawn to the square view, while Glide has already
            // cropped loaded images to it.
            commodityImg.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.getView(R.id.iv_video).setVisibility(commodity.hasVideo?View.VISIBLE:View.GONE);
            // Same GIF rule as the product card, but covers here also go through Glide with the
            // shared options, so they get the same crop and rounded corners.
            if (NetworkUtils.isActiveNetworkWifi(context) || commodity.isGifLoad) {//WiFi或GIF已缓存时才加载gif
                if (commodity.gifPreview != null && TextUtils.equals("gif", commodity.gifPreview.type) && !TextUtils.isEmpty(commodity.gifPreview.url)) {
                    //加载gif图
                    if (visibleToUser) {
                        Glide.with(context).load(commodity.gifPreview.url).apply(requestOptions).into(commodityImg);
                    } else if (!TextUtils.isEmpty(commodity.cover)) {
                        Glide.with(context).load(commodity.cover).apply(requestOptions).into(commodityImg);
                    }
                } else if (!TextUtils.isEmpty(commodity.cover)) {
                    Glide.with(context).load(commodity.cover).apply(requestOptions).into(commodityImg);
                }
            }else {
                if (!TextUtils.isEmpty(commodity.cover)) {
                    Glide.with(context).load(commodity.cover).apply(requestOptions).into(commodityImg);
                }
            }

            List<String> labels = new ArrayList<>();
            LabelTextView commodityNameLabel = holder.getView(R.id.tv_commodity_name);
            // The leading tag is cut to at most 5 characters, so "Summer Sale" becomes "Summe"; a
            // null or empty tag becomes an empty label.
            labels.add(!TextUtils.isEmpty(commodity.tagAhead)? (commodity.tagAhead.length() <=5? commodity.tagAhead:commodity.tagAhead.substring(0,5)):"");
            commodityNameLabel.setContentAndLabels(commodity.title,labels);
            //用户名
            holder.setText(R.id.tv_user_name,commodity.nickName);
            //赞数量
            holder.setText(R.id.tv_like_num,formatCount(commodity.vote));
            //用户头像
            int dp15 = ScreenUtils.dp2px(15);
            SimpleDraweeView view = holder.getView(R.id.iv_head);
            // The avatar is requested at 15dp square.
            FrescoUtils.setImageUrl(view,commodity.avatar,false,dp15,dp15);
        }
    }

    public class ResourceViewHolder implements ItemViewDelegate<GuessCommodity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_rv_guess_resource;
        }

        @Override
        public boolean isForViewType(GuessCommodity guessCommodity, int position) {
            // Banner cells show only the cover image; an empty cover leaves the image view as it
            // is.
            return TextUtils.equals("banner",guessCommodity.type);
        }

        @Override
        public void convert(ViewHolder holder, GuessCommodity commodity, int position) {
            SimpleDraweeView commodityImg = holder.getView(R.id.imageView);
            if (!TextUtils.isEmpty(commodity.cover)) {
                commodityImg.setImageURI(Uri.parse(commodity.cover));
            }
        }
    }

    /**
     * 数据大小转换 10000以内 以实际数字显示 超过10000 显示 3.0w
     */
    public final String formatCount(long num) {
        // 9999 stays "9999", 30000 is an exact multiple and gives "3w", and 15678 gives 1.5678
        // rounded to one place, "1.6w". Negative counts stay in the first branch. Locale.CHINA
        // keeps the decimal point as ".".
        String res = "";
        if (num < 10000) {
            res = "" + num;
        }else {
            if (num % 10000 == 0) {
                res = num / 10000 +"w";
            }else {
                res = String.format(Locale.CHINA, "%.1fw", num * 1.0f / 10000);
            }
        }
        return res;
    }

    /**
     * Only later binds see the new value; cells already on screen keep what they loaded until the
     * list rebinds them.
     */
    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public class EmptyViewHolder implements ItemViewDelegate<GuessCommodity>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_rv_empty;
        }

        @Override
        public boolean isForViewType(GuessCommodity guessCommodity, int position) {
            // Matches every type the other three delegates reject, including a null type, since
            // TextUtils.equals with null is false here.
            return !(TextUtils.equals("show",guessCommodity.type)||TextUtils.equals("banner",guessCommodity.type)||TextUtils.equals("good", guessCommodity.type));
        }

        /**
         * Nothing to bind; the empty layout only fills the item's slot in the grid.
         */
        @Override
        public void convert(ViewHolder holder, GuessCommodity guessCommodity, int position) {

        }
    }

}
