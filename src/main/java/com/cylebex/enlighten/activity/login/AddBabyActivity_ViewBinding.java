/*
 * Connects AddBabyActivity's views: it looks up backBtn by id and attaches debounced click
 * listeners to the born and coming-soon images, which call babyBorn and babyComingSoon. The two
 * clickable views are kept so that unbind can detach their listeners. unbind also nulls target and
 * backBtn, and it throws if it is called a second time.
 */
package com.cylebex.enlighten.activity.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class AddBabyActivity_ViewBinding implements Unbinder {
    private AddBabyActivity target;

    private View babyBornView;
    private View babyComingSoonView;

    @UiThread
    public AddBabyActivity_ViewBinding(AddBabyActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // AddBabyActivity calls setContentView before ButterKnife.bind for this reason.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw instead of returning null when the id is not under
        // source; the description string names the member in that error.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", IconFontTextView.class);
        view = Utils.findRequiredView(source, R.id.babyBornImg, "method 'babyBorn'");
        babyBornView = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap
        // cannot open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.babyBorn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.babyComingSoonImg, "method 'babyComingSoon'");
        babyComingSoonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.babyComingSoon(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a second unbind fail at the check above
        // instead of touching the released views again.
        AddBabyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;

        babyBornView.setOnClickListener(null);
        babyBornView = null;
        babyComingSoonView.setOnClickListener(null);
        babyComingSoonView = null;
    }
}
