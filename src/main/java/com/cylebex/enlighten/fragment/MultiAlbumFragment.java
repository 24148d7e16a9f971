/*
 * Shows media in a four-column grid grouped by folder and sends the paths of the selected items to
 * PhotoPreviewActivity. Arguments read in onCreate set maxNum, which goes to the grid adapter and
 * into the next button's label, and previewNext, which decides whether that button shows and is
 * passed on to the preview. onCreateView builds the grid adapter, then the folder popup, then
 * starts the loader whose onData callback fills both adapters; each step uses objects made by the
 * steps before it. The grid adapter and the fragment stay registered on EventBus from onCreateView
 * to onDestroyView.
 */
package com.cylebex.enlighten.fragment;

import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.record.PhotoPreviewActivity;
import com.cylebex.enlighten.album.Folder;
import com.cylebex.enlighten.album.FolderAdapter;
import com.cylebex.enlighten.album.Media;
import com.cylebex.enlighten.album.MultiMediaGridAdapter;
import com.cylebex.enlighten.album.SpacingDecoration;
import com.cylebex.enlighten.album.data.DataCallback;
import com.cylebex.enlighten.album.data.ImageLoader;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.util.ScreenUtils;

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
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Folder chooser anchored under the title bar; picking a row switches the grid to that
     * folder's media.
     */
    private ListPopupWindow folderPopup;

    private FolderAdapter folderAdapter;
    private MultiMediaGridAdapter mediaAdapter;
    private View rootView;
    /**
     * Selection limit; 9 when the argument is missing or 0.
     */
    private int maxNum;
    /**
     * Read from arguments and 0 when absent; compared with 36 in onCreateView and forwarded
     * unchanged to the preview.
     */
    private int previewNext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay 0, so maxNum takes the default below: no bundle gives
        // maxNum 9 and previewNext 0, which shows the next button.
        if (getArguments() != null) {
            maxNum = getArguments().getInt("photo_max_num");
            previewNext = getArguments().getInt("preview_next");
        }
        if (maxNum == 0) {
            maxNum = 9;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        ButterKnife.bind(this, rootView);
        // Only a previewNext of exactly 36 hides the next button; any other value, including the
        // default 0, shows it.
        if (previewNext != 36) {
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
        initRecyclerView();
        initFolderPopup();
        // The loader starts last because its onData callback writes to mediaAdapter, folderAdapter
        // and tvFolderName, all set up above.
        initLoader2();

        // mediaAdapter must exist before it can register, so this follows initRecyclerView;
        // EventBus throws if the same object registers twice, so each register here pairs with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(mediaAdapter);
        EventBus.getDefault().register(this);
        return rootView;
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 4);
        rvAlbum.setLayoutManager(layoutManager);
        rvAlbum.addItemDecoration(new SpacingDecoration(4, (int) (2)));
        rvAlbum.setHasFixedSize(true);
        List<Media> medias = new ArrayList<>();
        mediaAdapter = new MultiMediaGridAdapter(medias, getActivity(), maxNum, 188743680L,previewNext);
        rvAlbum.setAdapter(mediaAdapter);
    }

    private void initFolderPopup() {
        List<Folder> folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(folders, getActivity());
        folderPopup = new ListPopupWindow(getActivity().getApplicationContext());
        folderPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        folderPopup.setAdapter(folderAdapter);
        // The popup takes 60% of screen height and the full width: on a 2000-pixel-high screen it
        // is 1200 pixels tall.
        folderPopup.setHeight((int) (ScreenUtils.getScreenHeight() * 0.6f));
        folderPopup.setWidth(ScreenUtils.getScreenWidth());
        folderPopup.setAnchorView(rlTitle);
        folderPopup.setModal(true);

        // The folder adapter's selection moves first so that getSelectMedias returns the picked
        // folder's media; then the title and grid follow and the popup closes.
        folderPopup.setOnItemClickListener((adapterView, view, i, l) -> {
            folderAdapter.setSelectIndex(i);
            tvFolderName.setText(folderAdapter.getItem(i).name);
            mediaAdapter.updateAdapter(folderAdapter.getSelectMedias());
            folderPopup.dismiss();
        });

        // Whenever the popup closes, whether from a pick or from a touch outside the modal popup,
        // the activity window's alpha goes back to fully opaque.
        folderPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1.0F;
            getActivity().getWindow().setAttributes(lp);
        });
    }

    private void initLoader2() {
        // Uses the activity's LoaderManager with id 101; if a loader with that id already exists
        // there, initLoader reuses it rather than starting a new one, and results arrive through
        // onData.
        getActivity().getLoaderManager().initLoader(101, null,
                new ImageLoader(getActivity().getApplicationContext(), this));
    }

    @Override
    public void onData(ArrayList<Folder> folders) {
        bindFolderMedias(folders);
        if (folders != null && !folders.isEmpty()) {
            tvFolderName.setText(folders.get(0).name);
        }
        folderAdapter.updateAdapter(folders);
    }

    @OnClick(R.id.tv_folder_name)
    public void folderSwitch(View view) {
        // The title toggles the popup; opening it also sets the window alpha to 1.0, the same
        // value the dismiss listener restores.
        if (folderPopup.isShowing()) {
            folderPopup.dismiss();
        } else {
            folderPopup.show();
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1.0F;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    private void bindFolderMedias(ArrayList<Folder> folders) {
        if (folders != null && !folders.isEmpty()) {
            mediaAdapter.updateAdapter(folders.get(0).getMedias());
            updateNextButton();
            // The item-click listener is set on each non-empty load, replacing any earlier one,
            // and every selection change recomputes the next button.
            mediaAdapter.setOnItemClickListener((view, mediaEntity, isSelect) -> updateNextButton());
        }
    }

    @OnClick(R.id.rl_back)
    public void back(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.tv_next)
    public void next(View view) {
        List<Media> selectMedias = mediaAdapter.getSelectMedias();
        // With nothing selected the tap does nothing; updateNextButton also disables the button in
        // that state.
        if (selectMedias.size() <= 0) {
            return;
        }

        Intent intent = new Intent(getActivity(), PhotoPreviewActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        // Paths go in the order getSelectMedias returns them, and previewNext goes along so the
        // preview receives the same code.
        for (Media media : selectMedias) {
            paths.add(media.path);
        }
        intent.putStringArrayListExtra("filePaths", paths);
        intent.putExtra("preview_next", previewNext);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every grid item each time the fragment starts again, such as on return from the
        // preview.
        mediaAdapter.notifyDataSetChanged();
    }

    private void updateNextButton() {
        // The label shows the count over maxNum: with 3 selected and the default limit it ends in
        // (3/9); with none selected it shows the bare label and is disabled.
        int selected = mediaAdapter.getSelectMedias().size();
        if (selected <= 0) {
            tvNext.setText("继续");
            tvNext.setEnabled(false);
        } else {
            tvNext.setText(String.format("继续(%s/%s)", selected, maxNum));
            tvNext.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears Glide's memory cache and undoes both EventBus registrations before the view goes
        // away.
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        EventBus.getDefault().unregister(mediaAdapter);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 4) {
            getActivity().finish();
        }
    }
}
