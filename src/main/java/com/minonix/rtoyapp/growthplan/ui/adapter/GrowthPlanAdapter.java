/*
 * Draws a bar chart in an adapter view, one column per entry, each column's height following the
 * entry's value and its color taken from a shared palette by position. setList replaces the data
 * and splits the display width evenly among the columns, and getView applies that width to each
 * column. setSelect marks one entry checked and clears the rest; a checked column shows its
 * underline and label in the column color, the others white and grey. A tap on a column goes to
 * the listener given to setInterface, first with the position and then with no arguments.
 */
package com.minonix.rtoyapp.growthplan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.bean.GrowthPlanMod;
import com.minonix.rtoyapp.growthplan.ui.activity.GrowthPlanActivity;
import com.minonix.rtoyapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GrowthPlanAdapter extends BaseAdapter {

    private Context context;
    private List<GrowthPlanMod> list;
    private int itemWidth;

    public GrowthPlanAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so the earlier list and column width stay. As an example, on
     * a 1080px-wide display where 50dp comes to 150px, five items get (1080 - 150) / 5 = 186px
     * each, with any fraction dropped by the int cast.
     */
    public void setList(List<GrowthPlanMod> list) {
        if (list != null && !list.isEmpty()) {
            this.list = list;
            // Screen width minus 50dp, shared evenly among the items
            itemWidth = (int) ((Util.getDisplayMetrics().widthPixels - Util.dip2px(context, 50)) / (this.list.size() * 1.0f));
            notifyDataSetChanged();
        }
    }

    public List<GrowthPlanMod> getItem() {
        return list;
    }

    /**
     * An index matching no entry, such as -1, leaves every entry unchecked. The redraw then shows
     * the new highlight.
     */
    public void setSelect(int select) {
        for (int i = 0; i < list.size(); i++) {
            if (i == select) {
                (list.get(i)).setChecked(true);
            } else {
                (list.get(i)).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View areaConvertView, ViewGroup parent) {
        ViewHolder areaViewHolder;
        if (null == areaConvertView) {
            areaViewHolder = new ViewHolder();
            areaConvertView = LayoutInflater.from(context).inflate(R.layout.bar_chart_item, null);
            areaViewHolder.headName = (TextView) areaConvertView.findViewById(R.id.head_name);
            areaViewHolder.actualHeight = areaConvertView.findViewById(R.id.actual_height);
            areaViewHolder.hirLine = areaConvertView.findViewById(R.id.hir_line);
            areaViewHolder.rlItem = (RelativeLayout) areaConvertView.findViewById(R.id.rl_item);
            GrowthPlanMod topicBean = list.get(position);
            // For any valid position, position % getCount() is the position itself, so each column
            // takes the palette entry at its own index.
            int color = Color.parseColor(GrowthPlanActivity.Colors[position % getCount()]);
            areaViewHolder.headName.setText(topicBean.getName());
            areaViewHolder.actualHeight.setBackgroundColor(color);
            ViewGroup.LayoutParams layoutParams = areaViewHolder.actualHeight.getLayoutParams();
            // The value is a percentage of a 144dp maximum. A value of 50 gives 72dp, which is
            // 144.5 before truncation on a density-2 screen, so 144px.
            layoutParams.height = dip2px(context, (topicBean.getVal() * 144.0f / 100.0f));
            areaViewHolder.actualHeight.setLayoutParams(layoutParams);
            if (topicBean.isChecked()) {
                areaViewHolder.hirLine.setBackgroundColor(color);
                areaViewHolder.headName.setTextColor(color);
            } else {
                areaViewHolder.hirLine.setBackgroundColor(Color.WHITE);
                areaViewHolder.headName.setTextColor(context.getResources().getColor(R.color.color_9b9b9b));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            areaViewHolder.rlItem.setLayoutParams(params);
            // The two callbacks always run in this order, and only once a listener has been set.
            areaConvertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cylinderClickListener != null) {
                        cylinderClickListener.onCylinderAdapterOnClick(position);
                        cylinderClickListener.onCylinderOnClick();
                    }
                }
            });
            areaConvertView.setTag(areaViewHolder);
        } else {
            areaViewHolder = (ViewHolder) areaConvertView.getTag();
        }
        return areaConvertView;
    }

    public static class ViewHolder {
        public TextView headName;
        public View actualHeight;
        public View hirLine;
        public RelativeLayout rlItem;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel rather than down. For example, 3dp at
     * density 1.5 is 4.5, which becomes 5.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private AdapterCylinderClickListenner cylinderClickListener;

    public void setInterface(AdapterCylinderClickListenner cylinderClickListener) {
        this.cylinderClickListener = cylinderClickListener;
    }

    public interface AdapterCylinderClickListenner {
        void onCylinderAdapterOnClick(int position);

        void onCylinderOnClick();
    }
}
