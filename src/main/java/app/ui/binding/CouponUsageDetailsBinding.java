/*
 * Holds typed references to the coupon usage details screen: a RelativeLayout root, a content
 * LinearLayout, an included empty-state layout, a RecyclerView, a ScrollView, a Toolbar and two
 * TextViews. inflate builds the tree from coupon_usage_details and passes it to bind. bind
 * resolves every child by id in a fixed order, wraps the empty-state view in its own binding, and
 * returns one filled binding or throws on the first absent id. The one-argument inflate creates a
 * detached tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponUsageDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView redeemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public CouponUsageDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView redeemList, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.redeemList = redeemList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent with attachToParent false yields a tree that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(co.edvin.yaakj.R.layout.coupon_usage_details, parent, false);
    // Attaching happens before bind, so if bind then throws, root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponUsageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.emptyState;
      // Found as a plain View because it is the root of an included layout; its typed wrapper is
      // made on the next line.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested binding is created at this point in the order, so any failure inside
      // EmptyStateBinding.bind surfaces before recyclerView and the later ids are checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = co.edvin.yaakj.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.redeemList;
      ScrollView redeemList = ViewBindings.findChildViewById(rootView, id);
      if (redeemList == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CouponUsageDetailsBinding((RelativeLayout) rootView, content, binding_emptyState,
          recyclerView, redeemList, toolbar, tvDescription, tvTitle);
    }
    // Reached only by a break, so id then holds the first lookup that failed. For example, with
    // both toolbar and tv_title absent the message names toolbar, since toolbar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
