/*
 * Binds the fragment_homework layout, whose root is a SwipeRefreshLayout. Inside it are a nested
 * scroll view, a homework RecyclerView, header and empty-state views, and two included layouts.
 * bind finds each child by id in a fixed order. For the two includes, it passes the found view to
 * HelpVideosBinding.bind and SearchLayoutBinding.bind and stores those wrappers. The root view
 * fills two fields, rootView and srlRefreshHomeworks. A lookup in this class that returns null
 * ends the call with an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;

public final class HomeworkBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnMakeHomework;

  @NonNull
  public final Button buttonAddHomeworkHeader;

  @NonNull
  public final ConstraintLayout clHomework;

  @NonNull
  public final ConstraintLayout clHomeworkHeader;

  @NonNull
  public final ImageView ivHomeworkIcon;

  /**
   * This field holds the binding for the included help-videos layout, not the raw view. The views
   * inside the include are reached through this object.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llHomeworkRoot;

  @NonNull
  public final LinearLayout llNoHomeworks;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvHomework;

  /**
   * Like llHelpVideos, this field holds the wrapper for the included search layout.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefreshHomeworks;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvNoAssignments;

  public HomeworkBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnMakeHomework,
      @NonNull Button buttonAddHomeworkHeader, @NonNull ConstraintLayout clHomework,
      @NonNull ConstraintLayout clHomeworkHeader, @NonNull ImageView ivHomeworkIcon,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llHomeworkRoot,
      @NonNull LinearLayout llNoHomeworks, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvHomework, @NonNull SearchLayoutBinding searchLayout,
      @NonNull SwipeRefreshLayout srlRefreshHomeworks, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvNoAssignments) {
    this.rootView = rootView;
    this.btnMakeHomework = btnMakeHomework;
    this.buttonAddHomeworkHeader = buttonAddHomeworkHeader;
    this.clHomework = clHomework;
    this.clHomeworkHeader = clHomeworkHeader;
    this.ivHomeworkIcon = ivHomeworkIcon;
    this.llHelpVideos = llHelpVideos;
    this.llHomeworkRoot = llHomeworkRoot;
    this.llNoHomeworks = llNoHomeworks;
    this.nestedScrollView = nestedScrollView;
    this.rvHomework = rvHomework;
    this.searchLayout = searchLayout;
    this.srlRefreshHomeworks = srlRefreshHomeworks;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvNoAssignments = tvNoAssignments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand. This keeps root as the
    // SwipeRefreshLayout itself, which bind casts twice.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_make_homework;
      Button btnMakeHomework = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnMakeHomework == null) {
        break missingId;
      }

      id = R.id.button_add_homework_header;
      Button buttonAddHomeworkHeader = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonAddHomeworkHeader == null) {
        break missingId;
      }

      id = R.id.cl_homework;
      ConstraintLayout clHomework = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clHomework == null) {
        break missingId;
      }

      id = R.id.cl_homework_header;
      ConstraintLayout clHomeworkHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clHomeworkHeader == null) {
        break missingId;
      }

      id = R.id.iv_homework_icon;
      ImageView ivHomeworkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkIcon == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // The include is first found as a plain View. Only after the null check is it passed to
      // HelpVideosBinding.bind, so a missing include is reported here under ll_help_videos.
      View llHelpVideos = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_homework_root;
      LinearLayout llHomeworkRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkRoot == null) {
        break missingId;
      }

      id = R.id.ll_no_homeworks;
      LinearLayout llNoHomeworks = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llNoHomeworks == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      // The root is used here without a lookup. This cast and the one in the return below act on
      // the same view. A root of any other type throws ClassCastException here, before the last
      // two lookups run.
      SwipeRefreshLayout srlRefreshHomeworks = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tvNoAssignments;
      TextView tvNoAssignments = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoAssignments == null) {
        break missingId;
      }

      // The include wrappers, not the raw included views, go into the llHelpVideos and
      // searchLayout fields.
      return new HomeworkBinding((SwipeRefreshLayout) rootView, btnMakeHomework,
          buttonAddHomeworkHeader, clHomework, clHomeworkHeader, ivHomeworkIcon,
          binding_llHelpVideos, llHomeworkRoot, llNoHomeworks, nestedScrollView, rvHomework,
          binding_searchLayout, srlRefreshHomeworks, tvEmptySubMsg, tvNoAssignments);
    }
    // Example: if rv_homework is absent, the nine earlier lookups succeed and id holds the
    // rv_homework id. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
