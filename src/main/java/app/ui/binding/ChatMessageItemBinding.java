/*
 * Builds a typed holder for one chat message row by finding every required child view under a
 * RelativeLayout root and storing each in a public final field. inflate creates the row from its
 * layout resource, adds it to the parent if asked, and passes it to bind. bind searches the ids
 * one by one in a fixed order and calls the long positional constructor only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id that could not be found.
 * Views whose names end in Left and Right come in pairs, so code that shows one side usually has a
 * matching field for the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once by the constructor and never changed, so one instance stays tied to the
 * row it was bound from. Binding a different row needs a new bind call.
 */
public final class ChatMessageItemBinding implements ViewBinding {
    /**
     * bind requires this root to be a RelativeLayout, and getRoot returns it with that narrower
     * type.
     */
    public final RelativeLayout rootView;

    public final TextView date;

    /**
     * Its pair is deleteImageRight, even though this one carries no Left suffix. The lookups use
     * delete_image and delete_image_right.
     */
    public final ImageView deleteImage;

    public final ImageView deleteImageRight;

    public final ImageView imageSentStatusRight;

    public final LinearLayout imageTextContainerLeft;

    public final LinearLayout imageTextContainerRight;

    public final ImageView ivMetaLeft;

    public final ImageView ivMetaRight;

    public final ImageView ivOnlineStatus;

    public final ImageView ivUserImage;

    /**
     * A RelativeLayout that has no Right counterpart among these fields.
     */
    public final RelativeLayout layoutImageLeft;

    public final LinearLayout llMessageLeft;

    public final LinearLayout llMessageRight;

    public final LinearLayout llMetaTextLeft;

    public final LinearLayout llMetaTextRight;

    public final LinearLayout llReplyChatLeft;

    public final LinearLayout llReplyChatRight;

    public final LinearLayout messageContainerLeft;

    public final LinearLayout messageContainerRight;

    /**
     * A LinearLayout, while messageLayoutRight is a RelativeLayout. Changing either container type
     * in the layout means changing this declaration and the matching cast in bind together.
     */
    public final LinearLayout messageLayoutLeft;

    public final RelativeLayout messageLayoutRight;

    public final TextView messageLeft;

    public final TextView messageRight;

    public final RelativeLayout rlMetaLayoutLeft;

    public final RelativeLayout rlMetaLayoutRight;

    public final TextView senderLeft;

    public final TextView textViewTapToResend;

    public final TextView timeLeft;

    public final TextView timeRight;

    public final TextView tvMetaDescriptionLeft;

    public final TextView tvMetaDescriptionRight;

    public final TextView tvMetaTitleLeft;

    public final TextView tvMetaTitleRight;

    public final TextView tvMetaUrlLeft;

    public final TextView tvMetaUrlRight;

    public final TextView tvParentMessageLeft;

    public final TextView tvParentMessageRight;

    public final TextView tvParentMessageUserLeft;

    public final TextView tvParentMessageUserRight;

    public final TextView tvSeenRight;

    /**
     * Has no side suffix, unlike most fields here.
     */
    public final TextView tvUnreadCount;

