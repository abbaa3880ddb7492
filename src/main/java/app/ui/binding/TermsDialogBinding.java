/*
 * Binds the dialog_terms_and_conditions_dialog layout: a ConstraintLayout root with an accept
 * button, a RecyclerView and a header text. Both inflate overloads lead to bind. bind finds the
 * three children by id and builds the holder, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class TermsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final RecyclerView rvTermsPointers;

  @NonNull
  public final TextView tvHeader;

  public TermsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull RecyclerView rvTermsPointers, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.rvTermsPointers = rvTermsPointers;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no parent-supplied layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsDialogBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so a missing btn_accept is the one reported even when the other two are
      // absent as well.
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.rv_terms_pointers;
      RecyclerView rvTermsPointers = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsPointers == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the outermost element of the layout to be a ConstraintLayout.
      return new TermsDialogBinding((ConstraintLayout) rootView, btnAccept, rvTermsPointers,
          tvHeader);
    }
    // Only reached through a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
