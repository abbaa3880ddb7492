/*
 * Binds the activity_offline_download_files tree, a LinearLayout root holding an app bar, toolbar,
 * search bar, empty-state section, swipe-refresh container and a file list with count and sort
 * labels. inflate creates the tree and passes the root to bind, which checks eight ids in order.
 * Two of them are included sections: each is found as a plain View and handed to its own binding,
 * SearchBarBinding2 or EmptyStateBinding2, so this binding exposes nested bindings for them. The
 * first missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflineDownloadFilesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built by SearchBarBinding2.bind on the view with id common_search_ui; its
   * fields are that included view's children.
   */
  @NonNull
  public final SearchBarBinding2 commonSearchUi;

  @NonNull
  public final EmptyStateBinding2 emptyState;

  /**
   * The same object as rootView, taken by casting the root instead of by lookup, because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView offlineFilesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sortText;

  public OfflineDownloadFilesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SearchBarBinding2 commonSearchUi,
      @NonNull EmptyStateBinding2 emptyState, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView offlineFilesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView countText, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonSearchUi = commonSearchUi;
    this.emptyState = emptyState;
    this.rootLayout = rootLayout;
    this.offlineFilesRecyclerView = offlineFilesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.countText = countText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only uses parent for the root's layout params; the addView
    // below does the attaching when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_offline_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDownloadFilesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_search_ui;
      // This lookup only checks that the included search bar exists. SearchBarBinding2.bind then
      // requires it to be a ConstraintLayout holding its own five children, and throws a
      // NullPointerException naming any of those that is missing.
      View commonSearchUi = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchUi == null) {
        break missingId;
      }
      SearchBarBinding2 binding_commonSearchUi = SearchBarBinding2.bind(commonSearchUi);

      id = R.id.ll_empty_state;
      // EmptyStateBinding2.bind is applied to whatever view has id ll_empty_state; any exception
      // from it propagates before the file list is checked.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_emptyState = EmptyStateBinding2.bind(emptyState);

      // Cast rather than looked up, so it can never be null and does not change id; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout2 = (LinearLayout) rootView;

      id = R.id.offline_download_files_recyclerview;
      RecyclerView offlineFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // rootView and rootLayout2 go in as separate arguments but are the same view, so both fields
      // point at one object.
      return new OfflineDownloadFilesBinding((LinearLayout) rootView, appBarLayout,
          binding_commonSearchUi, binding_emptyState, rootLayout2, offlineFilesRecyclerView,
          swipeRefreshLayout, toolbar, countText, sortText);
    }
    // id still holds the last id tried, which after a break is the missing one, for example
    // offline_download_files_recyclerview when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
