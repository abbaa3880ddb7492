/*
 * Binds the bottom_sheet_edit_poster layout: a NestedScrollView root holding 32 required children.
 * These are ten EditTexts, ten TextInputLayouts, eleven TextViews (the save control among them)
 * and one plain divider View. inflate creates the root without attaching it, adds it to the parent
 * if asked, and then calls bind. bind finds the children by id in a fixed nested order and stops
 * at the first one that is absent. The binding keeps only these references, set once in the
 * constructor, and getRoot returns the same view that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import co.edvin.yaakj.R;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPosterBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to NestedScrollView; that cast runs only after
     * every child lookup has succeeded.
     */
    public final NestedScrollView root;
    /**
     * The save control is held as a TextView, so any view of that class or a subclass under
     * btn_save passes the cast in bind.
     */
    public final TextView btnSave;
    /**
     * Each numbered EditText field maps to the id with the same digit, for example enterTip3 to
     * enter_tip3 and enterTitle2 to enter_title2; the enter_ ids are snake_case while the field
     * names are camelCase.
     */
    public final EditText enterHeading;
    public final EditText enterOrg;
    public final EditText enterTip1;
    public final EditText enterTip2;
    public final EditText enterTip3;
    public final EditText enterTip4;
    public final EditText enterTitle1;
    public final EditText enterTitle2;
    public final EditText enterTitle3;
    public final EditText enterWhatsapp;
    /**
     * TextInputLayout comes from the Material Components library. Unlike the EditText ids, these
     * ids are camelCase and match the field names, so renaming one in the layout means changing
     * the R.id reference in bind too.
     */
    public final TextInputLayout headingLayout;
    public final TextInputLayout orgLayout;
    public final TextView tipText1;
    public final TextView tipText2;
    public final TextView tipText3;
    public final TextView tipText4;
    public final TextInputLayout tips1Layout;
    public final TextInputLayout tips2Layout;
    public final TextInputLayout tips3Layout;
    public final TextInputLayout tips4Layout;
    public final TextInputLayout title1Layout;
    public final TextInputLayout title2Layout;
    public final TextInputLayout title3Layout;
    /**
     * The remaining TextViews are looked up like the rest; bind sets no text on any of them, so
     * their content comes from the layout or from the caller.
     */
    public final TextView tvHeadingCharCount;
    public final TextView tvOrgName;
    public final TextView tvText1;
    public final TextView tvText2;
    public final TextView tvText3;
    public final TextView tvWhatsAppNo;
    /**
     * The only child kept as a plain View. bind does not cast it, so a view of any class under
     * view_divider's id satisfies the check.
     */
    public final View viewDivider;
    public final TextInputLayout whatsAppLayout;

    /**
     * Stores the 33 arguments by position without any null check; only bind guarantees they are
     * non-null. Many neighbouring parameters share a type, so swapping two of them (enterTip1 with
     * enterTip2, or tipText1 with tipText2) still compiles but points fields at the wrong views.
     */
    public EditPosterBinding(NestedScrollView root, TextView btnSave, EditText enterHeading, EditText enterOrg, EditText enterTip1, EditText enterTip2, EditText enterTip3, EditText enterTip4, EditText enterTitle1, EditText enterTitle2, EditText enterTitle3, EditText enterWhatsapp, TextInputLayout headingLayout, TextInputLayout orgLayout, TextView tipText1, TextView tipText2, TextView tipText3, TextView tipText4, TextInputLayout tips1Layout, TextInputLayout tips2Layout, TextInputLayout tips3Layout, TextInputLayout tips4Layout, TextInputLayout title1Layout, TextInputLayout title2Layout, TextInputLayout title3Layout, TextView tvHeadingCharCount, TextView tvOrgName, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvWhatsAppNo, View viewDivider, TextInputLayout whatsAppLayout) {
        this.root = root;
        this.btnSave = btnSave;
        this.enterHeading = enterHeading;
        this.enterOrg = enterOrg;
        this.enterTip1 = enterTip1;
        this.enterTip2 = enterTip2;
        this.enterTip3 = enterTip3;
        this.enterTip4 = enterTip4;
        this.enterTitle1 = enterTitle1;
        this.enterTitle2 = enterTitle2;
        this.enterTitle3 = enterTitle3;
        this.enterWhatsapp = enterWhatsapp;
        this.headingLayout = headingLayout;
        this.orgLayout = orgLayout;
        this.tipText1 = tipText1;
        this.tipText2 = tipText2;
        this.tipText3 = tipText3;
        this.tipText4 = tipText4;
        this.tips1Layout = tips1Layout;
        this.tips2Layout = tips2Layout;
        this.tips3Layout = tips3Layout;
        this.tips4Layout = tips4Layout;
        this.title1Layout = title1Layout;
        this.title2Layout = title2Layout;
        this.title3Layout = title3Layout;
        this.tvHeadingCharCount = tvHeadingCharCount;
        this.tvOrgName = tvOrgName;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvWhatsAppNo = tvWhatsAppNo;
        this.viewDivider = viewDivider;
        this.whatsAppLayout = whatsAppLayout;
    }

    public static EditPosterBinding bind(View view) {
        // i always holds the id of the lookup in progress. When the chain stops, the throw at the
        // end reports that id and no other.
        int i = R.id.btn_save;
        // Each lookup runs only if the one before returned non-null. Even when several children
        // are absent, only the first in this order is reported, and none of the later ones are
        // searched.
        TextView btnSave = (TextView) ViewBindings.findChildViewById(view, R.id.btn_save);
        if (btnSave != null) {
            i = R.id.enter_heading;
            // A view that exists under this id but is not an EditText fails this cast with
            // ClassCastException, so the descriptive missing-view message covers only absence.
            EditText enterHeading = (EditText) ViewBindings.findChildViewById(view, R.id.enter_heading);
            if (enterHeading != null) {
                i = R.id.enter_org;
                EditText enterOrg = (EditText) ViewBindings.findChildViewById(view, R.id.enter_org);
                if (enterOrg != null) {
                    i = R.id.enter_tip1;
                    EditText enterTip1 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_tip1);
                    if (enterTip1 != null) {
                        i = R.id.enter_tip2;
                        EditText enterTip2 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_tip2);
                        if (enterTip2 != null) {
                            i = R.id.enter_tip3;
                            EditText enterTip3 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_tip3);
                            if (enterTip3 != null) {
                                i = R.id.enter_tip4;
                                EditText enterTip4 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_tip4);
                                if (enterTip4 != null) {
                                    i = R.id.enter_title1;
                                    EditText enterTitle1 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_title1);
                                    if (enterTitle1 != null) {
                                        i = R.id.enter_title2;
                                        EditText enterTitle2 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_title2);
                                        if (enterTitle2 != null) {
                                            i = R.id.enter_title3;
                                            EditText enterTitle3 = (EditText) ViewBindings.findChildViewById(view, R.id.enter_title3);
                                            if (enterTitle3 != null) {
                                                i = R.id.enter_whatsapp;
                                                EditText enterWhatsapp = (EditText) ViewBindings.findChildViewById(view, R.id.enter_whatsapp);
                                                if (enterWhatsapp != null) {
                                                    i = R.id.headingLayout;
                                                    // The first TextInputLayout lookup; ten EditText
                                                    // lookups must already have succeeded to reach it.
                                                    TextInputLayout headingLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.headingLayout);
                                                    if (headingLayout != null) {
                                                        i = R.id.orgLayout;
                                                        TextInputLayout orgLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.orgLayout);
                                                        if (orgLayout != null) {
                                                            i = R.id.tipText1;
                                                            TextView tipText1 = (TextView) ViewBindings.findChildViewById(view, R.id.tipText1);
                                                            if (tipText1 != null) {
                                                                i = R.id.tipText2;
                                                                TextView tipText2 = (TextView) ViewBindings.findChildViewById(view, R.id.tipText2);
                                                                if (tipText2 != null) {
                                                                    i = R.id.tipText3;
                                                                    // Worked case: if tipText3 is absent, i was set to
                                                                    // R.id.tipText3 just before the search, the fifteen
                                                                    // earlier lookups succeeded, and the sixteen after
                                                                    // it are skipped. Control then falls through every
                                                                    // closing brace to the throw, which names tipText3.
                                                                    TextView tipText3 = (TextView) ViewBindings.findChildViewById(view, R.id.tipText3);
                                                                    if (tipText3 != null) {
                                                                        i = R.id.tipText4;
                                                                        TextView tipText4 = (TextView) ViewBindings.findChildViewById(view, R.id.tipText4);
                                                                        if (tipText4 != null) {
                                                                            i = R.id.tips1Layout;
                                                                            TextInputLayout tips1Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tips1Layout);
                                                                            if (tips1Layout != null) {
                                                                                i = R.id.tips2Layout;
                                                                                TextInputLayout tips2Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tips2Layout);
                                                                                if (tips2Layout != null) {
                                                                                    i = R.id.tips3Layout;
                                                                                    TextInputLayout tips3Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tips3Layout);
                                                                                    if (tips3Layout != null) {
                                                                                        i = R.id.tips4Layout;
                                                                                        TextInputLayout tips4Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tips4Layout);
                                                                                        if (tips4Layout != null) {
                                                                                            i = R.id.title1Layout;
                                                                                            TextInputLayout title1Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.title1Layout);
                                                                                            if (title1Layout != null) {
                                                                                                i = R.id.title2Layout;
                                                                                                TextInputLayout title2Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.title2Layout);
                                                                                                if (title2Layout != null) {
                                                                                                    i = R.id.title3Layout;
                                                                                                    TextInputLayout title3Layout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.title3Layout);
                                                                                                    if (title3Layout != null) {
                                                                                                        i = R.id.tvHeadingCharCount;
                                                                                                        // The character-count label is only found here;
                                                                                                        // nothing in this class links it to enterHeading or
                                                                                                        // updates it.
                                                                                                        TextView tvHeadingCharCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeadingCharCount);
                                                                                                        if (tvHeadingCharCount != null) {
                                                                                                            i = R.id.tvOrgName;
                                                                                                            TextView tvOrgName = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrgName);
                                                                                                            if (tvOrgName != null) {
                                                                                                                i = R.id.tvText1;
                                                                                                                TextView tvText1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvText1);
                                                                                                                if (tvText1 != null) {
                                                                                                                    i = R.id.tvText2;
                                                                                                                    TextView tvText2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvText2);
                                                                                                                    if (tvText2 != null) {
                                                                                                                        i = R.id.tvText3;
                                                                                                                        TextView tvText3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvText3);
                                                                                                                        if (tvText3 != null) {
                                                                                                                            i = R.id.tvWhatsAppNo;
                                                                                                                            TextView tvWhatsAppNo = (TextView) ViewBindings.findChildViewById(view, R.id.tvWhatsAppNo);
                                                                                                                            if (tvWhatsAppNo != null) {
                                                                                                                                i = R.id.viewDivider;
                                                                                                                                // There is no cast, matching the plain View field;
                                                                                                                                // only absence can fail this step.
                                                                                                                                View viewDivider = ViewBindings.findChildViewById(view, R.id.viewDivider);
                                                                                                                                if (viewDivider != null) {
                                                                                                                                    i = R.id.whatsAppLayout;
                                                                                                                                    TextInputLayout whatsAppLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.whatsAppLayout);
                                                                                                                                    if (whatsAppLayout != null) {
                                                                                                                                        // Reached only when all 32 lookups returned
                                                                                                                                        // non-null. The argument order must match the
                                                                                                                                        // constructor's parameter order exactly, because
                                                                                                                                        // same-typed neighbours are not checked by the
                                                                                                                                        // compiler.
                                                                                                                                        return new EditPosterBinding((NestedScrollView) view, btnSave, enterHeading, enterOrg, enterTip1, enterTip2, enterTip3, enterTip4, enterTitle1, enterTitle2, enterTitle3, enterWhatsapp, headingLayout, orgLayout, tipText1, tipText2, tipText3, tipText4, tips1Layout, tips2Layout, tips3Layout, tips4Layout, title1Layout, title2Layout, title3Layout, tvHeadingCharCount, tvOrgName, tvText1, tvText2, tvText3, tvWhatsAppNo, viewDivider, whatsAppLayout);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its full package:type/entry name. If
        // enter_org is absent, for example, the message ends with id/enter_org, which makes the
        // failing layout entry easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params and
     * may be null when attachToParent is false. When attachToParent is true, parent must be
     * non-null or addView throws NullPointerException. Because bind runs after addView, a missing
     * child throws while the root is already added to parent.
     */
    public static EditPosterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.bottom_sheet_edit_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
