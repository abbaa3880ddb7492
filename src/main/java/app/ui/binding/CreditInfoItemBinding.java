/*
 * Holds the two text views of one credit row, the description and the amount, under a LinearLayout
 * root. inflate builds the row and calls bind, which finds both children by id and throws, naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * View binding for one row of R.layout.item_credit_info: what a credit is for and its amount.
 */
public final class CreditInfoItemBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvAmount;

  /**
   * The public constructor lets a caller build the holder from views it already has, skipping the
   * id checks in bind.
   */
  public CreditInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no overload without a parent. parent may be null only when attachToParent is false,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_credit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new CreditInfoItemBinding((LinearLayout) rootView, tvText, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
