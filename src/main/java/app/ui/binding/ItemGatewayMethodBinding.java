/*
 * Finds the image view and the name view of an item_gateway_method root and keeps them as final
 * fields. bind looks both up, then throws one NullPointerException if either is absent.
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
 * View binding of R.layout.item_gateway_method, with the views its adapter binds.
 */
public final class ItemGatewayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the child with id iv_method_image; the field name differs from the id, as it does
   * for methodName and tv_method_name.
   */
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
  public static ItemGatewayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, leaving attachment to addView. addView throws
    // NullPointerException on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gateway_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayMethodBinding bind(@NonNull View rootView) {
    ImageView methodImage = ViewBindings.findChildViewById(rootView, R.id.iv_method_image);
    TextView methodName = ViewBindings.findChildViewById(rootView, R.id.tv_method_name);
    if (methodImage == null || methodName == null) {
      throw new NullPointerException("Missing required view in item_gateway_method");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemGatewayMethodBinding((LinearLayout) rootView, methodImage, methodName);
  }
}
