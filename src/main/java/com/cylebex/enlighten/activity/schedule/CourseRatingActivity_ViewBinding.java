/*
 * Binds the rating page's text, image, rating, switch, list and title views to
 * CourseRatingActivity's fields from a root view, and routes debounced clicks on the submit view
 * to submitRating. The title view's id comes from another module's R class. unbind nulls each
 * bound field and detaches the submit listener, and may run only once.
 */
package com.cylebex.enlighten.activity.schedule;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.common.view.ratingview.RatingView;
import com.cylebex.enlighten.R;

public class CourseRatingActivity_ViewBinding implements Unbinder {
  private CourseRatingActivity activity;

  private View submitRatingView;

  @UiThread
  public CourseRatingActivity_ViewBinding(CourseRatingActivity activity) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CourseRatingActivity_ViewBinding(final CourseRatingActivity target, View view) {
    this.activity = target;

    // Each required lookup fails with the quoted field name if its id is missing or has a
    // different type.
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
    target.ratingView = Utils.findRequiredViewAsType(view, R.id.ratingView, "field 'ratingView'", RatingView.class);
    target.tvCourseCode = Utils.findRequiredViewAsType(view, R.id.tv_course_code, "field 'tvCourseCode'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(view, R.id.tv_director, "field 'tvDirector'", TextView.class);
    target.tvBabyName = Utils.findRequiredViewAsType(view, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.sdvBabyAvatar = Utils.findRequiredViewAsType(view, R.id.sdv_baby_avatar, "field 'sdvBabyAvatar'", SimpleDraweeView.class);
    // The submit view is found once, cast for the field, and also kept in submitRatingView so
    // unbind can remove the click listener installed below.
    View view2 = Utils.findRequiredView(view, R.id.tvSubmitRating, "field 'tvSubmitRating' and method 'submitRating'");
    target.tvSubmitRating = Utils.castView(view2, R.id.tvSubmitRating, "field 'tvSubmitRating'", TextView.class);
    this.submitRatingView = view2;
    // The debouncing listener drops a rapid second click, so one tap gives one submitRating call.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitRating(clicked);
      }
    });
    target.switchView = Utils.findRequiredViewAsType(view, R.id.sv_switch, "field 'switchView'", SwitchView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(view, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // Looked up with the title id from the video player module's R class, not this app's.
    target.zhTextView = Utils.findRequiredViewAsType(view, com.cylebex.videoplayer.R.id.tvTitle, "field 'zhTextView'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRatingActivity activity = this.activity;
    // A second unbind finds activity already null and throws instead of silently passing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the object counts as unbound from here on.
    this.activity = null;

    activity.tvTime = null;
    activity.etContent = null;
    activity.ratingView = null;
    activity.tvCourseCode = null;
    activity.tvDirector = null;
    activity.tvBabyName = null;
    activity.tvAddress = null;
    activity.sdvBabyAvatar = null;
    activity.tvSubmitRating = null;
    activity.switchView = null;
    activity.rvPhotos = null;
    activity.zhTextView = null;

    // Detaching the listener keeps the view from calling into the activity after unbinding.
    this.submitRatingView.setOnClickListener(null);
    this.submitRatingView = null;
  }
}
