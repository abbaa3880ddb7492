/*
 * Binds a filter-and-sort bar whose LinearLayout root also serves as containerLayout, with nine
 * children: two ImageViews, three LinearLayouts, a RelativeLayout and three TextViews. There is no
 * inflate method, so the view must be inflated elsewhere. bind checks the nine child ids in a
 * fixed order and throws with the first missing one's resource name. Otherwise it returns a
 * binding in which rootView and containerLayout are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FilterSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When the binding comes from bind, this is the same object as rootView; it is never looked up
   * by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSortType;

  public FilterSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSortType, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llSortType,
      @NonNull RelativeLayout rlSelected, @NonNull TextView tvFilter,
      @NonNull TextView tvSelect, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivFilter = ivFilter;
    this.ivSortType = ivSortType;
    this.llFilter = llFilter;
    this.llSelect = llSelect;
    this.llSortType = llSortType;
    this.rlSelected = rlSelected;
    this.tvFilter = tvFilter;
    this.tvSelect = tvSelect;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any of the nine lookups jumps out of this block to the throw, skipping all later
    // checks.
    missingId: {
      // The container is the root itself, so it is cast instead of searched for; findChildViewById
      // looks only among the root's children and would not match the root's own id. A root that is
      // not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sortType;
      ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      RelativeLayout rlSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // rootView appears twice, as root and as containerLayout, which matches the cast at the
      // start of the block.
      return new FilterSortBinding((LinearLayout) rootView, containerLayout, ivFilter, ivSortType,
          llFilter, llSelect, llSortType, rlSelected, tvFilter, tvSelect, tvSortType);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_sort_type produces a
    // message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
