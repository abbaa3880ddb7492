/*
 * Binds the category listing screen: inflate loads R.layout.activity_category_listing, and bind
 * collects its no-data panel, category list, toolbar and an included search overlay. The search
 * overlay is not held as a plain view. bind finds its root by ID and wraps it in its own
 * SearchOverlayBinding, so callers reach its children through svCategoryListing. Lookups run in a
 * fixed order, and the first missing ID ends the method with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CategoryListingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SearchOverlayBinding svCategoryListing;

  @NonNull
  public final Toolbar toolbar;

  public CategoryListingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvCategories,
      @NonNull SearchOverlayBinding svCategoryListing, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvCategories = rvCategories;
    this.svCategoryListing = svCategoryListing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.sv_category_listing;
      View svCategoryListing = ViewBindings.findChildViewById(rootView, id);
      if (svCategoryListing == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so anything it throws surfaces ahead of a
      // missing toolbar.
      SearchOverlayBinding binding_svCategoryListing = SearchOverlayBinding.bind(svCategoryListing);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new CategoryListingBinding((LinearLayout) rootView, llNoData, rvCategories,
          binding_svCategoryListing, toolbar);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, for example
    // "<package>:id/toolbar" when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
