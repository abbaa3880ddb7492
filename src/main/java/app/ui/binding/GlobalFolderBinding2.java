/*
 * Binds an inflated item_global_folder tree rooted in a LinearLayout to typed fields for three
 * children found by id, plus the root exposed a second time as contentLayout. inflate builds the
 * tree and defers to bind, which throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class GlobalFolderBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextFolder;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton rbGlobalFolder;

  @NonNull
  public final TextView tvGlobalFolderName;

  public GlobalFolderBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivNextFolder,
      @NonNull LinearLayout contentLayout, @NonNull RadioButton rbGlobalFolder,
      @NonNull TextView tvGlobalFolderName) {
    this.rootView = rootView;
    this.ivNextFolder = ivNextFolder;
    this.contentLayout = contentLayout;
    this.rbGlobalFolder = rbGlobalFolder;
    this.tvGlobalFolderName = tvGlobalFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalFolderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only when attachToParent is true, and
    // that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_global_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFolderBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_next_folder;
      ImageView ivNextFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivNextFolder == null) {
        break missingId;
      }

      // The root is cast here, between lookups. With a root that is not a LinearLayout, a missing
      // iv_next_folder is still reported by id. Once that child is found, however, the
      // ClassCastException fires before rb_global_folder is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rb_global_folder;
      RadioButton rbGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (rbGlobalFolder == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_name;
      TextView tvGlobalFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderName == null) {
        break missingId;
      }

      return new GlobalFolderBinding2((LinearLayout) rootView, ivNextFolder, contentLayout,
          rbGlobalFolder, tvGlobalFolderName);
    }
    // Resolves the failed id, still held in id at the time of the break, to its package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
