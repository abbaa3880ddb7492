/*
 * Binds a live-session panel whose ConstraintLayout root contains a close icon, chat header, polls
 * and course texts, and a plain view named view3. bind checks five ids in order and returns a
 * binding only when all are found. Otherwise it throws with the resource name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveSessionPortraitBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivLiveSessionPortraitClose;
    public final TextView tvLiveSessionChatHeader;
    public final TextView tvLiveSessionChatPolls;
    public final TextView tvLiveSessionCourse;
    /**
     * Typed as plain View, so no widget cast applies when it is found, and any view type carrying
     * R.id.view3 is accepted.
     */
    public final View view3;

    public LiveSessionPortraitBinding(ConstraintLayout rootView, ImageView ivLiveSessionPortraitClose, TextView tvLiveSessionChatHeader, TextView tvLiveSessionChatPolls, TextView tvLiveSessionCourse, View view3) {
        this.rootView = rootView;
        this.ivLiveSessionPortraitClose = ivLiveSessionPortraitClose;
        this.tvLiveSessionChatHeader = tvLiveSessionChatHeader;
        this.tvLiveSessionChatPolls = tvLiveSessionChatPolls;
        this.tvLiveSessionCourse = tvLiveSessionCourse;
        this.view3 = view3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LiveSessionPortraitBinding bind(View rootView) {
        // Each id assignment comes before its lookup, so id always points at the view being
        // searched. If the close icon is absent, the throw reports R.id.ivLiveSessionPortraitClose
        // and no further lookups run.
        int id = R.id.ivLiveSessionPortraitClose;
        ImageView ivLiveSessionPortraitClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLiveSessionPortraitClose != null) {
            id = R.id.tvLiveSessionChatHeader;
            TextView tvLiveSessionChatHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSessionChatHeader != null) {
                id = R.id.tvLiveSessionChatPolls;
                TextView tvLiveSessionChatPolls = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLiveSessionChatPolls != null) {
                    id = R.id.tvLiveSessionCourse;
                    TextView tvLiveSessionCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLiveSessionCourse != null) {
                        id = R.id.view3;
                        View view3 = ViewBindings.findChildViewById(rootView, id);
                        if (view3 != null) {
                            // The root cast waits until every child is found, so a wrong root type
                            // fails here with ClassCastException.
                            return new LiveSessionPortraitBinding((ConstraintLayout) rootView, ivLiveSessionPortraitClose, tvLiveSessionChatHeader, tvLiveSessionChatPolls, tvLiveSessionCourse, view3);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
