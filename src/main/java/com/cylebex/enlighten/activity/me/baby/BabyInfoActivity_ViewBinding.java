/*
 * Connects a BabyInfoActivity to the views of its layout and sends their clicks to the activity's
 * handlers. The constructor looks up each required view by id under a root view and stores typed
 * references in the activity's fields. For the ten clickable views it also keeps the raw view here
 * and installs a debouncing listener that forwards to one handler. unbind must run once, after
 * binding: it clears the activity's view fields and detaches every listener, and a second call
 * throws. The ack and back buttons are kept only for their listeners and have no field on the
 * activity.
 */
package com.cylebex.enlighten.activity.me.baby;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public class BabyInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, and that null value is also the
     * marker that the bindings are already cleared.
     */
    public BabyInfoActivity target;

    /**
     * The clickable views are held here only so that unbind can remove their listeners later.
     */
    public View avatarView;

    public View birthdayView;

    public View nickNameView;

    public View maleView;

    public View femaleView;

    public View submitView;

    public View bornView;

    public View deleteView;

    public View ackButtonView;

    public View backButtonView;

    @UiThread
    public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from this description string, when
        // the id is missing. A layout change therefore fails at bind time rather than as a later
        // null.
        view = Utils.findRequiredView(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar' and method 'setAvatar'");
        // castView checks the view's class, and a different widget type under this id throws.
        target.sdvBabyAvatar = Utils.castView(view, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
        avatarView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them, so a quick double tap calls setAvatar only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setAvatar(v);
            }
        });
        // Views without a handler use findRequiredViewAsType, which does the lookup and the type
        // check in one call.
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.scl_baby_birthday, "field 'sclBabyBirthday' and method 'modifyBirthday'");
        target.sclBabyBirthday = Utils.castView(view, R.id.scl_baby_birthday, "field 'sclBabyBirthday'", ShadowConstraintLayout.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyBirthday(v);
            }
        });
        target.tvBabyBirthdayLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday_label, "field 'tvBabyBirthdayLabel'", TextView.class);
        target.tvBabyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scl_baby_nickname, "field 'sclBabyNickName' and method 'modifyBabyNickName'");
        target.sclBabyNickName = Utils.castView(view, R.id.scl_baby_nickname, "field 'sclBabyNickName'", ShadowConstraintLayout.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyBabyNickName(v);
            }
        });
        target.tvBabyNickNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname_label, "field 'tvBabyNickNameLabel'", TextView.class);
        target.tvBabyNickName = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname, "field 'tvBabyNickName'", TextView.class);
        // The gender row has no click handler of its own; gender is chosen through the male and
        // female images bound below.
        target.sclBabyGender = Utils.findRequiredViewAsType(source, R.id.scl_bay_gender, "field 'sclBabyGender'", ShadowConstraintLayout.class);
        target.tvBabyGenderLabel = Utils.findRequiredViewAsType(source, R.id.tv_baby_gender_label, "field 'tvBabyGenderLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_baby_male, "field 'ivBabyMale' and method 'onMaleSelect'");
        target.ivBabyMale = Utils.castView(view, R.id.iv_baby_male, "field 'ivBabyMale'", ImageView.class);
        maleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMaleSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_baby_female, "field 'ivBabyFemale' and method 'onFemaleSelect'");
        target.ivBabyFemale = Utils.castView(view, R.id.iv_baby_female, "field 'ivBabyFemale'", ImageView.class);
        femaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFemaleSelect(v);
            }
        });
        // The two checkboxes are only bound here; no listener is attached to them in this class.
        target.checkMale = Utils.findRequiredViewAsType(source, R.id.check_male, "field 'checkMale'", CheckBox.class);
        target.checkFemale = Utils.findRequiredViewAsType(source, R.id.check_female, "field 'checkFemale'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_create_baby, "field 'tvSubmit' and method 'createBaby'");
        target.tvSubmit = Utils.castView(view, R.id.tv_create_baby, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createBaby(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baby_born, "field 'tvBabyBorn' and method 'babyBorn'");
        target.tvBabyBorn = Utils.castView(view, R.id.tv_baby_born, "field 'tvBabyBorn'", TextView.class);
        bornView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.babyBorn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteBaby'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteBaby(v);
            }
        });
        // Only a listener is bound for this view, so there is no cast, and any View at this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.ackButton, "method 'ackChangeBabyInfo'");
        ackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ackChangeBabyInfo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyInfoActivity target = this.target;
        // This guard makes a second unbind fail instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the other steps, so a later call throws even if this one stops
        // partway.
        this.target = null;

        // Nulling the activity's fields drops its references to views of a layout that is being
        // torn down.
        target.sdvBabyAvatar = null;
        target.ivEdit = null;
        target.sclBabyBirthday = null;
        target.tvBabyBirthdayLabel = null;
        target.tvBabyBirthday = null;
        target.sclBabyNickName = null;
        target.tvBabyNickNameLabel = null;
        target.tvBabyNickName = null;
        target.sclBabyGender = null;
        target.tvBabyGenderLabel = null;
        target.ivBabyMale = null;
        target.ivBabyFemale = null;
        target.checkMale = null;
        target.checkFemale = null;
        target.tvSubmit = null;
        target.tvBabyBorn = null;
        target.tvDelete = null;

        // Each anonymous listener captures the activity, so leaving a listener on its view would
        // keep the activity reachable through that view.
        avatarView.setOnClickListener(null);
        avatarView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        maleView.setOnClickListener(null);
        maleView = null;
        femaleView.setOnClickListener(null);
        femaleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        bornView.setOnClickListener(null);
        bornView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        ackButtonView.setOnClickListener(null);
        ackButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
