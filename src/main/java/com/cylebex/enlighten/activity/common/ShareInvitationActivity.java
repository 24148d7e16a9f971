/*
 * Hosts invitation and sharing pages in a pager that cannot be swiped, one fragment per invitation
 * type. With share type "all" it asks the presenter for the list of types and, in
 * getInvitationHeadersSuccess, builds a fragment for each one, plus a horizontal tab strip when
 * there is more than one. Any other type gets a single fragment and no tabs. Tab switching depends
 * on the page fragments calling back through isPageLoaded and showGuide with their position, and
 * it is blocked until the current page reports that it has loaded. The screen also records
 * tracking events and time on screen, cancels its RxJava subscriptions on destroy, and deletes
 * temporary poster files when it finishes.
 */
package com.cylebex.enlighten.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.invite.parent.InviteParentFragment;
import com.cylebex.enlighten.activity.invite.sticko.InviteStickoFragment;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.fragment.ShareInvitationFragment;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ShareInvitationHeaderInfo;
import com.cylebex.enlighten.mvp.contract.ShareInvitationHeadersContract;
import com.cylebex.enlighten.mvp.presenter.ShareInvitationHeadersPresenter;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class ShareInvitationActivity extends FragmentActivity implements ShareInvitationHeadersContract.View {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recycle_header)
    RecyclerView recycleHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_guide)
    TextView tvGuide;

    private FragmentStatePagerAdapter pagerAdapter;
    private String source;
    private String shareType;
    /**
     * Used as the log tag in isPageLoaded.
     */
    private String className = this.getClass().getSimpleName();
    /**
     * Filled by addRequest and emptied by cancelRequest in onDestroy, so each pending request is
     * unsubscribed when the screen goes away.
     */
    protected List<Subscription> subscriptionList = new ArrayList<>();
    protected DialogHelper mDialogHelper = DialogHelper.getInstance();
    /**
     * Set in onResume and read in onPause to report how long the screen was visible.
     */
    private long resumeTimeMillis = 0;
    /**
     * Backs the pager adapter; the fragment at index i is the page for position i and, in the
     * "all" flow, for header i.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Keyed by page position and written only by isPageLoaded for the current position; a missing
     * entry counts as not loaded and blocks tab switching.
     */
    private HashMap<Integer, Boolean> pageLoadedMap = new HashMap<>();
    /**
     * The selected page, shared by tab binding, the guide event, showGuide, isPageLoaded and
     * isCurrentPage; it changes only when a tab is tapped.
     */
    private int currentPosition = 0;
    /**
     * Passed to every fragment in its arguments as is_all_invite.
     */
    private boolean isAllInvite = false;
    /**
     * The width given to every tab: the screen width split over up to four tabs, widened to the
     * widest measured title.
     */
    private int headerItemWidth = 0;
    CommonAdapter<ShareInvitationHeaderInfo> headerAdapter;

    @Inject
    ShareInvitationHeadersPresenter presenter;

    /**
     * Opens the screen in the "all" mode, which loads its invitation types from the presenter.
     */
    public static void start(Activity activity) {
        start(activity, "all");
    }

    public static void start(Context context, String type) {
        start(context, type, null);
    }

    /**
     * source may be null; onResume sends the Source tracking value only when it is set.
     */
    public static void start(Context context, String type, String source) {
        Intent intent = new Intent(context, ShareInvitationActivity.class);
        intent.putExtra("share_type", type);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Holds the tabs only when the server returns more than one type, so it stays empty on the
     * single-type path.
     */
    private List<ShareInvitationHeaderInfo> headerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invitation);
        // Disables the opening animation; finish does the same for closing.
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        shareType = getIntent().getStringExtra("share_type");
        source = getIntent().getStringExtra("source");
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        viewPager.setScroll(false);
        // The adapter reads from fragments directly, so each change to that list must be followed
        // by notifyDataSetChanged, as both branches below do.
        viewPager.setAdapter(pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The "all" path fills the pager later, in getInvitationHeadersSuccess; every other type
        // is shown at once with a single page.
        if ("all".equals(shareType)) {
            isAllInvite = true;
            showLoading();
            tvTitle.setText("邀请好友");
            tvGuide.setText("邀请指南");
            addRequest(presenter.getShareInvitationHeaders());
        } else {
            if (TextUtils.equals("meGiveVip", shareType)) {
                tvTitle.setText("赠送 VIP 卡");
                tvGuide.setText("说明");
            } else {
                tvGuide.setText("邀请指南");
                tvTitle.setText("邀请好友");
            }
            isAllInvite = false;
            // currentPosition is still 0 here, so the single fragment is page 0.
            addFragment(shareType, currentPosition);
            recycleHeader.setVisibility(View.GONE);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setupHeaderRecycler() {
        recycleHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new CommonAdapter<ShareInvitationHeaderInfo>(this,
                R.layout.item_share_invitation_header, headerList) {
            @Override
            protected void convert(ViewHolder viewHolder, ShareInvitationHeaderInfo item, int position) {
                bindHeaderItem(viewHolder, item, position);
            }

            protected void bindHeaderItem(final ViewHolder viewHolder, ShareInvitationHeaderInfo item,
                                          final int position) {
                // All tabs share the same fixed width, so up to four fit across the screen before
                // the strip has to scroll.
                ViewGroup.LayoutParams layoutParams = viewHolder.getView(R.id.ll_tab).getLayoutParams();
                layoutParams.width = headerItemWidth;
                viewHolder.getView(R.id.ll_tab).setLayoutParams(layoutParams);
                // The selected tab gets the highlight color and the larger text size, and only it
                // shows the divider.
                viewHolder.setTextColor(R.id.tv_title, getTabTextColor(position == currentPosition));
                TextView tvTitle = viewHolder.getView(R.id.tv_title);
                tvTitle.setTextSize(getTabTextSize(position == currentPosition));
                // Falls back to the type key when the server sends no title.
                tvTitle.setText(!TextUtils.isEmpty(item.title) ? item.title : item.type);
                viewHolder.setVisible(R.id.divider, position == currentPosition);
                // Sent each time an item is bound, which includes the rebinds caused by
                // notifyItemChanged after a tap.
                BuryDataManager.getInstance().eventUb(getTrackingPageName(), "ShowTab", "Sku",
                        getSkuName(headerList.get(position).type));
                viewHolder.setOnClickListener(R.id.ll_tab, v -> {
                    if(currentPosition == position) {
                        return;
                    }
                    // The switch is refused until the current page has reported true through
                    // isPageLoaded; null means it has not reported yet.
                    if(pageLoadedMap.get(currentPosition) == null || !pageLoadedMap.get(currentPosition)) {
                        return;
                    }
                    // The rebinds run on a later layout pass, after currentPosition has changed,
                    // so the old tab is drawn unselected and the new one selected.
                    notifyItemChanged(currentPosition);
                    notifyItemChanged(position);
                    currentPosition = position;
                    // Passing false jumps straight to the page with no scroll animation.
                    viewPager.setCurrentItem(position, false);
                    if (headerList.size() > position) {
                        BuryDataManager.getInstance().eventUb(getTrackingPageName(), "ClickTab", "Sku",
                                getSkuName(headerList.get(position).type));
                    }
                });
            }
        };
        recycleHeader.setAdapter(headerAdapter);
    }

    @OnClick(R.id.tv_guide)
    public void goGuide() {
        // Posts the current page position on the default EventBus, so subscribers can act for the
        // page on display.
        EventBus.getDefault().post(new MessageEvent(28, currentPosition));
    }

    /**
     * Maps a type key to the Sku value used in tab tracking events; an unknown key gives an empty
     * string.
     */
    private String getSkuName(String type) {
        if (TextUtils.equals("me", type)) {
            return "Music";
        } else if (TextUtils.equals("pfc", type)) {
            return "Parent";
        } else if (TextUtils.equals("cm", type)) {
            return "Classical";
        } else if (TextUtils.equals("so", type)) {
            return "Sticko";
        } else if (TextUtils.equals("meGiveVip", type)) {
            return "VIP";
        } else if (TextUtils.equals("rc", type)) {
            return "Read";
        } else if (TextUtils.equals("mgf", type)) {
            return "Mag";
        } else if(TextUtils.equals("mrc", type)) {
            return "NRead";
        } else {
            return "";
        }
    }

    private int getTabTextColor(boolean selected) {
        // "#80FFFFFF" is ARGB white at about half opacity, used for unselected tabs; "#ff8700" is
        // the opaque highlight color.
        return Color.parseColor(selected ? "#ff8700" : "#80FFFFFF");
    }

    private int getTabTextSize(boolean selected) {
        // TextView.setTextSize treats these values as sp.
        return selected ? 16 : 14;
    }

    /**
     * Types "so", "pfc" and "rc" get their own fragment classes, and every other type uses
     * ShareInvitationFragment. has_header is true only when there are two or more headers in
     * headerList, which are added before this method runs in the "all" flow.
     */
    private void addFragment(String type, int pos) {
        BaseFragment fragment;
        if (TextUtils.equals("so", type)) {
            fragment = new InviteStickoFragment();
        } else if (TextUtils.equals("pfc", type) || TextUtils.equals("rc",
                type)) {
            fragment = new InviteParentFragment();
        } else {
            fragment = new ShareInvitationFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("share_type", type);
        bundle.putBoolean("is_all_invite", isAllInvite);
        bundle.putInt("invitation_pos", pos);
        bundle.putBoolean("has_header", headerList.size() >= 2);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @OnClick(R.id.iv_exit)
    public void exit() {
        BuryDataManager.getInstance().eventUb(getTrackingPageName(), "ClickClose");
        finish();
    }

    /**
     * Chooses the page name for screen and event tracking from shareType; "all" and any unknown
     * type fall through to AllInvitePreview.
     */
    private String getTrackingPageName() {
        if (TextUtils.equals("me", shareType)) {
            return "MusicInvitePreview";
        } else if (TextUtils.equals("rc", shareType)) {
            return "ReadInvitePreview";
        } else if (TextUtils.equals("cm", shareType)) {
            return "ClassicInvitePreview";
        } else if (TextUtils.equals("so", shareType)) {
            return "StickoInvitePreview";
        } else if (TextUtils.equals("meGiveVip", shareType)) {
            return "SendVIPPreview";
        } else if (TextUtils.equals("pfc", shareType)) {
            return "ParentInvitePreview";
        } else if(TextUtils.equals("mgf", shareType)) {
            return "MagInvitePreview";
        } else if(TextUtils.equals("mrc", shareType)) {
            return "NReadInvitePoster";
        } else {
            return "AllInvitePreview";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
        if (source == null) {
            BuryDataManager.getInstance().screenUb(getTrackingPageName());
        } else {
            BuryDataManager.getInstance().screenUb(getTrackingPageName(), "Source", source);
        }
    }

    @Override
    public void finish() {
        // Deletion starts before the activity closes, but it runs on its own thread, so finish
        // does not wait for it.
        clearTempPosters();
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Only subscriptions that are still active are unsubscribed, and then the list is emptied, so
     * calling this twice is harmless.
     */
    protected void cancelRequest() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    protected void addRequest(Subscription subscription) {
        // Null values and subscriptions already in the list are ignored.
        if (subscription != null && !subscriptionList.contains(subscription)) {
            subscriptionList.add(subscription);
        }
    }

    @Override
    protected void onPause() {
        long endTime = System.currentTimeMillis();
        // The reported duration is the time since the latest onResume in milliseconds, for example
        // 5000 after five seconds on screen.
        BuryDataManager.getInstance().screenUb(endTime - resumeTimeMillis, getTrackingPageName());
        super.onPause();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Forces a font scale of 1, so this screen's text ignores the system font size setting.
        // The configuration object is changed in place, and on API 17 and above the resources of a
        // new configuration context are returned, with scaledDensity set equal to density.
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context context = createConfigurationContext(configuration);
                resources = context.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before subscriptions are cancelled, so a result that arrives
        // late does not reach this view.
        if (presenter != null) {
            presenter.detachView();
        }
        // Frees Glide's memory cache for the whole app, not only for this screen.
        Glide.get(getApplicationContext()).clearMemory();
        cancelRequest();
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void getInvitationHeadersSuccess(List<ShareInvitationHeaderInfo> data) {
        if (data == null) {
            return;
        }
        // The screen width is split over the number of headers, capped at four; on a 1080px
        // screen, three headers give 360px tabs and six give 270px.
        headerItemWidth = (int) ((1.0f * ScreenUtils.getScreenWidth()) / (data.size() <= 4 ? data.size() : 4));
        // A single type gets no tabs, so headerList stays empty and its fragment gets has_header
        // false.
        if (data.size() > 1) {
            headerList.addAll(data);
        }
        for (int i = 0; i < data.size(); i++) {
            ShareInvitationHeaderInfo info = data.get(i);
            addFragment(info.type, i);
            // Each title is measured at 17dp; if one is wider than the split width, for example
            // 400px against 360px, every tab becomes 400px wide.
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(ScreenUtils.dp2px(17));
            Rect bounds = new Rect();
            String text = TextUtils.isEmpty(info.title) ? info.type : info.title;
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            if(bounds.width() > headerItemWidth) {
                headerItemWidth = bounds.width();
            }
        }
        // The tab strip is built and shown only for two or more types, and a ShowTab event is sent
        // for the first tab.
        if (data.size() > 1) {
            recycleHeader.setVisibility(View.VISIBLE);
            setupHeaderRecycler();
            BuryDataManager.getInstance().eventUb(getTrackingPageName(), "ShowTab", "Sku",
                    getSkuName(data.get(0).type));
        }
        pagerAdapter.notifyDataSetChanged();
        // Keeps every page alive, for example a limit of 2 for three fragments; for a single
        // fragment the value 0 is raised by ViewPager to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void showError(String msg, int code) {
        // Three codes show fixed messages; any other code shows the message text that came with
        // the error.
        if (code == 103) {
            ToastUtils.showErrorShortMessage("网络错误");
        } else if (code == 102) {
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        } else if (code == 104) {
            ToastUtils.showErrorShortMessage("app开小差了~");
        } else {
            ToastUtils.showErrorShortMessage(msg);
        }
        // 401 / 402: login no longer valid, go back to the login screen
        if (code == 401 || code == 402) {
            Preferences.clearToken();
            Intent intent = new Intent(ShareInvitationActivity.this, LoginActivity.class);
            // The token has already been cleared, and these flags clear the current task so that
            // back does not return to this screen after login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.dismissDialog();
        }
    }

    /**
     * Only the fragment on the current page can show or hide the guide button.
     */
    public void showGuide(boolean isVisible, int pos) {
        if (tvGuide != null && pos == currentPosition) {
            tvGuide.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reports from pages other than the current one are dropped; the value is stored for the tab
     * click check and also enables or disables the tab strip.
     */
    public void isPageLoaded(boolean isLoaded, int pos) {
        if (pos == currentPosition) {
            pageLoadedMap.put(pos, isLoaded);
            Log.d(className, pos + "=isPageLoaded==>" + isLoaded);
            recycleHeader.setEnabled(isLoaded);
        }
    }

    /**
     * Lets a page check whether it is on display before it reacts.
     */
    public boolean isCurrentPage(int pos) {
        return pos == currentPosition;
    }


    private void clearTempPosters() {
        // Runs on a new background thread and deletes each file in the temporary poster directory,
        // leaving the directory itself in place.
        new Thread(() -> {
            File posterDir = FileUtils.getTempPosterDir();
            if(posterDir.exists() && posterDir.isDirectory()) {
                File[] files = posterDir.listFiles();
                for(File file : files) {
                    file.delete();
                }
            }
        }).start();
    }
}
