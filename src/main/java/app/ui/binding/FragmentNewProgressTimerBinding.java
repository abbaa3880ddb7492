/*
 * Binds the progress timer fragment layout, which holds a Lottie animation view and two text views
 * under a ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind
 * resolves the three children by id and either returns the binding or throws, naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentNewProgressTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class for this id or bind fails
   * on the assignment.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageDescription;

  public FragmentNewProgressTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageDescription) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvMessage = tvMessage;
    this.tvMessageDescription = tvMessageDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; passing attachToParent true with a null parent
   * throws from addView before bind runs.
   */
  @NonNull
  public static FragmentNewProgressTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_progress_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProgressTimerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If tvMessage is missing, id is left at R.id.tvMessage when the block breaks, so the message
    // names that entry and not animationView, which was found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageDescription;
      TextView tvMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDescription == null) {
        break missingId;
      }

      return new FragmentNewProgressTimerBinding((ConstraintLayout) rootView, animationView,
          tvMessage, tvMessageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
