/*
 * Declares what a student-search screen's presenter offers its view: keyword search, adding a
 * student with an OTP and delivery flags, phone masking, and reading or appending stored student
 * models.
 */
package app.di.parent;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface SearchStudentMvpPresenter<V extends SearchStudentMvpView> extends MvpPresenter<V> {

    void addStudent(int studentId, String otp, int viaSms, int viaEmail);

    String maskContact(String contact, String countryCode);

    ArrayList<StudentBaseModel> getCachedStudents();

    void cacheStudent(StudentBaseModel studentModel);

    void searchStudents(String keyword);
}
