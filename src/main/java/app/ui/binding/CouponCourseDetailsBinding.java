/*
 * Locates the views of the coupon course details layout under a RelativeLayout root and keeps them
 * in final fields for callers. Either inflate overload builds the view tree from the layout
 * resource and passes it to bind. Bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding returned by bind therefore
 * holds a non-null reference for every view, while the public constructor itself performs no such
 * check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CouponCourseDetailsBinding implements ViewBinding {
  public final Button button;

  public final CardView buttonContainer;

  public final LinearLayout content;

  public final View dotView;

  public final TextView editList;

  public final AppCompatEditText etSearch;

  public final ImageView ivFilter;

  public final AppCompatImageView ivSearch;

  public final LinearLayout layoutSearch;

  public final LinearLayout llCourseDetails;

  public final LinearLayout llCourseSelection;

  public final LinearLayout llNoContent;

  /**
   * Same object that getRoot returns; bind gets it by casting the view it is given to
   * RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final RecyclerView rvCourses;

  public final TextView selectDeselectCourses;

  public final TextView selectedCourses;

  public final LinearLayout tag;

  public final TextView titleEligible;

  public final Toolbar toolbar;

  public final TextView tvFilter;

  /**
   * Stores each view as given, with no checks; argument order must match the parameter list,
   * because neighbouring TextView and LinearLayout parameters share a type and a swap would still
   * compile.
   */
  public CouponCourseDetailsBinding(RelativeLayout rootView, Button button,
      CardView buttonContainer, LinearLayout content, View dotView,
      TextView editList, AppCompatEditText etSearch, ImageView ivFilter,
      AppCompatImageView ivSearch, LinearLayout layoutSearch,
      LinearLayout llCourseDetails, LinearLayout llCourseSelection,
      LinearLayout llNoContent, RecyclerView rvCourses,
      TextView selectDeselectCourses, TextView selectedCourses,
      LinearLayout tag, TextView titleEligible, Toolbar toolbar,
      TextView tvFilter) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.dotView = dotView;
    this.editList = editList;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.llCourseDetails = llCourseDetails;
    this.llCourseSelection = llCourseSelection;
    this.llNoContent = llNoContent;
    this.rvCourses = rvCourses;
    this.selectDeselectCourses = selectDeselectCourses;
    this.selectedCourses = selectedCourses;
    this.tag = tag;
    this.titleEligible = titleEligible;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the inflater applies none of the root's
   * layout_* attributes against a container.
   */
  public static CouponCourseDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponCourseDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters; adding to the parent is done separately, and bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(co.edvin.yaakj.R.layout.coupon_course_details, parent, false);
    // Parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too; rootView must be a RelativeLayout or the final cast
   * throws ClassCastException, and it must contain every id looked up below.
   */
  public static CouponCourseDetailsBinding bind(View rootView) {
    // Declared outside the labeled block so the id being searched for survives a break and can be
    // named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path; reaching the return means
    // every lookup found a view.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // This id comes from the Material library's R class rather than the app's R, so the layout
      // needs a view carrying that library id.
      id = com.google.android.material.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.editList;
      TextView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.ll_course_details;
      LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetails == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.ll_courseSelection;
      LinearLayout llCourseSelection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSelection == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.selectDeselectCourses;
      TextView selectDeselectCourses = ViewBindings.findChildViewById(rootView, id);
      if (selectDeselectCourses == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.selectedCourses;
      TextView selectedCourses = ViewBindings.findChildViewById(rootView, id);
      if (selectedCourses == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.tag;
      LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.title_eligible;
      TextView titleEligible = ViewBindings.findChildViewById(rootView, id);
      if (titleEligible == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; the root itself is not searched
      // for but cast.
      return new CouponCourseDetailsBinding((RelativeLayout) rootView, button, buttonContainer,
          content, dotView, editList, etSearch, ivFilter, ivSearch, layoutSearch, llCourseDetails,
          llCourseSelection, llNoContent, rvCourses, selectDeselectCourses, selectedCourses, tag,
          titleEligible, toolbar, tvFilter);
    }
    // Turns the remembered int id into its full package:type/entry name; for example, if
    // selectDeselectCourses is absent, id still equals R.id.selectDeselectCourses after the break
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
