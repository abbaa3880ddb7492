/*
 * Gives typed, final references to the views of the activity_landing_screen layout, which has a
 * LinearLayout root. The one-argument inflate forwards to the three-argument one with no parent
 * and no attaching; that one builds the tree and passes its root to bind. bind finds six children
 * by id in a fixed order. It returns a new instance, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LandingScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llLandingScreenGroups;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLandingHeading;

  @NonNull
  public final TextView tvLandingInfo;

  /**
   * Stores references only. bind calls it after all six lookups succeed, and the fields are final
   * from then on.
   */
  public LandingScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull View divider, @NonNull LinearLayout llLandingScreenGroups,
      @NonNull Toolbar toolbar, @NonNull TextView tvLandingHeading, @NonNull TextView tvLandingInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.divider = divider;
    this.llLandingScreenGroups = llLandingScreenGroups;
    this.toolbar = toolbar;
    this.tvLandingHeading = tvLandingHeading;
    this.tvLandingInfo = tvLandingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Told not to attach, so the returned view is this layout's root even when parent is given;
    // bind depends on that.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // Lookups run in this order, so if btnDone and divider are both missing, the message names
      // btnDone.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llLandingScreenGroups;
      LinearLayout llLandingScreenGroups = ViewBindings.findChildViewById(rootView, id);
      if (llLandingScreenGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLandingHeading;
      TextView tvLandingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingHeading == null) {
        break missingId;
      }

      id = R.id.tvLandingInfo;
      TextView tvLandingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LandingScreenBinding((LinearLayout) rootView, btnDone, divider,
          llLandingScreenGroups, toolbar, tvLandingHeading, tvLandingInfo);
    }
    // Resolves the failing id to its resource name through the root's Resources, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
