/*
 * Shows device images in a four-column grid, with a popup list of folders to switch between.
 * onCreateView binds the layout views, builds the grid adapter and the folder popup, and then
 * starts an ImageLoader through LoaderManager. When the loader reports back through onData, the
 * first folder's media fill the grid and all folders fill the popup list. Picking a folder in the
 * popup shows that folder's media in the grid and puts its name in the title. The grid adapter
 * stays registered with EventBus while the view exists; onDestroyView unregisters it and unbinds
 * the views.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.album.MediaGridAdapter;
import com.cylebex.enlighten.album.SpacingDecoration;
import com.cylebex.enlighten.album.data.DataCallback;
import com.cylebex.enlighten.album.data.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlbumFragment extends Fragment implements DataCallback {

    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.tv_folder_name)
    TextView tvFolderName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_title)
    View rlTitle;

    public MediaGridAdapter mediaGridAdapter;
    public FolderAdapter folderAdapter;
    public View rootView;
    public ListPopupWindow folderPopupWindow;//文件夹列表
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The order matters here: the adapters are built before getMediaData, so both exist when
        // onData arrives. The popup is built after binding because it anchors to rlTitle.
        initRecyclerView();
        createFolderAdapter();
        getMediaData();
        // Registering needs the adapter made in initRecyclerView. onDestroyView undoes this, so a
        // recreated view can register again, since EventBus refuses a second registration of the
        // same subscriber.
        EventBus.getDefault().register(mediaGridAdapter);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws every grid cell each time the fragment starts, including when the user comes
        // back from another activity.
        mediaGridAdapter.notifyDataSetChanged();
    }

    public final void initRecyclerView() {
        int dpDistance = 2;
        int sizeGrid = 4;
        int maxSize = 9;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(),
            sizeGrid);
        rvAlbum.setLayoutManager(mGridLayoutManager);
        rvAlbum.addItemDecoration(new SpacingDecoration(sizeGrid, dpDistance));
        rvAlbum.setHasFixedSize(true);
        ArrayList<Media> photos = new ArrayList<>();
        // The adapter starts with an empty list; setView or a folder pick fills it later. maxSize
        // and the long constant are passed to it as they are.
        mediaGridAdapter =
            new MediaGridAdapter(photos, getActivity(), maxSize, 188743680L);
        rvAlbum.setAdapter(mediaGridAdapter);
    }

    public final void getMediaData() {
        ImageLoader mediaLoader =
            new ImageLoader(getActivity().getApplicationContext(), this);
        // LoaderManager keeps the loader under id 101, so a recreated view reuses the existing
        // loader instead of starting a new one.
        LoaderManager.getInstance(this).initLoader(101, null,
            mediaLoader);
    }

    public final void createFolderAdapter() {
        ArrayList<Folder> folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(folders, getActivity());

        folderPopupWindow = new ListPopupWindow(getActivity().getApplicationContext());
        folderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        folderPopupWindow.setAdapter(folderAdapter);
        // The popup takes 60% of the screen height. On a 2000-pixel-tall screen that gives 1200
        // pixels, and it spans the full screen width.
        folderPopupWindow.setHeight((int) (0.6f * ScreenUtils.getScreenHeight()));
        folderPopupWindow.setWidth(ScreenUtils.getScreenWidth());
        folderPopupWindow.setAnchorView(rlTitle);
        folderPopupWindow.setModal(true);
        // setSelectIndex must run first, because getSelectMedias reads the index it stores to pick
        // which folder's media go into the grid.
        folderPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            folderAdapter.setSelectIndex(position);
            tvFolderName.setText(folderAdapter.getItem(position).name);
            mediaGridAdapter.updateAdapter(folderAdapter.getSelectMedias());
            folderPopupWindow.dismiss();
        });
    }

    @Override
    public void onData(ArrayList<Folder> folders) {
        setView(folders);
        tvFolderName.setText(folders.get(0).name);
        folderAdapter.updateAdapter(folders);
    }

    public final void setView(ArrayList<Folder> folders) {
        // A null or empty folder list leaves the grid as it was.
        if (folders != null && !folders.isEmpty()) {
            mediaGridAdapter.updateAdapter(folders.get(0).getMedias());
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.tv_folder_name)
    public void folderSwitch(View view) {
        if (folderPopupWindow.isShowing()) {
            folderPopupWindow.dismiss();
        } else {
            folderPopupWindow.show();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears Glide's in-memory cache, drops the EventBus registration made in onCreateView,
        // and nulls the bound views, all before the superclass call.
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        EventBus.getDefault().unregister(mediaGridAdapter);
        unbinder.unbind();
        super.onDestroyView();
    }
}
