/*
 * Lists growth-plan resources, each row showing a title, a description and an image loaded with
 * Glide. setList replaces the data and append adds to it, and both refresh the view. One click
 * listener serves all rows: getView stores each row's resource as the row's tag, and the listener
 * reads it back and passes it to the callback given to the constructor.
 */
package com.minonix.rtoyapp.growthplan.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.GlideApp;
import com.minonix.rtoyapp.bean.GrowthPlanResource;

import java.util.ArrayList;
import java.util.List;

public class GrowthPlanListAdapter extends BaseAdapter {
    private Context context;
    private List<GrowthPlanResource> resources;
    /**
     * A single instance is shared by every row, which works because the resource comes from the
     * tapped view's tag and not from a captured position.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GrowthPlanResource resource = (GrowthPlanResource) v.getTag();
            if (resourceClickListener != null) {
                resourceClickListener.onResourceItemOnClick(resource);
            }
        }
    };
    private AdapterResourceClickListenner resourceClickListener;

    public GrowthPlanListAdapter(Context context, AdapterResourceClickListenner resourceClickListener) {
        this.context = context;
        resources = new ArrayList<>();
        this.resourceClickListener = resourceClickListener;
    }

    /**
     * Passing null empties the list, since the list is cleared first and append adds nothing.
     */
    public void setList(List<GrowthPlanResource> resources) {
        this.resources.clear();
        append(resources);
    }

    /**
     * A refresh happens even when nothing is added.
     */
    public void append(List<GrowthPlanResource> resources) {
        if (resources != null) {
            this.resources.addAll(resources);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public Object getItem(int position) {
        return resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View areaConvertView, ViewGroup parent) {
        ViewHolder areaViewHolder;
        if (null == areaConvertView) {
            areaConvertView = LayoutInflater.from(context).inflate(R.layout.item_growth_plane_activity, null);
        } else {
            areaConvertView.getTag();
        }
        {
            // The views are looked up again on every call, because the row's tag holds the
            // resource and not this holder.
            areaViewHolder = new ViewHolder();
            areaViewHolder.title = (TextView) areaConvertView.findViewById(R.id.item_title);
            areaViewHolder.content = (TextView) areaConvertView.findViewById(R.id.item_content);
            areaViewHolder.image = (ImageView) areaConvertView.findViewById(R.id.item_img);
            GrowthPlanResource resource = resources.get(position);
            areaViewHolder.title.setText(resource.getTitle());
            areaViewHolder.content.setText(resource.getDes());
            // TextUtils.isEmpty treats null as empty, so a missing title or description hides its
            // view instead of leaving a blank gap.
            areaViewHolder.title.setVisibility(TextUtils.isEmpty(resource.getTitle()) ? View.GONE : View.VISIBLE);
            areaViewHolder.content.setVisibility(TextUtils.isEmpty(resource.getDes()) ? View.GONE : View.VISIBLE);
            // The image is loaded only for a non-empty address. The placeholder shows while it
            // loads; otherwise any earlier load into the view is cleared.
            if (!TextUtils.isEmpty(resource.getImg())) {
                GlideApp.with(context)
                        .load(resource.getImg())
                        .placeholder(R.drawable.icon_home_default_01)
                        .into(areaViewHolder.image);
            } else {
                GlideApp.with(context).clear(areaViewHolder.image);
            }
            // The tag holds the resource itself, read back by the click listener
            areaConvertView.setTag(resource);
            areaConvertView.setOnClickListener(itemClickListener);
        }
        return areaConvertView;
    }

    public static class ViewHolder {
        TextView title;
        TextView content;
        ImageView image;
    }

    public interface AdapterResourceClickListenner {
        void onResourceItemOnClick(GrowthPlanResource resource);
    }
}
