/*
 * Wraps a LinearLayout that holds one required ViewPager, vpUpcomingLive. inflate creates the tree
 * and passes the root to bind, which checks for null, finds the pager by id, and builds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_upcoming_new, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class UpcomingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpUpcomingLive;

  private UpcomingNewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpUpcomingLive) {
    this.rootView = rootView;
    this.vpUpcomingLive = vpUpcomingLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upcoming_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingNewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The pager is looked up among the root's descendants, not the root itself.
    ViewPager vpUpcomingLive = ViewBindings.findChildViewById(rootView, R.id.vp_upcoming_live);
    if (vpUpcomingLive == null) {
      // The message names the pager's full resource name, so a layout without it reports exactly
      // which id is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_upcoming_live)));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new UpcomingNewBinding((LinearLayout) rootView, vpUpcomingLive);
  }
}
