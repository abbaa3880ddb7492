/*
 * Holds typed references to the unable-to-login layout: a LinearLayout root with an action button,
 * a back image, a description and a title. inflate builds the tree from layout_unable_to_login and
 * hands it to bind. bind looks up the four children by id and returns a filled binding, or throws
 * naming the first id it could not find.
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

public final class UnableToLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public UnableToLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivBack, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnableToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and the manual addView
    // below handles attachment.
    View root = inflater.inflate(R.layout.layout_unable_to_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnableToLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_action;
      // A view with this id that is not a Button fails the assignment with ClassCastException
      // instead of the missing-view error.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UnableToLoginBinding((LinearLayout) rootView, btnAction, ivBack, tvDesc, tvTitle);
    }
    // Reached only through a break. For example, if tv_desc is absent the message names tv_desc
    // and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
