/*
 * Gives typed, final references to the views of the coupon_history layout, which has a
 * RelativeLayout root. Either inflate overload builds the tree and passes its root to bind; the
 * one-argument form is the three-argument form with no parent and no attaching. bind finds eight
 * children by id in a fixed order. It either returns a new instance or throws a
 * NullPointerException naming the first id that was absent. The app bar, collapsing toolbar and
 * toolbar are held as their androidx and Material types, so callers use those classes' methods
 * without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CouponHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final LinearLayout layoutCreditsHeader;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCredits;

  /**
   * Only stores references. bind calls it once every child is found, and the fields never change
   * afterwards.
   */
  public CouponHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView couponCode, @NonNull LinearLayout layoutCreditsHeader,
      @NonNull RecyclerView recyclerHistory, @NonNull Toolbar toolbar,
      @NonNull TextView txtCredits) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.couponCode = couponCode;
    this.layoutCreditsHeader = layoutCreditsHeader;
    this.recyclerHistory = recyclerHistory;
    this.toolbar = toolbar;
    this.txtCredits = txtCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container. Because
    // attachToParent is false, the addView branch is skipped and the caller places getRoot()
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout's root. Attaching, when
    // requested, is a separate addView call, so bind never sees the parent.
    View root = inflater.inflate(R.layout.coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    // The check order decides what is reported. If both toolbar and txt_credits are absent, the
    // block exits at toolbar and only that id appears in the message.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.layout_credits_header;
      LinearLayout layoutCreditsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditsHeader == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_credits;
      TextView txtCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new CouponHistoryBinding((RelativeLayout) rootView, amountText, appBarLayout,
          collapsingToolbar, couponCode, layoutCreditsHeader, recyclerHistory, toolbar,
          txtCredits);
    }
    // Converts the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
