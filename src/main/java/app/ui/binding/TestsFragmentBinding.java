/*
 * Gives typed access to the views of the tests fragment layout, including four included
 * sub-layouts that are each wrapped in their own binding class. inflate builds
 * R.layout.fragment_tests and passes the root to bind. bind resolves each required child by ID in
 * order, binds the included layouts as it finds them, and then calls the constructor. The first
 * absent ID aborts with a NullPointerException naming that resource. The root must be a
 * SwipeRefreshLayout and is stored as both rootView and swipeRefreshLayout. A second
 * SwipeRefreshLayout, rvSwipeRefresh, is a separate child found by its own ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

public final class TestsFragmentBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot. It is distinct from rvSwipeRefresh, which is a descendant
   * found by ID.
   */
  public final SwipeRefreshLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Button btnAddTest;

  public final CoordinatorLayout clHeader;

  /**
   * Included layouts are held as binding objects, not Views. layoutBatchTestHeader, layoutSearch,
   * llChallenges, llHelpVideos and llWinCard each hold the result of that class's bind on the
   * matching included view.
   */
  public final AddTestHeaderBinding layoutBatchTestHeader;

  public final SearchBarBinding layoutSearch;

  public final ScoreboardBinding llChallenges;

  public final HelpVideosBinding llHelpVideos;

  public final LinearLayout llNoTests;

  public final LinearLayout llUpperData;

  public final WinCardBinding llWinCard;

  public final RelativeLayout rlTestsPresent;

  /**
   * Looked up by R.id.rv_swipe_refresh among the root's descendants, so it is a different view
   * from the root-level swipeRefreshLayout even though both share a type.
   */
  public final SwipeRefreshLayout rvSwipeRefresh;

  public final RecyclerView rvTests;

  /**
   * Identical to rootView when built through bind, because bind passes the cast root into both
   * parameters.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvChallenges;

  public final TextView tvEmptySubMsg;

  public TestsFragmentBinding(SwipeRefreshLayout rootView,
      AppBarLayout appBarLayout, Button btnAddTest,
      CoordinatorLayout clHeader, AddTestHeaderBinding layoutBatchTestHeader,
      SearchBarBinding layoutSearch, ScoreboardBinding llChallenges,
      HelpVideosBinding llHelpVideos, LinearLayout llNoTests,
      LinearLayout llUpperData, WinCardBinding llWinCard,
      RelativeLayout rlTestsPresent, SwipeRefreshLayout rvSwipeRefresh,
      RecyclerView rvTests, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvChallenges, TextView tvEmptySubMsg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddTest = btnAddTest;
    this.clHeader = clHeader;
    this.layoutBatchTestHeader = layoutBatchTestHeader;
    this.layoutSearch = layoutSearch;
    this.llChallenges = llChallenges;
    this.llHelpVideos = llHelpVideos;
    this.llNoTests = llNoTests;
    this.llUpperData = llUpperData;
    this.llWinCard = llWinCard;
    this.rlTestsPresent = rlTestsPresent;
    this.rvSwipeRefresh = rvSwipeRefresh;
    this.rvTests = rvTests;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvChallenges = tvChallenges;
    this.tvEmptySubMsg = tvEmptySubMsg;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static TestsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. When attachToParent is
    // true, the view joins parent before binding, and a null parent throws here.
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order shown. id is updated before each lookup, so a break always
   * leaves it naming the first missing view.
   */
  public static TestsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_test;
      Button btnAddTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTest == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CoordinatorLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.layoutBatchTestHeader;
      View layoutBatchTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchTestHeader == null) {
        break missingId;
      }
      // The header's own children are resolved inside AddTestHeaderBinding.bind. Only the include
      // root is checked here.
      AddTestHeaderBinding binding_layoutBatchTestHeader =
          AddTestHeaderBinding.bind(layoutBatchTestHeader);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      ScoreboardBinding binding_llChallenges = ScoreboardBinding.bind(llChallenges);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_tests;
      LinearLayout llNoTests = ViewBindings.findChildViewById(rootView, id);
      if (llNoTests == null) {
        break missingId;
      }

      id = R.id.ll_upper_data;
      LinearLayout llUpperData = ViewBindings.findChildViewById(rootView, id);
      if (llUpperData == null) {
        break missingId;
      }

      id = R.id.ll_win_card;
      // Like the other includes, the win card is located as a plain View and then wrapped, so its
      // field type is WinCardBinding rather than a layout class.
      View llWinCard = ViewBindings.findChildViewById(rootView, id);
      if (llWinCard == null) {
        break missingId;
      }
      WinCardBinding binding_llWinCard = WinCardBinding.bind(llWinCard);

      id = R.id.rl_tests_present;
      RelativeLayout rlTestsPresent = ViewBindings.findChildViewById(rootView, id);
      if (rlTestsPresent == null) {
        break missingId;
      }

      id = R.id.rv_swipe_refresh;
      // This nested refresh layout must exist under the root. If it is absent, binding fails with
      // rv_swipe_refresh named, even though the root is also a SwipeRefreshLayout.
      SwipeRefreshLayout rvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_tests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      // The cast runs only after every lookup above has succeeded. A root of another type then
      // fails with a ClassCastException instead of the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      // The argument order must match the constructor, where the two SwipeRefreshLayout parameters
      // rvSwipeRefresh and swipeRefreshLayout could be swapped without a compile error.
      return new TestsFragmentBinding((SwipeRefreshLayout) rootView, appBarLayout, btnAddTest,
          clHeader, binding_layoutBatchTestHeader, binding_layoutSearch, binding_llChallenges,
          binding_llHelpVideos, llNoTests, llUpperData, binding_llWinCard, rlTestsPresent,
          rvSwipeRefresh, rvTests, swipeRefreshLayout, tvChallenges, tvEmptySubMsg);
    }
    // Example: if ll_win_card is the first absent view, id holds R.id.ll_win_card, and the message
    // ends with the full name of the form package:id/ll_win_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
