/*
 * Holds typed references to the dialog layout with an animation view and a title. The inflate
 * overloads build the tree and pass its root to bind, which requires both children to be present
 * and returns them with the root in a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView ivDialogLottie;

  @NonNull
  public final TextView tvDialogTitle;

  public LottieDialogBinding(@NonNull final CardView rootView,
      @NonNull final LottieAnimationView ivDialogLottie, @NonNull final TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogLottie = ivDialogLottie;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False means the inflater returns the layout's own root; the parent, if any, is only used for
    // layout parameters unless attaching is requested below.
    final View root = inflater.inflate(R.layout.dialog_lottie_animation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieDialogBinding bind(@NonNull final View rootView) {
    // i records the id being searched, so a failed lookup can be reported by name after the
    // labeled block.
    int i;
    missingId: {
      i = R.id.ivDialogLottie;
      final LottieAnimationView ivDialogLottie = ViewBindings.findChildViewById(rootView, R.id.ivDialogLottie);
      if (ivDialogLottie == null) {
        break missingId;
      }

      i = R.id.tvDialogTitle;
      final TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new LottieDialogBinding((CardView) rootView, ivDialogLottie, tvDialogTitle);
    }
    // When either child is missing, this builds the message from the resource name of that id, for
    // example the id name of tvDialogTitle.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
