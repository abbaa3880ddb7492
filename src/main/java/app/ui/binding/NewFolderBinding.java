/*
 * Gives typed access to the views of the activity_new_folder layout: a folder-name EditText, a
 * category selection row, two category TextViews and a toolbar, all under a LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind, which looks up each view and either
 * returns a fully populated instance or throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etFolderName;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvCategory;

  public NewFolderBinding(@NonNull LinearLayout rootView, @NonNull EditText etFolderName,
      @NonNull LinearLayout llSelectCategory, @NonNull Toolbar toolbar,
      @NonNull TextView tvCategories, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.etFolderName = etFolderName;
    this.llSelectCategory = llSelectCategory;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned value is the layout's own root, not the parent; attaching
    // happens separately, only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes five lookups in field order among the root's descendants, never the root itself. The
   * final cast to LinearLayout throws ClassCastException for any other root type.
   */
  @NonNull
  public static NewFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_folder_name;
      EditText etFolderName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new NewFolderBinding((LinearLayout) rootView, etFolderName, llSelectCategory, toolbar,
          tvCategories, tvCategory);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
