/*
 * Binds the named children of layout_categories under a LinearLayout root: a MaterialButton, two
 * ImageViews, two RelativeLayout containers, a RecyclerView, five TextViews and one included block
 * wrapped in TvCategoryBinding. Only the three-argument inflate exists; it builds the tree and
 * calls bind. bind looks up twelve children in fixed order and throws a NullPointerException
 * naming the first absent id; otherwise it constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutCategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddCategories;

  @NonNull
  public final ImageView ivAddCategories;

  @NonNull
  public final ImageView ivAddSubCategories;

  /**
   * Despite the ll prefix, this field and llSubCategories are RelativeLayouts; a LinearLayout at
   * that id would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCategories;

  @NonNull
  public final RelativeLayout llSubCategories;

  @NonNull
  public final RecyclerView rvSubCategory;

  /**
   * A nested binding, not a view: bind finds the child with id tv_category and wraps it with
   * TvCategoryBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final TvCategoryBinding tvCategory;

  @NonNull
  public final TextView tvEmptyCategories;

  @NonNull
  public final TextView tvEmptySubcategories;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleSubCategory;

  public LayoutCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddCategories, @NonNull ImageView ivAddCategories,
      @NonNull ImageView ivAddSubCategories, @NonNull RelativeLayout llCategories,
      @NonNull RelativeLayout llSubCategories, @NonNull RecyclerView rvSubCategory,
      @NonNull TvCategoryBinding tvCategory, @NonNull TextView tvEmptyCategories,
      @NonNull TextView tvEmptySubcategories, @NonNull TextView tvRemove,
      @NonNull TextView tvTitleCategory, @NonNull TextView tvTitleSubCategory) {
    this.rootView = rootView;
    this.btnAddCategories = btnAddCategories;
    this.ivAddCategories = ivAddCategories;
    this.ivAddSubCategories = ivAddSubCategories;
    this.llCategories = llCategories;
    this.llSubCategories = llSubCategories;
    this.rvSubCategory = rvSubCategory;
    this.tvCategory = tvCategory;
    this.tvEmptyCategories = tvEmptyCategories;
    this.tvEmptySubcategories = tvEmptySubcategories;
    this.tvRemove = tvRemove;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleSubCategory = tvTitleSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; pass null with false for a detached tree.
   * attachToParent true needs a non-null parent, since adding is done by a separate addView.
   */
  @NonNull
  public static LayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id is kept outside the labeled block, so the lookup that failed can be named after the
    // break.
    missingId: {
      id = R.id.btn_add_categories;
      MaterialButton btnAddCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCategories == null) {
        break missingId;
      }

      id = R.id.iv_add_categories;
      ImageView ivAddCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCategories == null) {
        break missingId;
      }

      id = R.id.iv_add_sub_categories;
      ImageView ivAddSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSubCategories == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      RelativeLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_sub_categories;
      RelativeLayout llSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategories == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_category;
      // Fetched as a plain View because only the nested binding needs its concrete contents.
      View tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }
      // Runs before tv_empty_categories and the later ids are checked, so any exception from the
      // nested bind surfaces first.
      TvCategoryBinding binding_tvCategory = TvCategoryBinding.bind(tvCategory);

      id = R.id.tv_empty_categories;
      TextView tvEmptyCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCategories == null) {
        break missingId;
      }

      id = R.id.tv_empty_subcategories;
      TextView tvEmptySubcategories = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubcategories == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_sub_category;
      TextView tvTitleSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubCategory == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a LinearLayout.
      return new LayoutCategoriesBinding((LinearLayout) rootView, btnAddCategories,
          ivAddCategories, ivAddSubCategories, llCategories, llSubCategories, rvSubCategory,
          binding_tvCategory, tvEmptyCategories, tvEmptySubcategories, tvRemove, tvTitleCategory,
          tvTitleSubCategory);
    }
    // Example: if only tv_remove is missing, the ten earlier lookups pass, id is left at
    // R.id.tv_remove, and the message names it without the two title views ever being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
