/*
 * Binds the activity_credit_management layout: a RelativeLayout root with an app bar, a collapsing
 * toolbar, a list, two header layouts and three text views, all exposed as typed final fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind searches each ID in turn,
 * remembers the one being tried, and throws naming it if any search returns null; otherwise it
 * builds the binding from the found views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances only come from the constructor or bind; the fields never change after construction.
 */
public final class QualaTroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The Material AppBarLayout class; the view under app_bar_layout must be of this type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout layoutCreditsHeader;

  @NonNull
  public final LinearLayout layoutNoCredits;

  @NonNull
  public final RecyclerView recyclerCredits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCredits;

  @NonNull
  public final TextView txtNumCredits;

  @NonNull
  public final TextView txtRedeem;

  /**
   * Arguments are positional; three TextViews and two LinearLayouts share types, so a swap would
   * compile and bind the wrong views.
   */
  public QualaTroBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout layoutCreditsHeader, @NonNull LinearLayout layoutNoCredits,
      @NonNull RecyclerView recyclerCredits, @NonNull Toolbar toolbar,
      @NonNull TextView txtCredits, @NonNull TextView txtNumCredits,
      @NonNull TextView txtRedeem) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutCreditsHeader = layoutCreditsHeader;
    this.layoutNoCredits = layoutNoCredits;
    this.recyclerCredits = recyclerCredits;
    this.toolbar = toolbar;
    this.txtCredits = txtCredits;
    this.txtNumCredits = txtNumCredits;
    this.txtRedeem = txtRedeem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QualaTroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's root rather than parent, which bind
    // needs for its cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_credit_management, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualaTroBinding bind(@NonNull View rootView) {
    // Set before each search, so on a break it names the view that was not found.
    int id;
    // The first missing view ends the search; e.g. if layout_no_credits is absent, the app bar,
    // collapsing toolbar and credits header are found, then the block exits with id still set to
    // layout_no_credits.
    missingId: {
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

      id = R.id.layout_credits_header;
      LinearLayout layoutCreditsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditsHeader == null) {
        break missingId;
      }

      id = R.id.layout_no_credits;
      LinearLayout layoutNoCredits = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCredits == null) {
        break missingId;
      }

      id = R.id.recycler_credits;
      RecyclerView recyclerCredits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCredits == null) {
        break missingId;
      }

      // The appcompat Toolbar, which can sit inside the collapsing toolbar because searches cover
      // the whole subtree under the root.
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

      id = R.id.txt_num_credits;
      TextView txtNumCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCredits == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView txtRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeem == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; searches start at its children, so the root is
      // never one of the looked-up views.
      return new QualaTroBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbar, layoutCreditsHeader, layoutNoCredits, recyclerCredits, toolbar,
          txtCredits, txtNumCredits, txtRedeem);
    }
    // Reached only through a break inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
