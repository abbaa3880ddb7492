/*
 * Gives typed access to a RelativeLayout-rooted layout that contains a list inside a refresh
 * container, an empty-state panel, a share button area and one included search bar. inflate
 * creates the tree and passes the root to bind. bind looks up eleven children by id in a fixed
 * order and wraps the search bar in its own binding. The first missing id ends the walk with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StudentsBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FloatingActionButton fabWpShare;

  @NonNull
  public final LinearLayout llNoStudents;

  @NonNull
  public final LinearLayout llStudentsPresent;

  @NonNull
  public final RecyclerView rvStudents;

  /**
   * Nested binding over the included view with id search_layout, built during this class's bind;
   * its views are part of this same tree.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final FrameLayout shareWhatsappFl;

  /**
   * Unlike a layout whose root is the refresh container, this one is a child of the root, found by
   * id like the other views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvShareWp;

  /**
   * Stores each reference as given, with no lookups or checks.
   */
  public StudentsBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull FloatingActionButton fabWpShare, @NonNull LinearLayout llNoStudents,
      @NonNull LinearLayout llStudentsPresent, @NonNull RecyclerView rvStudents,
      @NonNull SearchBarBinding searchLayout, @NonNull FrameLayout shareWhatsappFl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyMsg,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvShareWp) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.fabWpShare = fabWpShare;
    this.llNoStudents = llNoStudents;
    this.llStudentsPresent = llStudentsPresent;
    this.rvStudents = rvStudents;
    this.searchLayout = searchLayout;
    this.shareWhatsappFl = shareWhatsappFl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvShareWp = tvShareWp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false keeps the returned view at the layout root, because
   * inflate returns the parent when it attaches. The root is then added manually if requested, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static StudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first gap. For example, if rv_students is missing,
   * dividerView through ll_students_present are already found, the search bar is never bound, and
   * the message names rv_students.
   */
  @NonNull
  public static StudentsBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fab_wp_share;
      FloatingActionButton fabWpShare = ViewBindings.findChildViewById(rootView, id);
      if (fabWpShare == null) {
        break missingId;
      }

      id = R.id.ll_no_students;
      LinearLayout llNoStudents = ViewBindings.findChildViewById(rootView, id);
      if (llNoStudents == null) {
        break missingId;
      }

      id = R.id.ll_students_present;
      LinearLayout llStudentsPresent = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsPresent == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Found as a plain View because its typed children are resolved by the nested bind that
      // follows.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // May throw with an id from inside the search bar, before share_whatsapp_fl is checked.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.share_whatsapp_fl;
      FrameLayout shareWhatsappFl = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappFl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Searched among the root's descendants, so it must sit below the root and cannot be the
      // root itself.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_wp;
      TextView tvShareWp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWp == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise; it runs
      // only after all eleven lookups succeed.
      return new StudentsBinding((RelativeLayout) rootView, dividerView, fabWpShare, llNoStudents,
          llStudentsPresent, rvStudents, binding_searchLayout, shareWhatsappFl, swipeRefreshLayout,
          tvEmptyMsg, tvEmptySubMsg, tvShareWp);
    }
    // Resolves the failing step's id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
