/*
 * Binds the credit info screen layout to a holder with typed references to its list, toolbar and
 * terms text. inflate creates the layout and hands its root to bind. bind looks up the three
 * required children in order and throws a NullPointerException naming the first absent one;
 * otherwise it returns a holder whose root is the RelativeLayout it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class CreditInfo2 implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout. Another root type throws
   * ClassCastException once all three lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView creditInfoList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView creditTermsText;

  public CreditInfo2(@NonNull RelativeLayout rootView, @NonNull RecyclerView creditInfoList,
      @NonNull Toolbar toolbar, @NonNull TextView creditTermsText) {
    this.rootView = rootView;
    this.creditInfoList = creditInfoList;
    this.toolbar = toolbar;
    this.creditTermsText = creditTermsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfo2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInfo2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attaching forced off and attached afterwards, so bind always receives the
    // layout's own root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_credit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfo2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup's id, and the code after the block turns it into
    // a readable name. For example, with recycler_credit_info present but toolbar absent, the
    // message names toolbar and tv_credit_terms is never checked.
    missingId: {
      id = R.id.recycler_credit_info;
      RecyclerView creditInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (creditInfoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_credit_terms;
      TextView creditTermsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditTermsText == null) {
        break missingId;
      }

      return new CreditInfo2((RelativeLayout) rootView, creditInfoList, toolbar, creditTermsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
