/*
 * Shows a side panel that lists tracks of any item type T. It highlights the track that is
 * playing, greys out locked tracks and plays a track when it is tapped. All facts about each item
 * come from the caller's Listener: its name, whether it is locked, whether it is current, and how
 * to play it. Callers fill the panel with setMusicList and call notifyMusicInfo to redraw rows
 * after the playing track changes. Each call to show re-reads the player's play mode for the
 * header before the panel appears, and the panel is pinned to the top-right corner of the screen.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.util.IconFontsParser;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopLandMusicListDialog<T> extends Dialog {
    @BindView(R.id.iv_mode)
    IconFontTextView ivMode;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;

    /**
     * This is the backing list given to the adapter at construction. setMusicList only refills it
     * in place, so it stays the same instance the adapter received.
     */
    public List<T> musicList = new ArrayList<>();
    /**
     * When true, rows that the listener reports as locked are drawn in the normal colour instead
     * of grey.
     */
    public boolean unlocked;
    public Listener<T> listener;
    public CommonAdapter<T> adapter;

    public PopLandMusicListDialog(@NonNull AppCompatActivity context, Listener<T> listener) {
        super(context, R.style.ActionLandSheetDialogStyle);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the decor view with attachToRoot false lets the root's layout params
        // resolve without attaching the view; setContentView attaches it on the next line.
        View contentView = inflater.inflate(R.layout.popup_land_music_list, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(contentView);
        // Binding must come before rvMusic is used below, because the annotated fields stay null
        // until then.
        ButterKnife.bind(this, contentView);

        rvMusic.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<T>(context, R.layout.list_music_popup, musicList) {
            @Override
            public void convert(ViewHolder holder, T model, int position) {
                TextView tvMusicName = holder.getView(R.id.tv_music_name);
                tvMusicName.setText(PopLandMusicListDialog.this.listener.getMusicName(model));

                IconFontTextView ivPlay = holder.getView(R.id.iv_play);

                // Colour precedence is current track first, then grey for locked tracks that are
                // not unlocked, then the dark resource colour. For example, a locked track with
                // unlocked true is drawn dark.
                boolean isLockedAndNotUnlocked = PopLandMusicListDialog.this.listener.isMusicLocked(model) && !unlocked;
                boolean isCurrentMusic = PopLandMusicListDialog.this.listener.isCurrentMusic(model);

                tvMusicName.setTextColor(isCurrentMusic ? Color.parseColor("#EF7421") : isLockedAndNotUnlocked ? Util.parseColor("#808080") : Util.parseResourceColor(R.color.dark));
                ivPlay.setVisibility(isCurrentMusic ? View.VISIBLE : View.GONE);

                // isCurrentMusic is captured when the row is bound. A track change made elsewhere
                // therefore shows in this row only after a rebind through notifyMusicInfo or
                // setMusicList.
                holder.getView(R.id.ll_music).setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    // Tapping the current track only closes the panel. Tapping any other track
                    // plays it, and the adapter rebinds every row so the highlight follows the
                    // listener's new answer.
                    if (!isCurrentMusic) {
                        PopLandMusicListDialog.this.listener.play(model);
                        notifyDataSetChanged();
                    }
                    dismiss();
                });
            }
        };
        rvMusic.setAdapter(adapter);

        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width of 330dp is converted to pixels, and the height spans the whole screen.
        attributes.width = ScreenUtils.dp2px(330);
        attributes.height = ScreenUtils.getScreenHeight();
        // x and y are offsets from the top-right gravity corner set below, so 0 keeps the panel
        // flush against that corner.
        attributes.x = 0;
        attributes.y = 0;
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setAttributes(attributes);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
    }

    /**
     * A null or empty list returns early and leaves both the previous rows and the unlocked flag
     * unchanged.
     */
    public void setMusicList(List<T> musicList, boolean unlocked, String albumId) {
        if (musicList == null || musicList.size() < 1) {
            return;
        }
        this.unlocked = unlocked;
        this.musicList.clear();
        this.musicList.addAll(musicList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        // The mode is read on every show, so the label follows mode changes made while the panel
        // was hidden.
        int mode = AudioController.get().getMusicPlayMode();
        // 2: single loop, 1: shuffle, otherwise: list loop
        String modeStr = mode == 2 ? "单曲循环" : mode == 1 ? "随机播放" : "列表循环";
        tvMode.setText(modeStr);
        ivMode.setText(IconFontsParser.parsePlayMode());
        super.show();
    }

    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
    }

    /**
     * Rebinds every row so the colours and play icon query the listener again.
     */
    public void notifyMusicInfo() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Every row binding calls getMusicName, isMusicLocked and isCurrentMusic. play is called only
     * when a non-current row is tapped.
     */
    public interface Listener<T> {
        void play(T t);

        String getMusicName(T t);

        boolean isMusicLocked(T t);

        boolean isCurrentMusic(T t);
    }
}
