/*
 * Connects 74 views of one layout to the fields declared by
 * LayoutBottomsheetAppSharabilityBinding. The public constructor lets mapBindings walk the view
 * tree and place each view whose id is in sViewsWithIds into its numbered slot. The private
 * constructor passes slots 1 to 74, in order, to the superclass, then tags the root and marks all
 * bindings dirty. No variables or observable fields exist, so the binding cycle only moves
 * mDirtyFlags from -1 to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.edvin.yaakj.R;

/**
 * Generated data binding for the layout of LayoutBottomsheetAppSharabilityBinding: finds each view by its id and stores the values its
 * setters are given.
 */
public class LayoutBottomsheetAppSharabilityBindingImpl extends LayoutBottomsheetAppSharabilityBinding {
    /**
     * Keys are view ids and values are slot numbers in the bindings array. Each slot number must
     * equal the position of that view's cast in the private constructor; for example,
     * card_container is slot 15 and is read as the CardView at bindings[15].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_whatsapp, 1);
        sViewsWithIds.put(R.id.icon_facebook, 2);
        sViewsWithIds.put(R.id.icon_twitter, 3);
        sViewsWithIds.put(R.id.divider_one, 4);
        sViewsWithIds.put(R.id.divider_two, 5);
        sViewsWithIds.put(R.id.divider_three, 6);
        sViewsWithIds.put(R.id.divider_four, 7);
        sViewsWithIds.put(R.id.whatsapp_row, 8);
        sViewsWithIds.put(R.id.facebook_row, 9);
        sViewsWithIds.put(R.id.twitter_row, 10);
        sViewsWithIds.put(R.id.icon_more, 11);
        sViewsWithIds.put(R.id.email_row, 12);
        sViewsWithIds.put(R.id.copy_link_row, 13);
        sViewsWithIds.put(R.id.more_row, 14);
        sViewsWithIds.put(R.id.card_container, 15);
        sViewsWithIds.put(R.id.icon_close, 16);
        sViewsWithIds.put(R.id.icon_instagram, 17);
        sViewsWithIds.put(R.id.icon_telegram, 18);
        sViewsWithIds.put(R.id.icon_sms, 19);
        sViewsWithIds.put(R.id.icon_linkedin, 20);
        sViewsWithIds.put(R.id.icon_pinterest, 21);
        sViewsWithIds.put(R.id.icon_reddit, 22);
        sViewsWithIds.put(R.id.icon_copy, 23);
        sViewsWithIds.put(R.id.icon_qr, 24);
        sViewsWithIds.put(R.id.icon_download, 25);
        sViewsWithIds.put(R.id.icon_print, 26);
        sViewsWithIds.put(R.id.icon_share, 27);
        sViewsWithIds.put(R.id.top_row, 28);
        sViewsWithIds.put(R.id.middle_row, 29);
        sViewsWithIds.put(R.id.bottom_row, 30);
        sViewsWithIds.put(R.id.label_whatsapp, 31);
        sViewsWithIds.put(R.id.label_facebook, 32);
        sViewsWithIds.put(R.id.label_twitter, 33);
        sViewsWithIds.put(R.id.label_email, 34);
        sViewsWithIds.put(R.id.label_copy_link, 35);
        sViewsWithIds.put(R.id.label_more, 36);
        sViewsWithIds.put(R.id.label_instagram, 37);
        sViewsWithIds.put(R.id.label_telegram, 38);
        sViewsWithIds.put(R.id.label_sms, 39);
        sViewsWithIds.put(R.id.label_linkedin, 40);
        sViewsWithIds.put(R.id.label_pinterest, 41);
        sViewsWithIds.put(R.id.label_reddit, 42);
        sViewsWithIds.put(R.id.label_copy, 43);
        sViewsWithIds.put(R.id.title_text, 44);
        sViewsWithIds.put(R.id.subtitle_text, 45);
        sViewsWithIds.put(R.id.description_text, 46);
        sViewsWithIds.put(R.id.label_qr, 47);
        sViewsWithIds.put(R.id.label_download, 48);
        sViewsWithIds.put(R.id.label_print, 49);
        sViewsWithIds.put(R.id.label_share, 50);
        sViewsWithIds.put(R.id.label_cancel, 51);
        sViewsWithIds.put(R.id.label_done, 52);
        sViewsWithIds.put(R.id.cv_content, 53);
        sViewsWithIds.put(R.id.cl_template_type1, 54);
        sViewsWithIds.put(R.id.cl_template_type2, 55);
        sViewsWithIds.put(R.id.cl_template_type3, 56);
        sViewsWithIds.put(R.id.bg_image, 57);
        sViewsWithIds.put(R.id.bg_image_type2, 58);
        sViewsWithIds.put(R.id.bg_image_type3, 59);
        sViewsWithIds.put(R.id.front_image, 60);
        sViewsWithIds.put(R.id.front_image_type2, 61);
        sViewsWithIds.put(R.id.iv_logo, 62);
        sViewsWithIds.put(R.id.iv_logo_type2, 63);
        sViewsWithIds.put(R.id.iv_logo_type3, 64);
        sViewsWithIds.put(R.id.iv_main_content_image, 65);
        sViewsWithIds.put(R.id.iv_whats_app_icon, 66);
        sViewsWithIds.put(R.id.iv_download_icon, 67);
        sViewsWithIds.put(R.id.iv_share, 68);
        sViewsWithIds.put(R.id.tv_title, 69);
        sViewsWithIds.put(R.id.tv_description, 70);
        sViewsWithIds.put(R.id.tv_share, 71);
        sViewsWithIds.put(R.id.cta1, 72);
        sViewsWithIds.put(R.id.cta2, 73);
        sViewsWithIds.put(R.id.cta3, 74);
    }

    /**
     * -1L sets every bit, so a new binding reports pending work until executeBindings has run
     * once.
     */
    private long mDirtyFlags = -1L;

    public LayoutBottomsheetAppSharabilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 is the highest slot, 74, plus one, since slot 0 exists in the array but is neither
        // filled from sViewsWithIds nor read. null means no included layouts. An id absent from
        // the inflated tree leaves its slot null, and the cast passes that null on to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, null, sViewsWithIds));
    }

    private LayoutBottomsheetAppSharabilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields. Arguments follow slot
        // order, so the Nth argument after the 0 is bindings[N]. A slot holding a view of another
        // type throws ClassCastException; for example, if the view with id cv_content were not a
        // CardView, the cast of bindings[53] would fail.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (CardView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (ImageView) bindings[26]
                , (ImageView) bindings[27]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[47]
                , (TextView) bindings[48]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[51]
                , (TextView) bindings[52]
                , (CardView) bindings[53]
                , (ConstraintLayout) bindings[54]
                , (ConstraintLayout) bindings[55]
                , (ConstraintLayout) bindings[56]
                , (ImageView) bindings[57]
                , (ImageView) bindings[58]
                , (ImageView) bindings[59]
                , (ImageView) bindings[60]
                , (ImageView) bindings[61]
                , (ImageView) bindings[62]
                , (ImageView) bindings[63]
                , (ImageView) bindings[64]
                , (ImageView) bindings[65]
                , (ImageView) bindings[66]
                , (ImageView) bindings[67]
                , (ImageView) bindings[68]
                , (TextView) bindings[69]
                , (TextView) bindings[70]
                , (TextView) bindings[71]
                , (ConstraintLayout) bindings[72]
                , (ConstraintLayout) bindings[73]
                , (ConstraintLayout) bindings[74]
        );
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can return it.
        // invalidateAll runs last, so the first pass is requested only after every field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock is taken in hasPendingBindings and executeBindings. A long write is not
        // guaranteed atomic in Java, and the lock also makes the new value visible to other
        // threads. requestRebind is called after the lock is released, so scheduling does not hold
        // it.
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings clears it: -1
            // gives true, and 0 gives false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every variableId is rejected with false and the
        // argument is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reached with a real field, because the constructor registered 0 local fields.
        // Returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is this reset; the views keep what inflation gave them, and
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
