/*
 * Holds typed references to the views of the activity_leader_board layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands it to bind. bind finds the app bar, the tab
 * layout, the toolbar, the ViewPager and one included block, which it wraps with
 * ShareWhatsAppBinding, and throws for the first of these that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding, not a raw view: bind finds the child with id clShareWhatsappButton and
   * passes it to ShareWhatsAppBinding.bind.
   */
  @NonNull
  public final ShareWhatsAppBinding clShareWhatsappButton;

  @NonNull
  public final TabLayout tabLayoutLeaderboard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerLeaderboard;

  public ActivityLeaderBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShareWhatsAppBinding clShareWhatsappButton,
      @NonNull TabLayout tabLayoutLeaderboard, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerLeaderboard) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clShareWhatsappButton = clShareWhatsappButton;
    this.tabLayoutLeaderboard = tabLayoutLeaderboard;
    this.toolbar = toolbar;
    this.viewPagerLeaderboard = viewPagerLeaderboard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterward only when asked;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id keeps the last looked-up id, so the code after the block can name the missing view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clShareWhatsappButton;
      // Looked up as a plain View because its children are bound by the nested binding in the next
      // step.
      View clShareWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (clShareWhatsappButton == null) {
        break missingId;
      }
      // Runs before tab_layout_leaderboard is checked, so any exception from
      // ShareWhatsAppBinding.bind propagates from here before the later lookups run.
      ShareWhatsAppBinding binding_clShareWhatsappButton = ShareWhatsAppBinding.bind(clShareWhatsappButton);

      id = R.id.tab_layout_leaderboard;
      TabLayout tabLayoutLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLeaderboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_leaderboard;
      ViewPager viewPagerLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLeaderboard == null) {
        break missingId;
      }

      return new ActivityLeaderBoardBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_clShareWhatsappButton, tabLayoutLeaderboard, toolbar, viewPagerLeaderboard);
    }
    // Example: with every view present except view_pager_leaderboard, the last assignment left id
    // at R.id.view_pager_leaderboard, so that name appears in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
