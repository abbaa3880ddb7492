/*
 * Wraps a video-card item layout with typed references to its card root, thumbnail container,
 * share and thumbnail images, and its title, description and duration texts. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and either
 * returns a filled binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CounsellingVideoItemBinding implements ViewBinding {
    public final CardView rootView;
    public final RelativeLayout rlThumbnailContainer;
    public final ImageView ivShare;
    public final ImageView ivThumbnail;
    /**
     * Same object as rootView, since bind passes the one cast root for both arguments, so changes
     * through either field affect one view.
     */
    public final CardView cvCard;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final TextView tvDuration;

    public CounsellingVideoItemBinding(CardView rootView, RelativeLayout rlThumbnailContainer, ImageView ivShare, ImageView ivThumbnail, CardView cvCard, TextView tvDescription, TextView tvTitle, TextView tvDuration) {
        this.rootView = rootView;
        this.rlThumbnailContainer = rlThumbnailContainer;
        this.ivShare = ivShare;
        this.ivThumbnail = ivThumbnail;
        this.cvCard = cvCard;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static CounsellingVideoItemBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a branch falls through it still holds the
        // id that came back null. For example, if tv_title is absent, id equals R.id.tv_title when
        // the nested ifs exit, and the message below names it.
        int id = R.id.container_thumbnail;
        RelativeLayout containerThumbnail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerThumbnail != null) {
            id = R.id.iv_share;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare != null) {
                id = R.id.iv_thumbnail;
                ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivThumbnail != null) {
                    // This cast runs only once the first three children exist, so a root that is
                    // not a CardView throws ClassCastException here rather than the missing-view
                    // exception.
                    CardView cardRootView = (CardView) rootView;
                    id = R.id.tv_desc;
                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.tv_video_duration;
                            TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvVideoDuration != null) {
                                return new CounsellingVideoItemBinding(cardRootView, containerThumbnail, ivShare, ivThumbnail, cardRootView, tvDesc, tvTitle, tvVideoDuration);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CounsellingVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters, and the
        // addView below does the attaching, so bind always receives the item root rather than the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_counselling_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
