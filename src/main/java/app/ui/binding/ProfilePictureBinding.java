/*
 * Binds a layout whose LinearLayout root holds one image, found under R.id.civUserImage but
 * exposed as userImage. inflate creates the layout and passes its root to bind, which throws
 * naming that ID if the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ProfilePictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView userImage;

  public ProfilePictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_picture_viewing, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePictureBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.civUserImage when the failure path runs.
    int id;
    missingId: {
      id = R.id.civUserImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ProfilePictureBinding((LinearLayout) rootView, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
