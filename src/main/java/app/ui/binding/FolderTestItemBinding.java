/*
 * Binds one row of the folder-test list, rooted at a ConstraintLayout. inflate builds
 * R.layout.listitem_folder_test_ui, attaches it only on request and passes the root to bind. bind
 * resolves seven children one after another, stops at the first missing one and throws a
 * NullPointerException with that id's resource name. When all seven are present, it passes them to
 * the constructor in lookup order, which differs from field order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderTestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved second in bind, from R.id.iv_folder.
   */
  @NonNull
  public final ImageView ivFolder;

  /**
   * Resolved from R.id.iv_chevron_right; the field name and the id differ, so search by the id
   * when editing the layout.
   */
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llRbIvHolder;

  @NonNull
  public final RadioButton rbSelectTestFolder;

  /**
   * Resolved from R.id.tv_test_folder_count.
   */
  @NonNull
  public final TextView tvFolderCount;

  @NonNull
  public final TextView tvFolderTitle;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.view_divider_1.
   */
  @NonNull
  public final View viewDivider;

  /**
   * ivRightArrow comes before ivFolder, and tvFolderTitle before tvFolderCount, the reverse of the
   * field order. Swapping these same-typed arguments would still compile but would put views in
   * the wrong fields.
   */
  public FolderTestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivFolder,
      @NonNull LinearLayout llRbIvHolder, @NonNull RadioButton rbSelectTestFolder,
      @NonNull TextView tvFolderTitle, @NonNull TextView tvFolderCount,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivRightArrow = ivRightArrow;
    this.llRbIvHolder = llRbIvHolder;
    this.rbSelectTestFolder = rbSelectTestFolder;
    this.tvFolderCount = tvFolderCount;
    this.tvFolderTitle = tvFolderTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_folder_test_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderTestItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    // Seven lookups in fixed order. For example, if both the radio button and the divider are
    // absent, the block is left at rb_select_test_folder and the divider is never searched.
    missingId: {
      id = R.id.iv_chevron_right;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ll_rb_iv_holder;
      LinearLayout llRbIvHolder = ViewBindings.findChildViewById(rootView, id);
      if (llRbIvHolder == null) {
        break missingId;
      }

      id = R.id.rb_select_test_folder;
      RadioButton rbSelectTestFolder = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectTestFolder == null) {
        break missingId;
      }

      id = R.id.tv_folder_title;
      TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_folder_count;
      TextView tvFolderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderCount == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is also the lookup order above.
      return new FolderTestItemBinding((ConstraintLayout) rootView, ivRightArrow, ivFolder,
          llRbIvHolder, rbSelectTestFolder, tvFolderTitle, tvFolderCount,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
