/*
 * Binds each course category row: the row shows the theme name and hosts a nested vertical lesson
 * list whose adapter is built anew on every bind from that category's lessons. The outer adapter
 * keeps its fragment, and the lesson adapters reach the fragment's shared selection, sizing and
 * share state through it. Each bind replaces the fragment's lessonAdapter, so that field ends up
 * holding the adapter of the row bound most recently. The nested ForNewFragment variant does the
 * same for CourseNewFragment, storing the new lesson adapter directly in that fragment's field.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.CourseMainInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseCategoryAdapter extends CommonAdapter<CourseMainInfo> {

    /**
     * Public so that CourseLessonAdapter and CourseLessonAnimatorListener can reach the fragment's
     * fields and static helpers through this adapter.
     */
    public final CourseFragment fragment;

    public CourseCategoryAdapter(CourseFragment fragment, Context context, int layoutId, List<CourseMainInfo> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, CourseMainInfo item, int position) {
        holder.setText(R.id.tv_category_name, item.themeName);
        RecyclerView child = holder.getView(R.id.rv_course_info);
        LinearLayoutManager childManager = new LinearLayoutManager(fragment.getActivity().getApplicationContext());
        child.setLayoutManager(childManager);
        // With nested scrolling off, the inner list does not scroll by itself; the fragment's
        // outer ScrollView moves the whole page instead.
        child.setNestedScrollingEnabled(false);
        // The lesson adapter is given this row's position so its cards can record which category
        // the expanded lesson belongs to; it is stored on the fragment first and then read back
        // for the inner list.
        CourseFragment.setLessonAdapter(fragment, new CourseLessonAdapter(this, fragment.getActivity().getApplicationContext(), R.layout.listitem_course_info,
                item.lessons, item, position));
        child.setAdapter(CourseFragment.getLessonAdapter(fragment));
    }

    public static class ForNewFragment extends CommonAdapter<CourseMainInfo> {

        final CourseNewFragment fragment;

        public ForNewFragment(
                CourseNewFragment fragment,
                Context context,
                int layoutId,
                List<CourseMainInfo> datas
        ) {
            super(context, layoutId, datas);
            this.fragment = fragment;
        }

        @Override
        public void convert(ViewHolder holder, CourseMainInfo categoryInfo, int position) {
            // 每个课程主题
            holder.setText(R.id.tv_category_name, categoryInfo.themeName);

            // 课程列表
            RecyclerView rvCourseInfo = holder.getView(R.id.rv_course_info);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity().getApplicationContext());
            rvCourseInfo.setLayoutManager(layoutManager);
            rvCourseInfo.setNestedScrollingEnabled(false);

            // As in the outer adapter, each bind overwrites the fragment's lessonAdapter with this
            // row's new lesson adapter.
            fragment.lessonAdapter = new CourseLessonAdapter.ForNewFragment(
                    ForNewFragment.this,
                    fragment.getActivity().getApplicationContext(),
                    R.layout.listitem_course_info,
                    categoryInfo.lessons,
                    categoryInfo,
                    position
            );
            rvCourseInfo.setAdapter(fragment.lessonAdapter);
        }
    }
}
