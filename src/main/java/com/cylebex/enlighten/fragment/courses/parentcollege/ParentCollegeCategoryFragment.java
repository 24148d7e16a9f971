/*
 * Shows one course's lessons as a scrollable list and starts audio playback of them. The host
 * first passes in the course name, product id, lesson counts, purchase state and the lesson list
 * through the setters, and setLessonsList refreshes the adapter. CourseListAdapter.convert draws
 * each row from the fragment's shared state: hasBought, musicInfo, playingPosition and the
 * last-studied lesson id kept in Preferences. A tap on a row's play area goes through playLesson,
 * which hands a queue to AudioController. EventBus messages then refresh the rows whose playing or
 * last-studied state has changed.
 */
package com.cylebex.enlighten.fragment.courses.parentcollege;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseAudioDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.ForceDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 早教课程分类列表
 */
public class ParentCollegeCategoryFragment extends BaseFragment {

    /**
     * Filled by ParentCollegeCategoryFragment_ViewBinding when ButterKnife.bind runs in
     * getContentView, and set back to null by unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mLessonRecycleView;

    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private CourseListAdapter adapter;
    private GlobalMusicInfo musicInfo;
    /**
     * Adapter index of the row last seen playing or last clicked to play, or -1 for none; it is
     * used to redraw that row when playback moves elsewhere.
     */
    private int playingPosition = -1;

    protected ForceDialog forceDialog;

    /**
     * Decides whether every lesson can be played, how rows are drawn, and whether the play queue
     * holds all lessons or only the free ones.
     */
    private boolean hasBought; //是否购买过

    private String productId;
    private String courseName;
    /**
     * Set by setLessonsList; it makes the next playLesson skip comparing the lesson against
     * AudioController's current queue.
     */
    private boolean skipNextUpdateCheck;

    /**
     * Both counts are read only when the header row is first inflated in renderTitleRow.
     */
    private long nowLessonCount = 0; // 已更新的课程数
    private long totalCount = 0; // 总课程数
    /**
     * Rows in display order; the sort toggle reverses this list in place, and the adapter holds
     * this same list object.
     */
    private List<ParentCollegeCourseListInfo.Lessons> lessons = new ArrayList<>();
    /**
     * Lessons in the order received; never reversed, and used for play queues and the detail page.
     */
    private List<ParentCollegeCourseListInfo.Lessons> allLessons = new ArrayList<>();

