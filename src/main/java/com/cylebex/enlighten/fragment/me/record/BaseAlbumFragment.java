/*
 * Holds the album-screen logic that subclasses share. It binds the layout, builds the folder
 * popup, starts the image loader, and sends loaded folders to the title, the folder list and the
 * subclass. Subclasses supply three hooks: initViews runs right after binding,
 * setupFolderPopupWindowListeners runs once the popup is configured, and setView receives the
 * loaded folders before the title and the list are updated. Back and folder-name clicks are
 * handled here for every subclass.
 */
package com.cylebex.enlighten.fragment.me.record;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Folder;
import com.cylebex.enlighten.album.FolderAdapter;
import com.cylebex.enlighten.album.data.DataCallback;
import com.cylebex.enlighten.album.data.ImageLoader;

import java.util.ArrayList;

/**
 * 相册基类
 */
public abstract class BaseAlbumFragment extends Fragment implements DataCallback {

    @BindView(R.id.rv_album)
    protected RecyclerView rvAlbum;
    @BindView(R.id.tv_folder_name)
    protected TextView tvFolderName;
    @BindView(R.id.tv_next)
    protected TextView tvNext;
    @BindView(R.id.rl_title)
    protected View rlTitle;

    protected ListPopupWindow mFolderPopupWindow;
    protected FolderAdapter mFolderAdapter;
    protected View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initViews runs before createFolderAdapter, so mFolderAdapter and mFolderPopupWindow are
        // still null inside it.
        initViews();
        createFolderAdapter();
        getMediaData();
        return rootView;
    }

    public abstract void initViews();

    /**
     * Called at the end of createFolderAdapter, when mFolderPopupWindow and mFolderAdapter both
     * exist, so item click handling can be attached there.
     */
    public abstract void setupFolderPopupWindowListeners();

    public void createFolderAdapter() {
        ArrayList<Folder> folders = new ArrayList<>();
        mFolderAdapter = new FolderAdapter(folders, getActivity());

        mFolderPopupWindow = new ListPopupWindow(getActivity().getApplicationContext());
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setHeight((int) (0.6f * ScreenUtils.getScreenHeight()));
        mFolderPopupWindow.setWidth(ScreenUtils.getScreenWidth());
        mFolderPopupWindow.setAnchorView(rlTitle);
        mFolderPopupWindow.setModal(true);
        
        setupFolderPopupWindowListeners();
    }

    public void getMediaData() {
        ImageLoader mediaLoader = new ImageLoader(getActivity().getApplicationContext(), this);
        // Uses the same loader id 101 as the other album screens; LoaderManager reuses any loader
        // it already keeps under that id within this fragment.
        LoaderManager.getInstance(this).initLoader(101, null, mediaLoader);
    }

    @Override
    public void onData(ArrayList<Folder> folders) {
        setView(folders);
        tvFolderName.setText(folders.get(0).name);
        mFolderAdapter.updateAdapter(folders);
    }

    /**
     * Gets the list exactly as onData received it, with no null or empty check done first.
     */
    public abstract void setView(ArrayList<Folder> folders);

    @OnClick(R.id.tv_folder_name)
    public void folderSwitch(View view) {
        // Works as a toggle: a tap on the folder name while the popup is open closes it.
        if (mFolderPopupWindow.isShowing()) {
            mFolderPopupWindow.dismiss();
        } else {
            mFolderPopupWindow.show();
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // No EventBus registration happens in this class, so the Glide cache is cleared and the views are unbound here.
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        unbinder.unbind();
        super.onDestroyView();
    }
}
