/*
 * Fills the exchange-result activity's view fields from a root view: titles, icon, content and
 * class text, deadline text, back button, two bottom bars and a check-now text. No click handlers
 * are set up here, so unbind() only clears the fields. A second unbind() call throws because
 * target is already null.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class ExchangeResultActivity_ViewBinding implements Unbinder {

    public ExchangeResultActivity target;

    @UiThread
    public ExchangeResultActivity_ViewBinding(ExchangeResultActivity target) {
        // Uses the window's decor view as the search root, which requires the activity's content
        // view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeResultActivity_ViewBinding(ExchangeResultActivity target, View source) {
        this.target = target;
        // Each call throws if the id is missing or holds another view class; the quoted label
        // appears in that error to name the field.
        target.mExchangeMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_main_title, "field 'mExchangeMainTitle'", TextView.class);
        target.mClassIcon = Utils.findRequiredViewAsType(source, R.id.sd_exchange_icon, "field 'mClassIcon'", SimpleDraweeView.class);
        target.mExchangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'mExchangeTitle'", TextView.class);
        target.mExchangeMainTitleNew = Utils.findRequiredViewAsType(source, R.id.tv_exchange_main_title_new, "field 'mExchangeMainTitleNew'", TextView.class);
        target.mExchangeTitleNew = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title_new, "field 'mExchangeTitleNew'", TextView.class);
        target.mExchangeDeadlineDoc = Utils.findRequiredViewAsType(source, R.id.tv_deadline_doc, "field 'mExchangeDeadlineDoc'", TextView.class);
        target.mExchangeContent = Utils.findRequiredViewAsType(source, R.id.tv_exchange_content, "field 'mExchangeContent'", TextView.class);
        // Here mExchangeClass is bound to tv_exchange_class, while the other exchange-result
        // binding uses tv_exchange_content for a field of the same name, so ids must be checked
        // per layout.
        target.mExchangeClass = Utils.findRequiredViewAsType(source, R.id.tv_exchange_class, "field 'mExchangeClass'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", IconFontTextView.class);
        // Both bottom bars are required, so the layout must contain both ll_bottom_old and
        // ll_bottom_new.
        target.llBottomOld = Utils.findRequiredViewAsType(source, R.id.ll_bottom_old, "field 'llBottomOld'", LinearLayout.class);
        target.llBottomNew = Utils.findRequiredViewAsType(source, R.id.ll_bottom_new, "field 'llBottomNew'", LinearLayout.class);
        target.tvCheckRightNow = Utils.findRequiredViewAsType(source, R.id.tv_check_right_now, "field 'tvCheckRightNow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeat call hits the check above rather than nulling the
        // fields twice.
        this.target = null;

        target.mExchangeMainTitle = null;
        target.mClassIcon = null;
        target.mExchangeTitle = null;
        target.mExchangeMainTitleNew = null;
        target.mExchangeTitleNew = null;
        target.mExchangeDeadlineDoc = null;
        target.mExchangeContent = null;
        target.mExchangeClass = null;
        target.mBack = null;
        target.llBottomOld = null;
        target.llBottomNew = null;
        target.tvCheckRightNow = null;
    }
}
