/*
 * Contract for the presenter behind the caretaker and cowner details screen. Each method starts
 * one request that adds, assigns or deletes a caretaker, an enquiry caretaker or a cowner, and the
 * outcome is reported to a NameSelectionView.
 */
package app.cowner;

import app.mvp.MvpPresenter;

public interface CownerDetailsPresenter<V extends NameSelectionView> extends MvpPresenter<V> {

    void deleteCaretaker(int caretakerId);

    void addCaretaker(String name, String phoneNumber, String email);

    void addCowner(String batchId, String name, String phoneNumber, String email);

    void addEnquiryCaretaker(String name, String phoneNumber, String email);

    void deleteCowner(int batchId, int cowner);

    void assignCaretaker(String name, String phoneNumber, String email);

    void deleteEnquiryCaretaker(int caretakerId);

}
