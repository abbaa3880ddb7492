/*
 * Maps the tutor upgrade layout, which has a LinearLayout root, to typed fields: a button, an
 * image, a LinearLayout, three text views and a root field that is the root view itself. Only the
 * three-argument inflate exists, and it ends in bind. bind resolves six ids in order, casts the
 * root between the third and fourth lookups, and throws on the first id it cannot find.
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

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorUpgradeProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bContactSales;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView desc;

  /**
   * The same object as rootView. bind assigns the cast root to this field instead of looking it up
   * by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDoLater;

  public TutorUpgradeProBinding(@NonNull LinearLayout rootView,
      @NonNull Button bContactSales, @NonNull ImageView backView, @NonNull TextView desc,
      @NonNull LinearLayout root, @NonNull LinearLayout llPro, @NonNull TextView title,
      @NonNull TextView tvDoLater) {
    this.rootView = rootView;
    this.bContactSales = bContactSales;
    this.backView = backView;
    this.desc = desc;
    this.root = root;
    this.llPro = llPro;
    this.title = title;
    this.tvDoLater = tvDoLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorUpgradeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent. parent is
    // used only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tutor_upgrade_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorUpgradeProBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id for the message. If the first
    // three views are found but ll_pro is not, the message names ll_pro.
    missingId: {
      id = R.id.b_contact_sales;
      Button bContactSales = ViewBindings.findChildViewById(rootView, id);
      if (bContactSales == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // This cast comes after three lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only once b_contact_sales, backView and desc have all been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ll_pro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      // The title id comes from the library module's resources
      id = com.google.android.material.R.id.title;
      // Like the other lookups, this one searches only the inflated view tree. The message below
      // resolves this id with the same getResourceName call as any other.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_do_later;
      TextView tvDoLater = ViewBindings.findChildViewById(rootView, id);
      if (tvDoLater == null) {
        break missingId;
      }

      // root and rootView receive the same LinearLayout reference.
      return new TutorUpgradeProBinding((LinearLayout) rootView, bContactSales, backView, desc,
          root, llPro, title, tvDoLater);
    }
    // Only a break reaches this line. The stored id becomes a resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
