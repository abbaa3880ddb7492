/*
 * Binds a video list item by finding its card, image, layout and text views under a LinearLayout
 * root and keeping each in a public final field. inflate creates the row from its layout resource,
 * adds it to the parent if asked, and hands it to bind. bind checks the ids one after another and
 * builds the holder only when every view exists. The first absent id ends the search with a
 * NullPointerException that carries that id's resource name. rootLayout is not a separate child:
 * it is the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only by the constructor, so each instance belongs to the one row it
 * was bound from.
 */
public final class VideoItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CardView cardView;
    
    public final ImageView ivPlay;
    
    public final ImageView ivShare;
    
    public final ImageView ivTag;
    
    public final ImageView ivVideoOptions;
    
    public final ImageView ivVideoThumbnail;

    /**
     * The same object as rootView, so binding.rootLayout == binding.getRoot() always holds for
     * instances made by bind.
     */
    public final LinearLayout rootLayout;
    
    public final LinearLayout llVideoOptions;

    public final LinearLayout llVideoTags;
    
    public final TextView tvInactive;
    
    public final TextView tvTags;
    
    public final TextView tvVideoBy;
    
    public final TextView tvVideoDuration;
    
    public final TextView tvVideoLive;
    
    public final TextView tvVideoTitle;

    /**
     * Arguments are positional and many share a type, so swapping two ImageView or TextView
     * parameters compiles but binds the wrong views. bind passes them in field declaration order.
     */
    public VideoItemBinding(
            LinearLayout rootView,
            CardView cardView,
            ImageView ivPlay,
            ImageView ivShare,
            ImageView ivTag,
            ImageView ivVideoOptions,
            ImageView ivVideoThumbnail,
            LinearLayout rootLayout,
            LinearLayout llVideoOptions,
            LinearLayout llVideoTags,
            TextView tvInactive,
            TextView tvTags,
            TextView tvVideoBy,
            TextView tvVideoDuration,
            TextView tvVideoLive,
            TextView tvVideoTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.ivTag = ivTag;
        this.ivVideoOptions = ivVideoOptions;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.rootLayout = rootLayout;
        this.llVideoOptions = llVideoOptions;
        this.llVideoTags = llVideoTags;
        this.tvInactive = tvInactive;
        this.tvTags = tvTags;
        this.tvVideoBy = tvVideoBy;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoLive = tvVideoLive;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    public static VideoItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself rather than parent, while a
        // non-null parent still supplies the root's layout params. bind needs that row.
        View root = inflater.inflate(R.layout.item_resources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required view, this throws. The row may already be attached to
        // parent at that point.
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a null result breaks out of the labelled block with id naming
     * that view. The throw after the block then reports it, and only the first missing view is
     * reported.
     */
    public static VideoItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card_view;
            // A view found with this id but of another class throws a ClassCastException here
            // rather than the missing-view exception.
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // Spelled in camel case, unlike the snake-case ids around it. The R.id constant must
            // match the layout exactly.
            id = R.id.ivShare;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_video_options;
            ImageView ivVideoOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOptions == null) {
                break missingId;
            }

            id = R.id.iv_video_thumbnail;
            ImageView ivVideoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoThumbnail == null) {
                break missingId;
            }

            // The cast is done between lookups, so a root that is not a LinearLayout fails here
            // before ll_video_options and the text views are checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.ll_video_options;
            LinearLayout llVideoOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVideoOptions == null) {
                break missingId;
            }

            id = R.id.ll_video_tags;
            LinearLayout llVideoTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVideoTags == null) {
                break missingId;
            }

            id = R.id.tv_inactive;
            TextView tvInactive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInactive == null) {
                break missingId;
            }

            id = R.id.tv_tags;
            TextView tvTags = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTags == null) {
                break missingId;
            }

            id = R.id.tv_video_by;
            TextView tvVideoBy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoBy == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = R.id.tv_video_live;
            TextView tvVideoLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLive == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            return new VideoItemBinding(
                    (LinearLayout) rootView,
                    cardView,
                    ivPlay,
                    ivShare,
                    ivTag,
                    ivVideoOptions,
                    ivVideoThumbnail,
                    rootLayout,
                    llVideoOptions,
                    llVideoTags,
                    tvInactive,
                    tvTags,
                    tvVideoBy,
                    tvVideoDuration,
                    tvVideoLive,
                    tvVideoTitle);
        }
        // For example, a row without tv_video_live gives "Missing required view with ID:
        // <package>:id/tv_video_live", since getResourceName returns package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
