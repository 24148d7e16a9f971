/*
 * Wires NewFavoriteMusicListActivity's @BindView fields and @OnClick methods to views found by id,
 * in the pattern ButterKnife generates. The constructor looks up each required view, casts it to
 * the field's type and assigns it. It then attaches debounced click listeners to the two play-all
 * buttons, which call playWhole and mountPlayWhole. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ObservableScrollView;

public class NewFavoriteMusicListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where setting it to null marks the bindings as cleared.
     */
    private NewFavoriteMusicListActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View playWholeView;
    private View mountPlayWholeView;

    @UiThread
    public NewFavoriteMusicListActivity_ViewBinding(NewFavoriteMusicListActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFavoriteMusicListActivity_ViewBinding(final NewFavoriteMusicListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, and the
        // description string names the field in that error.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
        target.tvMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_music_count, "field 'tvMusicCount'", TextView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.rlMount = Utils.findRequiredViewAsType(source, R.id.rl_mount, "field 'rlMount'", RelativeLayout.class);
        target.tvMountMusicCount = Utils.findRequiredViewAsType(source, R.id.tv_mount_music_count, "field 'tvMountMusicCount'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
        target.bgWhite = Utils.findRequiredView(source, R.id.bg_white, "field 'bgWhite'");
        target.lineBar = Utils.findRequiredView(source, R.id.line_bar, "field 'lineBar'");
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        view = Utils.findRequiredView(source, R.id.iv_play_whole, "method 'playWhole'");
        playWholeView = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so a fast double tap calls playWhole only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.playWhole(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mount_play_whole, "method 'mountPlayWhole'");
        mountPlayWholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mountPlayWhole(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewFavoriteMusicListActivity target = this.target;
        // A second call to unbind fails fast instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the guard above trips on any later call.
        this.target = null;

        target.llContent = null;
        target.rvMusic = null;
        target.tvMusicCount = null;
        target.empty = null;
        target.tvEmpty = null;
        target.viewBg = null;
        target.rlMount = null;
        target.tvMountMusicCount = null;
        target.scrollView = null;
        target.llBar = null;
        target.bgWhite = null;
        target.lineBar = null;
        target.lineBottom = null;

        // Removing the listeners stops the buttons from keeping a reference to the activity
        // through target.
        playWholeView.setOnClickListener(null);
        playWholeView = null;
        mountPlayWholeView.setOnClickListener(null);
        mountPlayWholeView = null;
    }
}
