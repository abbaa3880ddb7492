/*
 * Binds an already inflated layout with a LinearLayout root and two text views. bind looks up
 * btn_purchase and then tv_time_remaining, constructs the binding only when both exist, and
 * otherwise throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as a TextView even though the name suggests a button, so the layout element under this
   * id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView tvTimeRemaining;

  public PurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPurchase,
      @NonNull TextView tvTimeRemaining) {
    this.root = rootView;
    this.btnPurchase = btnPurchase;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }


  /**
   * rootView must be a LinearLayout. The cast happens in the return, after both lookups succeed.
   */
  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    // On the first view not found, id is left naming it for the error below.
    int id;
    missingId:
    {
      // If btn_purchase is absent, id keeps this value and the error names btn_purchase.
      // tv_time_remaining is then never looked up.
      id = R.id.btn_purchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase != null) {
        id = R.id.tv_time_remaining;
        TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeRemaining != null) {
          return new PurchaseBinding((LinearLayout) rootView, btnPurchase, tvTimeRemaining);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
