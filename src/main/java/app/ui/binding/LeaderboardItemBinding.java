/*
 * Binds the item_leaderboard_live_class layout: a LinearLayout root that holds a rank image and
 * four text views. inflate creates the layout and passes the root to bind. bind looks up the five
 * children by ID and throws, naming the first one missing. The row layout is the root itself, so
 * llRow and rootView always refer to the same object.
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

public final class LeaderboardItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeaderboardRank;

    /**
     * This is the same object as rootView. bind fills it by casting the root instead of searching
     * for it.
     */
    @NonNull
    public final LinearLayout llRow;

    @NonNull
    public final TextView tvLeaderboardCorrectAns;

    @NonNull
    public final TextView tvLeaderboardName;

    @NonNull
    public final TextView tvLeaderboardRank;

    @NonNull
    public final TextView tvLeaderboardWrongAns;

    public LeaderboardItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLeaderboardRank, @NonNull LinearLayout llRow,
            @NonNull TextView tvLeaderboardCorrectAns, @NonNull TextView tvLeaderboardName,
            @NonNull TextView tvLeaderboardRank, @NonNull TextView tvLeaderboardWrongAns) {
        this.rootView = rootView;
        this.ivLeaderboardRank = ivLeaderboardRank;
        this.llRow = llRow;
        this.tvLeaderboardCorrectAns = tvLeaderboardCorrectAns;
        this.tvLeaderboardName = tvLeaderboardName;
        this.tvLeaderboardRank = tvLeaderboardRank;
        this.tvLeaderboardWrongAns = tvLeaderboardWrongAns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item's own root for bind. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_leaderboard_live_class, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderboardItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // A failed lookup breaks out with id holding the ID that was not found, and the code after
        // the block reports it.
        missingId: {
            id = R.id.iv_leaderboard_rank;
            ImageView ivLeaderboardRank = ViewBindings.findChildViewById(rootView, id);
            if (ivLeaderboardRank == null) {
                break missingId;
            }

            // No lookup is made for the row, because it is the root itself. This step can
            // therefore never break out of the block, but it throws ClassCastException if the root
            // is not a LinearLayout.
            LinearLayout llRow = (LinearLayout) rootView;

            id = R.id.tv_leaderboard_correct_ans;
            TextView tvLeaderboardCorrectAns = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderboardCorrectAns == null) {
                break missingId;
            }

            id = R.id.tv_leaderboard_name;
            TextView tvLeaderboardName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderboardName == null) {
                break missingId;
            }

            id = R.id.tv_leaderboard_rank;
            TextView tvLeaderboardRank = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderboardRank == null) {
                break missingId;
            }

            id = R.id.tv_leaderboard_wrong_ans;
            TextView tvLeaderboardWrongAns = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaderboardWrongAns == null) {
                break missingId;
            }

            // The root is cast here a second time, so the rootView and llRow fields receive the
            // same reference.
            return new LeaderboardItemBinding((LinearLayout) rootView, ivLeaderboardRank, llRow,
                    tvLeaderboardCorrectAns, tvLeaderboardName, tvLeaderboardRank,
                    tvLeaderboardWrongAns);
        }
        // The message names the missing view by its full resource name, for example one ending in
        // id/tv_leaderboard_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