    /**
     * True while `lessons` is in received order; it selects the label shown on the header's sort
     * toggle.
     */
    private boolean positiveSequence = true;
    public static final String POSITIVE_SEQUENCE = "正序";
    public static final String REVERSE_SEQUENCE = "倒序";

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview_loading, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroy, so events can still arrive
        // while the view is being torn down.
        EventBus.getDefault().register(this);
        initRecycler();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if getContentView never ran.
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return "";
    }

    public View getScrollView() {
        return mLessonRecycleView;
    }

    @Override
    public void showFloatWindowPermissionDialog() {
        // The dialog needs a host activity, so nothing is shown while detached.
        if (getActivity() == null)
            return;
        // Built once and reused on later calls.
        if (forceDialog == null) {
            forceDialog = new ForceDialog(getActivity(), "“星光乐园”想获取您的全局浮窗权限，为了帮您播放并控制音乐和视频等功能",
                    "去开启", view -> onPermissionConfirmed(view));
        }
        forceDialog.show();
    }

    private void onPermissionConfirmed(View v) {
        // The settings page is opened with the application context, so it does not depend on this
        // fragment's activity.
        forceDialog.dismiss();
        AppUtils.getInstance().tryJumpToAlertWindowPermissionPage(MainApplication.getInstance());
    }

    /**
     * Runs on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // For type 22, the previously playing row is redrawn. If the current item is a
        // parent-college track, the last-studied flag moves to it, and both the old flagged row
        // and the new playing row are redrawn.
        if (event.type == 22) {
            int selectPosition = -1;
            musicInfo = AudioController.get().getMusicInfo();
            if (playingPosition != -1)
                adapter.notifyItemChanged(playingPosition);
            if (musicInfo.typeEnum == PlayTypeEnum.PARENT_COLLEGE) {
                // The lookup uses a Lessons built from the stored flag, so whether it matches
                // depends on Lessons.equals. The index is taken before the flag is overwritten, so
                // the old row can still be found.
                int index = lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(Preferences.getParentCollegeLessonDetailFLag()));
                Preferences.saveParentCollegeLessonDetailFlag(musicInfo.key);
                if (index != -1)
                    adapter.notifyItemChanged(index);
                selectPosition = lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(musicInfo));
            }
            if (selectPosition != -1)
                adapter.notifyItemChanged(selectPosition);
        } else if (event.type == 13 || event.type == 16) {
            musicInfo = AudioController.get().getMusicInfo();
            if (playingPosition != -1)
                adapter.notifyItemChanged(playingPosition);
        } else if (event.type == 32) { // 滑动至指定项
            scrollToHolder(event);
        }
    }

    private void scrollToHolder(MessageEvent messageEvent) {
        // Scrolls the list so that the row at event.pos lines up with the list's top edge. If the
        // row's content is at screen y 900 and the list starts at y 200, the list scrolls down by
        // 700 px.
        ViewHolder viewHolder = (ViewHolder) mLessonRecycleView.findViewHolderForAdapterPosition(messageEvent.pos);
        int[] viewLocation = new int[2];
        View v = viewHolder.getConvertView().findViewById(R.id.ll_content);
        v.getLocationOnScreen(viewLocation);
        int[] rvLocation = new int[2];
        mLessonRecycleView.getLocationOnScreen(rvLocation);
        int offset = viewLocation[1] - rvLocation[1];
        mLessonRecycleView.smoothScrollBy(mLessonRecycleView.getScrollX(), offset);
    }

    private void initRecycler() {
        musicInfo = AudioController.get().getMusicInfo();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // stackFromEnd makes a short list fill from the bottom of the view instead of the top.
        layoutManager.setStackFromEnd(true);
        mLessonRecycleView.setLayoutManager(layoutManager);

        // The adapter wraps the same `lessons` object, so clear, addAll and reverse on it are seen
        // after a notify call.
        adapter = new CourseListAdapter(getActivity(), R.layout.listitem_parent_college_course_list, lessons);
        mLessonRecycleView.setAdapter(adapter);
    }

    /**
     * Binds one lesson row; it reads and writes the outer fragment's fields directly.
     */
    public class CourseListAdapter extends CommonAdapter<ParentCollegeCourseListInfo.Lessons> {

        public CourseListAdapter(Context context, int layoutId, List<ParentCollegeCourseListInfo.Lessons> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final ParentCollegeCourseListInfo.Lessons lessons, final int position) {
            if (lessons == null)
                return;
            // The header is added or removed on every bind because holders are recycled between
            // row 0 and other rows.
            renderTitleRow(holder, position);
            // Only row 0 holds the inflated header, so only there does the sort label need
            // refreshing.
            if (position == 0) {
                TextView orderTv = holder.getConvertView().findViewById(R.id.tv_convert_order);
                if (orderTv != null) {
                    if (positiveSequence) {
                        orderTv.setText(POSITIVE_SEQUENCE);
                    } else {
                        orderTv.setText(REVERSE_SEQUENCE);
                    }
                }
            }
            LinearLayout listItemLayout = holder.getView(R.id.ll_content);
            View emptyIntervalLayout = holder.getView(R.id.empty_interval);
            LinearLayout themeLayout = holder.getView(R.id.ll_theme_layout);
            // All three parts are reset before the theme checks, because a recycled holder keeps
            // whatever the previous row set.
            listItemLayout.setVisibility(View.VISIBLE);
            themeLayout.setVisibility(View.GONE);
            emptyIntervalLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(lessons.getThemeName())) {
                // Rows whose theme starts with "empty_theme" are spacers. The gap is drawn only
                // for the first spacer in a consecutive run. The previous row's theme name may
                // be null.
                if (lessons.getThemeName().startsWith("empty_theme")) { // 主题间间隙
                    if (position == 0) {
                        emptyIntervalLayout.setVisibility(View.VISIBLE);
                    } else if (position > 0) {
                        String preThemeName = this.getFragment().lessons.get(position - 1).getThemeName();
                        if (preThemeName == null || !preThemeName.startsWith("empty_theme"))
                            emptyIntervalLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A theme header is shown on row 0, or when the theme name or lesson count
                    // differs from the previous row. For rows A(3), A(3), B(2), headers appear on
                    // rows 0 and 2.
                    if (position == 0) {
                        themeLayout.setVisibility(View.VISIBLE);
                    } else if (position > 0) {
                        ParentCollegeCourseListInfo.Lessons preLesson = this.getFragment().lessons.get(position - 1);
                        if (lessons.getThemeName().equals(preLesson.getThemeName())
                                && preLesson.getLessonsNum() == lessons.getLessonsNum())
                            themeLayout.setVisibility(View.GONE);
                        else
                            themeLayout.setVisibility(View.VISIBLE);
                    }
                    TextView themeTv = holder.getView(R.id.tv_theme_name);
                    String themeNameStr = lessons.getThemeName();
                    // A nonzero count is appended, so theme "Basics" with 5 lessons reads "Basics
                    // （5）"; a count of 0 shows the name alone.
                    if (lessons.getLessonsNum() != 0) {
                        themeNameStr = themeNameStr + " （" + lessons.getLessonsNum() + "）";
                    }
                    themeTv.setText(themeNameStr);
                }
            }
            TextView titleTv = holder.getView(R.id.tv_name);
            titleTv.setText(lessons.getTitle());
            if (lessons.getAudio() != null) {
                // The duration text goes into tv_play_count and the size text into tv_duration.
                TextView durationTv = holder.getView(R.id.tv_play_count);
                durationTv.setText(lessons.getAudio().getDuration());
                TextView sizeTv = holder.getView(R.id.tv_duration);
                sizeTv.setText(lessons.getAudio().getSize());
            }

            final boolean canPlay;// 是否可播放
            TextView statusView = holder.getView(R.id.tv_status_view); // 试听/上次学到
            FrameLayout playLayout = holder.getView(R.id.fl_play); // 播放
            FrameLayout lockLayout = holder.getView(R.id.fl_lock); // 锁
            IconFontTextView playTv = holder.getView(R.id.tv_play);
            SimpleDraweeView playSdv = holder.getView(R.id.sdv_play);
            ImageView normalImg = holder.getView(R.id.iv_normal);
            // The animated icon starts hidden and is shown further down only for the row that is
            // playing.
            playSdv.setVisibility(View.INVISIBLE);
            // Three states: bought rows are all playable with a plain icon; free rows (isFree ==
            // 1) show the trial label and play icon; all other rows show the lock and get no click
            // listeners.
            if (hasBought) {
                canPlay = true;
                playLayout.setVisibility(View.VISIBLE);
                lockLayout.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                playTv.setVisibility(View.INVISIBLE);
                normalImg.setVisibility(View.VISIBLE);
            } else {
                if (lessons.getIsFree() == 1) {
                    canPlay = true;
                    playLayout.setVisibility(View.VISIBLE);
                    lockLayout.setVisibility(View.GONE);
                    playTv.setVisibility(View.VISIBLE);
                    normalImg.setVisibility(View.INVISIBLE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText("试听");
                } else {
                    canPlay = false;
                    playLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                }
            }

            // A row counts as playing when its id equals musicInfo.key and the track type is
            // PARENT_COLLEGE; get_id() is called for equals, so it must be non-null.
            boolean playing = false; // 是否正在播放
            if (musicInfo != null
                    && lessons.get_id().equals(musicInfo.key)
                    && PlayTypeEnum.PARENT_COLLEGE.equals(musicInfo.typeEnum))
                playing = true;
            boolean isPause = AudioController.get().isPause();
            // playingPosition is also updated during binding, so a later event can redraw this
            // row.
            if (playing)
                playingPosition = position;
            // The orange title and animated icon are shown only when this lesson is current and
            // not paused; a paused current lesson is drawn like any other row.
            if (playing && !isPause) { // 正在播放
                holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.cylebex_orange));
                playSdv.setVisibility(View.VISIBLE);
                FrescoUtils.loadGif("asset:///" + "audio_play.gif", playSdv);
                playTv.setVisibility(View.INVISIBLE);
                normalImg.setVisibility(View.INVISIBLE);
            } else {
                holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.dark));
                playSdv.setVisibility(View.INVISIBLE);
                if (hasBought)
                    normalImg.setVisibility(View.VISIBLE);
                else if (lessons.getIsFree() == 1)
                    playTv.setVisibility(View.VISIBLE);
            }
            // The "last studied" label appears only for bought courses and replaces whatever
            // status text the row had.
            if (!TextUtils.isEmpty(Preferences.getParentCollegeLessonDetailFLag()) &&
                    hasBought && lessons.get_id().equals(Preferences.getParentCollegeLessonDetailFLag())) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText("上次学到");
            }
            // Listeners are set again on every bind, so they capture this row's lesson and
            // position.
            if (canPlay) {
                // The playing state is captured at bind time, so a tap on the current lesson does
                // nothing until the row is redrawn.
                final boolean isPlaying = playing;
                playLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isPlaying) // 正在播放不做播放操作
                            return;
                        // Playback needs the floating-window permission and an attached activity;
                        // otherwise the permission dialog is shown instead.
                        if (AppUtils.getInstance().checkFloatWindowPermission() && getActivity() != null) {
                            List<String> eventKey = new ArrayList<>(3);
                            List<String> eventValue = new ArrayList<>(3);
                            eventKey.add("Status");
                            eventKey.add("Title");
                            eventKey.add("Name");
                            eventValue.add(hasBought ? "Paid" : "Presale");
                            eventValue.add(lessons.getTitle());
                            eventValue.add(courseName);
                            BuryDataManager.getInstance().eventUb("ParentClassList", "ClickPlay", eventKey, eventValue);
                            ((MainApplication) getActivity().getApplication()).createView();
                            // The old playing row is redrawn, then the last-studied flag moves to
                            // this lesson. The old flagged row's index is taken before the flag is
                            // overwritten.
                            if (playingPosition != -1)
                                adapter.notifyItemChanged(playingPosition);
                            int index = ParentCollegeCategoryFragment.this.lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(Preferences.getParentCollegeLessonDetailFLag()));
                            Preferences.saveParentCollegeLessonDetailFlag(lessons.get_id());
                            if (index != -1)
                                adapter.notifyItemChanged(index);
                            playingPosition = position;
                            ParentCollegeCategoryFragment.this.playLesson(lessons, position);
                        } else {
                            showFloatWindowPermissionDialog();
                        }
                    }
                });
                listItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> eventKey = new ArrayList<>(3);
                        List<String> eventValue = new ArrayList<>(3);
                        eventKey.add("Status");
                        eventKey.add("Title");
                        eventKey.add("Name");
                        eventValue.add(hasBought ? "Paid" : "Presale");
                        eventValue.add(lessons.getTitle());
                        eventValue.add(courseName);
                        BuryDataManager.getInstance().eventUb("ParentClassList", "ClickTitle", eventKey, eventValue);

                        // Same flag update as the play tap, and this row is also redrawn so it
                        // shows "last studied" before the detail page opens with the full list.
                        int index = ParentCollegeCategoryFragment.this.lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(Preferences.getParentCollegeLessonDetailFLag()));
                        Preferences.saveParentCollegeLessonDetailFlag(lessons.get_id());
                        if (index != -1)
                            adapter.notifyItemChanged(index);
                        adapter.notifyItemChanged(position);
                        ParentCollegeCourseAudioDetailActivity.start(getActivity(), productId, lessons, allLessons);
                    }
                });
            } else {
                // Locked rows clear their listeners so that a recycled holder cannot fire a
                // playable row's clicks.
                playLayout.setOnClickListener(null);
                listItemLayout.setOnClickListener(null);
            }
            View lineView = holder.getView(R.id.view_line);
            // The last row gets 120 dp of bottom padding and no divider; every other row gets 20
            // dp and a divider.
            if (position == this.getFragment().lessons.size() - 1) {
                listItemLayout.setPadding(0, ScreenUtils.dp2px(20), 0, ScreenUtils.dp2px(120));
                lineView.setVisibility(View.GONE);
            } else {
                listItemLayout.setPadding(0, ScreenUtils.dp2px(20), 0, ScreenUtils.dp2px(20));
                lineView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The inner adapter reads the fragment's current `lessons` through this. The fragment may
         * have changed the list's contents after the adapter was built.
         */
        ParentCollegeCategoryFragment getFragment() {
            return ParentCollegeCategoryFragment.this;
        }
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setNowLessonCount(long count) {
        this.nowLessonCount = count;
    }

    public void setTotalCount(long count) {
        this.totalCount = count;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }

    public void setLessonsList(List<ParentCollegeCourseListInfo.Lessons> lessons) {
        // Both `lessons` and allLessons get their own copy. Copying into a
        // temporary list before clear() keeps this correct even when the argument is
        // this.lessons or this.allLessons itself; clearing first would empty the source.
        this.skipNextUpdateCheck = true;
        List<ParentCollegeCourseListInfo.Lessons> allLessons = new ArrayList<>();
        allLessons.addAll(lessons);
        this.lessons.clear();
        this.lessons.addAll(allLessons);
        this.allLessons.clear();
        this.allLessons.addAll(allLessons);
        // Before getContentView the adapter does not exist yet, but the lists are still filled,
        // and initRecycler later wraps the same `lessons` object.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Adds the header view at index 0 of row 0's root, but only if the row does not already have
     * one. Any other position removes a header left by recycling. The root must be a LinearLayout
     * for the cast. The count text is fixed when the header is inflated.
     */
    private void renderTitleRow(final ViewHolder viewHolder, int position) {
        final LinearLayout convertView = (LinearLayout) viewHolder.getConvertView();
        final RelativeLayout titleLayout = convertView.findViewById(R.id.rl_lesson_title_layout);
        if (position == 0) {
            if (titleLayout == null) {
                View itemTitleView = View.inflate(getActivity(), R.layout.parent_college_lesson_title_item, null);
                TextView countTv = itemTitleView.findViewById(R.id.tv_lesson_count_desc);
                StringBuilder stringBuilder = new StringBuilder("已更新 ");
                stringBuilder.append(nowLessonCount).append(" 讲·共 ").append(totalCount).append(" 讲");
                countTv.setText(stringBuilder.toString());

                LinearLayout converseLayout = itemTitleView.findViewById(R.id.ll_reverse_order);
                final TextView converseTv = itemTitleView.findViewById(R.id.tv_convert_order);
                converseLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Only `lessons` is reversed; allLessons keeps its order, so the play
                        // queue and detail list do not change. The label updates when row 0 is
                        // bound again.
                        positiveSequence = !positiveSequence;
                        Collections.reverse(lessons);
                        adapter.notifyDataSetChanged();
                        layoutManager.scrollToPosition(0);

                        List<String> eventKey = new ArrayList<>(3);
                        List<String> eventValue = new ArrayList<>(3);
                        eventKey.add("Status");
                        eventKey.add("Type");
                        eventKey.add("Name");
                        eventValue.add(hasBought ? "Paid" : "Presale");
                        eventValue.add(positiveSequence ? "PositiveSequence" : "ReverseOrder");
                        eventValue.add(courseName);
                        BuryDataManager.getInstance().eventUb("ParentClassList", "ClickSort", eventKey, eventValue);
                    }
                });
                // Inserting at child index 0 places the header above the row's own content.
                convertView.addView(itemTitleView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (titleLayout != null && convertView.indexOfChild(titleLayout) != -1) {
                convertView.removeView(titleLayout);
            }
        }
    }

    /**
     * Saves the product id and records the position. Unless the skip flag is set, it looks for
     * this lesson in AudioController's current queue. If it is there and the lesson's nonempty
     * audio URL differs from the queued musicUrl, it restarts that queued item with a copy of the
     * queue and returns. Otherwise it builds a new queue.
     */
    private void playLesson(ParentCollegeCourseListInfo.Lessons audio, int position) {
        Preferences.saveParentCollegeProductId(productId);
        playingPosition = position;
        // The flag is cleared here, so only the first play after setLessonsList skips the queue
        // comparison.
        if (skipNextUpdateCheck) {
            skipNextUpdateCheck = false;
        } else {
            List<GlobalMusicInfo> musicList = AudioController.get().getMusicList();
            // The match relies on equality between the converted lesson and the queued
            // GlobalMusicInfo entries.
            int index = musicList.indexOf(MusicConvertUtils.convert(audio));
            if(index!=-1){
                if (index < musicList.size()){
                    GlobalMusicInfo globalMusicInfo = musicList.get(index);
                    if (audio.getAudio() != null && globalMusicInfo != null
                            && !TextUtils.isEmpty(audio.getAudio().getUrl()) && !audio.getAudio().getUrl().equals(globalMusicInfo.musicUrl)) {
                        Log.d("devuser", "音频有更新 id is " + globalMusicInfo.key + ", url is " + globalMusicInfo.musicUrl);
                        ArrayList<GlobalMusicInfo> musics = new ArrayList<>(musicList);
                        AudioController.get().onPrepare(globalMusicInfo, musics);
                        AudioController.get().onStart();
                        return;
                    }
                }
            }
        }
        // Without a purchase the queue holds only the free lessons, in received order; with 5
        // lessons of which 2 are free, the queue has 2 items.
        if (!hasBought) {
            List<ParentCollegeCourseListInfo.Lessons> freeLessons = new ArrayList<>();
            for (ParentCollegeCourseListInfo.Lessons lesson : allLessons) {
                if (lesson.getIsFree() == 1)
                    freeLessons.add(lesson);
            }
            AudioController.get().onPrepare(audio, freeLessons);
            AudioController.get().onStart();
        } else {
            // After purchase the whole received list becomes the queue, whatever the display
            // order.
            AudioController.get().onPrepare(audio, allLessons);
            AudioController.get().onStart();
        }
    }
}
