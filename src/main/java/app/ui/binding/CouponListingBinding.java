/*
 * Binds the coupon listing screen: a RelativeLayout root holding a toolbar, a search area, a
 * swipe-to-refresh list with its content container, empty and no-content panels and a floating
 * action button. inflate loads R.layout.coupon_listing and hands the root to bind. bind resolves
 * sixteen children by ID in a fixed order and builds the binding only when all are present.
 * Nothing is cached: each inflate call yields a fresh view tree, while calling bind twice on one
 * root gives two bindings over the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CouponListingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout couponContent;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final FloatingActionButton fabIcon;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final Toolbar listingToolbar;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewContent;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so code expecting
   * the framework class will not accept it.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments are positional and many share a type, so swapping two LinearLayout or TextView
   * parameters compiles but wires the wrong views; bind passes them in declaration order.
   */
  public CouponListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponContent, @NonNull Button emptyButton,
      @NonNull ImageView emptyImageView, @NonNull TextView emptySubtitleText,
      @NonNull FloatingActionButton fabIcon, @NonNull LinearLayout layoutSearch,
      @NonNull Toolbar listingToolbar, @NonNull LinearLayout llEmptyState,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewContent, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textLabel,
      @NonNull TextView tvDescription, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.couponContent = couponContent;
    this.emptyButton = emptyButton;
    this.emptyImageView = emptyImageView;
    this.emptySubtitleText = emptySubtitleText;
    this.fabIcon = fabIcon;
    this.layoutSearch = layoutSearch;
    this.listingToolbar = listingToolbar;
    this.llEmptyState = llEmptyState;
    this.llNoContent = llNoContent;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = recyclerViewContent;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textLabel = textLabel;
    this.tvDescription = tvDescription;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and its own XML layout
    // parameters are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the coupon layout's root rather than the parent;
    // attaching by hand afterwards keeps root pointing at the coupon layout in both cases.
    View root = inflater.inflate(R.layout.coupon_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is reassigned before every findChildViewById call
    // and read only after a break.
    int id;
    // findChildViewById searches the root's children, not the root itself, and its result is cast
    // to the declared local type, so an XML view of a different class fails with
    // ClassCastException at the assignment.
    missingId: {
      // IDs here mix camelCase and snake_case, and each field name is its ID with underscores
      // removed and camel-cased (empty_button becomes emptyButton), so renaming an ID in XML means
      // changing the matching R.id reference here.
      id = R.id.couponContent;
      LinearLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_imageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      FloatingActionButton fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.listingToolbar;
      Toolbar listingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContent;
      LinearLayout recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new CouponListingBinding((RelativeLayout) rootView, couponContent, emptyButton,
          emptyImageView, emptySubtitleText, fabIcon, layoutSearch, listingToolbar, llEmptyState,
          llNoContent, recyclerView, recyclerViewContent, searchView, swipeRefreshLayout, textLabel,
          tvDescription, tvSearch);
    }
    // Example: if every lookup up to fabIcon succeeds and R.id.fabIcon is absent, id still holds
    // R.id.fabIcon and the message reads "Missing required view with ID: <package>:id/fabIcon";
    // later views such as listingToolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
