/*
 * Binds the content_lock_bottomsheet layout. inflate creates it under an optional parent and hands
 * the root to bind. bind looks up one image and three text views by id, then either returns them
 * with the ConstraintLayout root or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Keeps final references only, set once by the constructor.
 */
public final class ContentLockBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContentLock;

  @NonNull
  public final TextView tvContentLockTime;

  @NonNull
  public final TextView tvGoBack;

  public ContentLockBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvContentLock,
      @NonNull TextView tvContentLockTime, @NonNull TextView tvGoBack) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContentLock = tvContentLock;
    this.tvContentLockTime = tvContentLockTime;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. A caller with no parent passes null together with
   * attachToParent false, because true requires a non-null parent for addView.
   */
  @NonNull
  public static ContentLockBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_lock_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLockBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so an absent iv_image is the one reported even if the text
      // views are missing too.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content_Lock;
      TextView tvContentLock = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLock == null) {
        break missingId;
      }

      id = R.id.tv_content_Lock_Time;
      TextView tvContentLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLockTime == null) {
        break missingId;
      }

      id = R.id.tv_Go_back;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      // Casts the root itself. A layout whose outermost element is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ContentLockBottomSheetBinding((ConstraintLayout) rootView, ivImage, tvContentLock,
          tvContentLockTime, tvGoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
