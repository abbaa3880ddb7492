/*
 * Holds direct references to the views of the fragment_trial_course_live_class layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and passes its root to bind, which first
 * casts the root into rootContainer. It then checks eighteen child ids in a fixed order and builds
 * the instance only if every one is found. The first absent id ends the search in a
 * NullPointerException naming it; rootLayout and rootContainer both hold the root, which getRoot
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class TrialCourseLiveClassBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Filled by bind with the root view itself rather than by a lookup, so it is the same object as
   * rootLayout.
   */
  public final ConstraintLayout rootContainer;

  public final ImageView ivClose;

  public final ImageView ivLogo;

  public final ImageView ivMaterialLogo;

  public final ImageView ivOfferLogo;

  public final ImageView ivValidityLogo;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so bind finds and null-checks it like
   * the other children.
   */
  public final Group offerGroup;

  public final TextView tvBuyCourse;

  public final AppCompatTextView tvCourseDesc;

  public final AppCompatTextView tvCourseTitle;

  public final AppCompatTextView tvMaterialLogoDesc;

  public final AppCompatTextView tvMaterialTitle;

  public final AppCompatTextView tvOfferCourseDesc;

  public final AppCompatTextView tvOfferCourseTitle;

  public final TextView tvOptionMenuName;

  public final AppCompatTextView tvValidityDesc;

  public final AppCompatTextView tvValidityTitle;

  public final View view3;

  public final View view4;

  /**
   * Stores the twenty references in parameter order, with no checks. Many parameters share
   * AppCompatTextView or ImageView, so a swapped argument compiles yet mislabels fields. Only bind
   * guarantees the references are non-null.
   */
  public TrialCourseLiveClassBinding(ConstraintLayout rootLayout,
      ConstraintLayout rootContainer, ImageView ivClose, ImageView ivLogo,
      ImageView ivMaterialLogo, ImageView ivOfferLogo,
      ImageView ivValidityLogo, Group offerGroup, TextView tvBuyCourse,
      AppCompatTextView tvCourseDesc, AppCompatTextView tvCourseTitle,
      AppCompatTextView tvMaterialLogoDesc, AppCompatTextView tvMaterialTitle,
      AppCompatTextView tvOfferCourseDesc, AppCompatTextView tvOfferCourseTitle,
      TextView tvOptionMenuName, AppCompatTextView tvValidityDesc,
      AppCompatTextView tvValidityTitle, View view3, View view4) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivMaterialLogo = ivMaterialLogo;
    this.ivOfferLogo = ivOfferLogo;
    this.ivValidityLogo = ivValidityLogo;
    this.offerGroup = offerGroup;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMaterialLogoDesc = tvMaterialLogoDesc;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvOfferCourseDesc = tvOfferCourseDesc;
    this.tvOfferCourseTitle = tvOfferCourseTitle;
    this.tvOptionMenuName = tvOptionMenuName;
    this.tvValidityDesc = tvValidityDesc;
    this.tvValidityTitle = tvValidityTitle;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static TrialCourseLiveClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent. A non-null parent
    // only lends layout params, and addView attaches the root when attachToParent is true; that
    // call fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_trial_course_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrialCourseLiveClassBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and leaves id on the failed lookup, and only the earliest
    // absent id in this order is reported. For example, with ivLogo absent, ivClose has already
    // matched and id equals R.id.ivLogo, so the message names that entry.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException at
      // once, without any child id being checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMaterialLogo;
      ImageView ivMaterialLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialLogo == null) {
        break missingId;
      }

      id = R.id.ivOfferLogo;
      ImageView ivOfferLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferLogo == null) {
        break missingId;
      }

      id = R.id.ivValidityLogo;
      ImageView ivValidityLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivValidityLogo == null) {
        break missingId;
      }

      id = R.id.offerGroup;
      Group offerGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerGroup == null) {
        break missingId;
      }

      id = R.id.tvBuyCourse;
      TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      AppCompatTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvMaterialLogoDesc;
      AppCompatTextView tvMaterialLogoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialLogoDesc == null) {
        break missingId;
      }

      id = R.id.tvMaterialTitle;
      AppCompatTextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferCourseDesc;
      AppCompatTextView tvOfferCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvOfferCourseTitle;
      AppCompatTextView tvOfferCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.tvValidityDesc;
      AppCompatTextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDesc == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      AppCompatTextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // view4 is the final check, so passing it means every required id is present.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This cast of rootView repeats the one at the start of the block, which has already
      // succeeded, so it cannot fail here.
      return new TrialCourseLiveClassBinding((ConstraintLayout) rootView, rootContainer, ivClose,
          ivLogo, ivMaterialLogo, ivOfferLogo, ivValidityLogo, offerGroup, tvBuyCourse,
          tvCourseDesc, tvCourseTitle, tvMaterialLogoDesc, tvMaterialTitle, tvOfferCourseDesc,
          tvOfferCourseTitle, tvOptionMenuName, tvValidityDesc, tvValidityTitle, view3, view4);
    }
    // Reached only by break. getResourceName gives the package:type/entry name of the id left by
    // the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
