/*
 * Binds the fragment_wait_restart layout, a ConstraintLayout root with a Button, an ImageView and
 * two TextViews. inflate passes the inflated view to bind. bind looks up the four children in
 * order and throws, naming the first id it could not find. When it succeeds, all five fields are
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

public final class WaitRestartBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btRestart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public WaitRestartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRestart,
      @NonNull ImageView iv1, @NonNull TextView tv1, @NonNull TextView tv2) {
    // The constructor only stores references. Nothing here checks that the views are non-null or
    // belong to one tree; only bind looks them up.
    this.rootView = rootView;
    this.btRestart = btRestart;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitRestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added to parent by hand. This makes root the
    // ConstraintLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_wait_restart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitRestartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bt_restart;
      Button btRestart = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btRestart == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root cast comes last, after all four lookups. A wrong root type therefore shows up as
      // ClassCastException only when every child was found.
      return new WaitRestartBinding((ConstraintLayout) rootView, btRestart, iv1, tv1, tv2);
    }
    // id holds whichever of bt_restart, iv_1, tv_1 or tv_2 failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
