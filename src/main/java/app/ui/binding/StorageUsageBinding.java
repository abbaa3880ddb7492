/*
 * Holds the views of a storage usage panel: close and done controls, a progress bar, a separator
 * and four text views. Either inflate form ends in bind; the one-argument form inflates with no
 * parent and never attaches. bind resolves the eight children in declaration order and stops at
 * the first one absent, throwing with that id's resource name. Once built, every field is fixed
 * and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for {@link R.layout#layout_storage_usage}. */
public final class StorageUsageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as a TextView, not a Button, because bind requests that type for btn_done.
     */
    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView ivClose;

    /**
     * Stored only as a View, so callers can reach the base View API on it without a cast.
     */
    @NonNull
    public final View line14;

    @NonNull
    public final ProgressBar pbStorage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFilesStorage;

    @NonNull
    public final TextView tvUnusedStorage;

    @NonNull
    public final TextView tvVideoStorage;

    public StorageUsageBinding(@NonNull LinearLayout root, @NonNull TextView btnDone,
            @NonNull ImageView ivClose, @NonNull View line14, @NonNull ProgressBar pbStorage,
            @NonNull TextView tvContent, @NonNull TextView tvFilesStorage,
            @NonNull TextView tvUnusedStorage, @NonNull TextView tvVideoStorage) {
        this.root = root;
        this.btnDone = btnDone;
        this.ivClose = ivClose;
        this.line14 = line14;
        this.pbStorage = pbStorage;
        this.tvContent = tvContent;
        this.tvFilesStorage = tvFilesStorage;
        this.tvUnusedStorage = tvUnusedStorage;
        this.tvVideoStorage = tvVideoStorage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StorageUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and no attachment, so the root is not given parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorageUsageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as this layout's root, which bind
        // needs because it casts that root to LinearLayout.
        View root = inflater.inflate(R.layout.layout_storage_usage, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorageUsageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out on null. Once the block is left, id names the
        // failing view, for example line_14 when btn_done and iv_close were found but the
        // separator was not.
        missingId: {
            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line_14;
            // Requesting a plain View means any view class with this id is accepted.
            View line14 = ViewBindings.findChildViewById(rootView, id);
            if (line14 == null) {
                break missingId;
            }

            id = R.id.pb_storage;
            ProgressBar pbStorage = ViewBindings.findChildViewById(rootView, id);
            if (pbStorage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_files_storage;
            TextView tvFilesStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvFilesStorage == null) {
                break missingId;
            }

            id = R.id.tv_unused_storage;
            TextView tvUnusedStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvUnusedStorage == null) {
                break missingId;
            }

            id = R.id.tv_video_storage;
            TextView tvVideoStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStorage == null) {
                break missingId;
            }

            // The cast requires the panel's root to be a LinearLayout. All eight children are
            // passed by position in the constructor's order.
            return new StorageUsageBinding((LinearLayout) rootView, btnDone, ivClose, line14,
                    pbStorage, tvContent, tvFilesStorage, tvUnusedStorage, tvVideoStorage);
        }
        // The message joins a fixed prefix with the resource name of the id that broke out, and
        // the failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
