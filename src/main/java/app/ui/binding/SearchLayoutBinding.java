/*
 * Wraps an already inflated search layout. There is no inflate method, so callers pass that
 * layout's root view to bind. Bind looks up the sort icon, the inner search container, the search
 * view, the text and the two search icons by id, then builds the binding with the root stored in
 * both rootView and root. A missing id throws an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssignmentSort;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Same object as rootView; both fields receive the cast root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchBackIcon;

  public SearchLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivAssignmentSort, @NonNull final LinearLayout layoutSearch,
      @NonNull final LinearLayout root, @NonNull final SearchView searchView,
      @NonNull final TextView tvSearch, @NonNull ImageView searchIcon, @NonNull ImageView searchBackIcon) {
    this.rootView = rootView;
    this.ivAssignmentSort = ivAssignmentSort;
    this.layoutSearch = layoutSearch;
    this.root = root;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
    this.searchIcon = searchIcon;
    this.searchBackIcon = searchBackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull final View rootView) {
    int i;
    missingId: {
      i = R.id.iv_assignment_sort;
      final ImageView ivAssignmentSort = ViewBindings.findChildViewById(rootView, R.id.iv_assignment_sort);
      if (ivAssignmentSort == null) {
        break missingId;
      }

      i = R.id.layout_search;
      final LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it has no id to report. A root of another type
      // throws ClassCastException here, after the first two lookups have passed.
      final LinearLayout root = (LinearLayout) rootView;

      i = R.id.search_view;
      final SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      i = R.id.tv_search;
      final TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // These two lookups pass i straight to the search, so the id stored for the error message
      // and the id searched are the same value.
      i = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, i);
      if (searchIcon == null) {
        break missingId;
      }
      i = R.id.iv_search_back;
      ImageView searchBackIcon = ViewBindings.findChildViewById(rootView, i);
      if (searchBackIcon == null) {
        break missingId;
      }
      // root is passed for both the rootView and root parameters.
      return new SearchLayoutBinding(root, ivAssignmentSort, layoutSearch,
          root, searchView, tvSearch, searchIcon, searchBackIcon);
    }
    // Turns the last id assigned to i, which is the one whose lookup failed, into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
