/*
 * Holds direct references to the views of the activity_batch_details layout, so callers reach them
 * without repeated id lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind checks ten child ids in a fixed order and builds the instance only when every one is
 * found; the first absent id instead ends in a NullPointerException naming it. The root, cast to
 * CoordinatorLayout, is kept as rootLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBatchDetailsBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final FloatingActionButton fabBatchDetails;

  public final ImageView ivBack;

  public final ImageView ivToolbarSettings;

  public final TabLayout tabLayoutBatchDetails;

  public final Toolbar toolbarBatchDetails;

  public final TextView tvToolbarBatchName;

  public final TextView tvToolbarClass;

  public final TextView tvToolbarSeprator;

  public final TextView tvToolbarSubject;

  public final ViewPager viewPagerBatchDetails;

  /**
   * Stores each reference as given, with no checks. Only bind guarantees that all of them are
   * non-null, since it passes views it has already found.
   */
  public ActivityBatchDetailsBinding(CoordinatorLayout rootLayout,
      FloatingActionButton fabBatchDetails, ImageView ivBack,
      ImageView ivToolbarSettings, TabLayout tabLayoutBatchDetails,
      Toolbar toolbarBatchDetails, TextView tvToolbarBatchName,
      TextView tvToolbarClass, TextView tvToolbarSeprator,
      TextView tvToolbarSubject, ViewPager viewPagerBatchDetails) {
    this.rootLayout = rootLayout;
    this.fabBatchDetails = fabBatchDetails;
    this.ivBack = ivBack;
    this.ivToolbarSettings = ivToolbarSettings;
    this.tabLayoutBatchDetails = tabLayoutBatchDetails;
    this.toolbarBatchDetails = toolbarBatchDetails;
    this.tvToolbarBatchName = tvToolbarBatchName;
    this.tvToolbarClass = tvToolbarClass;
    this.tvToolbarSeprator = tvToolbarSeprator;
    this.tvToolbarSubject = tvToolbarSubject;
    this.viewPagerBatchDetails = viewPagerBatchDetails;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root is inflated with no parent, so it gets no parent layout params and is attached
   * nowhere; the caller decides where getRoot ends up.
   */
  public static ActivityBatchDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBatchDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root and not parent. A non-null parent only supplies layout params, and the addView below
    // does the attaching. attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_batch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBatchDetailsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs, and only the path where every lookup
    // succeeds reaches the return. For example, if iv_back is absent, fab_batch_details has
    // already matched and id equals R.id.iv_back, so the exception names that entry.
    missingId: {
      id = R.id.fab_batch_details;
      FloatingActionButton fabBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (fabBatchDetails == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_settings;
      ImageView ivToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSettings == null) {
        break missingId;
      }

      id = R.id.tab_layout_batch_details;
      TabLayout tabLayoutBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBatchDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_batch_details;
      Toolbar toolbarBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBatchDetails == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_batch_name;
      TextView tvToolbarBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBatchName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_class;
      TextView tvToolbarClass = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarClass == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_seprator;
      TextView tvToolbarSeprator = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSeprator == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subject;
      TextView tvToolbarSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubject == null) {
        break missingId;
      }

      id = R.id.view_pager_batch_details;
      ViewPager viewPagerBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBatchDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it runs
      // only after every child lookup has succeeded.
      return new ActivityBatchDetailsBinding((CoordinatorLayout) rootView, fabBatchDetails, ivBack,
          ivToolbarSettings, tabLayoutBatchDetails, toolbarBatchDetails, tvToolbarBatchName,
          tvToolbarClass, tvToolbarSeprator, tvToolbarSubject, viewPagerBatchDetails);
    }
    // Reached only by break. getResourceName gives the package:type/entry form of the failing id,
    // so the message shows a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
