/*
 * Wraps the views of one study material item: a folder area, a tags area, name, owner and tag
 * labels, a chevron and an options icon. inflate builds the item, attaches it only on request,
 * then delegates to bind. bind verifies seven children in order and returns an instance only when
 * all are present. Otherwise it throws, naming the first missing id.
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

/** View binding for {@link R.layout#item_study_material}. */
public final class StudyMaterialItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivChevronRight;

    @NonNull
    public final ImageView ivOptions;

    /**
     * Two nested LinearLayouts, ll_folder and ll_tags, are held separately from the root, and each
     * must exist for bind to succeed.
     */
    @NonNull
    public final LinearLayout llFolder;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvFolderOwner;

    @NonNull
    public final TextView tvTags;

    public StudyMaterialItemBinding(@NonNull LinearLayout root,
            @NonNull ImageView ivChevronRight, @NonNull ImageView ivOptions,
            @NonNull LinearLayout llFolder, @NonNull LinearLayout llTags,
            @NonNull TextView tvFolderName, @NonNull TextView tvFolderOwner,
            @NonNull TextView tvTags) {
        this.root = root;
        this.ivChevronRight = ivChevronRight;
        this.ivOptions = ivOptions;
        this.llFolder = llFolder;
        this.llTags = llTags;
        this.tvFolderName = tvFolderName;
        this.tvFolderOwner = tvFolderOwner;
        this.tvTags = tvTags;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StudyMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the result is the item's root and parent only
        // provides layout parameters at this point.
        View root = inflater.inflate(R.layout.item_study_material, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so a true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyMaterialItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block replaces nested ifs: every null result breaks to the shared error
        // path with id pointing at the view just requested.
        missingId: {
            id = R.id.iv_chevron_right;
            ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChevronRight == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.ll_folder;
            LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
            if (llFolder == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_folder_owner;
            TextView tvFolderOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderOwner == null) {
                break missingId;
            }

            // The last lookup. Only after tv_tags is found are all seven references known to be
            // non-null.
            id = R.id.tv_tags;
            TextView tvTags = ViewBindings.findChildViewById(rootView, id);
            if (tvTags == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so bind must be given the item's top-level view.
            // Arguments follow the constructor's parameter order.
            return new StudyMaterialItemBinding((LinearLayout) rootView, ivChevronRight, ivOptions,
                    llFolder, llTags, tvFolderName, tvFolderOwner, tvTags);
        }
        // Resolves the failing id to its resource name for the message. For example, a missing
        // tv_folder_owner is named even if tv_tags is also absent, because lookups stop at the
        // first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
