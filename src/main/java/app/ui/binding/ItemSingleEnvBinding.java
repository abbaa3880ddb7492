/*
 * Holds typed references to a single row from R.layout.item_single_env: a LinearLayout container
 * and a RadioButton beneath a LinearLayout root. inflate builds the row and hands it to bind,
 * which checks ll_vertical_container and then rb_name, and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemSingleEnvBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llVerticalContainer;

  public final RadioButton rbName;

  public ItemSingleEnvBinding(LinearLayout rootView,
      LinearLayout llVerticalContainer, RadioButton rbName) {
    this.rootView = rootView;
    this.llVerticalContainer = llVerticalContainer;
    this.rbName = rbName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSingleEnvBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after both children are found, so a missing child is
   * reported before any ClassCastException from a root of the wrong type.
   */
  public static ItemSingleEnvBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.ll_vertical_container;
      LinearLayout llVerticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalContainer == null) {
        break missingId;
      }

      id = R.id.rb_name;
      RadioButton rbName = ViewBindings.findChildViewById(rootView, id);
      if (rbName == null) {
        break missingId;
      }

      return new ItemSingleEnvBinding((LinearLayout) rootView, llVerticalContainer, rbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
