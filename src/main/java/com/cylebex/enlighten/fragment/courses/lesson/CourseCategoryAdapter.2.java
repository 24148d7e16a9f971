package com.cylebex.enlighten.fragment.courses.lesson;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.CourseMainInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds one category row. Each bind builds a new nested layout manager and lesson adapter, and
 * overwrites fragment.lessonAdapter with that adapter.
 */
public class CourseCategoryAdapter extends CommonAdapter<CourseMainInfo> {

    /**
     * Package-visible so CourseLessonAdapter can read and write fragment state through it.
     */
    final CourseNewFragment fragment;

    public CourseCategoryAdapter(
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

        fragment.lessonAdapter = new CourseLessonAdapter(
                CourseCategoryAdapter.this,
                fragment.getActivity().getApplicationContext(),
                R.layout.listitem_course_info,
                categoryInfo.lessons,
                categoryInfo,
                position
        );
        rvCourseInfo.setAdapter(fragment.lessonAdapter);
    }
}
