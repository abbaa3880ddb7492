/*
 * Binds a layout whose LinearLayout root holds one required text view, exposed as learnMoreText.
 * Only bind is offered, so the caller passes an already-inflated view. bind throws a
 * NullPointerException naming tvZenteLixLearnMore when that child is absent; otherwise it casts
 * the root and builds the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class ZenteLixLearnMore implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView learnMoreText;

  public ZenteLixLearnMore(@NonNull LinearLayout rootView, @NonNull TextView learnMoreText) {
    this.rootView = rootView;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenteLixLearnMore bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only report tvZenteLixLearnMore, converted to its
    // package:id/entry name.
    missingId: {
      id = R.id.tvZenteLixLearnMore;
      TextView learnMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      return new ZenteLixLearnMore((LinearLayout) rootView, learnMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
