/*
 * Lists the home screen's purchased courses as up to four course cards followed by a footer that
 * opens the full course list. The base MultiItemTypeAdapter picks a delegate for each position by
 * asking each one's isForViewType. CourseDelegate takes an item with a non-empty type below
 * position 4, and FooterDelegate takes an item with an empty type at position 4. CourseDelegate
 * switches on the type string to a binder that fills the shared card layout, may replace the title
 * or cover with values saved in Preferences, and sets a click handler that logs analytics and
 * starts the matching screen. Rows are recycled across course kinds, so the music card stores the
 * title font in a view tag before switching to an icon font, and the other cards restore it from
 * there.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity;
import com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseListActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity;
import com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.activity.courses.lesson.CourseActivity;
import com.cylebex.enlighten.activity.courses.MyCourseListActivity;
import com.cylebex.enlighten.activity.courses.magformer.MagformerActivity;
import com.cylebex.enlighten.constants.ClassTypeEnum;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.BDTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLessonAdapter extends MultiItemTypeAdapter<HomeLessonInfo.LessonInfo> {

    /**
     * 230dp in pixels, used as both width and height in the cover URL resize parameters. For
     * example, if dp2px returns 690, the URL gets w/690/h/690 or h_690,w_690.
     */
    private static final int coverSize = ScreenUtils.dp2px(230);

    public HomeLessonAdapter(Context context, List<HomeLessonInfo.LessonInfo> datas, String source) {
        super(context, datas);
        // The two delegates' conditions never overlap. An item meeting neither, such as a typed
        // item at position 4 or an untyped item at position 0, has no delegate here.
        addItemViewDelegate(new CourseDelegate(mContext, source));
        addItemViewDelegate(new FooterDelegate(mContext, source));
    }

    public static class CourseDelegate implements ItemViewDelegate<HomeLessonInfo.LessonInfo> {

        private Context context;
        private String source;

        public CourseDelegate(Context context, String source) {
            this.context = context;
            this.source = source;
        }

        @Override public int getItemViewLayoutId() {
            return R.layout.item_main_course;
        }

        @Override public boolean isForViewType(HomeLessonInfo.LessonInfo item, int position) {
            return matchesCourse(item, position);
        }

        @Override public void convert(ViewHolder holder, HomeLessonInfo.LessonInfo item, int position) {
            bindCourse(holder, item, position);
        }

        public boolean matchesCourse(HomeLessonInfo.LessonInfo item, int position) {
            // position < 4 limits course cards to the first four rows.
            return !TextUtils.isEmpty(item.type) && position < 4;
        }

        public void bindCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item, int p) {
            String type = item.type;
            // Checked again because bindCourse is public and can be called without matchesCourse
            // first.
            if (TextUtils.isEmpty(type)) return;
            switch (type) {
                case "me":
                    bindLessonCard(holder, item);
                    break;
                case "cm":
                    bindClassicalCourse(holder, item);
                    break;
                case "so":
                    bindStickoCourse(holder, item);
                    break;
                case "rc":
                    bindReadCourse(holder, item);
                    break;
                case "mgf":
                    bindMagformerCourse(holder, item);
                    break;
                // Types with no exact case are matched by prefix, testing "pfc" before "mgfOl". A
                // type that matches nothing binds nothing, so a recycled row keeps what it showed
                // before.
                default:
                    if (type.startsWith("pfc"))
                        bindParentClassCourse(holder, item);
                    else if (type.startsWith("mgfOl"))
                        bindOfflineMagformerCourse(holder, item);
                    break;
            }
        }

        private void bindLessonCard(ViewHolder holder, final HomeLessonInfo.LessonInfo item) {
            ZhTextView mLesson = holder.getView(R.id.lessonNameTxt);
            Typeface iconFont = BDTextView.IconFontTypeFace.getTypeface(context);
            // The current typeface is saved in the view's tag, keyed by the view id, only when it
            // is not already the icon font. This stops a music card recycled into another music
            // card from overwriting the saved font with the icon font. bindCommonCard restores the
            // font from this tag.
            if (mLesson.getTypeface() != iconFont) {
                mLesson.setTag(R.id.lessonNameTxt, mLesson.getTypeface());
            }
            mLesson.setTypeface(iconFont);
            mLesson.setText(item.lessonName);
            holder.setText(R.id.skuNameTxt, item.skuName);
            ZhXiTextView mInvite = holder.getView(R.id.tv_invite);
            // The invite link appears only when there is an invitation name and the renewal
            // preference is set. Otherwise it is hidden, and any listener from an earlier bind
            // stays on the hidden view.
            if (!TextUtils.isEmpty(item.invitationName) && Preferences.getNeedChildMusicRenew()) {
                mInvite.setVisibility(View.VISIBLE);
                mInvite.setText(item.invitationName);
                holder.setOnClickListener(R.id.tv_invite, view -> {
                    openInvitation(item.type);
                });
            } else {
                mInvite.setVisibility(View.GONE);
            }
            TextView dateHint = holder.getView(R.id.date_hint);
            SimpleDraweeView mLessonAvatar = holder.getView(R.id.sdv_cover);
            // An expired ("dated") course uses datedCover unchanged. Every other state adds a
            // resize query to cover, so "x.jpg" becomes
            // "x.jpg?imageView2/0/w/690/h/690/interlace/1" when coverSize is 690.
            if (TextUtils.equals("dated", item.state)) {
                dateHint.setVisibility(View.VISIBLE);
                dateHint.setText("已到期");
                FrescoUtils.setImageUrl(mLessonAvatar, item.datedCover);
            } else {
                FrescoUtils.setImageUrl(mLessonAvatar, item.cover + "?imageView2/0/w/" + coverSize + "/h/" + coverSize + "/interlace/1");
                if ("willDated".equals(item.state)) {
                    dateHint.setVisibility(View.VISIBLE);
                    dateHint.setText("即将过期");
                } else {
                    dateHint.setVisibility(View.GONE);
                }
            }
            // A startDate of -1 stops the children-song class reminder. If a last course name is
            // saved, that name and the saved cover replace the item's name and cover set above.
            if (item.startDate == -1) {
                ClassRemindUtil.stopClassRemind(context, ClassTypeEnum.CHILDREN_SONG);
                if (!TextUtils.isEmpty(Preferences.getLastCourseName())) {
                    mLesson.setText(Preferences.getLastCourseName());
                    FrescoUtils.setImageUrl(mLessonAvatar, Preferences.getLastCourseCover());
                }
            }
            // Logged on every bind, so scrolling the card back into view logs it again.
            BuryDataManager.getInstance().eventUb(source, "CourseBannerPaid");
            holder.setOnClickListener(R.id.ll_course_container, view -> openMusicCourse());
            // On every bind, posts an event with code 51 whose count carries startDate, including
            // -1.
            MessageEvent event = new MessageEvent(51);
            event.count = item.startDate;
            EventBus.getDefault().post(event);
        }

        private void bindClassicalCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item) {
            String title = item.title;
            // Non-music cards request a filled resize of coverSize by coverSize through an
            // x-oss-process query.
            String cover = item.cover + "?x-oss-process=image/resize,m_fill,h_" + coverSize + ",w_" + coverSize;
            // When the saved theme index is below item.index, the saved title and cover override
            // the item's values, each one only if it is non-empty.
            if (Preferences.getClassicalThemeIndex() < item.index) {
                String t = Preferences.getLastClassicalTitle();
                String c = Preferences.getLastClassicalCover();
                if(!TextUtils.isEmpty(t)) {
                    title = t;
                }
                if(!TextUtils.isEmpty(c)){
                    cover = c;
                }
            }
            bindCommonCard(holder, item.skuName, title, cover, item.invitationName);
            // A positive index makes openClassical skip the first-visit flow.
            boolean isDetail = item.index > 0;
            holder.setOnClickListener(R.id.ll_course_container, view -> openClassical(isDetail));
        }

        private void bindStickoCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item) {
            String cover = item.cover + "?x-oss-process=image/resize,m_fill,h_" + coverSize + ",w_" + coverSize;
            bindCommonCard(holder, item.skuName, item.title, cover, item.invitationName);
            holder.setOnClickListener(R.id.ll_course_container, view -> openSticko());
        }

        private void bindReadCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item) {
            String title = item.title;
            String cover = item.cover + "?x-oss-process=image/resize,m_fill,h_" + coverSize + ",w_" + coverSize;
            // An index of -1 uses the saved last book title and cover, each one only if it is
            // non-empty.
            if (item.index == -1) {
                String t = Preferences.getLastBookTitle();
                String c = Preferences.getLastBookCover();
                if (!TextUtils.isEmpty(t)) title = t;
                if(!TextUtils.isEmpty(c))
                    cover = c;
            }
            bindCommonCard(holder, item.skuName, title, cover, item.invitationName);
            holder.setOnClickListener(R.id.ll_course_container, view -> openRead());
        }

        private void bindMagformerCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item) {
            String cover = item.cover + "?x-oss-process=image/resize,m_fill,h_" + coverSize + ",w_" + coverSize;
            bindCommonCard(holder, item.skuName, item.title, cover, item.invitationName);
            holder.setOnClickListener(R.id.ll_course_container, view -> openMagformer());
        }

        private void bindParentClassCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item) {
            String cover = item.cover + "?x-oss-process=image/resize,m_fill,h_" + coverSize + ",w_" + coverSize;
            bindCommonCard(holder, item.skuName, item.title, cover, item.invitationName);
            // Parent-college and offline cards pass the item's id and title to the next screen.
            holder.setOnClickListener(R.id.ll_course_container, view -> openParentClass(item._id, item.title));
        }

        private void bindOfflineMagformerCourse(ViewHolder holder, HomeLessonInfo.LessonInfo item) {
            String cover = item.cover + "?x-oss-process=image/resize,m_fill,h_" + coverSize + ",w_" + coverSize;
            bindCommonCard(holder, item.skuName, item.title, cover, item.invitationName);
            holder.setOnClickListener(R.id.ll_course_container, view -> openOfflineMagformer(item._id, item.title));
        }

        /**
         * Shared by all cards except the music card. It clears any click listener on the invite view.
         */
        private void bindCommonCard(ViewHolder holder, String skuName, String title, String cover, String invitationName) {
            ZhXiTextView mInvite = holder.getView(R.id.tv_invite);
            // The music card may have set an invite listener on this recycled view. A null
            // listener alone does not reset clickability, so setClickable(false) follows.
            mInvite.setOnClickListener(null);
            mInvite.setClickable(false);
            TextView dateHint = holder.getView(R.id.date_hint);
            dateHint.setVisibility(View.GONE);
            TextView lesson = holder.getView(R.id.lessonNameTxt);
            // Puts back the typeface saved by bindLessonCard. The font is only the icon font when
            // a music card last used this row.
            if (lesson.getTypeface() == BDTextView.IconFontTypeFace.getTypeface(context)) {
                lesson.setTypeface((Typeface) lesson.getTag(R.id.lessonNameTxt));
            }
            if (TextUtils.isEmpty(invitationName)) {
                mInvite.setVisibility(View.GONE);
            } else {
                mInvite.setVisibility(View.VISIBLE);
                mInvite.setText(invitationName);
            }
            FrescoUtils.setImageUrl((SimpleDraweeView) holder.getView(R.id.sdv_cover), cover);
            holder.setText(R.id.lessonNameTxt, title);
            holder.setText(R.id.skuNameTxt, skuName);
        }

        private void openInvitation(String type) {
            // isFastClick debounces rapid repeat taps, so a double tap starts one screen.
            if (UIUtils.isFastClick()) {
                return;
            }
            trackClick("MusicInvite");
            ShareInvitationActivity.start(context, type);
        }

        private void openMusicCourse() {
            if (UIUtils.isFastClick()) {
                return;
            }
            trackClick("Music");
            context.startActivity(new Intent(context, CourseActivity.class));
        }

        /**
         * keys and values are parallel lists: ClickPosition=Course and Sku=type.
         */
        private void trackClick(String type) {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("ClickPosition");
            keys.add("Sku");
            values.add("Course");
            values.add(type);
            BuryDataManager.getInstance().eventUb(source, "ClickMyCCourse", keys, values);
        }

        private void openParentClass(String id, String name) {
            if (UIUtils.isFastClick()) return;
            BuryDataManager.getInstance().eventUb(source, "ClickParentClass", "Name", name);
            ParentCollegeCourseListActivity.open(context, id);
        }

        private void openClassical(boolean isDetail) {
            if (UIUtils.isFastClick()) {
                return;
            }
            trackClick("Classical");

            // On a first visit that is not a detail open, the theme list, welcome and master
            // speech screens are started in that order. The first-visit flags are only cleared in
            // the else branch. Any later tap there goes straight to the theme list.
            if (Preferences.isFirstTimeEnterMcCourse() && !isDetail) {
                BuryDataManager.getInstance().eventUb("ClassicCourse", "FirstPlay");
                context.startActivity(new Intent(context, ClassicalThemeListActivity.class));
                WelcomeClassicalActivity.start(context, null, isDetail);

                Intent intent = new Intent(context, MasterSpeechActivity.class);
                intent.putExtra("is_from_main", true);
                context.startActivity(intent);
            } else {
                Preferences.saveNeedShowEntertainment(false);
                Preferences.saveIsFirstTimeEnterMcCourse(false);
                context.startActivity(new Intent(context, ClassicalThemeListActivity.class));
            }
        }

        private void openSticko() {
            if (UIUtils.isFastClick()) {
                return;
            }
            trackClick("Sticko");
            StickoCourseListActivityNew.openStickoCourseListActivity(context);
        }

        private void openRead() {
            if (UIUtils.isFastClick()) {
                return;
            }
            BuryDataManager.getInstance().eventUb(source, "ClickReadCourse");
            context.startActivity(new Intent(context, ReadListActivity.class));
        }

        private void openMagformer() {
            if (UIUtils.isFastClick()) {
                return;
            }
            trackClick("Mag");
            Intent mIntent = new Intent(context, MagformerActivity.class);
            context.startActivity(mIntent);
        }

        private void openOfflineMagformer(String lessonId, String title) {
            trackClick("OffMag");
            MgfOlLessonsActivity.start(context, lessonId, title);
        }
    }

    public static class FooterDelegate implements ItemViewDelegate<HomeLessonInfo.LessonInfo> {
        private String source;
        private Context context;

        public FooterDelegate(Context context, String source) {
            this.source = source;
            this.context = context;
        }

        @Override public int getItemViewLayoutId() {
            return R.layout.view_foot_main_course;
        }

        @Override public boolean isForViewType(HomeLessonInfo.LessonInfo item, int position) {
            return matchesFooter(item, position);
        }

        @Override public void convert(ViewHolder holder, HomeLessonInfo.LessonInfo item, int position) {
            bindFooter(holder, item, position);
        }

        public boolean matchesFooter(HomeLessonInfo.LessonInfo item, int position) {
            // Only position 4 with an empty type becomes the footer.
            return position == 4 && TextUtils.isEmpty(item.type);
        }

        public void bindFooter(ViewHolder holder, HomeLessonInfo.LessonInfo item, int p) {
            // The whole footer row is clickable. A tap logs AllIn and opens the full course list
            // with the "Home" origin.
            holder.itemView.setOnClickListener(v -> {
                if (UIUtils.isFastClick()) return;

                BuryDataManager.getInstance().eventUb(source, "ClickMyCCourse", "ClickPosition", "AllIn");
                MyCourseListActivity.openMyCourseListActivity(context, "Home");
            });
        }
    }
}
