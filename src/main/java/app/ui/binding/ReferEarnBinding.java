/*
 * Maps the refer-and-earn screen layout, which has a RelativeLayout root, to three typed child
 * views: a button, a LinearLayout and a Toolbar. Both inflate overloads end in bind, which looks
 * up the three ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReferEarnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnReferEarn;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final Toolbar toolbar;

  public ReferEarnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReferEarn,
      @NonNull LinearLayout llBtnDone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnReferEarn = btnReferEarn;
    this.llBtnDone = llBtnDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the returned
    // RelativeLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_refer_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferEarnBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves the failing id. If btn_refer_earn and
    // ll_btn_done are found but toolbar is not, the message names toolbar.
    missingId: {
      id = R.id.btn_refer_earn;
      Button btnReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnReferEarn == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ReferEarnBinding((RelativeLayout) rootView, btnReferEarn, llBtnDone, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