    /**
     * Takes the root plus every child view by position, and many arguments share the type TextView
     * or LinearLayout. Swapping two of the same type still compiles and quietly binds the wrong
     * view. bind passes them in field declaration order, so keep that order whenever you add a
     * field.
     */
    public ChatMessageItemBinding(RelativeLayout rootView, TextView date, ImageView deleteImage,
            ImageView deleteImageRight, ImageView imageSentStatusRight,
            LinearLayout imageTextContainerLeft, LinearLayout imageTextContainerRight,
            ImageView ivMetaLeft, ImageView ivMetaRight, ImageView ivOnlineStatus,
            ImageView ivUserImage, RelativeLayout layoutImageLeft, LinearLayout llMessageLeft,
            LinearLayout llMessageRight, LinearLayout llMetaTextLeft,
            LinearLayout llMetaTextRight, LinearLayout llReplyChatLeft,
            LinearLayout llReplyChatRight, LinearLayout messageContainerLeft,
            LinearLayout messageContainerRight, LinearLayout messageLayoutLeft,
            RelativeLayout messageLayoutRight, TextView messageLeft, TextView messageRight,
            RelativeLayout rlMetaLayoutLeft, RelativeLayout rlMetaLayoutRight,
            TextView senderLeft, TextView textViewTapToResend, TextView timeLeft,
            TextView timeRight, TextView tvMetaDescriptionLeft, TextView tvMetaDescriptionRight,
            TextView tvMetaTitleLeft, TextView tvMetaTitleRight, TextView tvMetaUrlLeft,
            TextView tvMetaUrlRight, TextView tvParentMessageLeft, TextView tvParentMessageRight,
            TextView tvParentMessageUserLeft, TextView tvParentMessageUserRight,
            TextView tvSeenRight, TextView tvUnreadCount) {
        this.rootView = rootView;
        this.date = date;
        this.deleteImage = deleteImage;
        this.deleteImageRight = deleteImageRight;
        this.imageSentStatusRight = imageSentStatusRight;
        this.imageTextContainerLeft = imageTextContainerLeft;
        this.imageTextContainerRight = imageTextContainerRight;
        this.ivMetaLeft = ivMetaLeft;
        this.ivMetaRight = ivMetaRight;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivUserImage = ivUserImage;
        this.layoutImageLeft = layoutImageLeft;
        this.llMessageLeft = llMessageLeft;
        this.llMessageRight = llMessageRight;
        this.llMetaTextLeft = llMetaTextLeft;
        this.llMetaTextRight = llMetaTextRight;
        this.llReplyChatLeft = llReplyChatLeft;
        this.llReplyChatRight = llReplyChatRight;
        this.messageContainerLeft = messageContainerLeft;
        this.messageContainerRight = messageContainerRight;
        this.messageLayoutLeft = messageLayoutLeft;
        this.messageLayoutRight = messageLayoutRight;
        this.messageLeft = messageLeft;
        this.messageRight = messageRight;
        this.rlMetaLayoutLeft = rlMetaLayoutLeft;
        this.rlMetaLayoutRight = rlMetaLayoutRight;
        this.senderLeft = senderLeft;
        this.textViewTapToResend = textViewTapToResend;
        this.timeLeft = timeLeft;
        this.timeRight = timeRight;
        this.tvMetaDescriptionLeft = tvMetaDescriptionLeft;
        this.tvMetaDescriptionRight = tvMetaDescriptionRight;
        this.tvMetaTitleLeft = tvMetaTitleLeft;
        this.tvMetaTitleRight = tvMetaTitleRight;
        this.tvMetaUrlLeft = tvMetaUrlLeft;
        this.tvMetaUrlRight = tvMetaUrlRight;
        this.tvParentMessageLeft = tvParentMessageLeft;
        this.tvParentMessageRight = tvParentMessageRight;
        this.tvParentMessageUserLeft = tvParentMessageUserLeft;
        this.tvParentMessageUserRight = tvParentMessageUserRight;
        this.tvSeenRight = tvSeenRight;
        this.tvUnreadCount = tvUnreadCount;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view under rootView in a fixed order. Any null result breaks out of
     * the labelled block and skips the return, so control falls through to the single throw at the
     * end. id is assigned before each lookup so that the throw can name the view that failed.
     */
    public static ChatMessageItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            // Each cast assumes the view with this id has the declared class. A view of another
            // class throws a ClassCastException here instead of the missing-view exception.
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delete_image;
            ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.delete_image_right;
            ImageView deleteImageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImageRight == null) {
                break missingId;
            }

