/*
 * Shows a course's lesson list with theme headers, a sort toggle and locked, trial or play states
 * per row, and starts playback through AudioController. The host fills it through the setters and
 * setLessonsList. The adapter draws rows from lessons, which the sort toggle reverses in place.
 * allLessons keeps the order as set, for building playlists and opening the detail page. EventBus
 * events on the main thread refresh musicInfo and redraw the playing and last-studied rows;
 * playingPosition records which row to redraw, and the last-studied lesson id lives in
 * Preferences.
 */
package com.cylebex.enlighten.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.music.ParentCollegeCourseAudioDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.exoplayer2.MusicConvertUtils;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.ForceDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentCollegeCategoryFragment extends BaseFragment {
    /**
     * Updated and total lesson counts, written into the header text only when that header is first
     * inflated into row 0.
     */
    private long nowLessonCount = 0;
    private long totalCount = 0;
    private boolean hasBought;
    /**
     * Adapter position of the row last known to be playing, or -1 for none; events and play clicks
     * use it to redraw that row.
     */
    private int playingPosition = -1;
    private LessonAdapter adapter;
    private String productId;
    /**
     * Display order read by the adapter; reversed in place by the sort toggle.
     */
    private List<ParentCollegeCourseListInfo.Lessons> lessons = new ArrayList<>();
    private List<ParentCollegeCourseListInfo.Lessons> allLessons = new ArrayList<>(); // 课程列表的副本，不随排序翻转
    private String courseName;
    private Unbinder unbinder;
    /**
     * Snapshot of the player's current track, compared against each row's id; refreshed on play,
     * pause and track-change events.
     */
    private GlobalMusicInfo musicInfo;
    @BindView(R.id.recyclerview)
    RecyclerView mLessonRecycleView;
    private LinearLayoutManager layoutManager;
    private boolean positiveSequence = true;
    /**
     * Set by setLessonsList and cleared by the next playLesson, so the first play after new data
     * skips the audio URL check and always builds a fresh playlist.
     */
    private boolean lessonsUpdated; // 列表刚被设置，下次播放时跳过音频地址更新检查

    public static final String POSITIVE_SEQUENCE = "正序";
    public static final String REVERSE_SEQUENCE = "倒序";

    // 悬浮窗权限
    protected ForceDialog forceDialog;

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recyclerview_loading, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The guard keeps a second getContentView call for a new view from registering this
        // fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupRecyclerView();

        return rootView;
    }

    @Override
    protected String getPageName() {
        return "";
    }

    private void setupRecyclerView() {
        musicInfo = AudioController.get().getMusicInfo();

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end anchors a short list to the bottom of the view; setLessonsList and
        // the sort toggle scroll back to position 0 afterwards.
        layoutManager.setStackFromEnd(true);
        mLessonRecycleView.setLayoutManager(layoutManager);
        // The adapter is handed the lessons list itself, so setLessonsList and the sort toggle
        // change that same list and then notify, rather than swapping in a new list.
        adapter = new LessonAdapter(getActivity(), R.layout.listitem_parent_college_course_list, lessons);
        mLessonRecycleView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Paired with the registration in getContentView; after this no player events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the given lesson. If the lesson is already in the player's list and its audio URL has
     * changed, it re-prepares that list and returns. Otherwise it prepares a new playlist.
     */
    private void playLesson(ParentCollegeCourseListInfo.Lessons item, int position) {
        // Remembers which product the playing lessons belong to before playback starts.
        Preferences.saveParentCollegeProductId(productId);
        playingPosition = position;
        if (lessonsUpdated) {
            lessonsUpdated = false;
        } else {
            List<GlobalMusicInfo> musicList = AudioController.get().getMusicList();
            int playingIndex = musicList.indexOf(MusicConvertUtils.convert(item));
            // Only a lesson already in the player's list is checked for a changed URL; a missing
            // one (index -1) falls through to building a new playlist below.
            if (musicList != null && playingIndex != -1 && playingIndex < musicList.size()) {
                //播放列表信息
                GlobalMusicInfo playingMusicInfo = musicList.get(playingIndex);

                // 更新音频地址
                if (item.getAudio() != null && playingMusicInfo != null && !TextUtils.isEmpty(item.getAudio().getUrl()) && !item.getAudio().getUrl().equals(playingMusicInfo.musicUrl)) {
                    Log.d("lessonAudio", "音频有更新 id is " + playingMusicInfo.key + ", url is " + playingMusicInfo.musicUrl);
                    List<GlobalMusicInfo> tempMusicList = new ArrayList<>(musicList);
                    AudioController.get().onPrepare(playingMusicInfo, tempMusicList);
                    AudioController.get().onStart();
                    return;
                }
            }
        }

        // The playlist is built from allLessons, not lessons, so its order does not follow the
        // sort toggle. Without a purchase only lessons with isFree == 1 are queued; for example,
        // with lessons 1 to 5 where only 1 and 2 are free, playing 2 queues [1, 2].
        if (!hasBought) {
            // 未购买时只播放免费试听的课程
            List<ParentCollegeCourseListInfo.Lessons> list = new ArrayList<>();
            for (ParentCollegeCourseListInfo.Lessons lesson : allLessons) {
                if (lesson.getIsFree() == 1L) {
                    list.add(lesson);
                }
            }

            AudioController.get().onPrepare(item, list);
            AudioController.get().onStart();
        } else {
            AudioController.get().onPrepare(item, allLessons);
            AudioController.get().onStart();
        }
    }

    /**
     * Builds the permission dialog once and reuses it on later calls; its button closes the dialog
     * and asks AppUtils to open the permission page using the application context.
     */
    protected void showFloatWindowPermissionDialog() {
        if (getActivity() == null) return;
        if (forceDialog == null) {
            forceDialog = new ForceDialog(getActivity(), "您的手机没有授权晨星学堂获得浮窗权限，浮窗播放器不能正常使用", "去开启", (v) -> {
                forceDialog.dismiss();
                AppUtils.getInstance().tryJumpToPermissonPage(MainApplication.getInstance());
            });
        }
        forceDialog.show();
    }

    /**
     * Row views are recycled, so the header is added to row 0 only when it is missing (found by
     * the rl_lesson_title_layout id). Any other row that still carries it has it removed.
     */
    private void updateTitleLayout(ViewHolder holder, int position) {
        LinearLayout itemView = (LinearLayout) holder.getConvertView();
        RelativeLayout titleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_lesson_title_layout);
        if (position == 0) {
            if (titleLayout == null) {
                View titleView = View.inflate(getActivity(), R.layout.parent_college_lesson_title_item, null);

                // 课程总数
                TextView lessonCountView = (TextView) titleView.findViewById(R.id.tv_lesson_count_desc);
                lessonCountView.setText("已更新 " + nowLessonCount + " 讲·共 " + totalCount + " 讲");
                // 正倒序
                LinearLayout reverseOrderLayout = (LinearLayout) titleView.findViewById(R.id.ll_reverse_order);
                TextView orderTextView = (TextView) titleView.findViewById(R.id.tv_convert_order);

                reverseOrderLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reverses only lessons, so allLessons keeps the order as set; redrawing
                        // row 0 through convertItem updates the order label from positiveSequence.
                        positiveSequence = !positiveSequence;
                        Collections.reverse(lessons);
                        adapter.notifyDataSetChanged();
                        layoutManager.scrollToPosition(0);
                        List<String> keyList = new ArrayList<>(3);
                        List<String> valueList = new ArrayList<>(3);
                        keyList.add("Status");
                        keyList.add("Type");
                        keyList.add("Name");
                        valueList.add(hasBought ? "Paid" : "Presale");
                        valueList.add(positiveSequence ? "PositiveSequence" : "ReverseOrder");
                        valueList.add(courseName);
                        BuryDataManager.getInstance().eventUb("ParentClassList", "ClickSort", keyList, valueList);
                    }
                });
                // Inserted as child 0, so the header sits above the lesson content inside the same
                // row view.
                itemView.addView(titleView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (titleLayout != null && itemView.indexOfChild(titleLayout) != -1) {
                itemView.removeView(titleLayout);
            }
        }
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }

    /**
     * Copies the given list into both lessons and allLessons, so later changes by the caller to
     * its own list do not reach either. Before the view exists the adapter is null; the data still
     * shows because setupRecyclerView wraps the same lessons list.
     */
    public void setLessonsList(List<ParentCollegeCourseListInfo.Lessons> lessons) {
        lessonsUpdated = true;
        this.lessons.clear();
        this.lessons.addAll(lessons);

        // allLessons gets the elements, not the list object, so reversing lessons leaves it in the
        // order as set.
        List<ParentCollegeCourseListInfo.Lessons> temp = new ArrayList<>();
        temp.addAll(lessons);
        allLessons.clear();
        allLessons.addAll(temp);

        if (adapter != null) {
            adapter.notifyDataSetChanged();

            layoutManager.scrollToPosition(0);
        }
    }

    public void setNowLessonCount(long nowLessonCount) {
        this.nowLessonCount = nowLessonCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public View getScrollView() {
        return mLessonRecycleView;
    }

    class LessonAdapter extends CommonAdapter<ParentCollegeCourseListInfo.Lessons> {

        public LessonAdapter(Context context, int layoutId, List<ParentCollegeCourseListInfo.Lessons> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ParentCollegeCourseListInfo.Lessons lesson, int position) {
            convertItem(holder, lesson, position);
        }

        protected void convertItem(final ViewHolder holder, ParentCollegeCourseListInfo.Lessons lesson, final int position) {
            if (lesson != null) {
                updateTitleLayout(holder, position);

                // The order label exists only inside the header, which updateTitleLayout has just
                // ensured is on row 0.
                if (position == 0) {
                    // 正倒序标题
                    TextView orderTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_convert_order);
                    if (orderTextView != null) {
                        if (positiveSequence) {
                            orderTextView.setText(POSITIVE_SEQUENCE);
                        } else {
                            orderTextView.setText(REVERSE_SEQUENCE);
                        }
                    }
                }

                LinearLayout contentLayout = holder.getView(R.id.ll_content);
                View emptyIntervalView = holder.getView(R.id.empty_interval);
                LinearLayout themeLayout = holder.getView(R.id.ll_theme_layout);

                // 初始化
                contentLayout.setVisibility(View.VISIBLE);
                themeLayout.setVisibility(View.GONE);
                emptyIntervalView.setVisibility(View.GONE);

                // 主题信息
                if (!TextUtils.isEmpty(lesson.getThemeName())) {
                    // A run of lessons whose theme starts with empty_theme gets one gap, above the
                    // first lesson of the run. For example, themes [A, empty_theme1, empty_theme2]
                    // show the gap only at position 1.
                    if (lesson.getThemeName().startsWith("empty_theme")) {  // 空主题
                        if (position == 0) {
                            emptyIntervalView.setVisibility(View.VISIBLE);
                        } else if (position > 0 && !lessons.get(position - 1).getThemeName().startsWith("empty_theme")) { // 如果上一个不是空的
                            emptyIntervalView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A theme header appears at row 0 and wherever the previous row differs in
                        // theme name or lessonsNum. For example, [A(3), A(3), B(2)] shows headers
                        // at positions 0 and 2.
                        if (position == 0) {
                            themeLayout.setVisibility(View.VISIBLE);
                        } else if (position > 0) {
                            ParentCollegeCourseListInfo.Lessons previousInfo = lessons.get(position - 1);
                            if (previousInfo.getThemeName().equals(lesson.getThemeName()) && previousInfo.getLessonsNum() == lesson.getLessonsNum()) { // 如果上一个一样则不展示了
                                themeLayout.setVisibility(View.GONE);
                            } else {
                                themeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // 主题名
                        TextView themeNameTextView = holder.getView(R.id.tv_theme_name);
                        String themeName = lesson.getThemeName();
                        // A lessonsNum of 0 shows the bare theme name; otherwise the count is
                        // appended, for example "A （3）".
                        if (lesson.getLessonsNum() != 0) {
                            themeName = themeName + " （" + lesson.getLessonsNum() + "）";
                        }
                        themeNameTextView.setText(themeName);
                    }
                }

                // 课程名
                TextView audioNameTextView = (TextView) holder.getView(R.id.tv_name);
                audioNameTextView.setText(lesson.getTitle());

                // 时长  大小
                if (lesson.getAudio() != null) {
                    ((TextView) holder.getView(R.id.tv_play_count)).setText(lesson.getAudio().getDuration());
                    ((TextView) holder.getView(R.id.tv_duration)).setText(lesson.getAudio().getSize());
                }

                TextView statusTextView = holder.getView(R.id.tv_status_view);
                FrameLayout playLayout = holder.getView(R.id.fl_play);
                FrameLayout lockLayout = holder.getView(R.id.fl_lock);

                IconFontTextView playView = holder.getView(R.id.tv_play);
                SimpleDraweeView gifView = holder.getView(R.id.sdv_play);
                ImageView imageView = holder.getView(R.id.iv_normal);

                gifView.setVisibility(View.INVISIBLE);
                boolean isPlaying = false;

                boolean clickable = false;
                // 播放按钮状态
                if (hasBought) {  // 已购买
                    clickable = true;
                    playLayout.setVisibility(View.VISIBLE);
                    lockLayout.setVisibility(View.GONE);
                    statusTextView.setVisibility(View.GONE);
                    playView.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                } else if (lesson.getIsFree() != 1) { // 未购买且不免费
                    playLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);
                    statusTextView.setVisibility(View.GONE);
                } else { // 免费试听
                    clickable = true;
                    playLayout.setVisibility(View.VISIBLE);
                    lockLayout.setVisibility(View.GONE);
                    playView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    statusTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("试听");
                }

                boolean isCurrentPlayItem = false;  // 是否是当前播放的
                // A row counts as current only if its id equals the player's key and the track is
                // of type PARENT_COLLEGE, so a track from another section with the same key does
                // not match.
                if (musicInfo != null && lesson.get_id().equals(musicInfo.key) && PlayTypeEnum.PARENT_COLLEGE.equals(musicInfo.typeEnum)) {
                    isCurrentPlayItem = true;
                }

                boolean isPause = AudioController.get().isPause();

                // Records the current row even while paused, so pause and resume events can redraw
                // it.
                if (isCurrentPlayItem) {
                    playingPosition = position;
                }
                // Playing and not paused: the title turns orange and the animated icon replaces
                // both static icons. Otherwise the static icon for the row's purchase state comes
                // back.
                if (isCurrentPlayItem && !isPause) {
                    holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.cylebex_orange));
                    isPlaying = true;
                    gifView.setVisibility(View.VISIBLE);
                    FrescoUtils.loadGif("asset:///audio_play.gif", gifView);
                    playView.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    holder.setTextColor(R.id.tv_name, getResources().getColor(R.color.dark));
                    isPlaying = false;
                    gifView.setVisibility(View.INVISIBLE);
                    if (hasBought) {   // 已购买
                        imageView.setVisibility(View.VISIBLE);
                    } else if (lesson.getIsFree() == 1) {  // 免费试听，显示播放按钮
                        playView.setVisibility(View.VISIBLE);
                    }
                }

                // 当前课程
                if (!TextUtils.isEmpty(Preferences.getParentCollegeLessonDetailFLag()) && hasBought) { // 购买并且是上次课程 显示统计
                    if (lesson.get_id().equals(Preferences.getParentCollegeLessonDetailFLag())) {
                        statusTextView.setVisibility(View.VISIBLE);
                        statusTextView.setText("上次学到");
                    }
                }


                // 点击播放 埋点
                if (clickable) {
                    // The playing state is captured at bind time, so a click on the row that was
                    // playing when drawn does nothing until the row is rebound.
                    boolean finalIsPlaying = isPlaying;
                    playLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finalIsPlaying) {  // 如果是播放的 不处理
                                return;
                            }
                            // 如果有悬浮窗权限  否则弹框提示
                            if (AppUtils.getInstance().checkFloatWindowPermission() && getActivity() != null) {
                                List<String> key = new ArrayList<>(3);
                                List<String> value = new ArrayList<>(3);
                                key.add("Status");
                                key.add("Title");
                                key.add("Name");
                                value.add(hasBought ? "Paid" : "Presale");
                                value.add(lesson.getTitle());
                                value.add(courseName);
                                BuryDataManager.getInstance().eventUb("ParentClassList", "ClickPlay", key, value);
                                MainApplication application = (MainApplication) getActivity().getApplication();
                                application.createView();

                                // The old playing row and the old last-studied row are redrawn so
                                // their highlights clear. The old row is looked up before the new
                                // id is saved, by a Lessons built from the stored id, so the match
                                // depends on Lessons.equals.
                                if (playingPosition != -1) {
                                    notifyItemChanged(playingPosition);
                                }
                                int previousFlagPosition = lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(Preferences.getParentCollegeLessonDetailFLag()));
                                Preferences.saveParentCollegeLessonDetailFlag(lesson.get_id());
                                if (previousFlagPosition != -1) {
                                    notifyItemChanged(previousFlagPosition);
                                }
                                playingPosition = position;
                                playLesson(lesson, position);
                            } else {
                                showFloatWindowPermissionDialog();
                            }
                        }
                    });
                    // 跳转详情
                    contentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> key = new ArrayList<>(3);
                            List<String> value = new ArrayList<>(3);
                            key.add("Status");
                            key.add("Title");
                            key.add("Name");
                            value.add(hasBought ? "Paid" : "Presale");
                            value.add(lesson.getTitle());
                            value.add(courseName);
                            BuryDataManager.getInstance().eventUb("ParentClassList", "ClickTitle", key, value);
                            int previousFlagPosition = lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(Preferences.getParentCollegeLessonDetailFLag()));
                            Preferences.saveParentCollegeLessonDetailFlag(lesson.get_id());
                            if (previousFlagPosition != -1) {
                                notifyItemChanged(previousFlagPosition);
                            }
                            notifyItemChanged(position);
                            // The detail page gets allLessons, so it sees the lessons in the order
                            // as set whatever the sort state.
                            ParentCollegeCourseAudioDetailActivity.start(getActivity(), productId, lesson, allLessons);
                        }
                    });
                }

                View viewLine = holder.getView(R.id.view_line);
                // 最后一个
                if (position == lessons.size() - 1) {
                    contentLayout.setPadding(0, ScreenUtils.dp2px(20), 0, ScreenUtils.dp2px(20 + 100));
                    viewLine.setVisibility(View.GONE);
                } else {
                    contentLayout.setPadding(0, ScreenUtils.dp2px(20), 0, ScreenUtils.dp2px(20));
                    viewLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // 接受事件

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The type numbers are the ones named in the inline comments. Start and pause only redraw
        // the recorded playing row.
        if (event.type == 16 || event.type == 13) { // 开始和暂停播放
            musicInfo = AudioController.get().getMusicInfo();
            if (playingPosition != -1) {
                adapter.notifyItemChanged(playingPosition);
            }
        } else if (event.type == 22) { // 更新当前播放的音频
            musicInfo = AudioController.get().getMusicInfo();

            if (playingPosition != -1) {
                adapter.notifyItemChanged(playingPosition);
            }

            // 更新上次播放的
            int nowPosition = -1;
            // On a track change inside this section, the stored last-studied id moves to the new
            // track. The old flagged row is looked up before the save so it can be redrawn, and
            // then the new track's row is redrawn.
            if (musicInfo.typeEnum == PlayTypeEnum.PARENT_COLLEGE) {
                int previousPosition = lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(Preferences.getParentCollegeLessonDetailFLag()));
                Preferences.saveParentCollegeLessonDetailFlag(musicInfo.key);
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition);
                }
                nowPosition = lessons.indexOf(new ParentCollegeCourseListInfo.Lessons(musicInfo));
            }
            if (nowPosition != -1) {
                adapter.notifyItemChanged(nowPosition);
            }
        } else if (event.type == 32) { // 滚动到指定课程
            scrollToPlayingItem(event);
        }
    }

    /**
     * If the target row has no view holder yet, it jumps to that position with offset 0. Otherwise
     * it smooth-scrolls by the distance in screen pixels between the row content's top and the
     * list's top. For example, content at y=900 in a list starting at y=300 scrolls by 600.
     */
    private void scrollToPlayingItem(MessageEvent event) {
        ViewHolder holder = (ViewHolder) mLessonRecycleView.findViewHolderForAdapterPosition(event.pos);
        if (holder == null) {
            layoutManager.scrollToPositionWithOffset(event.pos, 0);
            return;
        }
        int[] itemRect = new int[2];
        View contentView = holder.getConvertView().findViewById(R.id.ll_content);
        contentView.getLocationOnScreen(itemRect);

        int[] recyclerViewRect = new int[2];
        mLessonRecycleView.getLocationOnScreen(recyclerViewRect);

        int dy = itemRect[1] - recyclerViewRect[1];
        mLessonRecycleView.smoothScrollBy(mLessonRecycleView.getScrollX(), dy);
    }
}
