/*
 * Shows one page of sticko invitations: a vertical list of cards that each open a share screen,
 * and a scrolling bulletin of barrages. The page fetches its data through the injected presenter,
 * either when the view is created (for page 0 or a page already visible) or the first time the
 * page becomes visible. getShareInvitationSuccess fills the list, adds a footer and hands the
 * barrages to the bulletin. When the host is a ShareInvitationActivity, it is told whether the
 * page has loaded and whether to show its guide. An EventBus message of type 28 for this page's
 * position opens the inviteMan string as a scheme jump.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import com.cylebex.enlighten.bean.invite.InviteStickoBean;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.bean.Barrage;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe:每次邀请的是逐个sticko的分享弹幕显示
 */

public class InviteStickoFragment extends BaseFragment implements InviteStickoContract.View {
    private                               Unbinder           unbinder;
    @Inject                               InviteStickoPresenter presenter;
    /**
     * Identifies this page to the host activity and matches MessageEvent.pos. It is -1 when the
     * argument is absent.
     */
    private                               int                invitationPos;
    /**
     * Stays null until a response arrives, and a failed request also stores null.
     * setUserVisibleHint fetches whenever this is null, so a failure is retried the next time the
     * page is shown.
     */
    private                               InviteStickoBean shareInvitationBean;
    private                               boolean            isAllInvite;
    private                               CommonAdapter<InviteStickoBean.Item>     adapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place so that the adapter keeps
     * the same reference.
     */
    private                               List<InviteStickoBean.Item>              items = new ArrayList<>();
    @BindView(R.id.recyclerView)          RecyclerView       mRecyclerView;// 逐个sticko展示
    @BindView(R.id.bulletin_view)         BulletinView       mBulletinView;// 弹幕

