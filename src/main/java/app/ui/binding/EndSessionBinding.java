/*
 * Wraps the activity_end_session layout in an object with one typed field per required view: a
 * ConstraintLayout root and fourteen children. inflate creates the views and passes the root to
 * bind. bind searches for each child in a fixed order and builds the binding only if every search
 * succeeds. Callers reach the views through the public final fields, and reach the root through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EndSessionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CardView cvBuyCourses;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final AppCompatTextView tvCourseDesc;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoToOverview;

  @NonNull
  public final TextView tvLiveClassName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps each argument in the field of the same name, in declaration order. It does no lookup or
   * null check of its own, so a binding built here rather than through bind holds whatever views
   * the caller passes.
   */
  public EndSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConfigurationMenu,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CardView cvBuyCourses,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivCardLogo, @NonNull ImageView ivLogo,
      @NonNull TextView tvBuyCourse, @NonNull AppCompatTextView tvCourseDesc,
      @NonNull AppCompatTextView tvCourseTitle, @NonNull TextView tvExit,
      @NonNull TextView tvGoToOverview, @NonNull TextView tvLiveClassName,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.constraintLayout3 = constraintLayout3;
    this.cvBuyCourses = cvBuyCourses;
    this.ivBackButton = ivBackButton;
    this.ivCardLogo = ivCardLogo;
    this.ivLogo = ivLogo;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvExit = tvExit;
    this.tvGoToOverview = tvGoToOverview;
    this.tvLiveClassName = tvLiveClassName;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, which is narrower than the View that ViewBinding
   * declares. Callers can therefore use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted. Giving parent here only shapes
    // the root's layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_end_session, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndSessionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check below jumps past the return to the exception code. At that point id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.bottomConfigurationMenu;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here rather than being reported as missing.
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cvBuyCourses;
      CardView cvBuyCourses = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyCourses == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvBuyCourse;
      TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      // Declared as AppCompatTextView, not plain TextView, so the view with this id must be an
      // AppCompatTextView or a subclass of it; tvCourseTitle has the same rule.
      AppCompatTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvGoToOverview;
      TextView tvGoToOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToOverview == null) {
        break missingId;
      }

      id = R.id.tvLiveClassName;
      TextView tvLiveClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveClassName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root has any
      // other type, even after all fourteen children were found.
      return new EndSessionBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          constraintLayout3, cvBuyCourses, ivBackButton, ivCardLogo, ivLogo, tvBuyCourse,
          tvCourseDesc, tvCourseTitle, tvExit, tvGoToOverview, tvLiveClassName, tvMessage, tvTitle);
    }
    // Only the first missing view is named, because the lookups stop at the first break. For
    // example, if both tvExit and tvTitle are missing, the message names only :id/tvExit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
