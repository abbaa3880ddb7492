/*
 * Binds the activity_payments layout: a LinearLayout root with a toolbar, a card, a profile image,
 * a name text, a tab layout and a view pager, plus an included section bound through
 * HelpVideosBinding. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each child by ID in order and throws on the first one missing. The included section is
 * found as a plain view and bound at once, so its own binding runs before the tab layout and the
 * later views are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

public final class PaymentsBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final CardView cvTutors;

    public final ImageView profileImage;

    /**
     * Holds the nested binding built from the ll_help_videos view, not that view itself.
     */
    public final HelpVideosBinding helpVideosLayout;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final TextView nameText;

    public final ViewPager paymentsPager;

    public PaymentsBinding(LinearLayout rootLayout, CardView cvTutors,
            ImageView profileImage, HelpVideosBinding helpVideosLayout,
            TabLayout tabLayout, Toolbar toolbar, TextView nameText,
            ViewPager paymentsPager) {
        this.rootLayout = rootLayout;
        this.cvTutors = cvTutors;
        this.profileImage = profileImage;
        this.helpVideosLayout = helpVideosLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.paymentsPager = paymentsPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static PaymentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the returned view is the layout's own root, then adds it
     * to parent only when asked; parent must be non-null in that case.
     */
    public static PaymentsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cv_tutors;
            CardView cvTutors = ViewBindings.findChildViewById(rootView, R.id.cv_tutors);
            if (cvTutors != null) {
                id = R.id.iv_dp;
                ImageView profileImage = ViewBindings.findChildViewById(rootView, R.id.iv_dp);
                if (profileImage != null) {
                    id = R.id.ll_help_videos;
                    // Found as a plain View because only its binding is kept, so any view class
                    // with this ID passes this check.
                    View helpVideosLayout = ViewBindings.findChildViewById(rootView, R.id.ll_help_videos);
                    if (helpVideosLayout != null) {
                        // Whatever HelpVideosBinding.bind throws propagates from here, before
                        // tab_layout_payments and the later IDs are looked up.
                        HelpVideosBinding helpVideosBinding = HelpVideosBinding.bind(helpVideosLayout);
                        id = R.id.tab_layout_payments;
                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout_payments);
                        if (tabLayout != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tv_name;
                                TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                if (nameText != null) {
                                    id = R.id.view_pager_payments;
                                    ViewPager paymentsPager = ViewBindings.findChildViewById(rootView, R.id.view_pager_payments);
                                    if (paymentsPager != null) {
                                        // Reached only once all seven IDs are found; the root must
                                        // be a LinearLayout, or the cast throws
                                        // ClassCastException.
                                        return new PaymentsBinding((LinearLayout) rootView, cvTutors,
                                                profileImage, helpVideosBinding, tabLayout,
                                                toolbar, nameText, paymentsPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after the first null lookup; id still holds its ID (for example iv_dp when
            // the profile image is absent), and no later ID is tried.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
