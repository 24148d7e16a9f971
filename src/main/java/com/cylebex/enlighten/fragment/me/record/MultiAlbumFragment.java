/*
 * Lets the user pick several images from a four-column grid, switch folders from a popup, and go
 * on to PhotoPreviewActivity with the chosen paths. Fragment arguments set the selection limit and
 * a previewNext code. That code controls whether the Next button is visible and is passed on to
 * both the grid adapter and the preview activity. After ImageLoader delivers folders through
 * onData, the grid shows the first folder, and each selection change recounts the Next button
 * label. The grid adapter and the fragment both subscribe to EventBus while the view exists, and
 * the fragment closes its activity when a MessageEvent of type 4 arrives.
 */
package com.cylebex.enlighten.fragment.me.record;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.cylebex.enlighten.activity.me.record.PhotoPreviewActivity;
import com.cylebex.enlighten.album.Folder;
import com.cylebex.enlighten.album.FolderAdapter;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.album.MultiMediaGridAdapter;
import com.cylebex.enlighten.album.SpacingDecoration;
import com.cylebex.enlighten.album.data.DataCallback;
import com.cylebex.enlighten.album.data.ImageLoader;
import com.cylebex.enlighten.bean.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiAlbumFragment extends Fragment implements DataCallback {

    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.tv_folder_name)
    TextView tvFolderName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_title)
    View rlTitle;

    public MultiMediaGridAdapter multiMediaGridAdapter;
    public FolderAdapter folderAdapter;
    public View rootView;
    public ListPopupWindow folderPopupWindow;//文件夹列表
    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreate and 0 when absent; the value 36 hides the Next button.
     */
    public int previewNext;
    /**
     * The selection cap shown in the Next label and passed to the grid adapter. It falls back to 9
     * when it is missing or 0.
     */
    public int photoMaxNum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, which the check below then replaces with
            // the default.
            photoMaxNum = bundle.getInt("photo_max_num");
            previewNext = bundle.getInt("preview_next");
        }
        // An explicit argument of 0 also ends up as 9, because it cannot be told apart from a
        // missing one.
        if (photoMaxNum == 0) {
            photoMaxNum = 9;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This has to run after binding, since tvNext is set by the binder; previewNext was
        // already read in onCreate.
        if (previewNext == 36) {
            tvNext.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
        initRecyclerView();
        createFolderAdapter();
        getMediaData();
        // The fragment registers itself for onMessageEvent. Both registrations need the adapter
        // built above and are undone in onDestroyView.
        EventBus.getDefault().register(multiMediaGridAdapter);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws all grid cells each time the fragment starts, including when the user comes back
        // from the preview activity.
        multiMediaGridAdapter.notifyDataSetChanged();
    }

    public final void initRecyclerView() {
        int dpDistance = 2;
        int sizeGrid = 4;

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(),
                sizeGrid);
        rvAlbum.setLayoutManager(mGridLayoutManager);
        rvAlbum.addItemDecoration(new SpacingDecoration(sizeGrid, dpDistance));
        rvAlbum.setHasFixedSize(true);
        ArrayList<Media> photos = new ArrayList<>();
        // photoMaxNum and previewNext are set in onCreate, which runs before onCreateView, so the
        // adapter receives the argument values.
        multiMediaGridAdapter = new MultiMediaGridAdapter(photos,
                getActivity(), photoMaxNum, 188743680L, previewNext);
        rvAlbum.setAdapter(multiMediaGridAdapter);
    }

    public final void getMediaData() {
        ImageLoader mediaLoader = new ImageLoader(getActivity().getApplicationContext(), this);
        LoaderManager.getInstance(this).initLoader(101, null, mediaLoader);
    }

    public final void createFolderAdapter() {
        ArrayList<Folder> folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(folders, getActivity());

        folderPopupWindow = new ListPopupWindow(getActivity().getApplicationContext());
        folderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        folderPopupWindow.setAdapter(folderAdapter);
        folderPopupWindow.setHeight((int) (0.6f * ScreenUtils.getScreenHeight()));
        folderPopupWindow.setWidth(ScreenUtils.getScreenWidth());
        folderPopupWindow.setAnchorView(rlTitle);
        folderPopupWindow.setModal(true);
        folderPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            folderAdapter.setSelectIndex(position);
            tvFolderName.setText(folderAdapter.getItem(position).name);
            multiMediaGridAdapter.updateAdapter(folderAdapter.getSelectMedias());
            folderPopupWindow.dismiss();
        });
        // Whenever the popup closes, whether by a pick, a toggle or an outside touch, the host
        // window is set back to full opacity.
        folderPopupWindow.setOnDismissListener(this::resetWindowAlpha);
    }

    @Override
    public void onData(ArrayList<Folder> folders) {
        setView(folders);
        // setView has already filled the grid from folders.get(0), and the title names that same
        // first folder.
        tvFolderName.setText(folders.get(0).name);
        folderAdapter.updateAdapter(folders);
    }

    public final void setView(ArrayList<Folder> folders) {
        if (folders != null && !folders.isEmpty()) {
            multiMediaGridAdapter.updateAdapter(folders.get(0).getMedias());
            // Recounted right after the grid's contents are replaced, so the label matches
            // whatever selection the adapter now reports.
            updateNextButton();
            // The listener is installed again each time folders arrive, replacing the earlier one
            // on the same adapter.
            multiMediaGridAdapter.setOnItemClickListener(this::onMediaSelectionChanged);
        }
    }

    /**
     * The view, the item and the selected list are all ignored; updateNextButton reads the count
     * back from the adapter.
     */
    private void onMediaSelectionChanged(View view, Media item, ArrayList selectedItems) {
        updateNextButton();
    }

    public final void updateNextButton() {
        List<Media> selectedMedias = multiMediaGridAdapter.getSelectMedias();
        int count = selectedMedias.size();

        // With nothing selected, the button shows the bare label and is disabled.
        if (count <= 0) {
            tvNext.setText("继续");
            tvNext.setEnabled(false);
        } else {
            // With 3 selected and a cap of 9, the label reads 继续(3/9). The char '/' is added as
            // text because the left side is already a String.
            tvNext.setText("继续" + "(" + count + '/' + photoMaxNum + ")");
            tvNext.setEnabled(true);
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
            // Right after the popup opens, the host window's alpha is set to 1, the same value
            // resetWindowAlpha applies on dismiss, so the activity behind stays fully opaque in
            // both states.
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            getActivity().getWindow().setAttributes(params);
        }
    }

    @OnClick(R.id.tv_next)
    public void next(View view) {
        List<Media> allItems = multiMediaGridAdapter.getSelectMedias();
        // Nothing happens when the selection is empty.
        if (allItems.size() <= 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), PhotoPreviewActivity.class);
        ArrayList<String> filePaths = new ArrayList<>();
        // Only the file paths are passed on, in the order getSelectMedias returns them.
        for (Media media : allItems) {
            filePaths.add(media.path);
        }
        // The preview activity receives the paths under "filePaths", along with the same
        // previewNext code this fragment received.
        intent.putStringArrayListExtra("filePaths", filePaths);
        intent.putExtra("preview_next", previewNext);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        // Removes both subscribers registered in onCreateView, so a later onCreateView can
        // register them again without EventBus rejecting a duplicate.
        EventBus.getDefault().unregister(multiMediaGridAdapter);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, and only while the view exists; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 4) {
            getActivity().finish();
        }
    }

    private void resetWindowAlpha() {
        // Sets the host activity's window back to full opacity; used as the popup's dismiss
        // listener.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
    }
}
