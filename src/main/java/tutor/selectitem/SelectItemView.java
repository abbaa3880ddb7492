/*
 * Presenter actions for the select-item screen: setting the subject key, fetching fee structures
 * and adding courses or subjects.
 */
package tutor.selectitem;

import app.mvp.MvpPresenter;

public interface SelectItemView<V extends SelectItemMvpView> extends MvpPresenter<V> {

    void setParamKey(String key);

    void fetchFeeStructures(int caretakerTutorId);

    void addCourse(String name, int categoryId);

    void addSubject(String name, int categoryId, int batchId, int courseId);
}