    @Override
    public String getPageName() {
        return "StickoInvitePreview";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so events still arrive while the
        // fragment's view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_sticko, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection must come before attachView, because presenter is null until it is injected.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        initView();
        return view;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // Requires arguments to have been set; without them getArguments returns null.
        invitationPos = arguments.getInt("invitation_pos", -1);
        isAllInvite = arguments.getBoolean("is_all_invite",false);
        // Reports "not loaded" to the host first; getShareInvitationSuccess reports true later.
        notifyPageLoaded(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is assigned inside this call so that getShareInvitationSuccess can later wrap it
        // and notify it.
        mRecyclerView.setAdapter(adapter = new CommonAdapter<InviteStickoBean.Item>(getContext(), R.layout.item_invite_sticko, items){
            @Override
            protected void convert(ViewHolder holder, InviteStickoBean.Item item, final int position) {
                bindItem(holder, item, position);
            }

            protected void bindItem(ViewHolder helper, InviteStickoBean.Item item, final int position) {
                // Item views are recycled, so the margin is set in both branches. Without the else
                // branch, a recycled first card would keep its 21dp top margin at another
                // position.
                if(position == 0){
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)helper.getView(R.id.srl_container).getLayoutParams();
                    lp.topMargin = ScreenUtils.dp2px(21f);
                } else {
                    ((LinearLayout.LayoutParams)helper.getView(R.id.srl_container).getLayoutParams()).topMargin = 0;
                }
                ImageView cover = helper.getView(R.id.iv_cover);
                if(!TextUtils.isEmpty(item.getCover())) {
                    Glide.with(cover).load(item.getCover()).into(cover);
                } else {
                    // Clearing the pending load and the drawable stops a recycled view from
                    // showing the previous card's cover.
                    Glide.with(cover).clear(cover);
                    cover.setImageDrawable(null);
                }
                helper.setText(R.id.tv_name, item.getProductName());
                helper.setText(R.id.tv_sub_title, item.getInviteSlogan() );
                // For example, a score of 5 shows "+5积分".
                helper.setText(R.id.tv_score, "+" + item.getScore()+ "积分");
                helper.setOnClickListener(R.id.srl_container, view -> {
                    openShareActivity(item);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickStickoCard", "Name", item.getProductName());
                });
                // This show event is sent on every bind, so scrolling a card back into view
                // records it again.
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowStickoInvite", "Name", item.getProductName());
            }
        });

        // Page 0, or a page already shown, fetches at creation. The other pages wait for
        // setUserVisibleHint, so only pages that are shown make the request.
        if(invitationPos == 0 || getUserVisibleHint()){
            showLoading();
            addRequest(presenter.getShareInvitation());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change; it does nothing until data has arrived.
        updateGuide();
        if (isVisibleToUser) {
            // The visibility hint can arrive before the view and the injection exist, so the
            // bulletin and the presenter are null-checked.
            if(null != mBulletinView){
                mBulletinView.startFlipping();
            }
            // Requests only while no data is held, so returning to a loaded page does not fetch
            // again.
            if (shareInvitationBean == null && null != presenter) {
                showLoading();
                addRequest(presenter.getShareInvitation());
            }

        } else {
            if(null != mBulletinView){
                mBulletinView.stopFlipping();
            }
        }
    }

    @Override
    public void onStop() {
        // Flipping pauses when the fragment stops and restarts in onResume, separately from the
        // visibility hint.
        mBulletinView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onResume() {
        mBulletinView.startFlipping();
        super.onResume();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void getShareInvitationSuccess(InviteStickoBean shareInvitationBean) {
        // The presenter also calls this with null on failure, so loading ends and the host hears
        // "loaded" in both cases.
        hideLoading();
        notifyPageLoaded(true);
        this.shareInvitationBean = shareInvitationBean;
        if(null != this.shareInvitationBean ){
            // A null or empty list leaves the current items and adapter as they were.
            if(null != this.shareInvitationBean.items && this.shareInvitationBean.items.size() > 0){
                items.clear();
                items.addAll(this.shareInvitationBean.items);

                // Each non-empty response builds a new wrapper with one footer and sets it as the
                // RecyclerView adapter, so the footer follows the last card.
                HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
                View footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_foot_invite, null, false);
                headerAndFooterWrapper.addFootView(footView);
                mRecyclerView.setAdapter(headerAndFooterWrapper);
                adapter.notifyDataSetChanged();
            }
            // Runs whenever the bean is non-null, even when items was empty.
            showBarrages(shareInvitationBean.barrages);
        }
        updateGuide();
    }


    private void notifyPageLoaded(boolean isSuccess) {
        // Only a ShareInvitationActivity host is notified; any other host gets nothing.
        if (getActivity() != null && getActivity() instanceof ShareInvitationActivity) {
            ((ShareInvitationActivity) getActivity()).isPageLoaded(isSuccess, invitationPos);
        }
    }

    private void showBarrages(List<Barrage> barrages) {
        // The adapter is built with the bulletin view and the list; the new object is not stored
        // here.
        new SimpleBulletinAdapter(getContext(), mBulletinView, barrages);
    }

    private void updateGuide() {
        // The guide is shown when inviteMan is non-empty, and the host also receives this page's
        // position.
        if (shareInvitationBean != null && getActivity() != null && getActivity() instanceof ShareInvitationActivity) {
            ((ShareInvitationActivity) getActivity()).showGuide(!TextUtils.isEmpty(shareInvitationBean.inviteMan), invitationPos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 28:
                // Only type 28 with this page's pos and loaded data jumps; events for other pages
                // or other types are ignored.
                if (event.pos == invitationPos && shareInvitationBean != null) {
                    SchemeJumpUtil.dealSchemeJump(getActivity(), shareInvitationBean.inviteMan);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 逐个sticko的分享部分
     * @param item
     */
    private void openShareActivity(InviteStickoBean.Item item) {
        // Nothing opens before data has arrived, because the barrages come from the loaded bean.
        if(null == shareInvitationBean || null == item){
            return ;
        }
        // isAllInvite chooses the label passed to the share screen: "SeveralSku" when true,
        // "SingleSku" otherwise.
        InviteStickoShareActivity.startInviteStickoShareActivity(getContext(), item,  shareInvitationBean.barrages, isAllInvite ? "SeveralSku" : "SingleSku");
    }
}
