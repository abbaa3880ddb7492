/*
 * Keeps direct references to the views of the item_attachment_detail_ui layout, so callers can
 * reach them without searching the tree each time. inflate builds the view tree from that layout
 * and passes it to bind. bind finds each required child by id in a fixed order. It then either
 * returns a filled binding or throws, naming the first id it could not find. The root is stored as
 * a LinearLayout, so bind casts the view it is given to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class AttachmentDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderOwner;

  @NonNull
  public final TextView tvTags;

  public AttachmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttachmentIcon, @NonNull ImageView ivOptions,
      @NonNull LinearLayout llFolder, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderOwner, @NonNull TextView tvTags) {
    // The constructor only stores the views it is given and does no lookup or null check. Going
    // through bind is what guarantees that every field refers to a view that exists.
    this.rootView = rootView;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivOptions = ivOptions;
    this.llFolder = llFolder;
    this.progressBar = progressBar;
    this.tvFolderName = tvFolderName;
    this.tvFolderOwner = tvFolderOwner;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand below. That way, when a
    // parent is given, the root still takes layout params from it. It also makes root the inflated
    // view itself; inflating with attach set would return the parent instead, and the cast in bind
    // would then fail.
    View root = inflater.inflate(R.layout.item_attachment_detail_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id that failed. The success path returns from inside the block, so the
    // code after the block runs only on a miss.
    missingId: {
      id = R.id.iv_attachment_icon;
      ImageView ivAttachmentIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout llFolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView tvFolderOwner = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFolderOwner == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // This is reached only when all seven lookups found a view. The cast throws
      // ClassCastException if the root view is not a LinearLayout.
      return new AttachmentDetailBinding((LinearLayout) rootView, ivAttachmentIcon, ivOptions,
          llFolder, progressBar, tvFolderName, tvFolderOwner, tvTags);
    }
    // Example: if tv_folder_name is absent, the first four lookups succeed and id was last set to
    // the tv_folder_name id. getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
