/*
 * Shows a vertical list of extra home-page resource modules and gives the action bar a search
 * button. The presenter is created and attached in attachPresenter, torn down in detachPresenter,
 * and asked for data at the end of onCreate. It reports back through onGotResourceSuccess, which
 * builds a fresh adapter for the list, or onGotResourceError, which logs the code and shows a
 * retry message.
 */
package com.minonix.rtoyapp.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.baby.adapter.DividerItemDecoration;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bean.HomePageMoudles;
import com.minonix.rtoyapp.home.adapter.MoreResourceAdapter;
import com.minonix.rtoyapp.home.presenter.MoreResourcePresenterImpl;
import com.minonix.rtoyapp.home.ui.view.MoreResourceView;
import com.minonix.rtoyapp.playlist.ui.activity.SearchActivity;

import java.util.List;

/**
 * 更多资源界面
 */

public class MoreResourceActivity extends PlusBaseActivity implements MoreResourceView{

    private final static String TAG = "MoreResourceActivity";

    private RecyclerView recyclerView;
    private MoreResourceAdapter adapter;

    private MoreResourcePresenterImpl presenter;

    /**
     * Starts this screen from any activity; it takes no extras.
     */
    public static void launch(Activity activity){
        Intent intent = new Intent(activity, MoreResourceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is drawn in white and the right action-bar button shows a white search icon,
        // which the next lines wire to the search screen.
        setActionBarTitle(getString(R.string.more_resource), R.color.white,R.drawable.ic_search_white);
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.launch(MoreResourceActivity.this);
            }
        });
        recyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A divider drawable is placed between rows, using the same vertical orientation as the
        // layout manager.
        DividerItemDecoration decoration = new DividerItemDecoration(
                getApplicationContext(),
                layoutManager.getOrientation(),
                getResources().getDrawable(R.drawable.bg_device_album_diver)
        );

        recyclerView.addItemDecoration(decoration);
        // presenter is assigned only in attachPresenter, so that must have run before this point
        // or this call fails with a null reference.
        presenter.getMoreResource();
    }

    @Override
    protected void attachPresenter() {
        presenter = new MoreResourcePresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // The presenter is nulled after detaching so this activity stops referencing it.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onGotResourceSuccess(List<HomePageMoudles> data) {
        // Each success replaces the adapter outright, so a repeated load shows only the newest
        // list.
        adapter = new MoreResourceAdapter(this,data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGotResourceError(int errorCode) {
        Log.d(TAG,"onGotResourceError errorCode " + errorCode);
        // The snackbar is anchored to the list and tells the user loading failed and to try again.
        Snackbar.make(recyclerView,"获取资源失败，请重试！",Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_more_resource;
    }

}
