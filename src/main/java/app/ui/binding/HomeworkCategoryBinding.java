/*
 * Looks up fifteen child views of an item_homework_category root and keeps them as final fields,
 * failing at once if any is absent. inflate builds the view tree and hands it to bind. bind
 * resolves every id in a fixed order inside a labelled block. It either builds the binding or, on
 * the first miss, turns the stored id into a resource name for the exception. The fields are set
 * once in the private constructor and never change, so a binding stays tied to the view tree it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_homework_category, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class HomeworkCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvCategoryCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private HomeworkCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner, @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutSort, @NonNull TextView tvSort, @NonNull TextView tvTotal, @NonNull ImageView filterIcon, @NonNull ImageView ivFilter, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSort, @NonNull LinearLayout llSortType, @NonNull TextView tvFilterTitle, @NonNull TextView tvTitle, @NonNull TextView tvLabel, @NonNull TextView tvSubLabel, @NonNull TextView tvCategoryCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.tvSort = tvSort;
    this.tvTotal = tvTotal;
    this.filterIcon = filterIcon;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.llSortType = llSortType;
    this.tvFilterTitle = tvFilterTitle;
    this.tvTitle = tvTitle;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
    this.tvCategoryCount = tvCategoryCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The returned view
    // is then the item root rather than parent, and attaching is done separately.
    View root = inflater.inflate(R.layout.item_homework_category, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view that
    // was not found. Views after that one are never looked up.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_label;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_category_count;
      TextView tvCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new HomeworkCategoryBinding((LinearLayout) rootView, banner, layoutFilter, layoutSort, tvSort, tvTotal, filterIcon, ivFilter, llFilter, llSort, llSortType, tvFilterTitle, tvTitle, tvLabel, tvSubLabel, tvCategoryCount);
    }
    // Example: if banner is found but layout_filter is not, id still holds R.id.layout_filter, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
