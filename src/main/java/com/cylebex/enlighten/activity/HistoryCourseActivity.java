/*
 * Displays past classes as one flat list under sticky group headers, plus a separate
 * consumed-course text line. onCreate binds the views, injects and attaches the presenter, builds
 * the adapter over the shared items list, and then starts both requests; the contract callbacks
 * below take the results. getHistoryCourseSuccess flattens the grouped reply into items and copies
 * each group's title onto its rows, so the sticky decoration can read a header by position.
 * showError and retry switch between the list, empty and error views, and tapping a row opens one
 * HistoryCourseDialog at a time.
 */
package com.cylebex.enlighten.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.gavin.com.library.StickyDecoration;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.HistoryCourseInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.contract.HistoryCourseContract;
import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.view.HistoryCourseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class HistoryCourseActivity extends BaseActivity implements HistoryCourseContract.View {

    @Inject
    HistoryCoursePresenter presenter;

    @BindView(R.id.rv_course) RecyclerView rvCourse;
    @BindView(R.id.empty) View empty;
    @BindView(R.id.error) View error;
    @BindView(R.id.tv_empty) TextView tvEmpty;
    @BindView(R.id.tv_consume_course) TextView tvConsumeCourse;

    private CommonAdapter<HistoryCourseInfo.Item> adapter;
    /**
     * Rows of every group, in reply order; the adapter is built over this list and the sticky
     * decoration looks up titles in it by position.
     */
    private List<HistoryCourseInfo.Item> items = new ArrayList<>();
    /**
     * Read from the launching intent under "person"; it may be null, and then no avatars are
     * loaded.
     */
    private PersonInfo person;
    /**
     * The dialog currently open, or null; it is cleared on dismiss so that a later tap builds a
     * new dialog for the row tapped.
     */
    private HistoryCourseDialog dialog;
    /**
     * Kept so that onPause can cancel the consumed-course request while it is still running.
     */
    private Subscription consumeSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_course);
        ButterKnife.bind(this);
        person = (PersonInfo) getIntent().getSerializableExtra("person");

        // Injection has to come before attachView, since it is what fills presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        adapter = new CommonAdapter<HistoryCourseInfo.Item>(getApplicationContext(),
                R.layout.listitem_history_course, items) {

            @Override
            protected void convert(ViewHolder holder, HistoryCourseInfo.Item item, int position) {
                bindItem(holder, item, position);
            }

            protected void bindItem(ViewHolder holder, final HistoryCourseInfo.Item item, int
                    position) {
                holder.setText(R.id.tv_time, item.startTime + " - " + item.endTime);
                holder.setText(R.id.tv_course_code, item.courseCode);
                holder.setText(R.id.tv_director, item.teacher + " 指导师");
                holder.setText(R.id.tv_baby_name, item.babyRealName);
                holder.setText(R.id.tv_address, item.centerName);
                // 加载头像
                SimpleDraweeView sdvbabyAvatar = holder.getView(R.id.sdv_baby_avatar);
                // The avatar URL comes from the person's baby whose _id equals the row's babyId;
                // the first match wins, and no match leaves it null.
                String imageUrl = null;
                if (person !=null && person.babies != null) {
                    for (PersonInfo.BabyInfo babyInfo : person.babies) {
                        if (babyInfo._id.equals(item.babyId)) {
                            imageUrl = babyInfo.avatar;
                            break;
                        }
                    }
                }
                // A null or empty URL skips loading; otherwise the image is decoded at 21dp by
                // 21dp rather than at full size.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource
                            (Uri.parse(imageUrl))
                            .setResizeOptions(new ResizeOptions(ScreenUtils.dp2px(21), ScreenUtils
                                    .dp2px(21)))
                            .build();
                    // Passing the old controller lets Fresco reuse it for a recycled row view.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(sdvbabyAvatar.getController())
                            .setImageRequest(request)
                            .build();
                    sdvbabyAvatar.setController(controller);
                }

                // The time block and the director block both log the same click event and open the
                // same details dialog.
                holder.getView(R.id.ll_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageClick("click_history_item");
                        // A dialog is built only when none is open, so repeated taps show the
                        // existing one instead of stacking dialogs.
                        if (dialog == null) {
                            dialog = new HistoryCourseDialog(HistoryCourseActivity.this, item);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The parameter shadows the field, so the qualified name is
                                    // needed to clear the activity's field.
                                    HistoryCourseActivity.this.dialog = null;
                                }
                            });
                        }
                        dialog.show();
                    }
                });

                holder.getView(R.id.ll_director).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageClick("click_history_item");
                        if (dialog == null) {
                            dialog = new HistoryCourseDialog(HistoryCourseActivity.this, item);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    HistoryCourseActivity.this.dialog = null;
                                }
                            });
                        }
                        dialog.show();
                    }
                });


                TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                // Comparing from the constant side tolerates a null status; any other status, null
                // included, hides the badge.
                if ("leave".equals(item.status)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已请假");
                    tvStatus.setBackgroundResource(R.drawable.bg_status_leave);
                } else if ("absenteeism".equals(item.status)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已旷课");
                    tvStatus.setBackgroundResource(R.drawable.bg_status_absent);
                } else {
                    // Hiding is needed because a reused holder may still show the badge of an
                    // earlier row.
                    tvStatus.setVisibility(View.GONE);
                }

            }
        };

        rvCourse.setLayoutManager(new LinearLayoutManager(getApplicationContext()));;

        // The header text for each position is the title copied onto that item; the sizes are
        // converted from dp and sp to pixels once, here.
        StickyDecoration itemDecoration =
                StickyDecoration.Builder.init(position -> HistoryCourseActivity.this.items.get
                        (position).title)
                        .setGroupBackground(Color.parseColor("#FFF0E1"))
                        .setGroupTextColor(Color.parseColor("#FB8E33"))
                        .setGroupHeight(ScreenUtils.dp2px(30))
                        .setGroupTextSize(ScreenUtils.sp2px(14))
                        .setTextSideMargin(ScreenUtils.dp2px(15))
                        .build();
        rvCourse.addItemDecoration(itemDecoration);
        rvCourse.setAdapter(adapter);

        // Null is passed as the request argument and the result goes to addRequest, while the
        // consumed-course subscription is kept in a field for onPause.
        addRequest(presenter.getHistoryCourse(null));
        consumeSubscription = presenter.getConsumeCourse();
    }

    @Override
    public void onPause() {
        // Only a subscription that is still active is cancelled; after unsubscribe its result no
        // longer reaches the views of the paused page.
        if (consumeSubscription != null && !consumeSubscription.isUnsubscribed()) {
            consumeSubscription.unsubscribe();
        }
        super.onPause();
    }



    @Override
    public void getHistoryCourseSuccess(List<HistoryCourseInfo> historyCourseInfos) {
        // Example: group T1 with rows a and b, and group T2 with row c, become items a, b, c
        // titled T1, T1, T2. New rows are appended to whatever items already holds.
        for (HistoryCourseInfo historyCourseInfo : historyCourseInfos) {
            String title = historyCourseInfo.title;
            for (HistoryCourseInfo.Item item : historyCourseInfo.items) {
                item.title = title;
                items.add(item);
            }
        }
        // With at least one row the list is shown and refreshed; otherwise the empty view shows
        // its no-history text.
        if (items != null && items.size() > 0) {
            empty.setVisibility(View.GONE);
            rvCourse.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无历史课程");
            rvCourse.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCenterListSuccess(List<com.cylebex.enlighten.bean.CenterInfo> centers) {
        // This page lists the classes of every centre: it asks for no centre list.
    }

    @Override
    public void getTopBannersSuccess(List<com.cylebex.enlighten.model.HomeVipGalleryBannerInfo> banners) {
        // This page asks for no banners.
    }

    @Override
    public void getConsumeCourseSuccess(String content) {
        // Null or empty content hides the line instead of showing blank text.
        if (TextUtils.isEmpty(content)) {
            tvConsumeCourse.setVisibility(View.GONE);
        } else {
            tvConsumeCourse.setVisibility(View.VISIBLE);
            tvConsumeCourse.setText(content);
        }
    }

    @Override
    public String getPageName() {
        return "HistoryCourse";
    }

    @Override
    public void showError(String error, int reqId) {
        // The base handling runs first, then the list and empty views give way to the error view,
        // which can be tapped to retry.
        super.showError(error, reqId);
        empty.setVisibility(View.GONE);
        rvCourse.setVisibility(View.GONE);
        this.error.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.error) public void retry(View view) {
        // Reissues the same history request that onCreate made; the consumed-course request is not
        // repeated.
        error.setVisibility(View.GONE);
        addRequest(presenter.getHistoryCourse(null));
    }


}
