/*
 * Lists resource modules, each row showing a title, an icon loaded through Glide, and a wrapping
 * set of category tags. Every clickable view carries its data item in its tag, so one shared
 * listener per kind can read it back. Clicking a row or its "more" button opens
 * AllResourceSelectActivity with the module id. Clicking a tag opens PlayListActivity with a
 * HomePageCenterData of act "tag".
 */
package com.minonix.rtoyapp.home.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.GlideApp;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.HomePageMoudles;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.resource.ui.activity.AllResourceSelectActivity;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.AutoLinefeedLayout;

import java.util.List;

/**
 * desc   :更多资源适配器
 */
public class MoreResourceAdapter extends RecyclerView.Adapter<MoreResourceAdapter.ViewHolder> {

    /**
     * Used for Glide requests, for building the tag views and for launching activities.
     */
    private Context context;
    /**
     * Held by reference, not copied; null counts as zero rows.
     */
    private List<HomePageMoudles> moudles;
    private final int itemPadding;
    private final int minItemWidth;
    private final int minItemHeight;

    public MoreResourceAdapter(Context context, List<HomePageMoudles> moudles) {
        this.context = context;
        this.moudles = moudles;

        // Pixel sizes are converted from dp once here, not on every bind.
        itemPadding = Util.dip2px(10);
        minItemWidth = Util.dip2px(80);
        minItemHeight = Util.dip2px(30);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_and_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomePageMoudles item = moudles.get(position);
        holder.nameView.setText(item.getTitle());
        String icon = item.getIcon();
        // With no icon, clear any pending Glide load on the recycled view so an older module's
        // image cannot arrive later, then show the default.
        if (!TextUtils.isEmpty(icon)) {
            GlideApp.with(context).load(icon).placeholder(R.drawable.icon_home_default_01).into(holder.picView);
        } else {
            GlideApp.with(context).clear(holder.picView);
            holder.picView.setImageResource(R.drawable.icon_home_default_01);
        }

        holder.rowLayout.setTag(item);
        holder.rowLayout.setOnClickListener(moudleClickListener);

        // Recycled holders still contain the previous module's tags, so they are removed before
        // new ones are added.
        holder.linefeedLayout.removeAllViews();
        List<HomePageCateItem> categories = item.getCategories();
        // Rows with no categories keep only their title, icon and click handler.
        if (categories == null || categories.isEmpty()) return;
        for (int i = 0; i < categories.size(); i++) {
            HomePageCateItem cateItem = categories.get(i);
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.bg_stroke_gray_more_resource);
            textView.setTextColor(Color.parseColor("#9e9d9e"));
            textView.setTextSize(13);
            textView.setMinWidth(minItemWidth);
            textView.setGravity(Gravity.CENTER);
            textView.setText(cateItem.getTitle());

            FrameLayout tagLayout = new FrameLayout(context);
            // Right and bottom padding on the wrapper acts as the gap between tags.
            tagLayout.setPadding(0, 0, itemPadding, itemPadding);//item之间的间隔
            tagLayout.addView(textView);
            tagLayout.setTag(cateItem);
            tagLayout.setOnClickListener(categoryClickListener);

            holder.linefeedLayout.addView(tagLayout);

            // With more than six categories, the loop stops after the fifth tag (i == 4) and adds
            // a "more" button. For example, seven categories show five tags plus "more", while
            // exactly six show all six tags.
            if (i == 4 && categories.size() > 6) {
                ImageView moreImg = new ImageView(context);
                moreImg.setImageResource(R.drawable.ic_more_resource_more);

                FrameLayout moreLayout = new FrameLayout(context);
                moreLayout.setMinimumWidth(minItemWidth);
                moreLayout.setMinimumHeight(minItemHeight);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                moreLayout.addView(moreImg, lp);

                // The "more" button carries the module and shares the row's listener, so it opens
                // the same full list.
                moreLayout.setTag(item);
                moreLayout.setOnClickListener(moudleClickListener);
                holder.linefeedLayout.addView(moreLayout);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return moudles == null ? 0 : moudles.size();
    }


    /**
     * Reads the module back from the clicked view's tag; a view without a tag does nothing.
     */
    private View.OnClickListener moudleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomePageMoudles item = (HomePageMoudles) v.getTag();
            if (item != null) {
                AllResourceSelectActivity.launch(context, item.getId());
            }
        }
    };

    /**
     * Wraps the tag's id and title in a HomePageCenterData with act "tag" for the play list
     * screen.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomePageCateItem cateItem = (HomePageCateItem) v.getTag();
            if (cateItem != null) {
                HomePageCenterData data = new HomePageCenterData();
                data.setAct("tag");
                data.setId(cateItem.getId());
                data.setTitle(cateItem.getTitle());
                PlayListActivity.launch(context, data);
            }
        }
    };

    /**
     * Looks up the row's views once per inflated item, for reuse across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rowLayout;
        ImageView picView;
        TextView nameView;
        AutoLinefeedLayout linefeedLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.linearLayout);
            picView = (ImageView) itemView.findViewById(R.id.imgPic);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            linefeedLayout = (AutoLinefeedLayout) itemView.findViewById(R.id.autoLinefeedLayout);
        }
    }
}
