/*
 * Holds typed references to the online batch detail layout: the toolbar icons, the refresh
 * container, the tabs and the pager. The inflate overloads build the tree and pass its root to
 * bind. Bind looks up each required child by id, takes the root itself as the root field, and
 * passes all of them to the constructor. A missing id ends bind with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

public final class OnlineBatchDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public OnlineBatchDetailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivInfo, @NonNull final ImageView ivShare,
      @NonNull final ConstraintLayout root, @NonNull final SwipeRefreshLayout swipeRefreshLayout,
      @NonNull final TabLayout tabLayout, @NonNull final Toolbar toolbar,
      @NonNull final ViewPager viewPager) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivShare = ivShare;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineBatchDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineBatchDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes the call return the layout's root, which bind needs; attaching is done
    // below only when the flag asks for it, and then the parent must not be null.
    final View root = inflater.inflate(R.layout.activity_online_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineBatchDetailBinding bind(@NonNull final View rootView) {
    int i;
    // Each null lookup breaks to the error code after this block, with i naming the id that
    // failed; lookups run in the order written, so earlier ids are reported first.
    missingId: {
      i = R.id.iv_info;
      final ImageView ivInfo = ViewBindings.findChildViewById(rootView, R.id.iv_info);
      if (ivInfo == null) {
        break missingId;
      }

      i = R.id.iv_share;
      final ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      // No lookup is made for this field, so it cannot be reported as missing. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      i = R.id.swipe_refresh_layout;
      final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView,
          R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      i = R.id.tab_layout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      i = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      i = R.id.view_pager;
      final ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new OnlineBatchDetailBinding((ConstraintLayout) rootView, ivInfo, ivShare, root,
          swipeRefreshLayout, tabLayout, toolbar, viewPager);
    }
    // Converts the failed id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
