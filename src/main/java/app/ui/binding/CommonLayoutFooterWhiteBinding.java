/*
 * Binds the white footer layout and its two LinearLayout children, layout_footer and
 * footer_container. Both inflate overloads funnel into bind, which checks layout_footer first and
 * then footer_container, returning a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.common_layout_footer_white, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class CommonLayoutFooterWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Only bind calls this, so both children are known to be non-null.
   */
  private CommonLayoutFooterWhiteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFooter, @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutFooterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutFooterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, which keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.common_layout_footer_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutFooterWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.footer_container;
      // If both children are missing, only layout_footer is reported, since the block exits at the
      // first failed check.
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      return new CommonLayoutFooterWhiteBinding((LinearLayout) rootView, layoutFooter, footerContainer);
    }
    // Looks up the name of whichever id was last assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
