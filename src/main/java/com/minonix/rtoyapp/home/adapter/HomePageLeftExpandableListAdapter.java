/*
 * Feeds a two-level list in which each group is one device and each group's children are info rows
 * about it: battery, volume, message and settings. setData copies the device list and builds a
 * matching child list per device, so group index i means the same device in both lists.
 * getGroupView marks the device whose id equals currentMasterId. getChildView draws each row by
 * its type code. When a volume drag is released, the seek bar's progress goes to the registered
 * DeviceControlListener.
 */
package com.minonix.rtoyapp.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :主页左边吊顶适配器
 */

public class HomePageLeftExpandableListAdapter extends BaseExpandableListAdapter implements SeekBar.OnSeekBarChangeListener {

    /**
     * Type codes stored in each MasterInfoItem and switched on in getChildView to choose how a row
     * is drawn.
     */
    public static final int TYPE_MASTER_INFO_BATTERY = 1;//电量
    public static final int TYPE_MASTER_INFO_VOLUME = 2;//音量
    public static final int TYPE_MASTER_INFO_MESSAGE = 3;//消息
    public static final int TYPE_MASTER_INFO_MEMBER = 4;//成员
    public static final int TYPE_MASTER_INFO_PUDDING_SETTING = 5;//布丁设置

    /**
     * May stay null; volume releases are then dropped.
     */
    private DeviceControlListener deviceControlListener;
    /**
     * Id of the highlighted device; getGroupView calls equals on it, so it must be set through
     * setData or setCurrentMasterId before groups are drawn.
     */
    private String currentMasterId;
    /**
     * 每个子项的标题
     */
    private int[] titleResIds = new int[]{R.string.title_battery, R.string.title_volume, R.string.setting_message, R.string.title_setting_nomal};
    /**
     * Parallel to titleResIds: index j pairs a type with its title, so both arrays need the same
     * length and order, because buildMasterInfo loops over titleResIds.length and indexes this
     * array with j.
     */
    private int[] itemTypes = new int[]{TYPE_MASTER_INFO_BATTERY, TYPE_MASTER_INFO_VOLUME, TYPE_MASTER_INFO_MESSAGE, TYPE_MASTER_INFO_PUDDING_SETTING};

    /**
     * 设备列表
     */
    private List<MasterDetail> masters = new ArrayList<>();
    /**
     * 设备信息列表
     */
    private List<List<MasterInfoItem>> masterInfos = new ArrayList<>();

    public void setCurrentMasterId(String s) {
        currentMasterId = s;
    }

    /**
     * Re-reads the selected id from AccountUtil, then rebuilds both lists in place from the same
     * input so their indices line up; it does not notify the list view.
     */
    public synchronized void setData(List<MasterDetail> masters1) {
        currentMasterId = AccountUtil.getCurrentMasterId();
        //构建第一个列表数据
        masters = buildMasterName(masters1);
        masterInfos = buildMasterInfo(masters1);
    }

    /**
     * For each device, builds titleResIds.length rows, each holding a type, its title resolved
     * from the app resources at build time, and that device. For example, two devices give two
     * lists of four rows. Refills the existing masterInfos object and returns it.
     */
    public List<List<MasterInfoItem>> buildMasterInfo(List<MasterDetail> masters1) {
        masterInfos.clear();
        for (int i = 0; i < masters1.size(); i++) {
            List<MasterInfoItem> item = new ArrayList<>();
            for (int j = 0; j < titleResIds.length; j++) {
                item.add(new MasterInfoItem(itemTypes[j],
                        BaseApplication.mApp.getResources().getString(titleResIds[j]),
                        masters1.get(i)));
            }
            masterInfos.add(item);
        }

        return masterInfos;
    }

    /**
     * Keeps the same masters object and replaces its contents with the input's elements, in the
     * same order.
     */
    public List<MasterDetail> buildMasterName(List<MasterDetail> masters1) {
        masters.clear();
        masters.addAll(masters1);
        return masters;
    }

    @Override
    public int getGroupCount() {
        return masters.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Assumes masterInfos has a list for every group index, which setData ensures.
        return masterInfos.get(i).size();
    }

    @Override
    public MasterDetail getGroup(int i) {
        return masters.get(i);
    }

