/*
 * Shows one page of parent-invitation cards plus a scrolling barrage. getContentView binds the
 * views, injects the presenter and attaches itself to it, then initViews builds the card adapter
 * over the items list and may start the request. getShareInvitationSuccess stores the result,
 * copies its items into that list, adds a footer and starts the barrage. A page loads at once when
 * invitationPos is 0 or it is already visible; any other page waits for setUserVisibleHint(true).
 * When hosted by ShareInvitationActivity, the fragment reports load state and guide visibility to
 * it, keyed by invitationPos.
 */
package com.cylebex.enlighten.activity.invite.parent;

import com.cylebex.enlighten.bean.invite.InviteParentBean;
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

public class InviteParentFragment extends BaseFragment implements InviteParentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rroll_barrage_view)
    BulletinView mBulletinView;

    @Inject
    InviteParentPresenter presenter;

    /**
     * The adapter reads this same list object, so results are copied in with clear and addAll
     * rather than replacing the reference.
     */
    private List<InviteParentBean.Item> items = new ArrayList<>();
    private CommonAdapter<InviteParentBean.Item> adapter;
    private Unbinder unbinder;

    /**
     * Null until a response arrives and null again after a failure; setUserVisibleHint treats null
     * as not loaded and requests again.
     */
    private InviteParentBean invitationBean;
    /**
     * -1 when the argument is missing; used as this page's index when talking to the host and when
     * matching events.
     */
    private int invitationPos;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, which outlives the view; onMessageEvent relies on
        // invitationBean and getActivity, not on bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fv = inflater.inflate(R.layout.fragment_invite_parent, container, false);
        // Binding comes first because initViews uses mRecyclerView, and injection must precede
        // attachView since presenter is an injected field.
        unbinder = ButterKnife.bind(this, fv);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        initViews();
        return fv;
    }

    private void initViews() {
        invitationPos = getArguments().getInt("invitation_pos", -1);
        // Tells the host this page is not loaded yet before any request starts.
        setPageLoaded(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new CommonAdapter<InviteParentBean.Item>(getContext(), R.layout.item_invite_parent, items) {
            @Override
            protected void convert(ViewHolder holder, InviteParentBean.Item o, int position) {
                bindItem(holder, o, position);
            }


            protected void bindItem(ViewHolder holder, final InviteParentBean.Item item, int position) {

                // 第一项设置顶部边距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.srl_container).getLayoutParams();
                // The explicit 0 matters because holders are recycled: a card reused from position
                // 0 would otherwise keep the 21dp margin.
                layoutParams.topMargin = position == 0 ? ScreenUtils.dp2px(21) : 0;

                ImageView iv = holder.getView(R.id.iv_cover);
                // An empty cover URL clears the image a recycled card may still show.
                if (!TextUtils.isEmpty(item.getCover())) {
                    Glide.with(iv).load(item.getCover()).into(iv);
                } else {
                    Glide.with(iv).clear(iv);
                    iv.setImageDrawable(null);
                }

                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_sub_title, item.getInviteSlogan());
                // A score of 5 shows as "+5积分".
                holder.setText(R.id.tv_score, "+" + item.getScore() + "积分");
                holder.setOnClickListener(R.id.srl_container, v -> {
                    // Reads invitationBean at click time; cards exist only after
                    // getShareInvitationSuccess has assigned it, so it is non-null here.
                    InviteParentShareActivity.startInviteParentShareActivity(getContext(), item, invitationBean.barrage);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickParentInvite", "Name", item.getName());
                });
                // Runs on every bind, so a card scrolled back into view logs another show event.
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowParentCard", "Name", item.getName());
            }
        });
        // Page 0, or a page already shown, loads here. Other pages load from setUserVisibleHint.
        if (invitationPos == 0 || getUserVisibleHint()) {
            showLoading();
            addRequest(presenter.getShareInvitation());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView and mBulletinView; detaching the presenter makes responses that
        // arrive afterwards do nothing.
        if (unbinder != null)
            unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, but only acts once invitationBean has been set.
        updateGuide();
        if (isVisibleToUser) { // 当前Fragment是可见的
            if (mBulletinView != null) mBulletinView.startFlipping();
            // presenter is null if this is called before getContentView has injected it; in that
            // case initViews performs the load check through getUserVisibleHint.
            if (invitationBean == null && presenter != null) {
                showLoading();
                addRequest(presenter.getShareInvitation());
            }

        } else { // 当前Fragment是不可见的
            if (mBulletinView != null) mBulletinView.stopFlipping();
        }
    }

    @Override
    public void onStop() {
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
    public void getShareInvitationSuccess(InviteParentBean result) {
        hideLoading();
        // Marks the page loaded even when result is null after a failed request.
        setPageLoaded(true);
        this.invitationBean = result;
        if (invitationBean != null) {
            if (invitationBean.items != null
                    && invitationBean.items.size() > 0) {
                items.clear();
                items.addAll(invitationBean.items);
                // A new footer wrapper is built for each non-empty result and set as the adapter;
                // notifyDataSetChanged goes to the inner adapter that owns the items.
                HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
                headerAndFooterWrapper.addFootView(LayoutInflater.from(getActivity()).inflate(R.layout.view_foot_invite, null, false));
                mRecyclerView.setAdapter(headerAndFooterWrapper);
                adapter.notifyDataSetChanged();
            }
            // Runs whenever the bean is non-null, even with no items, and passes barrage as
            // received, possibly null.
            startBarrage(invitationBean.barrage);
        }
        updateGuide();
    }

    @Override
    public String getPageName() {
        return "AllInvitePreview";
    }

    private void setPageLoaded(boolean isLoaded) {
        if (getActivity() != null
                && getActivity() instanceof ShareInvitationActivity) {
            ((ShareInvitationActivity) getActivity()).isPageLoaded(isLoaded, invitationPos);
        }
    }

    private void startBarrage(List<Barrage> barrages) {
        // The adapter instance is not kept here; everything is left to its constructor, which
        // receives mBulletinView.
        new SimpleBulletinAdapter(getContext(), mBulletinView, barrages);
    }

    private void updateGuide() {
        // Does nothing before the first response; the guide is then shown only when inviteMan is
        // non-empty.
        if (invitationBean != null) {
            if (getActivity() != null && getActivity() instanceof ShareInvitationActivity) {
                ((ShareInvitationActivity) getActivity()).showGuide(!TextUtils.isEmpty(invitationBean.inviteMan), invitationPos);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every page receives each event; only type 28 with event.pos equal to this page's
        // invitationPos and a loaded bean opens the inviteMan scheme.
        switch (event.type) {
            case 28: {
                if (event.pos == invitationPos
                        && invitationBean != null) {
                    SchemeJumpUtil.dealSchemeJump(getActivity(), invitationBean.inviteMan);
                }
            }
            default:
                break;
        }
    }
}
