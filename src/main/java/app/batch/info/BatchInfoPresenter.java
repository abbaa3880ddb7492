/*
 * Defines the contract BatchInfoFragment drives. The presenter holds the batch, edit mode, start
 * date, the chosen category, course and subjects, and the cached option lists, and offers calls
 * that load categories and courses and check batch codes.
 */
package app.batch.info;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;
import java.util.Calendar;

import app.mvp.MvpPresenter;

public interface BatchInfoPresenter<V extends BatchDetailsMvpView> extends MvpPresenter<V> {
    void checkBatchCode(String code);


    ArrayList<NameId> getCategories();

    ArrayList<NameId> getSubjectOptions();

    void setSubjectOptions(ArrayList<NameId> subjectOptions);

    void setSubjects(ArrayList<NameId> subjects);

    void setCourse(NameId course);

    void setCategory(NameId category);

    ArrayList<NameId> getCourseOptions();

    void setCourseOptions(ArrayList<NameId> courseOptions);

    BatchBaseModel getBatch();


    /**
     * The fragment changes the returned Calendar in place when a date is picked and expects later
     * calls to return that same changed instance.
     */
    Calendar getStartDate();

    void setStartDate(Calendar startDate);

    void loadCategories();

    /**
     * The fragment passes true when the user asked for the course list and false when only the
     * chosen category changed.
     */
    void selectCategory(NameId nameId, boolean showCourses);

    void setBatch(BatchBaseModel batch);

    ArrayList<NameId> getSelectedSubjects();

    NameId getCourse();

    NameId getCategory();

    boolean isEditing();

    void setUpdateMode(boolean edit);

    void fetchCourses(NameId course, boolean showProgress);

    /** Whether the organization leaves category and course out of its batches. */
    boolean shouldHideCategoryAndCourse();
}
