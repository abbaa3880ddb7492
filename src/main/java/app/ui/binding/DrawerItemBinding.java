/*
 * Binds one drawer row from item_drawer: an icon, a title, and a badge made of a LinearLayout with
 * its own text view. inflate produces the row, and bind finds the four children by id, throwing
 * with the name of the first missing id if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_drawer, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The container of the badge. tvNewBadge is found by its own id, so the container and its text
   * can each be addressed separately.
   */
  @NonNull
  public final LinearLayout llNewBadge;

  @NonNull
  public final TextView tvNewBadge;

  @NonNull
  public final TextView tvTitle;

  private DrawerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull LinearLayout llNewBadge, @NonNull TextView tvNewBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llNewBadge = llNewBadge;
    this.tvNewBadge = tvNewBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the row's root in the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the returned binding always wraps
    // the row itself. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is icon, badge container, badge text, title. The error names the id of the
    // first one not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_new_badge;
      LinearLayout llNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (llNewBadge == null) {
        break missingId;
      }

      id = R.id.tv_new_badge;
      TextView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DrawerItemBinding((LinearLayout) rootView, ivIcon, llNewBadge, tvNewBadge, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
