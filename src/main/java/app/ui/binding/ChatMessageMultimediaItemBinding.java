/*
 * Inflates layout_chat_message_multimedia_item, or binds an existing copy, and keeps references to
 * the RelativeLayout root and 38 of its child views, so the item can be filled without repeated
 * searches. Most children are named in Left/Right pairs; the rest are single views such as the
 * date, user image, resend text and unread count. bind looks up every child in order of id name
 * and stops at the first null, throwing a NullPointerException with that id's resource name. Only
 * when all 38 are found does it call the constructor, so inflate and bind return either a complete
 * binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChatMessageMultimediaItemBinding implements ViewBinding {

    /**
     * Filled by casting the view handed to bind, so it is the very object passed to bind or
     * created by inflate.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from R.id.date; the field name differs from the id.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView deletedMsgLeft;

    @NonNull
    public final TextView deletedMsgRight;

    /**
     * Bound from fabDoodleLeft as a Material FloatingActionButton; any other view class under that
     * id makes bind fail with ClassCastException.
     */
    @NonNull
    public final FloatingActionButton doodleLeft;

    @NonNull
    public final FloatingActionButton doodleRight;

    @NonNull
    public final ImageView downloadLeft;

    @NonNull
    public final ImageView downloadRight;

    /**
     * Bound from imageView_message_left; messageLeft, by contrast, is the TextView from
     * message_left.
     */
    @NonNull
    public final ImageView messageLeftIcon;

    @NonNull
    public final ImageView messageRightIcon;

    /**
     * Bound from ivReplyImage; its partner replyImageRight comes from ivReplyImageRight.
     */
    @NonNull
    public final ImageView replyImage;

    @NonNull
    public final ImageView replyImageRight;

    /**
     * Bound from iv_user_image; no right-hand counterpart exists among the fields.
     */
    @NonNull
    public final ImageView userImage;

    /**
     * Bound from llReplyLayout but typed ConstraintLayout, so the view under that id must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout replyLayout;

    @NonNull
    public final ConstraintLayout replyLayoutRight;

    /**
     * Bound from tvSeenRight; it is declared here among the fields but passed as the
     * second-to-last constructor argument.
     */
    @NonNull
    public final TextView seenRight;

    /**
     * Bound from message_layout_left as a LinearLayout, while its partner messageLayoutRight is a
     * RelativeLayout; each type must match the layout or bind throws.
     */
    @NonNull
    public final LinearLayout messageLayoutLeft;

    @NonNull
    public final RelativeLayout messageLayoutRight;

    @NonNull
    public final TextView messageLeft;

    @NonNull
    public final TextView messageRight;

    /**
     * Bound from message_width_change_layout_left_inner; the four width-change fields pair an
     * inner RelativeLayout with an outer LinearLayout on each side.
     */
    @NonNull
    public final RelativeLayout widthChangeLeftInner;

    @NonNull
    public final LinearLayout widthChangeLeftOuter;

    @NonNull
    public final RelativeLayout widthChangeRightInner;

    @NonNull
    public final LinearLayout widthChangeRightOuter;

    @NonNull
    public final ProgressBar progressBarLeft;

    @NonNull
    public final ProgressBar progressBarRight;

    /**
     * Bound from sender_left; no right-side sender field exists.
     */
    @NonNull
    public final TextView senderLeft;

    /**
     * Bound from message_layout_resend_click_left; the constructor takes both resend fields before
     * messageLayoutRight, unlike the field order.
     */
    @NonNull
    public final LinearLayout resendClickLeft;

    @NonNull
    public final LinearLayout resendClickRight;

    /**
     * Bound from textViewTapToResend; it is the only resend text and has no Left or Right variant.
     */
    @NonNull
    public final TextView tapToResend;

    @NonNull
    public final TextView timeLeft;

    @NonNull
    public final TextView timeRight;

    /**
     * Bound from tvMetaTitle; the right-hand variant comes from tvMetaTitleRight.
     */
    @NonNull
    public final TextView metaTitle;

    @NonNull
    public final TextView metaTitleRight;

    /**
     * Bound from tvParentTextUserName, while parentUserTextLeft comes from tvParentUserText. The
     * two ids differ only in word order, and both fields are TextViews, so swapping the ids in the
     * layout would swap these fields without any error.
     */
    @NonNull
    public final TextView parentUserNameLeft;

    @NonNull
    public final TextView parentUserNameRight;

    @NonNull
    public final TextView parentUserTextLeft;

    @NonNull
    public final TextView parentUserTextRight;

    /**
     * Bound from tv_unread_count, the last lookup in bind.
     */
    @NonNull
    public final TextView unreadCount;

    /**
     * Arguments follow bind's lookup order, not the field declaration order. Because many
     * neighbouring parameters share a type, a swapped argument still compiles and binds the wrong
     * view.
     */
    public ChatMessageMultimediaItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView dateText,
            @NonNull TextView deletedMsgLeft,
            @NonNull TextView deletedMsgRight,
            @NonNull FloatingActionButton doodleLeft,
            @NonNull FloatingActionButton doodleRight,
            @NonNull ImageView downloadLeft,
            @NonNull ImageView downloadRight,
            @NonNull ImageView messageLeftIcon,
            @NonNull ImageView messageRightIcon,
            @NonNull ImageView replyImage,
            @NonNull ImageView replyImageRight,
            @NonNull ImageView userImage,
            @NonNull ConstraintLayout replyLayout,
            @NonNull ConstraintLayout replyLayoutRight,
            @NonNull LinearLayout messageLayoutLeft,
            @NonNull LinearLayout resendClickLeft,
            @NonNull LinearLayout resendClickRight,
            @NonNull RelativeLayout messageLayoutRight,
            @NonNull TextView messageLeft,
            @NonNull TextView messageRight,
            @NonNull RelativeLayout widthChangeLeftInner,
            @NonNull LinearLayout widthChangeLeftOuter,
            @NonNull RelativeLayout widthChangeRightInner,
            @NonNull LinearLayout widthChangeRightOuter,
            @NonNull ProgressBar progressBarLeft,
            @NonNull ProgressBar progressBarRight,
            @NonNull TextView senderLeft,
            @NonNull TextView tapToResend,
            @NonNull TextView timeLeft,
            @NonNull TextView timeRight,
            @NonNull TextView metaTitle,
            @NonNull TextView metaTitleRight,
            @NonNull TextView parentUserNameLeft,
            @NonNull TextView parentUserNameRight,
            @NonNull TextView parentUserTextLeft,
            @NonNull TextView parentUserTextRight,
            @NonNull TextView seenRight,
            @NonNull TextView unreadCount) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.deletedMsgLeft = deletedMsgLeft;
        this.deletedMsgRight = deletedMsgRight;
        this.doodleLeft = doodleLeft;
        this.doodleRight = doodleRight;
        this.downloadLeft = downloadLeft;
        this.downloadRight = downloadRight;
        this.messageLeftIcon = messageLeftIcon;
        this.messageRightIcon = messageRightIcon;
        this.replyImage = replyImage;
        this.replyImageRight = replyImageRight;
        this.userImage = userImage;
        this.replyLayout = replyLayout;
        this.replyLayoutRight = replyLayoutRight;
        this.seenRight = seenRight;
        this.messageLayoutLeft = messageLayoutLeft;
        this.messageLayoutRight = messageLayoutRight;
        this.messageLeft = messageLeft;
        this.messageRight = messageRight;
        this.widthChangeLeftInner = widthChangeLeftInner;
        this.widthChangeLeftOuter = widthChangeLeftOuter;
        this.widthChangeRightInner = widthChangeRightInner;
        this.widthChangeRightOuter = widthChangeRightOuter;
        this.progressBarLeft = progressBarLeft;
        this.progressBarRight = progressBarRight;
        this.senderLeft = senderLeft;
        this.resendClickLeft = resendClickLeft;
        this.resendClickRight = resendClickRight;
        this.tapToResend = tapToResend;
        this.timeLeft = timeLeft;
        this.timeRight = timeRight;
        this.metaTitle = metaTitle;
        this.metaTitleRight = metaTitleRight;
        this.parentUserNameLeft = parentUserNameLeft;
        this.parentUserNameRight = parentUserNameRight;
        this.parentUserTextLeft = parentUserTextLeft;
        this.parentUserTextRight = parentUserTextRight;
        this.unreadCount = unreadCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageMultimediaItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added afterwards, so bind always receives the item's own
        // RelativeLayout root rather than the parent; when attachToParent is true, addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_message_multimedia_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageMultimediaItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so any break leaves it naming the child that was absent; when
        // several are missing, only the first in this sequence is reported.
        int id;
        missingId:
        {
            // Each lookup searches the views under rootView, not rootView itself, and returns null
            // if rootView is not a ViewGroup, so such a root stops at this first step. The target
            // type is inferred from the variable, so a view of the wrong class throws
            // ClassCastException at the assignment instead of breaking out.
            id = R.id.date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.deletedMsgLeft;
            TextView deletedMsgLeft = ViewBindings.findChildViewById(rootView, id);
            if (deletedMsgLeft == null) {
                break missingId;
            }

            id = R.id.deletedMsgRight;
            TextView deletedMsgRight = ViewBindings.findChildViewById(rootView, id);
            if (deletedMsgRight == null) {
                break missingId;
            }

            // The two doodle buttons are checked before any image view, so a layout missing both
            // buttons and images reports fabDoodleLeft.
            id = R.id.fabDoodleLeft;
            FloatingActionButton doodleLeft = ViewBindings.findChildViewById(rootView, id);
            if (doodleLeft == null) {
                break missingId;
            }

            id = R.id.fabDoodleRight;
            FloatingActionButton doodleRight = ViewBindings.findChildViewById(rootView, id);
            if (doodleRight == null) {
                break missingId;
            }

            id = R.id.imageView_download_left;
            ImageView downloadLeft = ViewBindings.findChildViewById(rootView, id);
            if (downloadLeft == null) {
                break missingId;
            }

            id = R.id.imageView_download_right;
            ImageView downloadRight = ViewBindings.findChildViewById(rootView, id);
            if (downloadRight == null) {
                break missingId;
            }

            id = R.id.imageView_message_left;
            ImageView messageLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageLeftIcon == null) {
                break missingId;
            }

            id = R.id.imageView_message_right;
            ImageView messageRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageRightIcon == null) {
                break missingId;
            }

            id = R.id.ivReplyImage;
            ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
            if (replyImage == null) {
                break missingId;
            }

            id = R.id.ivReplyImageRight;
            ImageView replyImageRight = ViewBindings.findChildViewById(rootView, id);
            if (replyImageRight == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // Both reply containers are required views: if either is absent from any layout
            // variant, bind throws rather than leaving the field null.
            id = R.id.llReplyLayout;
            ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.llReplyLayoutRight;
            ConstraintLayout replyLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (replyLayoutRight == null) {
                break missingId;
            }

            // The message_layout_* ids sort before message_left, so the containers are checked
            // before the message text views.
            id = R.id.message_layout_left;
            LinearLayout messageLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (messageLayoutLeft == null) {
                break missingId;
            }

            id = R.id.message_layout_resend_click_left;
            LinearLayout resendClickLeft = ViewBindings.findChildViewById(rootView, id);
            if (resendClickLeft == null) {
                break missingId;
            }

            id = R.id.message_layout_resend_click_right;
            LinearLayout resendClickRight = ViewBindings.findChildViewById(rootView, id);
            if (resendClickRight == null) {
                break missingId;
            }

            id = R.id.message_layout_right;
            RelativeLayout messageLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (messageLayoutRight == null) {
                break missingId;
            }

            id = R.id.message_left;
            TextView messageLeft = ViewBindings.findChildViewById(rootView, id);
            if (messageLeft == null) {
                break missingId;
            }

            id = R.id.message_right;
            TextView messageRight = ViewBindings.findChildViewById(rootView, id);
            if (messageRight == null) {
                break missingId;
            }

            // All four width-change containers must be present; the inner and outer views differ
            // in type, so exchanging their ids in the layout makes bind throw ClassCastException.
            id = R.id.message_width_change_layout_left_inner;
            RelativeLayout widthChangeLeftInner = ViewBindings.findChildViewById(rootView, id);
            if (widthChangeLeftInner == null) {
                break missingId;
            }

            id = R.id.message_width_change_layout_left_outer;
            LinearLayout widthChangeLeftOuter = ViewBindings.findChildViewById(rootView, id);
            if (widthChangeLeftOuter == null) {
                break missingId;
            }

            id = R.id.message_width_change_layout_right_inner;
            RelativeLayout widthChangeRightInner = ViewBindings.findChildViewById(rootView, id);
            if (widthChangeRightInner == null) {
                break missingId;
            }

            id = R.id.message_width_change_layout_right_outer;
            LinearLayout widthChangeRightOuter = ViewBindings.findChildViewById(rootView, id);
            if (widthChangeRightOuter == null) {
                break missingId;
            }

            id = R.id.progress_bar_left;
            ProgressBar progressBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLeft == null) {
                break missingId;
            }

            id = R.id.progress_bar_right;
            ProgressBar progressBarRight = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRight == null) {
                break missingId;
            }

            id = R.id.sender_left;
            TextView senderLeft = ViewBindings.findChildViewById(rootView, id);
            if (senderLeft == null) {
                break missingId;
            }

            id = R.id.textViewTapToResend;
            TextView tapToResend = ViewBindings.findChildViewById(rootView, id);
            if (tapToResend == null) {
                break missingId;
            }

            id = R.id.time_left;
            TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
            if (timeLeft == null) {
                break missingId;
            }

            id = R.id.time_right;
            TextView timeRight = ViewBindings.findChildViewById(rootView, id);
            if (timeRight == null) {
                break missingId;
            }

            id = R.id.tvMetaTitle;
            TextView metaTitle = ViewBindings.findChildViewById(rootView, id);
            if (metaTitle == null) {
                break missingId;
            }

            id = R.id.tvMetaTitleRight;
            TextView metaTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (metaTitleRight == null) {
                break missingId;
            }

            id = R.id.tvParentTextUserName;
            TextView parentUserNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (parentUserNameLeft == null) {
                break missingId;
            }

            id = R.id.tvParentTextUserNameRight;
            TextView parentUserNameRight = ViewBindings.findChildViewById(rootView, id);
            if (parentUserNameRight == null) {
                break missingId;
            }

            id = R.id.tvParentUserText;
            TextView parentUserTextLeft = ViewBindings.findChildViewById(rootView, id);
            if (parentUserTextLeft == null) {
                break missingId;
            }

            id = R.id.tvParentUserTextRight;
            TextView parentUserTextRight = ViewBindings.findChildViewById(rootView, id);
            if (parentUserTextRight == null) {
                break missingId;
            }

            // tvSeenRight is looked up near the end although its field is declared earlier; the
            // order here decides only which missing id is reported.
            id = R.id.tvSeenRight;
            TextView seenRight = ViewBindings.findChildViewById(rootView, id);
            if (seenRight == null) {
                break missingId;
            }

            id = R.id.tv_unread_count;
            TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
            if (unreadCount == null) {
                break missingId;
            }

            // The root cast comes last, after all 38 children are found; a root that is a
            // ViewGroup but not a RelativeLayout throws ClassCastException here.
            return new ChatMessageMultimediaItemBinding(
                    (RelativeLayout) rootView,
                    dateText,
                    deletedMsgLeft,
                    deletedMsgRight,
                    doodleLeft,
                    doodleRight,
                    downloadLeft,
                    downloadRight,
                    messageLeftIcon,
                    messageRightIcon,
                    replyImage,
                    replyImageRight,
                    userImage,
                    replyLayout,
                    replyLayoutRight,
                    messageLayoutLeft,
                    resendClickLeft,
                    resendClickRight,
                    messageLayoutRight,
                    messageLeft,
                    messageRight,
                    widthChangeLeftInner,
                    widthChangeLeftOuter,
                    widthChangeRightInner,
                    widthChangeRightOuter,
                    progressBarLeft,
                    progressBarRight,
                    senderLeft,
                    tapToResend,
                    timeLeft,
                    timeRight,
                    metaTitle,
                    metaTitleRight,
                    parentUserNameLeft,
                    parentUserNameRight,
                    parentUserTextLeft,
                    parentUserTextRight,
                    seenRight,
                    unreadCount);
        }
        // Reached only via break. For example, if ivReplyImage and tvSeenRight are both absent,
        // the message names ivReplyImage because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
