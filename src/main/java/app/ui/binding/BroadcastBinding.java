/*
 * Binds the broadcast screen, whose RelativeLayout root holds a toolbar, a recipients card with
 * its texts and add icon, a scroll view, an attachments list and an included message editor. Both
 * inflate overloads end in bind. bind looks up thirteen child ids in order and wraps the editor
 * view in its own MessageEditorBinding. Any absent id stops the lookup and raises a
 * NullPointerException naming that id, so the constructor runs only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for activity_broadcast.xml. */
public final class BroadcastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView recipientsCard;

  /**
   * Looked up under divider_1.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView addRecipientImage;

  /**
   * Holds a binding for the included editor layout rather than a plain view, so callers reach the
   * editor's widgets through this object.
   */
  @NonNull
  public final MessageEditorBinding messageEditor;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout recipientsLayout;

  /**
   * Comes from rl_recycler_parent and is looked up separately from attachmentsRecycler
   * (rv_attachments), so both ids must exist.
   */
  @NonNull
  public final RelativeLayout recyclerParentLayout;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  /**
   * Bound to the id selected_text; HomeworkCreateBinding uses the same field name for a different
   * id, tv_selected.
   */
  @NonNull
  public final TextView selectedText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView recipientLabelText;

  @NonNull
  public final TextView recipientsText;

  @NonNull
  public final TextView toText;

  public BroadcastBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull CardView recipientsCard,
      @NonNull View divider,
      @NonNull ImageView addRecipientImage,
      @NonNull MessageEditorBinding messageEditor,
      @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout recipientsLayout,
      @NonNull RelativeLayout recyclerParentLayout,
      @NonNull RecyclerView attachmentsRecycler,
      @NonNull TextView selectedText,
      @NonNull Toolbar toolbar,
      @NonNull TextView recipientLabelText,
      @NonNull TextView recipientsText,
      @NonNull TextView toText) {
    this.rootLayout = rootLayout;
    this.recipientsCard = recipientsCard;
    this.divider = divider;
    this.addRecipientImage = addRecipientImage;
    this.messageEditor = messageEditor;
    this.scrollView = scrollView;
    this.recipientsLayout = recipientsLayout;
    this.recyclerParentLayout = recyclerParentLayout;
    this.attachmentsRecycler = attachmentsRecycler;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.recipientLabelText = recipientLabelText;
    this.recipientsText = recipientsText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; false keeps the
    // inflater from attaching it, which the check below handles instead.
    android.view.View root = inflater.inflate(R.layout.activity_broadcast, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first one in the
      // sequence is named in the exception.
      id = R.id.card_recipients;
      CardView recipientsCard = ViewBindings.findChildViewById(rootView, id);
      if (recipientsCard == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView addRecipientImage = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientImage == null) {
        break missingId;
      }

      id = R.id.layoutMessageEditor;
      // The included editor is first located as a plain View and null-checked, so its absence is
      // reported by id like any other missing view.
      android.view.View layoutMessageEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageEditor == null) {
        break missingId;
      }
      // Delegates to MessageEditorBinding.bind; if that call throws, the exception leaves this
      // method at once and the ids after it are never checked.
      MessageEditorBinding binding_layoutMessageEditor =
          MessageEditorBinding.bind(layoutMessageEditor);

      id = R.id.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rl_recipients;
      RelativeLayout recipientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientsLayout == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout recyclerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParentLayout == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recipient_label;
      TextView recipientLabelText = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabelText == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView recipientsText = ViewBindings.findChildViewById(rootView, id);
      if (recipientsText == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new BroadcastBinding((RelativeLayout) rootView, recipientsCard, divider, addRecipientImage,
          binding_layoutMessageEditor, scrollView, recipientsLayout, recyclerParentLayout,
          attachmentsRecycler, selectedText, toolbar, recipientLabelText, recipientsText, toText);
    }
    // For example, a layout without tv_to produces a message ending in id/tv_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
