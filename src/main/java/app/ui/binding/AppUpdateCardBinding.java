/*
 * Builds a typed holder for the update card layout. inflate creates the view tree and hands it to
 * bind, which looks up six children by id and passes them, with the LinearLayout root, to the
 * private constructor. bind can also wrap a view tree inflated elsewhere. Once built, every field
 * holds a non-null view, so callers need no null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_app_update_card, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class AppUpdateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View, so any widget type under this id satisfies bind.
   */
  @NonNull
  public final View updateBadge;

  @NonNull
  public final TextView updateNowButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dismissButton;

  private AppUpdateCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cardLayout, @NonNull TextView titleText, @NonNull View updateBadge, @NonNull TextView updateNowButton, @NonNull TextView descriptionText, @NonNull View dismissButton) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.updateBadge = updateBadge;
    this.updateNowButton = updateNowButton;
    this.descriptionText = descriptionText;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_update_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails the break leaves it naming the
    // missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below; only a full set
    // of six views reaches the return. Views are looked up in field order, so with both the title
    // and the button missing, only the title is reported.
    missingId: {
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update_badge;
      View updateBadge = ViewBindings.findChildViewById(rootView, id);
      if (updateBadge == null) {
        break missingId;
      }

      id = R.id.update_now_button;
      TextView updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      View dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      return new AppUpdateCardBinding((LinearLayout) rootView, cardLayout, titleText, updateBadge, updateNowButton, descriptionText, dismissButton);
    }
    // getResourceName turns the id back into its resource name for the message; this runs only
    // after some lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
