/*
 * Gives typed access to the views of the dialog_galde_tor layout under a ConstraintLayout root: an
 * action button, two nested ConstraintLayout sections, a call icon, a spinner and five text views.
 * Both inflate overloads pass the inflated root to bind, which checks ten ids in a fixed order and
 * builds the holder only if every one is found. The class only stores final references and never
 * changes the views itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.dialog_galde_tor, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class DialogGaldeTorBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it is typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * A nested ConstraintLayout found by the id cl_call_me, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clCallMe;

  @NonNull
  public final ConstraintLayout clOkay;

  @NonNull
  public final ImageView ivCall;

  /**
   * Stored as found; nothing here sets an adapter or a selection on it.
   */
  @NonNull
  public final Spinner spinnerTutor;

  @NonNull
  public final TextView tvNamaste;

  @NonNull
  public final TextView tvReceivedHeader;

  @NonNull
  public final TextView tvReceivedMsgSubHeader;

  @NonNull
  public final TextView tvSelectTutor;

  @NonNull
  public final TextView tvTimings;

  /**
   * Private, so instances come only from bind, which passes in only views it has found in the
   * tree.
   */
  private DialogGaldeTorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction, @NonNull ConstraintLayout clCallMe, @NonNull ConstraintLayout clOkay, @NonNull ImageView ivCall, @NonNull Spinner spinnerTutor, @NonNull TextView tvNamaste, @NonNull TextView tvReceivedHeader, @NonNull TextView tvReceivedMsgSubHeader, @NonNull TextView tvSelectTutor, @NonNull TextView tvTimings) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clCallMe = clCallMe;
    this.clOkay = clOkay;
    this.ivCall = ivCall;
    this.spinnerTutor = spinnerTutor;
    this.tvNamaste = tvNamaste;
    this.tvReceivedHeader = tvReceivedHeader;
    this.tvReceivedMsgSubHeader = tvReceivedMsgSubHeader;
    this.tvSelectTutor = tvSelectTutor;
    this.tvTimings = tvTimings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGaldeTorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params apply, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGaldeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so root is always the dialog's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_galde_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGaldeTorBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, and the first null stops the search. A layout
    // missing both btn_action and tv_timings reports only btn_action.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_call_me;
      ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
        break missingId;
      }

      id = R.id.cl_okay;
      ConstraintLayout clOkay = ViewBindings.findChildViewById(rootView, id);
      if (clOkay == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.spinner_tutor;
      Spinner spinnerTutor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTutor == null) {
        break missingId;
      }

      id = R.id.tv_namaste;
      TextView tvNamaste = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaste == null) {
        break missingId;
      }

      id = R.id.tv_received_header;
      TextView tvReceivedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedHeader == null) {
        break missingId;
      }

      id = R.id.tv_received_msg_sub_header;
      TextView tvReceivedMsgSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMsgSubHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_tutor;
      TextView tvSelectTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTutor == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogGaldeTorBinding((ConstraintLayout) rootView, btnAction, clCallMe, clOkay, ivCall, spinnerTutor, tvNamaste, tvReceivedHeader, tvReceivedMsgSubHeader, tvSelectTutor, tvTimings);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
