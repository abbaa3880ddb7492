/*
 * View callbacks for the select-item screen: showing fee structures and showing a newly added
 * item.
 */
package tutor.selectitem;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.payments.structure.FeeStructure;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface SelectItemMvpView extends MvpView {

    void showFeeStructures(ArrayList<FeeStructure> feeStructures);

    void showAddedItem(NameId nameId);
}
