/*
 * Holds typed references to the views of a message reply composer layout, with one final field per
 * child view plus the root LinearLayout. The static bind method looks up each child under the
 * given root in a fixed order. It either builds the binding from all of them or throws, naming the
 * first id it could not find. getRoot returns the same view that was passed to bind, so callers
 * show that view and reach its children through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ReplyComposerBinding implements ViewBinding
{
    /**
     * Every field is set once in the constructor; when the binding comes from bind, none of them
     * is null.
     */
    public final ImageView dismissReplyLayoutImage;
    public final View dividerForReplyingText;
    public final EditText editTextChatWindow;
    public final ImageView ivSendMessage;
    public final ImageView layoutAttachment;
    public final LinearLayout layoutRepliesToggler;
    public final LinearLayout layoutSendChatMessage;
    public final LinearLayout layoutSendVoiceNote;
    public final LinearLayout ll_message_editor;
    public final TextView parentTextReplyingTo;
    public final TextView parentTextUserName;
    public final ConstraintLayout replyLayout;
    public final ImageView replyMetaImgaePreview;
    public final LinearLayout rootLayout;
    
    /**
     * Stores the given views as they are, with no lookup or null check, so bind is the path that
     * ensures each view is present.
     */
    public ReplyComposerBinding(final LinearLayout rootLayout, final ImageView dismissReplyLayoutImage, final View dividerForReplyingText, final EditText editTextChatWindow, final ImageView ivSendMessage, final ImageView layoutAttachment, final LinearLayout layoutRepliesToggler, final LinearLayout layoutSendChatMessage, final LinearLayout layoutSendVoiceNote, final LinearLayout ll_message_editor, final TextView parentTextReplyingTo, final TextView parentTextUserName, final ConstraintLayout replyLayout, final ImageView replyMetaImgaePreview) {
        this.rootLayout = rootLayout;
        this.dismissReplyLayoutImage = dismissReplyLayoutImage;
        this.dividerForReplyingText = dividerForReplyingText;
        this.editTextChatWindow = editTextChatWindow;
        this.ivSendMessage = ivSendMessage;
        this.layoutAttachment = layoutAttachment;
        this.layoutRepliesToggler = layoutRepliesToggler;
        this.layoutSendChatMessage = layoutSendChatMessage;
        this.layoutSendVoiceNote = layoutSendVoiceNote;
        this.ll_message_editor = ll_message_editor;
        this.parentTextReplyingTo = parentTextReplyingTo;
        this.parentTextUserName = parentTextUserName;
        this.replyLayout = replyLayout;
        this.replyMetaImgaePreview = replyMetaImgaePreview;
    }
    
    // Looks up every child view; the first one missing is reported by its resource name.
    public static ReplyComposerBinding bind(final View view) {
        // n always holds the id about to be looked up, so when a lookup returns null, control
        // falls out of the nested ifs with n naming that view.
        int n = R.id.dismissReplyLayoutImage;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.dismissReplyLayoutImage);
        if (imageView != null) {
            n = R.id.dividerForReplyingText;
            final View childViewById = ViewBindings.findChildViewById(view, R.id.dividerForReplyingText);
            if (childViewById != null) {
                n = R.id.editTextChatWindow;
                final EditText editText = (EditText)ViewBindings.findChildViewById(view, R.id.editTextChatWindow);
                if (editText != null) {
                    // The field is named ivSendMessage but the layout id is iv_send_message, so an
                    // error for this view shows the layout id.
                    n = R.id.iv_send_message;
                    final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_send_message);
                    if (imageView2 != null) {
                        n = R.id.layoutAttachment;
                        final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.layoutAttachment);
                        if (imageView3 != null) {
                            n = R.id.layoutRepliesToggler;
                            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layoutRepliesToggler);
                            if (linearLayout != null) {
                                n = R.id.layoutSendChatMessage;
                                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layoutSendChatMessage);
                                if (linearLayout2 != null) {
                                    n = R.id.layoutSendVoiceNote;
                                    final LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layoutSendVoiceNote);
                                    if (linearLayout3 != null) {
                                        n = R.id.ll_message_editor;
                                        final LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_message_editor);
                                        if (linearLayout4 != null) {
                                            n = R.id.parentTextReplyingTo;
                                            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.parentTextReplyingTo);
                                            if (textView != null) {
                                                n = R.id.parentTextUserName;
                                                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.parentTextUserName);
                                                if (textView2 != null) {
                                                    n = R.id.replyLayout;
                                                    final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.replyLayout);
                                                    if (constraintLayout != null) {
                                                        n = R.id.replyMetaImgaePreview;
                                                        final ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, R.id.replyMetaImgaePreview);
                                                        if (imageView4 != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The root itself is cast to LinearLayout, so a root
                                                            // of any other type throws ClassCastException here
                                                            // instead of the missing-view error.
                                                            return new ReplyComposerBinding((LinearLayout)view, imageView, childViewById, editText, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, constraintLayout, imageView4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form. For example, if
        // editTextChatWindow is absent but the two views before it exist, n was set to
        // R.id.editTextChatWindow just before its lookup, so the message ends with
        // id/editTextChatWindow.
        final String resourceName = view.getResources().getResourceName(n);
        // Throwing instead of returning null means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
