/*
 * Binds the icon and title views of a bottom sheet option row, either right after inflating the
 * row layout or for an existing row view. Only the three-argument inflate exists here, so a caller
 * always names the parent and says whether to attach.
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

import co.edvin.yaakj.R;

public final class BottomSheetOptionItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final TextView tvOptionTitle;

  public BottomSheetOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOptionIcon, @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.ivOptionIcon = ivOptionIcon;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the root is added to it by
    // hand afterwards.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Lookups run icon first, so if both views are missing, the exception names only the icon's
      // id.
      id = R.id.ivOptionIcon;
      ImageView ivOptionIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // Both views were found by searching below rootView, so each must be a descendant of the row
      // root.
      return new BottomSheetOptionItemBinding((LinearLayout) rootView, ivOptionIcon, tvOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
