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
 * View binding of R.layout.item_gateway_method, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class ItemGatewayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView methodImage;

  @NonNull
  public final TextView methodName;

  private ItemGatewayMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView methodImage, @NonNull TextView methodName) {
    this.rootView = rootView;
    this.methodImage = methodImage;
    this.methodName = methodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gateway_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.method_image;
      ImageView methodImage = ViewBindings.findChildViewById(rootView, id);
      if (methodImage == null) {
        break missingId;
      }

      id = R.id.method_name;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      return new ItemGatewayMethodBinding((LinearLayout) rootView, methodImage, methodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
