/*
 * Wraps the header layout: an icon, description texts, an announcements header row and an add-test
 * button with an add row. Inflate builds the tree and passes its root to bind, which finds seven
 * children by id in a fixed order and returns a binding only when all are found. Otherwise it
 * throws, naming the first missing view's resource. Unlike GamesItemBinding, the error message
 * here carries the id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_header, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout llItemAnnouncementsHeader;

  /**
   * Held as a Button, so the assignment fails with ClassCastException if the view under
   * R.id.btn_add_test is of another type.
   */
  @NonNull
  public final Button btnAddTest;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvHeaderDescription;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutIcon, @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull LinearLayout llItemAnnouncementsHeader, @NonNull Button btnAddTest, @NonNull LinearLayout llAdd, @NonNull TextView tvHeaderDescription) {
    this.rootView = rootView;
    this.layoutIcon = layoutIcon;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.llItemAnnouncementsHeader = llItemAnnouncementsHeader;
    this.btnAddTest = btnAddTest;
    this.llAdd = llAdd;
    this.tvHeaderDescription = tvHeaderDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root, so bind always sees the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labeled block leaves id on the view that
    // was missing.
    missingId: {
      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // iv_icon is the same id GamesItemBinding looks up, but here it is searched for only within
      // this header's tree.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.ll_item_announcements_header;
      LinearLayout llItemAnnouncementsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemAnnouncementsHeader == null) {
        break missingId;
      }

      id = R.id.btn_add_test;
      Button btnAddTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTest == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_header_description;
      TextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all seven lookups, so a root of another type fails
      // with ClassCastException only here.
      return new HeaderBinding((LinearLayout) rootView, layoutIcon, ivIcon, tvDescription, llItemAnnouncementsHeader, btnAddTest, llAdd, tvHeaderDescription);
    }
    // getResourceName maps the numeric id to package:type/name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
