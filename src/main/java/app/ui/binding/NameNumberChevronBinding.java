/*
 * Holds typed references to the views of the item_name_number_chevron row: an image, a name, a
 * number, a chevron icon and a plain view. inflate builds the row from the layout and passes it to
 * bind. bind looks up the five children by id in a fixed order and creates an instance only when
 * all exist. The first missing one stops the lookups and is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NameNumberChevronBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View because the lookup below needs no widget-specific type; it is still
     * required, so its absence fails bind like any other view.
     */
    @NonNull
    public final View dummyView;

    @NonNull
    public final ImageView ivChevronRight;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    public NameNumberChevronBinding(@NonNull LinearLayout rootView, @NonNull View dummyView,
            @NonNull ImageView ivChevronRight, @NonNull ImageView ivImage,
            @NonNull TextView tvName, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.dummyView = dummyView;
        this.ivChevronRight = ivChevronRight;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameNumberChevronBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the row root because attachToRoot is false; the parent is used only
        // for layout params until addView attaches it.
        View root = inflater.inflate(R.layout.item_name_number_chevron, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameNumberChevronBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks to the throw after this block with id set to that view, so
        // earlier views have passed and later ones are not checked.
        missingId: {
            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.iv_chevron_right;
            ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChevronRight == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The LinearLayout cast happens only once all five lookups succeed.
            return new NameNumberChevronBinding((LinearLayout) rootView, dummyView, ivChevronRight,
                    ivImage, tvName, tvNumber);
        }
        // For a missing tv_number the message ends in id/tv_number, since the four earlier lookups
        // passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
