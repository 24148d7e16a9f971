/*
 * Feeds a list widget with alarm rows. The owner supplies the list through reflesh, then
 * updateEntity and deleteEntity change that same list in place and trigger a redraw. getView
 * reuses row views through a tagged ViewHolder and fills each row with the alarm's icon, HH:MM
 * time, name with repeat text and on/off image. A listener given to setStatusClickListener is
 * attached to each row's status image together with that row's entity, so it only reaches rows
 * drawn after it is set.
 */
package com.minonix.rtoyapp.alarm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.alarm.AlarmUtils;
import com.minonix.rtoyapp.bean.AlarmEntity;

import java.util.List;

public class AlarmListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference: getData returns this same list, and updateEntity and deleteEntity change
     * it, so the caller's list changes too.
     */
    private List<AlarmEntity> alarms;

    public AlarmListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null or empty list is ignored, so the rows from the previous call stay on screen.
     */
    public void reflesh(List<AlarmEntity> alarms) {
        if (alarms != null && alarms.size() > 0) {
            this.alarms = alarms;
            notifyDataSetChanged();
        }
    }

    public void updateEntity(AlarmEntity alarmEntity) {
        // Nothing happens when no list has been supplied yet or when the entity is not found in
        // it.
        if (alarmEntity == null || alarms == null) {
            return;
        }
        // indexOf matches through AlarmEntity.equals. The stored instance is updated in place with
        // copyValues rather than replaced, so other holders of it see the change.
        int index = alarms.indexOf(alarmEntity);
        if (index >= 0) {
            alarms.get(index).copyValues(alarmEntity);
            notifyDataSetChanged();
        }
    }

    public void deleteEntity(AlarmEntity alarmEntity) {
        if (alarmEntity == null || alarms == null) {
            return;
        }
        int index = alarms.indexOf(alarmEntity);
        if (index >= 0) {
            alarms.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // An adapter that was never filled counts as empty, so getItem is not reached with a null
        // list.
        return alarms != null ? alarms.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return alarms != null ? alarms.get(position) : null;
    }

    public List<AlarmEntity> getData() {
        return alarms;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_alarm_list, null);
            holder = new ViewHolder();
            holder.iconIV = (ImageView) convertView.findViewById(R.id.alarm_icon);
            holder.timeTV = (TextView) convertView.findViewById(R.id.alarm_time);
            holder.nameTV = (TextView) convertView.findViewById(R.id.alarm_model);
            holder.statusIV = (ImageView) convertView.findViewById(R.id.status_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlarmEntity entity = (AlarmEntity) getItem(position);
        holder.iconIV.setImageResource(AlarmUtils.getTypeResId(entity.getType()));

        // timer holds seconds of the day: 27000 gives h = 7 and m = (27000 - 25200) / 60 = 30,
        // shown as "07:30". Any leftover seconds are dropped.
        int h = entity.getTimer() / 3600;
        int m = (entity.getTimer() - h * 3600) / 60;
        holder.timeTV.setText((h < 10 ? "0" : "") + h + ":" + (m < 10 ? "0" : "") + m);

        String repeat = AlarmUtils.getRepeatString(entity.getRepeat());
        // The full-width comma separator is added only when the repeat text is non-empty.
        holder.nameTV.setText(entity.getName() + (TextUtils.isEmpty(repeat) ? "" : "，") + repeat);

        holder.statusIV.setImageResource(entity.getStatus() == 1 ? R.drawable.btn_turnon : R.drawable.btn_turnoff);

        // The entity is stored as the image's tag so the one shared listener can tell which alarm
        // was clicked.
        if (statusClickListener != null) {
            holder.statusIV.setTag(entity);
            holder.statusIV.setOnClickListener(statusClickListener);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView statusIV;
        ImageView iconIV;
        TextView timeTV;
        TextView nameTV;
    }

    private View.OnClickListener statusClickListener;

    public void setStatusClickListener(View.OnClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }
}
