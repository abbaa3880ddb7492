/*
 * Holds typed references to the views of the folder detail layout. The inflate overloads build the
 * tree and pass its root to bind, which looks up every required child by id and hands them to the
 * constructor, whose only job is storing them. If any id is absent, bind throws instead of
 * returning, so every field of a returned binding refers to a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FolderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final CardView cvAddAttachments;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvTags;

  public FolderDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView attachmentsLabel, @NonNull final CardView cvAddAttachments,
      @NonNull final ImageView ivTag, @NonNull final LinearLayout llFolder,
      @NonNull final RecyclerView rvDocs, @NonNull final RecyclerView rvPhotos,
      @NonNull final Toolbar toolbar, @NonNull final TextView tvFolderName,
      @NonNull final TextView tvTags) {
    this.rootView = rootView;
    this.attachmentsLabel = attachmentsLabel;
    this.cvAddAttachments = cvAddAttachments;
    this.ivTag = ivTag;
    this.llFolder = llFolder;
    this.rvDocs = rvDocs;
    this.rvPhotos = rvPhotos;
    this.toolbar = toolbar;
    this.tvFolderName = tvFolderName;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a container; the result is detached and its root layout parameters are
    // resolved without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's root and not the
    // parent; attaching, when asked for, happens on the next lines.
    final View root = inflater.inflate(R.layout.activity_folder_detail, parent, false);
    // A true flag with a null parent makes this addView call throw, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDetailBinding bind(@NonNull final View rootView) {
    // Before each lookup, i is set to the id about to be searched, so after a failed lookup it
    // names exactly the view that was not found.
    int i;
    // Any null lookup breaks out of this block to the error code below. The order of lookups
    // decides which id is reported when several are missing: a layout lacking both rv_docs and
    // tv_tags reports rv_docs.
    missingId: {
      i = R.id.attachments_label;
      final TextView attachmentsLabel = ViewBindings.findChildViewById(rootView, R.id.attachments_label);
      if (attachmentsLabel == null) {
        break missingId;
      }

      i = R.id.cv_add_attachments;
      final CardView cvAddAttachments = ViewBindings.findChildViewById(rootView, R.id.cv_add_attachments);
      if (cvAddAttachments == null) {
        break missingId;
      }

      i = R.id.iv_tag;
      final ImageView ivTag = ViewBindings.findChildViewById(rootView, R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      i = R.id.ll_folder;
      final LinearLayout llFolder = ViewBindings.findChildViewById(rootView, R.id.ll_folder);
      if (llFolder == null) {
        break missingId;
      }

      i = R.id.rv_docs;
      final RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, R.id.rv_docs);
      if (rvDocs == null) {
        break missingId;
      }

      i = R.id.rv_photos;
      final RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, R.id.rv_photos);
      if (rvPhotos == null) {
        break missingId;
      }

      i = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      i = R.id.tv_folder_name;
      final TextView tvFolderName = ViewBindings.findChildViewById(rootView, R.id.tv_folder_name);
      if (tvFolderName == null) {
        break missingId;
      }

      i = R.id.tv_tags;
      final TextView tvTags = ViewBindings.findChildViewById(rootView, R.id.tv_tags);
      if (tvTags == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is of another type fails here
      // with ClassCastException.
      return new FolderDetailBinding((LinearLayout) rootView, attachmentsLabel, cvAddAttachments,
          ivTag, llFolder, rvDocs, rvPhotos, toolbar, tvFolderName, tvTags);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
