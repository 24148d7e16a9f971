/*
 * Extends the base music-detail binding with fourteen book, mask, ad, lock, time and button views
 * of MrcBookDetailActivity. The superclass constructor runs first, then this class looks up its
 * own ids under the same root. unbind nulls its own fields first and calls super.unbind last, so
 * the superclass's views are released after this class's views.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public final class MrcBookDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {

    private MrcBookDetailActivity target5;

    @UiThread
    public MrcBookDetailActivity_ViewBinding(MrcBookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MrcBookDetailActivity_ViewBinding(MrcBookDetailActivity target, View source) {
        // Base views are bound before any of this class's lookups. A missing base id fails before
        // the book views are looked up.
        super(target, source);
        // Kept in its own field target5, separate from the superclass's reference, and used to
        // check whether this class's bindings are still live.
        this.target5 = target;

        // Each of the fourteen lookups throws with the field name if its id is absent or of
        // another type.
        target.sdvBook = Utils.findRequiredViewAsType(source, R.id.sdv_book, "field 'sdvBook'", SimpleDraweeView.class);
        target.ivBookShadow = Utils.findRequiredViewAsType(source, R.id.iv_book_shadow, "field 'ivBookShadow'", ImageView.class);
        target.rlBookView = Utils.findRequiredViewAsType(source, R.id.rl_book_view, "field 'rlBookView'", RelativeLayout.class);
        target.maskLl = Utils.findRequiredViewAsType(source, R.id.maskLl, "field 'maskLl'", LinearLayout.class);
        target.adCl = Utils.findRequiredViewAsType(source, R.id.adCl, "field 'adCl'", ConstraintLayout.class);
        target.adClHidePaid = Utils.findRequiredViewAsType(source, R.id.adClHidePaid, "field 'adClHidePaid'", ConstraintLayout.class);
        target.tvBookShelf = Utils.findRequiredViewAsType(source, R.id.tv_book_shelf, "field 'tvBookShelf'", IconFontTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.clGetAllBooks = Utils.findRequiredViewAsType(source, R.id.cl_get_all_books, "field 'clGetAllBooks'", ConstraintLayout.class);
        target.itvLock = Utils.findRequiredViewAsType(source, R.id.itv_lock, "field 'itvLock'", IconFontTextView.class);
        target.tvLockHint = Utils.findRequiredViewAsType(source, R.id.tv_lock_hint, "field 'tvLockHint'", TextView.class);
        target.tvBottomButton = Utils.findRequiredViewAsType(source, R.id.tv_bottom_button, "field 'tvBottomButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // target5 is read and cleared before any field is nulled.
        MrcBookDetailActivity target = this.target5;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        target.sdvBook = null;
        target.ivBookShadow = null;
        target.rlBookView = null;
        target.maskLl = null;
        target.adCl = null;
        target.adClHidePaid = null;
        target.tvBookShelf = null;
        target.tvTitle = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.clGetAllBooks = null;
        target.itvLock = null;
        target.tvLockHint = null;
        target.tvBottomButton = null;

        // Runs after this class's fields are cleared. On a second unbind, target5 is already null,
        // so the exception is thrown before super.unbind is reached.
        super.unbind();
    }
}
