/*
 * Shows a bottom sheet that lists tracks of any item type T. The playing track is highlighted with
 * a play marker, locked tracks are grey unless unlocked, and tapping another track plays it
 * through the caller's Listener. Rows get every per-item fact from that Listener, so callers
 * refill rows with setMusicList and redraw them with notifyMusicInfo after playback moves. show
 * writes the current play mode into the header each time before the sheet opens, and the sheet
 * spans the full screen width.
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

public class PopMusicListDialog<T> extends Dialog {
    @BindView(R.id.iv_mode)
    IconFontTextView ivMode;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;

    /**
     * This list is the one passed to the adapter. setMusicList clears and refills it without ever
     * swapping the reference.
     */
    public List<T> musicList = new ArrayList<>();
    /**
     * When true, locked tracks are drawn in the normal colour.
     */
    public boolean unlocked;
    public Listener<T> listener;
    public CommonAdapter<T> adapter;

    public PopMusicListDialog(@NonNull AppCompatActivity context, Listener<T> listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_music_list, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(contentView);
        // The bound fields are null until this call, so it must precede the use of rvMusic.
        ButterKnife.bind(this, contentView);

        rvMusic.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<T>(context, R.layout.list_music_popup, musicList) {
            @Override
            public void convert(ViewHolder holder, T model, int position) {
                TextView tvMusicName = holder.getView(R.id.tv_music_name);
                tvMusicName.setText(PopMusicListDialog.this.listener.getMusicName(model));

                IconFontTextView ivPlay = holder.getView(R.id.iv_play);

                // The current track wins over the locked state. For example, a locked track that
                // is also current still gets the highlight colour.
                boolean isLockedAndNotUnlocked = PopMusicListDialog.this.listener.isMusicLocked(model) && !unlocked;
                boolean isCurrentMusic = PopMusicListDialog.this.listener.isCurrentMusic(model);

                tvMusicName.setTextColor(isCurrentMusic ? Color.parseColor("#EF7421") : isLockedAndNotUnlocked ? Util.parseColor("#808080") : Util.parseResourceColor(R.color.dark));
                ivPlay.setVisibility(isCurrentMusic ? View.VISIBLE : View.GONE);

                // The click handler uses the isCurrentMusic value from the last bind. Rows learn
                // of a new current track only after they are rebound.
                holder.getView(R.id.ll_music).setOnClickListener(v -> {
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    // A tap on the current row just closes the sheet. Any other row starts
                    // playback and rebinds all rows so the highlight moves.
                    if (!isCurrentMusic) {
                        PopMusicListDialog.this.listener.play(model);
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
        attributes.width = ScreenUtils.getScreenWidth();
        // For example, a 1920px-tall screen gives 1920 / 1.6 = 1200px.
        attributes.height = (int) (ScreenUtils.getScreenHeight() / 1.6);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * A null or empty list is ignored, so the previous rows and the unlocked flag stay as they
     * were.
     */
    public void setMusicList(List<T> musicList, boolean unlocked) {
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
        // The mode is fetched on each show so the label stays current.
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
     * Forces all rows to query the listener again.
     */
    public void notifyMusicInfo() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Every row bind queries the name, locked state and current state, and only a tap on a
     * non-current row triggers play.
     */
    public interface Listener<T> {
        void play(T t);

        String getMusicName(T t);

        boolean isMusicLocked(T t);

        boolean isCurrentMusic(T t);
    }
}
