/*
 * Binds a banner view that has already been inflated, with a ConstraintLayout root, an icon and
 * two text views. bind casts the root, looks up the three children by id in order, and builds the
 * binding only when all are found. Otherwise it throws with the name of the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * All fields are final. root and constraintLayout refer to the same view object.
 */
public final class OfflineBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView ivOfflineIcon;

    @NonNull
    public final TextView tvTentativeDays;

    @NonNull
    public final TextView tvTitleOffline;

    public OfflineBannerBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout constraintLayout,
                                @NonNull AppCompatImageView ivOfflineIcon,
                                @NonNull TextView tvTentativeDays,
                                @NonNull TextView tvTitleOffline) {
        this.root = rootView;
        this.constraintLayout = constraintLayout;
        this.ivOfflineIcon = ivOfflineIcon;
        this.tvTentativeDays = tvTentativeDays;
        this.tvTitleOffline = tvTitleOffline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }


    /**
     * rootView must be a ConstraintLayout. The cast runs first, so a root of another type fails
     * with ClassCastException before any lookup.
     */
    @NonNull
    public static OfflineBannerBinding bind(@NonNull View rootView) {
        // On the first view not found, id is left naming it for the error below.
        int id;
        missingId:
        {
            // The root is cast rather than looked up, so the constraintLayout field is the root
            // view itself and can never be reported as missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            // id tracks the current lookup. For example, if iv_offline_icon is found but
            // tv_tentative_days is not, the error names tv_tentative_days.
            id = R.id.iv_offline_icon;
            AppCompatImageView ivOfflineIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOfflineIcon != null) {
                id = R.id.tv_tentative_days;
                TextView tvTentativeDays = ViewBindings.findChildViewById(rootView, id);
                if (tvTentativeDays != null) {
                    id = R.id.tv_title_offline;
                    TextView tvTitleOffline = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitleOffline != null) {
                        // Reached only when all three children are non-null.
                        return new OfflineBannerBinding((ConstraintLayout) rootView, constraintLayout,
                                ivOfflineIcon, tvTentativeDays, tvTitleOffline);
                    }
                }
            }
            // Reached only on a failed lookup.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the id that was last attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
