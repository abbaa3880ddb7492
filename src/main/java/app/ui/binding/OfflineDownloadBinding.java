/*
 * Collects the 13 widgets and included layouts of the activity_offline_download layout into public
 * final fields behind a LinearLayout root. inflate builds the tree and forwards its root to bind.
 * bind resolves each id in turn, wraps three included sub-layouts in their own binding classes,
 * and builds the object only when nothing is missing. A null lookup ends the search, and the first
 * missing id is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Three fields are other binding objects (SearchBarBinding2, ActionRequiredBinding,
 * EmptyStateBinding2), so widgets inside those included layouts are reached through the fields of
 * those objects, not from this class.
 */
public final class OfflineDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SearchBarBinding2 layoutSearchContainer;

  @NonNull
  public final ActionRequiredBinding llActionsRequired;

  @NonNull
  public final EmptyStateBinding2 llDownloadContentNotFound;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView offlineDownloadRecyclerview;

  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only assigns. There are fourteen parameters, ending with three TextViews in a row, so callers
   * must keep the field order: a swap of same-typed arguments still compiles.
   */
  public OfflineDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivEmpty,
      @NonNull SearchBarBinding2 layoutSearchContainer, @NonNull ActionRequiredBinding llActionsRequired,
      @NonNull EmptyStateBinding2 llDownloadContentNotFound, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView offlineDownloadRecyclerview, @NonNull RelativeLayout rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivEmpty = ivEmpty;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llActionsRequired = llActionsRequired;
    this.llDownloadContentNotFound = llDownloadContentNotFound;
    this.llEmptyState = llEmptyState;
    this.offlineDownloadRecyclerview = offlineDownloadRecyclerview;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_offline_download, parent, false);
    // A true flag requires a non-null parent because addView is called on it. The root is already
    // in parent before bind has checked any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDownloadBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      // Taken as a plain View because only the binding built from it is stored. The null check
      // comes first, so SearchBarBinding2.bind is never passed null.
      View layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }
      SearchBarBinding2 _layoutSearchContainer = SearchBarBinding2.bind(layoutSearchContainer);

      id = R.id.ll_actions_required;
      View llActionsRequired = ViewBindings.findChildViewById(rootView, id);
      if (llActionsRequired == null) {
        break missingId;
      }
      // Each nested bind runs at its place in the sequence. An exception from
      // ActionRequiredBinding.bind therefore propagates before ll_download_content_not_found and
      // the ids after it are searched.
      ActionRequiredBinding _llActionsRequired = ActionRequiredBinding.bind(llActionsRequired);

      id = R.id.ll_download_content_not_found;
      View llDownloadContentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadContentNotFound == null) {
        break missingId;
      }
      EmptyStateBinding2 _llDownloadContentNotFound = EmptyStateBinding2.bind(llDownloadContentNotFound);

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.offline_download_recyclerview;
      RecyclerView offlineDownloadRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (offlineDownloadRecyclerview == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // A view with id rv_content that is not a RelativeLayout throws ClassCastException at this
      // assignment, not the missing-id exception.
      RelativeLayout rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Runs only when all 13 ids were found. rootView is cast to LinearLayout here, after the
      // searches, so a root of another class fails with ClassCastException.
      return new OfflineDownloadBinding((LinearLayout) rootView, appBarLayout, ivEmpty,
          _layoutSearchContainer, _llActionsRequired, _llDownloadContentNotFound, llEmptyState,
          offlineDownloadRecyclerview, rvContent, swipeRefreshLayout, toolbar, tvEmptyDescription,
          tvEmptyTitle, tvMsg);
    }
    // Builds the message from id as last assigned. If only tv_msg were missing, the text would end
    // with the resource name of tv_msg, since every earlier lookup had succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