    @Override
    public MasterInfoItem getChild(int i, int i1) {
        return masterInfos.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // The device id, so the list keeps a group's expanded state with its device.
        String id = masters.get(i).getId();
        // A device without an id falls back to its position, so the third group gets id 2.
        return id != null ? id.hashCode() : i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child's position works as its id because every group lists its rows in the same
        // fixed type order.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // True tells the list to track groups and children by the ids above across data changes.
        return true;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View view, ViewGroup viewGroup) {
        MainViewHolder holder;
        // Recycled rows keep their holder in the view tag, so lookups happen only when a row is
        // first inflated.
        if (view == null) {
            view = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_masterlist, null);
            holder = new MainViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MainViewHolder) view.getTag();
        }
        MasterDetail master = masters.get(i);
        holder.itemTv1.setText(masters.get(i).getName());
        // The matching device gets the selected indicator, theme text color and logo; every other
        // device is reset to the unselected set, so recycled rows do not keep a highlight.
        if (currentMasterId.equals(master.getId())) {
            holder.selected.setImageResource(R.drawable.rtoy_left_bar_selected_indicator);
            holder.itemTv1.setTextColor(BaseApplication.mApp.getResources().getColor(R.color.rtoy_theme_color));
            holder.puddingAvatar.setImageResource(R.drawable.rtoy_left_bar_selected_logo);
        } else {
            holder.selected.setImageResource(R.drawable.rtoy_left_bar_unselected_indicator);
            holder.itemTv1.setTextColor(BaseApplication.mApp.getResources().getColor(R.color.master_unselect_color));
            holder.puddingAvatar.setImageResource(R.drawable.rtoy_left_bar_unselected_logo);
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i2, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolderMasterInfo holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseApplication.mApp)
                    .inflate(R.layout.item_master_list_info, null);
            holder = new ViewHolderMasterInfo(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderMasterInfo) convertView.getTag();
        }

        MasterInfoItem childItem = masterInfos.get(i).get(i2);

        // Restore the default arrow-visible, seek-bar-hidden state, because a recycled row may
        // last have shown the volume row.
        holder.imArrow.setVisibility(View.VISIBLE);
        holder.seekBar.setVisibility(View.GONE);
        holder.tvContent.setText(childItem.getName());//设备信息名称

        switch (childItem.getType()) {
            case TYPE_MASTER_INFO_BATTERY:
                // The battery row reuses the arrow view as its battery icon and overwrites the
                // title with a status text.
                setBatteryInfo(holder.tvContent, holder.imArrow, childItem.getMaster().isPower(), childItem.getMaster().getBattery());
                break;
            case TYPE_MASTER_INFO_VOLUME:
                holder.imArrow.setVisibility(View.GONE);
                holder.seekBar.setVisibility(View.VISIBLE);
                // Detach the listener while the device's volume is written in, so that change is
                // not delivered to this adapter; it is reattached afterwards.
                holder.seekBar.setOnSeekBarChangeListener(null);
                holder.seekBar.setProgress((int) childItem.getMaster().getVolume());
                holder.seekBar.setOnSeekBarChangeListener(this);
                break;
            case TYPE_MASTER_INFO_MESSAGE:
            // These rows only need the grey arrow. MEMBER is matched too, although buildMasterInfo
            // does not create it.
            case TYPE_MASTER_INFO_MEMBER:
            case TYPE_MASTER_INFO_PUDDING_SETTING:
                holder.imArrow.setImageResource(R.drawable.homepage_left_arrow_grey);
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Fires once when the user lets go. It passes only the progress, with no group position, so
     * the listener has to work out which device to change.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (deviceControlListener != null) {
            deviceControlListener.onChangeVolume(seekBar.getProgress());
        }
    }


    /**
     * One child row: its type code, the title shown, and the device it describes.
     */
    public static class MasterInfoItem {

        private int type;
        private String name;
        private MasterDetail master;

        public MasterInfoItem() {
        }

        public MasterInfoItem(int type, String name, MasterDetail master) {
            this.name = name;
            this.master = master;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public MasterDetail getMaster() {
            return master;
        }

        public void setMaster(MasterDetail master) {
            this.master = master;
        }
    }

    /**
     * Views for a device row, filled by ButterKnife.bind from the matching binding class.
     */
    public static class MainViewHolder {
        @BindView(R.id.pudding_avatar)
        CircleImageView puddingAvatar;
        @BindView(R.id.item_tv1)
        TextView itemTv1;
        @BindView(R.id.selected)
        ImageView selected;

        MainViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views for an info row; the seek bar is visible only for the volume type.
     */
    public static class ViewHolderMasterInfo {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.im_arrow)
        ImageView imArrow;
        @BindView(R.id.playpage_volume)
        SeekBar seekBar;

        ViewHolderMasterInfo(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 根据是否在充电，更新文字描述和资源图
     */
    public static void setBatteryInfo(TextView textView, ImageView imageView, boolean isPower, int battery) {
        // Charging shows "full" from 96 up and "charging" below that.
        if (isPower) {
            if (battery >= 96) {
                imageView.setImageResource(R.drawable.icon_battery_full);
                textView.setText(R.string.title_battery_full);
            } else {
                imageView.setImageResource(R.drawable.btn_power_charging);
                textView.setText(R.string.title_battery_charging);
            }
        } else {
            // When not charging, 0 shows the offline icon with the plain battery title. Then 1–10
            // is too low, 11–30 is low, 31–60 is normal with the high icon, 61–95 is normal with
            // the full icon, and 96 or more is full. For example, 45 fails the 30 test, passes the
            // 60 test, and gets icon_battery_high. Negative values land in the too-low branch.
            if (battery == 0) {
                imageView.setImageResource(R.drawable.btn_power_offline);
                textView.setText(R.string.title_battery);
            } else if (battery <= 10) {
                imageView.setImageResource(R.drawable.icon_battery_lowly);
                textView.setText(R.string.title_battery_too_low);
            } else if (battery <= 30) {
                imageView.setImageResource(R.drawable.icon_battery_normal);
                textView.setText(R.string.title_battery_low);
            } else if (battery <= 60) {
                imageView.setImageResource(R.drawable.icon_battery_high);
                textView.setText(R.string.title_battery_normal);
            } else if (battery < 96) {
                imageView.setImageResource(R.drawable.icon_battery_full);
                textView.setText(R.string.title_battery_normal);
            } else {
                imageView.setImageResource(R.drawable.icon_battery_full);
                textView.setText(R.string.title_battery_full);
            }
        }
    }

    /**
     * Receives the volume seek bar's progress when a drag ends.
     */
    public interface DeviceControlListener {
        void onChangeVolume(int fv);

    }

    /**
     * Passing null stops volume reports.
     */
    public void setDeviceControlListener(DeviceControlListener listener) {
        this.deviceControlListener = listener;
    }
}
