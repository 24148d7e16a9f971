/*
 * Shows media, grouped into folders, in a four-column grid, with a popup for switching folders.
 * onCreateView binds the views, builds the grid adapter and the folder popup, then starts loader
 * 101 with an ImageLoader that reports back through onData. onData puts the first folder's media
 * in the grid and its name in the header, and gives the full list to the popup. Picking a folder
 * in the popup refills the same grid adapter. The grid adapter stays registered on the default
 * EventBus from view creation until onDestroyView.
 */
package com.cylebex.enlighten.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.album.Folder;
import com.cylebex.enlighten.album.FolderAdapter;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.album.MediaGridAdapter;
import com.cylebex.enlighten.album.SpacingDecoration;
import com.cylebex.enlighten.album.data.DataCallback;
import com.cylebex.enlighten.album.data.ImageLoader;
import com.cylebex.enlighten.util.ScreenUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlbumFragment extends Fragment implements DataCallback {

    @BindView(R.id.rv_album) RecyclerView rvAlbum;
    @BindView(R.id.tv_folder_name) TextView tvFolderName;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.rl_title) View rlTitle;
    private ListPopupWindow folderPopup;
    private FolderAdapter folderAdapter;
    private MediaGridAdapter mediaAdapter;
    private View rootView;
    private Unbinder unbinder;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        // Binding must come before the setup calls below, since they use rvAlbum, rlTitle and
        // tvFolderName; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        setupRecyclerView();
        setupFolderPopup();
        initImageLoader();
        // This needs mediaAdapter, so it can only run after setupRecyclerView has created it.
        EventBus.getDefault().register(mediaAdapter);
        return rootView;
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(
                this.getActivity().getApplicationContext(), 4);
        rvAlbum.setLayoutManager(layoutManager);
        rvAlbum.addItemDecoration(new SpacingDecoration(4, 2));
        rvAlbum.setHasFixedSize(true);
        // The grid starts empty and is filled by onData; the size limit below, 188743680, is 180 ×
        // 1024 × 1024 bytes.
        ArrayList<Media> mediaList = new ArrayList<>();
        // at most 9 items, up to 180 MB in total
        mediaAdapter = new MediaGridAdapter(mediaList, this.getActivity(), 9, 188743680L);
        rvAlbum.setAdapter(mediaAdapter);
    }

    private void setupFolderPopup() {
        ArrayList<Folder> folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(folders, this.getActivity());
        folderPopup = new ListPopupWindow(this.getActivity().getApplicationContext());
        folderPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        folderPopup.setAdapter(folderAdapter);
        // Height is 60% of the screen height, truncated to int; on a 1920-pixel screen that is
        // 1152.
        folderPopup.setHeight((int) (ScreenUtils.getScreenHeight() * 0.6f));
        folderPopup.setWidth(ScreenUtils.getScreenWidth());
        folderPopup.setAnchorView(rlTitle);
        folderPopup.setModal(true);
        // The selection is stored on the adapter before its selected media are read, then the
        // header and grid follow the chosen folder.
        folderPopup.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            folderAdapter.setSelectIndex(position);
            tvFolderName.setText(folderAdapter.getItem(position).name);
            mediaAdapter.updateAdapter(folderAdapter.getSelectMedias());
            folderPopup.dismiss();
        });
    }

    private void initImageLoader() {
        // initLoader reuses an existing loader with id 101 instead of starting another; passing
        // this as the DataCallback routes results to onData.
        getActivity().getLoaderManager().initLoader(101,
                null, new ImageLoader(getActivity().getApplicationContext(), this));
    }

    @Override
    public void onStart() {
        super.onStart();
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onData(ArrayList<Folder> folderList) {
        updateMediaList(folderList);
        if (folderList != null && !folderList.isEmpty()) {
            tvFolderName.setText(folderList.get(0).name);
        }
        folderAdapter.updateAdapter(folderList);
    }

    @OnClick(R.id.tv_folder_name)
    public void folderSwitch(View view) {
        if (folderPopup.isShowing()) {
            folderPopup.dismiss();
        } else {
            folderPopup.show();
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        getActivity().finish();
    }

    private void updateMediaList(ArrayList<Folder> folderList) {
        if (folderList != null && !folderList.isEmpty()) {
            mediaAdapter.updateAdapter(folderList.get(0).getMedias());
        }
    }

    @Override
    public void onDestroyView() {
        // Clears Glide's memory cache for the whole application context, not only images this grid
        // used.
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        // Pairs with the register call in onCreateView; without it the adapter stays on the
        // default bus after the view is gone.
        EventBus.getDefault().unregister(mediaAdapter);
        unbinder.unbind();
        super.onDestroyView();
    }
}
