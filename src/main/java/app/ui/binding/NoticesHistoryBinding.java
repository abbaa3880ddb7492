/*
 * Gives typed access to a SwipeRefreshLayout-rooted layout that holds a button, a list, an
 * empty-state panel and two included sub-layouts. inflate builds the tree and passes the root to
 * bind. bind looks up eight children by id in a fixed order, wraps the two included views in their
 * own bindings, and takes one field directly from the root. Any missing id stops the walk with an
 * exception naming it. Nested bindings share their views with this tree, so their fields reach the
 * same on-screen views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NoticesHistoryBinding implements ViewBinding {

  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnMakeAnnouncement;

  /**
   * A nested binding over the included view with id layout_search, built by SearchBarBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  /**
   * A nested binding over the included view with id ll_help_videos, built the same way as
   * layoutSearch.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoAnnouncements;

  @NonNull
  public final RecyclerView recyclerviewNotices;

  @NonNull
  public final RelativeLayout rlRecyclerParent;

  /**
   * The same object as rootView, taken from the root in bind rather than found as a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvEmptyTitle;

  public NoticesHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnMakeAnnouncement, @NonNull SearchBarBinding layoutSearch,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llNoAnnouncements,
      @NonNull RecyclerView recyclerviewNotices, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnMakeAnnouncement = btnMakeAnnouncement;
    this.layoutSearch = layoutSearch;
    this.llHelpVideos = llHelpVideos;
    this.llNoAnnouncements = llNoAnnouncements;
    this.recyclerviewNotices = recyclerviewNotices;
    this.rlRecyclerParent = rlRecyclerParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned view is the layout root that bind expects. If
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static NoticesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notices_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight ids in declaration order. If, for example, ll_help_videos were absent,
   * btn_make_announcement and layout_search would already be resolved and bound, and the message
   * would name ll_help_videos.
   */
  @NonNull
  public static NoticesHistoryBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_make_announcement;
      Button btnMakeAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnnouncement == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Found as a plain View because only its id is known here; its typed children are resolved
      // by the nested bind below.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups, which can throw with an id from inside the included
      // layout before this method checks ll_help_videos.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_announcements;
      LinearLayout llNoAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (llNoAnnouncements == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotices;
      RecyclerView recyclerviewNotices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotices == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerParent == null) {
        break missingId;
      }

      // The root is used directly because the child lookup never matches the root itself. A root
      // that is not a SwipeRefreshLayout fails here with ClassCastException before
      // tv_empty_sub_msg is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once as swipeRefreshLayout.
      return new NoticesHistoryBinding((SwipeRefreshLayout) rootView, btnMakeAnnouncement,
          binding_layoutSearch, binding_llHelpVideos, llNoAnnouncements, recyclerviewNotices,
          rlRecyclerParent, swipeRefreshLayout, tvEmptySubMsg, tvEmptyTitle);
    }
    // Turns the id of the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
