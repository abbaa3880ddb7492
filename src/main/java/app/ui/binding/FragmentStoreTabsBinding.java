/*
 * Wraps the store screen with its tabs, pager, search view, header and the help, empty and error
 * panels. Inflate builds the tree and passes its root to bind, which finds nine children by id in
 * a fixed order and wraps the help and error layouts in their own bindings. The same
 * StoreHelpBinding class backs two separate help layouts, so callers pick the bottom or center one
 * by field. The first missing child ends binding with an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import co.edvin.yaakj.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.fragment_store_tabs, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class FragmentStoreTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its binding type with centerHelpLayout; the two differ only in the id they were found
   * under.
   */
  @NonNull
  public final StoreHelpBinding bottomHelpLayout;

  @NonNull
  public final StoreHelpBinding centerHelpLayout;

  @NonNull
  public final View emptyLayout;

  /**
   * Binding over the included error layout, built from the child found under R.id.error_layout.
   */
  @NonNull
  public final StoreErrorBinding errorLayout;

  @NonNull
  public final View headerLayout;

  /**
   * Plain View, separate from the two help bindings above, and it offers only View methods without
   * a cast.
   */
  @NonNull
  public final View helpLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentStoreTabsBinding(@NonNull ConstraintLayout rootView, @NonNull StoreHelpBinding bottomHelpLayout, @NonNull StoreHelpBinding centerHelpLayout, @NonNull View emptyLayout, @NonNull StoreErrorBinding errorLayout, @NonNull View headerLayout, @NonNull View helpLayout, @NonNull SearchView searchView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomHelpLayout = bottomHelpLayout;
    this.centerHelpLayout = centerHelpLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.headerLayout = headerLayout;
    this.helpLayout = helpLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind gets the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTabsBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the child that was absent.
    missingId: {
      id = R.id.bottom_help_layout;
      View bottomHelpLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomHelpLayoutView == null) {
        break missingId;
      }
      StoreHelpBinding bottomHelpLayout = StoreHelpBinding.bind(bottomHelpLayoutView);

      id = R.id.center_help_layout;
      View centerHelpLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (centerHelpLayoutView == null) {
        break missingId;
      }
      // A second, distinct StoreHelpBinding, built from the center child rather than the bottom
      // one.
      StoreHelpBinding centerHelpLayout = StoreHelpBinding.bind(centerHelpLayoutView);

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      StoreErrorBinding errorLayout = StoreErrorBinding.bind(errorLayoutView);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      View helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is looked up last, so if several children are absent, the message names the
      // first one in this order, not the pager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStoreTabsBinding((ConstraintLayout) rootView, bottomHelpLayout, centerHelpLayout, emptyLayout, errorLayout, headerLayout, helpLayout, searchView, tabLayout, viewPager);
    }
    // getResourceName yields the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
