/*
 * Binds activity_select_student_from_batches: a RelativeLayout root with a frame layout, two
 * linear layouts, a recipients RecyclerView, a toolbar, and batch-name and select-batch texts.
 * Both inflate overloads end in bind. bind finds the seven children by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first missing id. Every
 * field is final and set once, so a built instance always points at views that existed when bind
 * ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SelectStudentFromBatchesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llBatchName;

  @NonNull
  public final LinearLayout llRecipients;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSelectBatch;

  public SelectStudentFromBatchesBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llBatchName,
      @NonNull LinearLayout llRecipients, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatchName, @NonNull TextView tvSelectBatch) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.llBatchName = llBatchName;
    this.llRecipients = llRecipients;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
    this.tvBatchName = tvBatchName;
    this.tvSelectBatch = tvSelectBatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectStudentFromBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root carries no container-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStudentFromBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_student_from_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStudentFromBatchesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null, so if both tv_batch_name and tv_select_batch are missing,
    // only tv_batch_name is reported.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_batch_name;
      LinearLayout llBatchName = ViewBindings.findChildViewById(rootView, id);
      if (llBatchName == null) {
        break missingId;
      }

      id = R.id.ll_recipients;
      LinearLayout llRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llRecipients == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SelectStudentFromBatchesBinding((RelativeLayout) rootView, frameLayout, llBatchName,
          llRecipients, rvRecipients, toolbar, tvBatchName, tvSelectBatch);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
