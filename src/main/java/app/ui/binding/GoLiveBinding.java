/*
 * Wraps a LinearLayout-rooted view tree and keeps references to its thumbnail image and three text
 * views. bind finds each child by id, casts the root, and builds the object; a missing child makes
 * it throw with that id's resource name. rootView and container are the same object, passed twice
 * by bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class GoLiveBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView goLiveText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView scheduleLiveText;

    @NonNull
    public final TextView liveText;

    /**
     * Parameter order differs from field order: thumbnail comes second, before container, so
     * positional calls must follow this list rather than the fields.
     */
    public GoLiveBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView thumbnail,
            @NonNull LinearLayout container,
            @NonNull TextView goLiveText,
            @NonNull TextView scheduleLiveText,
            @NonNull TextView liveText) {
        this.rootView = rootView;
        this.container = container;
        this.goLiveText = goLiveText;
        this.thumbnail = thumbnail;
        this.scheduleLiveText = scheduleLiveText;
        this.liveText = liveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_thumbnail_live;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The cast is taken after the thumbnail lookup, so a root that is not a LinearLayout
            // fails here with ClassCastException once iv_thumbnail_live has been found.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_go_live;
            TextView goLiveText = ViewBindings.findChildViewById(rootView, id);
            if (goLiveText == null) {
                break missingId;
            }

            id = R.id.tv_schedule_live;
            TextView scheduleLiveText = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLiveText == null) {
                break missingId;
            }

            id = R.id.tv_text_live;
            TextView liveText = ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            return new GoLiveBinding(container, thumbnail, container, goLiveText, scheduleLiveText,
                    liveText);
        }
        // id holds the last lookup tried; for example, it is tv_schedule_live when the go-live
        // text exists but that view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
