/*
 * Binds a list item layout with an avatar image and two text lines to a holder of typed
 * references. Only the three-argument inflate is offered, and it attaches the item only when
 * asked. bind looks up the three children in order and throws a NullPointerException naming the
 * first absent one; otherwise it casts the root and builds the holder.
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

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class ItemStudentError implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout after the three lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  public ItemStudentError(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView userName, @NonNull TextView userType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.userName = userName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentError inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but never attached by the inflater. With a
    // null parent the root gets no parent-derived parameters, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_student_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentError bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup's value. For example, with ivUserDP found but
    // tvUserName absent, the message names tvUserName and tvUserType is never checked.
    missingId: {
      id = R.id.ivUserDP;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView userType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      return new ItemStudentError((ConstraintLayout) rootView, avatar, userName, userType);
    }
    // Converts the id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
