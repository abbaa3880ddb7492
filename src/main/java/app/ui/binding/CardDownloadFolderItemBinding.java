/*
 * Wraps the item_card_download_folders layout, a CardView holding a background image, an icon, a
 * ConstraintLayout container, a heading layout and two text views, in a binding for one folder
 * card. inflate builds the card, optionally adds it to parent and calls bind. bind casts the root,
 * then finds each child by id, and it builds the instance only when all six are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation for layout `R.layout.item_card_download_folders`.
 */
public final class CardDownloadFolderItemBinding implements ViewBinding {
    public final CardView root;

    /**
     * The same object as root, because bind passes rootView for both. It is kept as a separate
     * field so callers can reach the card by its own name.
     */
    public final CardView cardView;

    public final ImageView addSubCategoriesIcon;

    public final ImageView backgroundImage;

    public final ConstraintLayout container;

    /**
     * The field names here differ from the ids: headingLayout is bound to ll_heading_layout,
     * container to ll_container, and so on. Search the layout by id, not by field name.
     */
    public final LinearLayout headingLayout;

    public final TextView subHeadingText;

    public final TextView titleText;

    public CardDownloadFolderItemBinding(CardView root, CardView cardView,
                                          ImageView addSubCategoriesIcon,
                                          ImageView backgroundImage,
                                          ConstraintLayout container,
                                          LinearLayout headingLayout,
                                          TextView subHeadingText, TextView titleText) {
        this.root = root;
        this.cardView = cardView;
        this.addSubCategoriesIcon = addSubCategoriesIcon;
        this.backgroundImage = backgroundImage;
        this.container = container;
        this.headingLayout = headingLayout;
        this.subHeadingText = subHeadingText;
        this.titleText = titleText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * For list items, pass the list as parent with attachToParent false. The card then gets layout
     * params from the list but is not added to it, leaving that to the list.
     */
    public static CardDownloadFolderItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_download_folders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardDownloadFolderItemBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a CardView throws
            // ClassCastException at once and never reaches the missing-id error. That error needs
            // id to be assigned, and id is assigned only from the next step on.
            CardView cardView = (CardView) rootView;

            // Ids use iv, tv and ll prefixes while fields use descriptive names. For example,
            // iv_bg_image fills backgroundImage and tv_title_folder fills titleText.
            id = R.id.iv_add_sub_categories;
            ImageView addSubCategoriesIcon = ViewBindings.findChildViewById(rootView, id);
            if (addSubCategoriesIcon == null) {
                break missingId;
            }

            id = R.id.iv_bg_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.ll_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll_heading_layout;
            LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }

            id = R.id.tv_sub_heading;
            TextView subHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (subHeadingText == null) {
                break missingId;
            }

            id = R.id.tv_title_folder;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast a second time for root. Both casts yield the same CardView, so root
            // and cardView are identical.
            return new CardDownloadFolderItemBinding((CardView) rootView, cardView, addSubCategoriesIcon,
                    backgroundImage, container, headingLayout, subHeadingText, titleText);
        }
        // Only the first absent id is reported, in the order iv_add_sub_categories, iv_bg_image,
        // ll_container, ll_heading_layout, tv_sub_heading, tv_title_folder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
