/*
 * Binds an already inflated card layout whose root is a CardView. bind finds six views by id: an
 * image view, a relative layout, a text view, a linear layout, a second image view and a second
 * text view. It keeps the root under two fields and builds the binding only when every lookup
 * succeeds. The first id it cannot find is named in the thrown exception. Lookups mix nested ifs
 * with early breaks, and both lead to the same error path.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class WinCardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivWinCardPoints;

  /**
   * Holds the root itself, cast to CardView, so cv and root are the same object.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout rlWinCard;

  @NonNull
  public final TextView tvWinCardPoints;

  @NonNull
  public final LinearLayout llWinPoints;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvWinText;

  public WinCardBinding(@NonNull CardView rootView, @NonNull ImageView ivWinCardPoints,
      @NonNull CardView cv, @NonNull RelativeLayout rlWinCard, @NonNull TextView tvWinCardPoints, @NonNull LinearLayout llWinPoints, @NonNull ImageView ivLeftIcon, @NonNull TextView tvWinText) {
    this.root = rootView;
    this.ivWinCardPoints = ivWinCardPoints;
    this.cv = cv;
    this.rlWinCard = rlWinCard;
    this.tvWinCardPoints = tvWinCardPoints;
    this.llWinPoints = llWinPoints;
    this.ivLeftIcon = ivLeftIcon;
    this.tvWinText = tvWinText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.root;
  }


  /**
   * rootView must be a CardView. The first cast happens only after ivWinCardPoints has been found,
   * so a wrong root type fails after that lookup, not before.
   */
  @NonNull
  public static WinCardBinding bind(@NonNull View rootView) {
    // On the first view not found, id is left naming it for the error below.
    int id;
    missingId:
    {
      id = R.id.ivWinCardPoints;
      ImageView ivWinCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivWinCardPoints != null) {
        // cv is obtained by casting, not by looking up an id, so it is never named in the
        // missing-view error.
        CardView cv = (CardView) rootView;
        id = R.id.rlWinCard;
        RelativeLayout rlWinCard = ViewBindings.findChildViewById(rootView, id);
        if (rlWinCard != null) {
          id = R.id.tvWinCardPoints;
          TextView tvWinCardPoints = ViewBindings.findChildViewById(rootView, id);
          if (tvWinCardPoints != null) {
            // From here each failed lookup breaks out directly instead of nesting. id still names
            // the view sought. For example, if llWinPoints is absent, the message names
            // llWinPoints.
            id = R.id.llWinPoints;
            LinearLayout llWinPoints = ViewBindings.findChildViewById(rootView, id);
            if (llWinPoints == null) {
              break missingId;
            }

            id = R.id.ivLeftIcon;
            ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftIcon == null) {
              break missingId;
            }

            id = R.id.tvWinText;
            TextView tvWinText = ViewBindings.findChildViewById(rootView, id);
            if (tvWinText == null) {
              break missingId;
            }

            // Reached only when all six lookups returned non-null.
            return new WinCardBinding((CardView) rootView, ivWinCardPoints, cv, rlWinCard,
                tvWinCardPoints, llWinPoints, ivLeftIcon, tvWinText);
          }
        }
      }
      // Reached when one of the first three lookups fails. The later lookups break out on their
      // own.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id that was last attempted, by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
