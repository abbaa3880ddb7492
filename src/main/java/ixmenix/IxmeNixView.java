/*
 * Defines what the tutor screen renders: three lists of NameId entries, each with its own empty
 * view, plus a general error message.
 */
package ixmenix;

import app.mvp.MvpView;
import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

public interface IxmeNixView extends MvpView{
    void showFirstTutorList(ArrayList<NameId> list);
    void showFallbackEmpty();
    void showSecondTutorList(ArrayList<NameId> list);
    void showEmptyState();
    void showThirdTutorList(ArrayList<NameId> list);
    void showEmptyRecords();
    void showErrorMessage();

}
