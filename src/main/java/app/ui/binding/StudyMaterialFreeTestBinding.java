/*
 * Holds typed references to the views of the item_study_material_free_test row: test image, title,
 * time, attempts, allowed attempts, preview and call-to-action texts, a select radio button, share
 * and more-options icons, four containers and a divider. inflate builds the row and passes its
 * root to bind. bind casts that root first, then looks up the sixteen required children in a fixed
 * order. It returns an instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing one. The root is exposed twice, as rootView and as
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class StudyMaterialFreeTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind fills both from the one root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivClock;

    @NonNull
    public final ImageView ivMoreOptions;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTest;

    @NonNull
    public final LinearLayout llAttemptsView;

    @NonNull
    public final LinearLayout llMainContainer;

    @NonNull
    public final LinearLayout llTestContainer;

    @NonNull
    public final LinearLayout llUpcomingView;

    @NonNull
    public final RadioButton rbSelectTest;

    @NonNull
    public final TextView tvAttemptCta;

    @NonNull
    public final TextView tvAttempts;

    @NonNull
    public final TextView tvAttemptsAllowed;

    @NonNull
    public final TextView tvPreviewTest;

    @NonNull
    public final TextView tvTestTime;

    @NonNull
    public final TextView tvTestTitle;

    @NonNull
    public final View viewDivider1;

    /**
     * The first two parameters receive the same root when called from bind; the constructor itself
     * does not require that.
     */
    public StudyMaterialFreeTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivClock,
            @NonNull ImageView ivMoreOptions, @NonNull ImageView ivShare, @NonNull ImageView ivTest,
            @NonNull LinearLayout llAttemptsView, @NonNull LinearLayout llMainContainer,
            @NonNull LinearLayout llTestContainer, @NonNull LinearLayout llUpcomingView,
            @NonNull RadioButton rbSelectTest, @NonNull TextView tvAttemptCta,
            @NonNull TextView tvAttempts, @NonNull TextView tvAttemptsAllowed,
            @NonNull TextView tvPreviewTest, @NonNull TextView tvTestTime,
            @NonNull TextView tvTestTitle, @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivClock = ivClock;
        this.ivMoreOptions = ivMoreOptions;
        this.ivShare = ivShare;
        this.ivTest = ivTest;
        this.llAttemptsView = llAttemptsView;
        this.llMainContainer = llMainContainer;
        this.llTestContainer = llTestContainer;
        this.llUpcomingView = llUpcomingView;
        this.rbSelectTest = rbSelectTest;
        this.tvAttemptCta = tvAttemptCta;
        this.tvAttempts = tvAttempts;
        this.tvAttemptsAllowed = tvAttemptsAllowed;
        this.tvPreviewTest = tvPreviewTest;
        this.tvTestTime = tvTestTime;
        this.tvTestTitle = tvTestTitle;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyMaterialFreeTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root, which is what bind casts
        // and searches.
        View root = inflater.inflate(R.layout.item_study_material_free_test, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyMaterialFreeTestBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from any lookup below skips the return and reaches the throw, with id naming the
        // failed view.
        missingId: {
            // The root is taken as rootLayout instead of being looked up by id, and the cast runs
            // before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any view is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.iv_clock;
            ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.iv_more_options;
            ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreOptions == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_test;
            ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
            if (ivTest == null) {
                break missingId;
            }

            // The four LinearLayout lookups follow the four image lookups, so a missing container
            // is reported only when every image view was found.
            id = R.id.ll_attempts_view;
            LinearLayout llAttemptsView = ViewBindings.findChildViewById(rootView, id);
            if (llAttemptsView == null) {
                break missingId;
            }

            id = R.id.ll_main_container;
            LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMainContainer == null) {
                break missingId;
            }

            id = R.id.ll_test_container;
            LinearLayout llTestContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTestContainer == null) {
                break missingId;
            }

            id = R.id.ll_upcoming_view;
            LinearLayout llUpcomingView = ViewBindings.findChildViewById(rootView, id);
            if (llUpcomingView == null) {
                break missingId;
            }

            id = R.id.rb_select_test;
            RadioButton rbSelectTest = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectTest == null) {
                break missingId;
            }

            id = R.id.tv_attempt_cta;
            TextView tvAttemptCta = ViewBindings.findChildViewById(rootView, id);
            if (tvAttemptCta == null) {
                break missingId;
            }

            id = R.id.tv_attempts;
            TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvAttempts == null) {
                break missingId;
            }

            id = R.id.tv_attempts_allowed;
            TextView tvAttemptsAllowed = ViewBindings.findChildViewById(rootView, id);
            if (tvAttemptsAllowed == null) {
                break missingId;
            }

            id = R.id.tv_preview_test;
            TextView tvPreviewTest = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTest == null) {
                break missingId;
            }

            id = R.id.tv_test_time;
            TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTime == null) {
                break missingId;
            }

            id = R.id.tv_test_title;
            TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTitle == null) {
                break missingId;
            }

            // The last lookup; view_divider_1 is checked only after the fifteen before it have
            // passed.
            id = R.id.view_divider_1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            // rootView is cast a second time here; both constructor arguments are the same
            // ConstraintLayout, so later code may use either field.
            return new StudyMaterialFreeTestBinding((ConstraintLayout) rootView, rootLayout,
                    ivClock, ivMoreOptions, ivShare, ivTest, llAttemptsView, llMainContainer,
                    llTestContainer, llUpcomingView, rbSelectTest, tvAttemptCta, tvAttempts,
                    tvAttemptsAllowed, tvPreviewTest, tvTestTime, tvTestTitle, viewDivider1);
        }
        // id holds the view whose lookup failed; for a missing tv_attempts the message ends in
        // id/tv_attempts, and the five lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