            // The ids keep the layout's own mixed spellings, such as imageSentStatus_right here
            // and tvSeenRight and textViewTapToResend below. These R.id constants must match the
            // layout exactly.
            id = R.id.imageSentStatus_right;
            ImageView imageSentStatusRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSentStatusRight == null) {
                break missingId;
            }

            id = R.id.image_text_container_left;
            LinearLayout imageTextContainerLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageTextContainerLeft == null) {
                break missingId;
            }

            id = R.id.image_text_container_right;
            LinearLayout imageTextContainerRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageTextContainerRight == null) {
                break missingId;
            }

            id = R.id.iv_meta_left;
            ImageView ivMetaLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMetaLeft == null) {
                break missingId;
            }

            id = R.id.iv_meta_right;
            ImageView ivMetaRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMetaRight == null) {
                break missingId;
            }

            id = R.id.iv_online_status;
            ImageView ivOnlineStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineStatus == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.layoutImage_left;
            RelativeLayout layoutImageLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutImageLeft == null) {
                break missingId;
            }

            id = R.id.ll_message_left;
            LinearLayout llMessageLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMessageLeft == null) {
                break missingId;
            }

            id = R.id.ll_message_right;
            LinearLayout llMessageRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMessageRight == null) {
                break missingId;
            }

            id = R.id.ll_meta_text_left;
            LinearLayout llMetaTextLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMetaTextLeft == null) {
                break missingId;
            }

            id = R.id.ll_meta_text_right;
            LinearLayout llMetaTextRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMetaTextRight == null) {
                break missingId;
            }

            id = R.id.ll_reply_chat_left;
            LinearLayout llReplyChatLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReplyChatLeft == null) {
                break missingId;
            }

            id = R.id.ll_reply_chat_right;
            LinearLayout llReplyChatRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReplyChatRight == null) {
                break missingId;
            }

            id = R.id.message_container_left;
            LinearLayout messageContainerLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageContainerLeft == null) {
                break missingId;
            }

            id = R.id.message_container_right;
            LinearLayout messageContainerRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageContainerRight == null) {
                break missingId;
            }

            id = R.id.message_layout_left;
            LinearLayout messageLayoutLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageLayoutLeft == null) {
                break missingId;
            }

            // Cast to RelativeLayout, unlike message_layout_left, which is cast to LinearLayout a
            // few steps above.
            id = R.id.message_layout_right;
            RelativeLayout messageLayoutRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageLayoutRight == null) {
                break missingId;
            }

            id = R.id.message_left;
            TextView messageLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageLeft == null) {
                break missingId;
            }

            id = R.id.message_right;
            TextView messageRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageRight == null) {
                break missingId;
            }

            id = R.id.rl_meta_layout_left;
            RelativeLayout rlMetaLayoutLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMetaLayoutLeft == null) {
                break missingId;
            }

            id = R.id.rl_meta_layout_right;
            RelativeLayout rlMetaLayoutRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMetaLayoutRight == null) {
                break missingId;
            }

            id = R.id.sender_left;
            TextView senderLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (senderLeft == null) {
                break missingId;
            }

            id = R.id.textViewTapToResend;
            TextView textViewTapToResend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTapToResend == null) {
                break missingId;
            }

            id = R.id.time_left;
            TextView timeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeLeft == null) {
                break missingId;
            }

            id = R.id.time_right;
            TextView timeRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeRight == null) {
                break missingId;
            }

            id = R.id.tv_meta_description_left;
            TextView tvMetaDescriptionLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetaDescriptionLeft == null) {
                break missingId;
            }

            id = R.id.tv_meta_description_right;
            TextView tvMetaDescriptionRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetaDescriptionRight == null) {
                break missingId;
            }

            id = R.id.tv_meta_title_left;
            TextView tvMetaTitleLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetaTitleLeft == null) {
                break missingId;
            }

            id = R.id.tv_meta_title_right;
            TextView tvMetaTitleRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetaTitleRight == null) {
                break missingId;
            }

            id = R.id.tv_meta_url_left;
            TextView tvMetaUrlLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetaUrlLeft == null) {
                break missingId;
            }

            id = R.id.tv_meta_url_right;
            TextView tvMetaUrlRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetaUrlRight == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_left;
            TextView tvParentMessageLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageLeft == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_right;
            TextView tvParentMessageRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageRight == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_user_left;
            TextView tvParentMessageUserLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageUserLeft == null) {
                break missingId;
            }

            id = R.id.tv_parent_message_user_right;
            TextView tvParentMessageUserRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParentMessageUserRight == null) {
                break missingId;
            }

            id = R.id.tvSeenRight;
            TextView tvSeenRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeenRight == null) {
                break missingId;
            }

            // The last lookup. If it and date are both absent, only date is reported, because the
            // first failure ends the search.
            id = R.id.tv_unread_count;
            TextView tvUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadCount == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. So a root that is not
            // a RelativeLayout fails with a ClassCastException only when all ids are present.
            return new ChatMessageItemBinding((RelativeLayout) rootView, date, deleteImage,
                    deleteImageRight, imageSentStatusRight, imageTextContainerLeft,
                    imageTextContainerRight, ivMetaLeft, ivMetaRight, ivOnlineStatus, ivUserImage,
                    layoutImageLeft, llMessageLeft, llMessageRight, llMetaTextLeft, llMetaTextRight,
                    llReplyChatLeft, llReplyChatRight, messageContainerLeft, messageContainerRight,
                    messageLayoutLeft, messageLayoutRight, messageLeft, messageRight,
                    rlMetaLayoutLeft, rlMetaLayoutRight, senderLeft, textViewTapToResend, timeLeft,
                    timeRight, tvMetaDescriptionLeft, tvMetaDescriptionRight, tvMetaTitleLeft,
                    tvMetaTitleRight, tvMetaUrlLeft, tvMetaUrlRight, tvParentMessageLeft,
                    tvParentMessageRight, tvParentMessageUserLeft, tvParentMessageUserRight,
                    tvSeenRight, tvUnreadCount);
        }
        // getResourceName gives package, type and entry. For example, a missing tv_meta_title_left
        // produces "Missing required view with ID: <package>:id/tv_meta_title_left".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then used for addView.
     */
    public static ChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated row itself, not the parent, and a
        // non-null parent still supplies layout params to the root. That returned row is what bind
        // needs.
        View root = inflater.inflate(R.layout.layout_chat_message_item, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same result as attaching during
            // inflation, while keeping a reference to the row.
            parent.addView(root);
        }
        // Any required view missing from the inflated layout makes this throw. If attachToParent
        // was true, the row has already been added to parent by then.
        return bind(root);
    }
}
