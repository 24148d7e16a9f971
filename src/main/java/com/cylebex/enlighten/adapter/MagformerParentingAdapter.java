/*
 * Shows one flat list of lessons drawn from up to three family-lesson groups, each row tinted with
 * its group's theme color and tagged L1, L2 or L3. A row position is mapped to a group and an
 * index by comparing it with running totals of the group sizes. The id of the last-learned lesson
 * is read from preferences when the adapter is built and decides which row shows the flag. A click
 * saves that id, opens the class detail screen at the row's level, redraws every row so the flag
 * moves, and sends a tracking event under the page name given to the constructor.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.magformer.MgfClassDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.LabelMDTextView;

import java.util.ArrayList;
import java.util.List;

public class MagformerParentingAdapter extends RecyclerView.Adapter<MagformerParentingAdapter.LessonViewHolder> {

    public Context context;
    public List<MgfCourseInfo.FamilyLesson> lessons;
    public String lastLearnId;
    public String eventPage;

    public MagformerParentingAdapter(Context context, String eventPage) {
        this.context = context;
        lessons = new ArrayList<>();
        lastLearnId = Preferences.getMgfCourseLastLearn();
        this.eventPage = eventPage;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (MgfCourseInfo.FamilyLesson lesson : lessons) {
            count += lesson.lessons.size();
        }
        return count;
    }

    /**
     * Same position mapping as onBindViewHolder, but positions outside 0 to count minus one return
     * null instead of being looked up.
     */
    public MgfCourseInfo.Lesson getLessonByPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        // With group sizes 4, 3 and 5, position 8 is not below 4 and not below 7, so it falls to
        // the third group at index 8 - 4 - 3 = 1.
        if (position < lessons.get(0).lessons.size()) {
            return lessons.get(0).lessons.get(position);
        } else if (position < lessons.get(0).lessons.size() + lessons.get(1).lessons.size()) {
            return lessons.get(1).lessons.get(position - lessons.get(0).lessons.size());
        } else {
            return lessons.get(2).lessons.get(position - lessons.get(0).lessons.size() - lessons.get(1).lessons.size());
        }
    }

    public void setFamilyLessons(List<MgfCourseInfo.FamilyLesson> familyLessons) {
        lessons.clear();
        // Only the first three groups are kept, matching the L1 to L3 branches used when binding.
        // A course without family lessons (null) leaves the list empty.
        if (familyLessons == null) {
            notifyDataSetChanged();
            return;
        }
        if (familyLessons.size() <= 3) {
            lessons.addAll(familyLessons);
        } else {
            lessons.addAll(familyLessons.subList(0, 3));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        MgfCourseInfo.Lesson lesson;
        int color;
        int level;
        String label;
        if (position < lessons.get(0).lessons.size()) {
            lesson = lessons.get(0).lessons.get(position);
            // The row color comes from its group, so every lesson in a group shares title and
            // label colors.
            color = Util.parseColor(lessons.get(0).themeColor);
            level = 1;
            label = "L1";
        } else if (position < lessons.get(0).lessons.size() + lessons.get(1).lessons.size()) {
            lesson = lessons.get(1).lessons.get(position - lessons.get(0).lessons.size());
            color = Util.parseColor(lessons.get(1).themeColor);
            level = 2;
            label = "L2";
        } else {
            lesson = lessons.get(2).lessons.get(position - lessons.get(0).lessons.size() - lessons.get(1).lessons.size());
            color = Util.parseColor(lessons.get(2).themeColor);
            level = 3;
            label = "L3";
        }
        FrescoUtils.setImageUrl(holder.bgImage, lesson.backgroundImage);
        FrescoUtils.setImageUrl(holder.coverImage, lesson.cover);
        holder.titleView.setText(lesson.title);
        holder.titleView.setTextColor(color);
        holder.descView.setText(lesson.description);
        holder.labelView.setText(label);
        holder.labelView.setBackgroundColor(color);
        // Both branches set visibility because holders are recycled; INVISIBLE keeps the flag's
        // space in the layout so rows stay the same height.
        if (TextUtils.equals(lastLearnId, lesson._id)) {
            holder.flagView.setVisibility(View.VISIBLE);
        } else {
            holder.flagView.setVisibility(View.INVISIBLE);
        }
        // The listener captures this row's lesson, level and label, and each rebind replaces it,
        // so a recycled holder never opens a stale lesson.
        holder.itemView.setOnClickListener(v -> onLessonClick(lesson, level, label, v));
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_magformer_parenting_course, parent, false);
        return new LessonViewHolder(view);
    }

    private void onLessonClick(MgfCourseInfo.Lesson lesson, int level, String levelName, View v) {
        // Taps that UIUtils.isFastClick reports as too quick are ignored, so a quick double tap
        // does not open the detail screen twice.
        if (UIUtils.isFastClick()) {
            return;
        }
        Preferences.saveMgfCourseLastLearn(lesson._id);
        MgfClassDetailActivity.openMgfClassDetailActivity(context, lesson._id, level);
        // The in-memory id is updated along with the stored one so the full refresh below moves
        // the flag from the old row to this one.
        lastLearnId = lesson._id;
        notifyDataSetChanged();
        // Keys and values are matched by index: Title with the lesson title, Level with the L1 to
        // L3 label.
        List<String> key = new ArrayList<>();
        List<String> value = new ArrayList<>();
        key.add("Title");
        key.add("Level");
        value.add(lesson.title);
        value.add(levelName);
        BuryDataManager.getInstance().eventUb(eventPage, "ClickCourseContent", key, value);
    }

    public class LessonViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public SimpleDraweeView bgImage;
        public SimpleDraweeView coverImage;
        public TextView titleView;
        public TextView descView;
        public LabelMDTextView labelView;
        public LinearLayout flagView;

        /**
         * Looks up each child view once here so binding only sets data; the itemView field holds
         * the same view as the superclass field.
         */
        public LessonViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            bgImage = itemView.findViewById(R.id.courseBgImg);
            coverImage = itemView.findViewById(R.id.courseImg);
            titleView = itemView.findViewById(R.id.courseTitleTxt);
            descView = itemView.findViewById(R.id.courseDescTxt);
            labelView = itemView.findViewById(R.id.txtLabel);
            flagView = itemView.findViewById(R.id.llFlag);
        }
    }
}
