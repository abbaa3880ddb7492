/*
 * Binds a settings block laid out in a LinearLayout that holds a global checkbox, two EditText
 * fields for minimum price and share percent, a container for those values and four info texts.
 * bind resolves eight children by id, with one nested check per child, and only then casts the
 * root and builds the binding. A missing child leads to a NullPointerException whose message
 * carries that child's resource name. There is no inflate method, so the caller inflates the
 * layout first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlobalCourseSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbGlobal;
    public final EditText etMinCoursePrice;
    public final EditText etSharePercent;
    public final LinearLayout llCourseGlobalValue;
    /**
     * Holds the view found under R.id.tv_course_share_info.
     */
    public final TextView tvSydeZoInfo;
    public final TextView tvGlobalInfo;
    public final TextView tvMinResalePrice;
    public final TextView tvShareResalePrice;

    public GlobalCourseSettingsBinding(LinearLayout rootView, CheckBox cbGlobal, EditText etMinCoursePrice, EditText etSharePercent, LinearLayout llCourseGlobalValue, TextView tvSydeZoInfo, TextView tvGlobalInfo, TextView tvMinResalePrice, TextView tvShareResalePrice) {
        this.rootView = rootView;
        this.cbGlobal = cbGlobal;
        this.etMinCoursePrice = etMinCoursePrice;
        this.etSharePercent = etSharePercent;
        this.llCourseGlobalValue = llCourseGlobalValue;
        this.tvSydeZoInfo = tvSydeZoInfo;
        this.tvGlobalInfo = tvGlobalInfo;
        this.tvMinResalePrice = tvMinResalePrice;
        this.tvShareResalePrice = tvShareResalePrice;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GlobalCourseSettingsBinding bind(View rootView) {
        // Lookups run in a fixed order and stop at the first null. If et_share_percent and
        // tv_global_info are both absent, only et_share_percent is reported, because id is never
        // advanced past it.
        int id = R.id.cb_global;
        CheckBox cbGlobal = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (cbGlobal != null) {
            id = R.id.et_min_course_price;
            EditText etMinCoursePrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMinCoursePrice != null) {
                id = R.id.et_share_percent;
                EditText etSharePercent = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etSharePercent != null) {
                    id = R.id.ll_course_global_value;
                    LinearLayout llCourseGlobalValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llCourseGlobalValue != null) {
                        id = R.id.tv_course_share_info;
                        TextView tvSydeZoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSydeZoInfo != null) {
                            id = R.id.tv_global_info;
                            TextView tvGlobalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvGlobalInfo != null) {
                                id = R.id.tv_min_resale_price;
                                TextView tvMinResalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvMinResalePrice != null) {
                                    id = R.id.tv_share_resale_price;
                                    TextView tvShareResalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvShareResalePrice != null) {
                                        // The root cast comes last, so a root of another type is
                                        // only detected after all eight children are found. It
                                        // then fails with ClassCastException rather than the
                                        // missing-view message.
                                        return new GlobalCourseSettingsBinding((LinearLayout) rootView, cbGlobal, etMinCoursePrice, etSharePercent, llCourseGlobalValue, tvSydeZoInfo, tvGlobalInfo, tvMinResalePrice, tvShareResalePrice);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
