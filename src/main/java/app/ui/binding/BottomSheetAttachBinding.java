/*
 * Holds typed references to the root and eight child views of the attach bottom-sheet layout. Both
 * inflate overloads end in bind, which looks up each child under the root and then either returns
 * a binding with every field set or throws with the resource name of the first id it could not
 * find. The root must be a LinearLayout for the cast in bind to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BottomSheetAttachBinding implements ViewBinding {
  /**
   * The layout root itself, which getRoot returns; bind takes it from its argument rather than
   * searching for it by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCameraImage;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVoiceMemo;

  /**
   * Typed as Button despite the tv prefix; bind assigns the lookup result to a Button, so the view
   * with id tv_cancel must be a Button or subclass or the assignment throws ClassCastException.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvOptionHeader;

  public BottomSheetAttachBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCameraImage, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVoiceMemo, @NonNull Button tvCancel,
      @NonNull TextView tvOptionHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCameraImage = llCameraImage;
    this.llDoc = llDoc;
    this.llHeader = llHeader;
    this.llImage = llImage;
    this.llVoiceMemo = llVoiceMemo;
    this.tvCancel = tvCancel;
    this.tvOptionHeader = tvOptionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is inflated without a parent container and gets no
    // parent-derived layout params; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies layout params; attaching happens
    // below and only on request, so bind sees the same root either way. A null parent with
    // attachToParent true fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_attach_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAttachBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup leaves this labeled block early and jumps to the throw. Checks run in
    // the written order, so only the first absent view is ever reported, even if several are
    // missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_camera_image;
      LinearLayout llCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (llCameraImage == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_voice_memo;
      LinearLayout llVoiceMemo = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceMemo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_header;
      TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeader == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new BottomSheetAttachBinding((LinearLayout) rootView, ivClose, llCameraImage, llDoc,
          llHeader, llImage, llVoiceMemo, tvCancel, tvOptionHeader);
    }
    // Example: with ll_doc absent, id equals R.id.ll_doc here, and the message ends with its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
