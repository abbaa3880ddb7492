/*
 * Binds a ConstraintLayout card that holds background and front images, a logo, a phone icon,
 * several title texts, an org name and a footer text, close, like and share image buttons, and a
 * share layout with its text. Only bind is offered, so the layout must already be inflated. bind
 * looks up eighteen child IDs in a fixed order, stops at the first one missing and throws with its
 * resource name. When all are found, the root is cast to ConstraintLayout and every view is passed
 * to the constructor in field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class VideoShareCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the rootView given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView bgImage;

    /**
     * Typed as plain View, so any view class with ID blankView2 satisfies the lookup.
     */
    public final View blankView;

    /**
     * A second ConstraintLayout found by ID clTemplate; because lookups search only descendants,
     * it is always a different view from rootLayout.
     */
    public final ConstraintLayout templateLayout;

    public final CardView contentCard;

    public final ImageView frontImage;

    /**
     * The three buttons are AppCompatImageView, so the views with these IDs must be of that class
     * or a subclass, or bind fails with ClassCastException.
     */
    public final AppCompatImageView closeButton;

    public final AppCompatImageView likeVideoButton;

    public final ImageView logoImage;

    public final ImageView phoneIcon;

    public final AppCompatImageView shareButton;

    public final LinearLayout shareWhatsAppLayout;

    public final TextView footerSubtitle;

    public final TextView orgNameText;

    public final TextView shareWhatsAppText;

    public final TextView subTitleText;

    public final TextView titleText;

    public final TextView titleText1;

    public final TextView titleText2;

    /**
     * Takes nineteen views, the root first, and stores them without checks; bind calls it only
     * once all eighteen lookups are non-null.
     */
    public VideoShareCardBinding(ConstraintLayout rootLayout, ImageView bgImage,
            View blankView, ConstraintLayout templateLayout,
            CardView contentCard, ImageView frontImage,
            AppCompatImageView closeButton, AppCompatImageView likeVideoButton,
            ImageView logoImage, ImageView phoneIcon,
            AppCompatImageView shareButton,
            LinearLayout shareWhatsAppLayout, TextView footerSubtitle,
            TextView orgNameText, TextView shareWhatsAppText,
            TextView subTitleText, TextView titleText,
            TextView titleText1, TextView titleText2) {
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.blankView = blankView;
        this.templateLayout = templateLayout;
        this.contentCard = contentCard;
        this.frontImage = frontImage;
        this.closeButton = closeButton;
        this.likeVideoButton = likeVideoButton;
        this.logoImage = logoImage;
        this.phoneIcon = phoneIcon;
        this.shareButton = shareButton;
        this.shareWhatsAppLayout = shareWhatsAppLayout;
        this.footerSubtitle = footerSubtitle;
        this.orgNameText = orgNameText;
        this.shareWhatsAppText = shareWhatsAppText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView,
     * so the root's own ID is never matched.
     */
    public static VideoShareCardBinding bind(View rootView) {
        // id is set just before each lookup and is the only state carried to the error path after
        // the block.
        int id;
        // The labeled block gives every failed check one shared exit: falling out of any if lands
        // on the break, while success returns from the innermost branch.
        missingId: {
            id = R.id.bgImage;
            // bgImage is checked first, so a missing bgImage is the one reported even if other
            // views are also absent.
            ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bgImage);
            if (bgImage != null) {
                id = R.id.blankView2;
                // The layout IDs differ from the field names (blankView2 for blankView, clTemplate
                // for templateLayout); renaming an ID means changing both the id assignment and
                // the lookup on the next line.
                View blankView = ViewBindings.findChildViewById(rootView, R.id.blankView2);
                if (blankView != null) {
                    id = R.id.clTemplate;
                    ConstraintLayout templateLayout = ViewBindings.findChildViewById(rootView, R.id.clTemplate);
                    if (templateLayout != null) {
                        id = R.id.cvContent;
                        CardView contentCard = ViewBindings.findChildViewById(rootView, R.id.cvContent);
                        if (contentCard != null) {
                            id = R.id.frontImage;
                            ImageView frontImage = ViewBindings.findChildViewById(rootView, R.id.frontImage);
                            if (frontImage != null) {
                                id = R.id.ivCloseButton;
                                AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.ivCloseButton);
                                if (closeButton != null) {
                                    id = R.id.ivLikeVideo;
                                    AppCompatImageView likeVideoButton = ViewBindings.findChildViewById(rootView, R.id.ivLikeVideo);
                                    if (likeVideoButton != null) {
                                        id = R.id.ivLogo;
                                        ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
                                        if (logoImage != null) {
                                            id = R.id.ivPhone;
                                            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, R.id.ivPhone);
                                            if (phoneIcon != null) {
                                                id = R.id.ivShare;
                                                AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.ivShare);
                                                if (shareButton != null) {
                                                    id = R.id.llShareWhatsAppVideo;
                                                    // The IDs mix camelCase and snake_case, as with
                                                    // tv_share_whatsapp below; each must match the
                                                    // layout's ID exactly.
                                                    LinearLayout shareWhatsAppLayout = ViewBindings.findChildViewById(rootView, R.id.llShareWhatsAppVideo);
                                                    if (shareWhatsAppLayout != null) {
                                                        id = R.id.tvFooterSubtitle;
                                                        TextView footerSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvFooterSubtitle);
                                                        if (footerSubtitle != null) {
                                                            id = R.id.tvOrgName;
                                                            TextView orgNameText = ViewBindings.findChildViewById(rootView, R.id.tvOrgName);
                                                            if (orgNameText != null) {
                                                                id = R.id.tv_share_whatsapp;
                                                                TextView shareWhatsAppText = ViewBindings.findChildViewById(rootView, R.id.tv_share_whatsapp);
                                                                if (shareWhatsAppText != null) {
                                                                    id = R.id.tvSubTitle;
                                                                    TextView subTitleText = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
                                                                    if (subTitleText != null) {
                                                                        id = R.id.tvTitle;
                                                                        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                        if (titleText != null) {
                                                                            id = R.id.tvTitle1;
                                                                            TextView titleText1 = ViewBindings.findChildViewById(rootView, R.id.tvTitle1);
                                                                            if (titleText1 != null) {
                                                                                id = R.id.tvTitle2;
                                                                                TextView titleText2 = ViewBindings.findChildViewById(rootView, R.id.tvTitle2);
                                                                                if (titleText2 != null) {
                                                                                    // The argument order must match the constructor's
                                                                                    // parameter list; swapping two views of the same
                                                                                    // type, such as titleText1 and titleText2, would
                                                                                    // still compile but bind the wrong views.
                                                                                    return new VideoShareCardBinding((ConstraintLayout) rootView,
                                                                                            bgImage, blankView, templateLayout,
                                                                                            contentCard, frontImage, closeButton,
                                                                                            likeVideoButton, logoImage, phoneIcon,
                                                                                            shareButton, shareWhatsAppLayout,
                                                                                            footerSubtitle, orgNameText,
                                                                                            shareWhatsAppText, subTitleText,
                                                                                            titleText, titleText1, titleText2);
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
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup. For example, if tvSubTitle is missing, the
            // fourteen lookups before it have succeeded, id holds the tvSubTitle ID, and tvTitle,
            // tvTitle1 and tvTitle2 are never searched.
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:id/entry form, so the message
        // shows a name such as id/tvSubTitle rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means bind never hands back a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
