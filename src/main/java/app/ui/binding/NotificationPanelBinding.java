/*
 * Binds the notification panel screen, rooted at a CoordinatorLayout with several child views and
 * an included help-videos layout. Either inflate overload ends in bind, which looks each child up
 * in a fixed order. bind then returns a holder, or throws a NullPointerException naming the first
 * id it could not find. The included layout is bound by its own HelpVideosBinding, built from the
 * view found under ll_help_videos, and is exposed as a nested binding rather than a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationPanelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Resolved from R.id.app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayoutNotification;

  @NonNull
  public final FloatingActionButton fabNotification;

  /**
   * A nested binding, not a view; it is built from the view found under R.id.ll_help_videos.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  /**
   * Resolved from R.id.tab_layout_notification.
   */
  @NonNull
  public final TabLayout notificationTabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Resolved from R.id.view_pager_notifications.
   */
  @NonNull
  public final ViewPager vpContainer;

  public NotificationPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutNotification, @NonNull FloatingActionButton fabNotification,
      @NonNull HelpVideosBinding helpVideos, @NonNull TabLayout notificationTabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.appBarLayoutNotification = appBarLayoutNotification;
    this.fabNotification = fabNotification;
    this.helpVideos = helpVideos;
    this.notificationTabs = notificationTabs;
    this.toolbar = toolbar;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutNotification == null) {
        break missingId;
      }

      id = R.id.fab_notification;
      FloatingActionButton fabNotification = ViewBindings.findChildViewById(rootView, id);
      if (fabNotification == null) {
        break missingId;
      }

      // The included layout is first fetched as a plain View, so its absence is caught by the same
      // null check and reported under ll_help_videos.
      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Any exception raised inside HelpVideosBinding.bind propagates straight out of this method
      // and bypasses the missingId block, so no id is reported for it here.
      HelpVideosBinding helpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.tab_layout_notification;
      TabLayout notificationTabs = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_notifications;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, and only after every
      // lookup has succeeded.
      return new NotificationPanelBinding((CoordinatorLayout) rootView, appBarLayoutNotification,
          fabNotification, helpVideos, notificationTabs, toolbar, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
