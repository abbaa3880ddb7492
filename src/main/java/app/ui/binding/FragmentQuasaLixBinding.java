/*
 * Wraps a layout with an update button, a scrollable content area, a list and four text labels,
 * and exposes each view as a typed field. Either inflate method builds the tree and passes its
 * root to bind. Bind looks up eleven children by id in a fixed order and gives the included
 * placeholder layout its own binding. The first child not found ends binding with an exception
 * naming its resource, so a partly bound object is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding of R.layout.fragment_quasa_lix, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class FragmentQuasaLixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * Held only as a plain View, so only View methods are available without a cast; the same holds
   * for emptyView.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding over the included placeholder layout, built from the view found under
   * R.id.placeholder_layout rather than from the root.
   */
  @NonNull
  public final PlaceholderBinding placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found among the root's children, unlike the batches binding, where the root itself is the
   * swipe-refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvTests;

  @NonNull
  public final TextView tvVideos;

  private FragmentQuasaLixBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate, @NonNull View contentLayout, @NonNull View emptyView, @NonNull NestedScrollView nestedScrollView, @NonNull PlaceholderBinding placeholderLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFiles, @NonNull TextView tvLastUpdated, @NonNull TextView tvTests, @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.nestedScrollView = nestedScrollView;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFiles = tvFiles;
    this.tvLastUpdated = tvLastUpdated;
    this.tvTests = tvTests;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuasaLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuasaLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind always receives the layout's own
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quasa_lix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuasaLixBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // set to the view that was missing.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      View placeholderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayoutView == null) {
        break missingId;
      }
      // Wrapped as soon as its view is found, so the constructor receives the nested binding
      // rather than the raw view.
      PlaceholderBinding placeholderLayout = PlaceholderBinding.bind(placeholderLayoutView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tv_tests;
      TextView tvTests = ViewBindings.findChildViewById(rootView, id);
      if (tvTests == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a root of
      // another type fails with ClassCastException at this point.
      return new FragmentQuasaLixBinding((ConstraintLayout) rootView, btnUpdate, contentLayout, emptyView, nestedScrollView, placeholderLayout, recyclerView, swipeRefreshLayout, tvFiles, tvLastUpdated, tvTests, tvVideos);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
