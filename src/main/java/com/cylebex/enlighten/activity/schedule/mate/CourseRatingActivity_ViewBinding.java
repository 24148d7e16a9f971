/*
 * Connects a course rating screen's views to fields on the activity and wires its submit button.
 * The constructor looks up each required view by id in the source tree, stores it in the matching
 * field of the target, and keeps the submit view in `view` so its listener can be removed later.
 * unbind reverses this by setting every field to null. It may run only once per binding: the
 * target is cleared first, so a second call throws.
 */
package com.cylebex.enlighten.activity.schedule.mate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.R;

public class CourseRatingActivity_ViewBinding implements Unbinder {
  public CourseRatingActivity target;

  @UiThread
  public CourseRatingActivity_ViewBinding(CourseRatingActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRatingActivity_ViewBinding(final CourseRatingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type. The
    // quoted field name only labels that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'ratingView'", RatingView.class);
    target.tvCourseCode = Utils.findRequiredViewAsType(source, R.id.tv_course_code, "field 'tvCourseCode'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tvDirector'", TextView.class);
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.sdvBabyAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    // The submit view is found once and used both as a field and as the click source. It is also
    // kept in the binding so unbind can reach it after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tvSubmitRating, "field 'tvSubmitRating' and method 'submitRating'");
    target.tvSubmitRating = Utils.castView(view, R.id.tvSubmitRating, "field 'tvSubmitRating'", TextView.class);
    this.view = view;
    // The debouncing listener drops rapid repeat taps, so submitRating runs once per burst of
    // clicks rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitRating(v);
      }
    });
    target.switchView = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'switchView'", SwitchView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.zhTextView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'zhTextView'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRatingActivity target = this.target;
    // Guards against a second unbind, which would otherwise set the fields of an already released
    // activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.etContent = null;
    target.ratingView = null;
    target.tvCourseCode = null;
    target.tvDirector = null;
    target.tvBabyName = null;
    target.tvAddress = null;
    target.sdvBabyAvatar = null;
    target.tvSubmitRating = null;
    target.switchView = null;
    target.rvPhotos = null;
    target.zhTextView = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    view.setOnClickListener(null);
    view = null;
  }

  public View view;
}
