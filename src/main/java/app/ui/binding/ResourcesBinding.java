/*
 * Binds a resources screen. inflate builds the layout, and bind collects twelve required pieces
 * under a ConstraintLayout root. Four of them are included layouts, each wrapped in its own
 * binding class so their children are reached through nested objects; the rest are plain views
 * such as the list, the scroll container and the swipe-to-refresh wrapper. If any required id is
 * absent, bind throws with that id's resource name instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * All thirteen fields are final and fixed at construction, and they share the single tree under
 * rootView.
 */
public final class ResourcesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyView;

  /**
   * This and the next three fields wrap included layouts, not single views.
   */
  @NonNull
  public final HeaderBinding layoutHeader;

  @NonNull
  public final SectionBinding layoutSection;

  @NonNull
  public final SearchBarBinding llCommonSearchView;

  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoResources;

  @NonNull
  public final LinearLayout llResourceParent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvTitle;

  public ResourcesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyView,
      @NonNull HeaderBinding layoutHeader, @NonNull SectionBinding layoutSection,
      @NonNull SearchBarBinding llCommonSearchView, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llNoResources, @NonNull LinearLayout llResourceParent,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEmptyView = ivEmptyView;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = llCommonSearchView;
    this.llHelpVideos = llHelpVideos;
    this.llNoResources = llNoResources;
    this.llResourceParent = llResourceParent;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true with a null parent throws on parent.addView.
   */
  @NonNull
  public static ResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens below so that
    // bind gets the new root.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs lookups in a fixed order and stops at the first miss. Nested binds run in that same
   * order, so an included layout missing a child of its own throws from its own bind before later
   * ids here are checked.
   */
  @NonNull
  public static ResourcesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned ahead of each lookup, which lets the error path name the missing view; for
    // example, R.id.layout_section if the empty-view image and header were found but the section
    // was not.
    missingId: {
      id = R.id.iv_empty_view;
      ImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Only the included layout's root is found here; the next line binds its children.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // HeaderBinding.bind checks the header's own children and may throw before the section is
      // looked up.
      HeaderBinding binding_layoutHeader = HeaderBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      SectionBinding binding_layoutSection = SectionBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      SearchBarBinding binding_llCommonSearchView = SearchBarBinding.bind(llCommonSearchView);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_resources;
      LinearLayout llNoResources = ViewBindings.findChildViewById(rootView, id);
      if (llNoResources == null) {
        break missingId;
      }

      id = R.id.ll_resource_parent;
      LinearLayout llResourceParent = ViewBindings.findChildViewById(rootView, id);
      if (llResourceParent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Here the SwipeRefreshLayout is a descendant, not the root, so it is found by id like the
      // other views.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of another
      // type throws ClassCastException.
      return new ResourcesBinding((ConstraintLayout) rootView, ivEmptyView, binding_layoutHeader,
          binding_layoutSection, binding_llCommonSearchView, binding_llHelpVideos, llNoResources,
          llResourceParent, nestedScrollView, recyclerView, swipeRefreshLayout, tvEmptySubMsg,
          tvTitle);
    }
    // Resolves the failing numeric id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
