/*
 * Binds the course bundle item layout. inflate builds R.layout.item_view_course_overview_bundle,
 * attaches it to the parent only on request, and passes the root to bind. bind resolves four
 * children by id and wraps them with the root. There is no single-argument inflate, so callers
 * always state a parent and whether to attach. A missing child aborts with a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseBundleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bundleType;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in lookup order (thumbnail, title, bundleType, shareButton), not field order;
   * callers must pass them by position in this order.
   */
  public CourseBundleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView bundleType,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.bundleType = bundleType;
    this.shareButton = shareButton;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the return value is
    // this layout's root.
    View root = inflater.inflate(R.layout.item_view_course_overview_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBundleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failed lookup can be reported.
    int id;
    // Lookups run in a fixed order and the first null wins: if both the title and the share button
    // are missing, the block is left at tv_course_bundle_title, and only that name is reported.
    missingId: {
      id = R.id.iv_course_bundle_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle_type;
      TextView bundleType = ViewBindings.findChildViewById(rootView, id);
      if (bundleType == null) {
        break missingId;
      }

      id = R.id.tv_course_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four lookups succeeded.
      return new CourseBundleItemBinding((ConstraintLayout) rootView, thumbnail, title,
          bundleType, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
