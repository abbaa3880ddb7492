/*
 * Wraps an inflated view tree whose root is a LinearLayout and exposes five of its descendant
 * views as typed final fields next to that root. There is no inflate method, so callers inflate
 * the layout themselves and pass its root to bind, which finds each child by ID and fails at the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EasyEmiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivEmi;

  @NonNull
  public final Switch swEasyEmiStatus;

  @NonNull
  public final TextView tvEasyEmiOption;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvNewLabel;

  public EasyEmiBinding(@NonNull LinearLayout root, @NonNull ImageView ivEmi,
      @NonNull Switch swEasyEmiStatus, @NonNull TextView tvEasyEmiOption,
      @NonNull TextView tvLearnMore, @NonNull TextView tvNewLabel) {
    this.root = root;
    this.ivEmi = ivEmi;
    this.swEasyEmiStatus = swEasyEmiStatus;
    this.tvEasyEmiOption = tvEasyEmiOption;
    this.tvLearnMore = tvLearnMore;
    this.tvNewLabel = tvNewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EasyEmiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view; e.g. if
    // only tvLearnMore is missing, the first three lookups succeed and the message carries
    // tvLearnMore's resource name.
    missingId: {
      id = R.id.ivEmi;
      ImageView ivEmi = ViewBindings.findChildViewById(rootView, id);
      if (ivEmi == null) {
        break missingId;
      }

      id = R.id.swEasyEmiStatus;
      Switch swEasyEmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (swEasyEmiStatus == null) {
        break missingId;
      }

      id = R.id.tvEasyEmiOption;
      TextView tvEasyEmiOption = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyEmiOption == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new EasyEmiBinding((LinearLayout) rootView, ivEmi, swEasyEmiStatus, tvEasyEmiOption,
          tvLearnMore, tvNewLabel);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
