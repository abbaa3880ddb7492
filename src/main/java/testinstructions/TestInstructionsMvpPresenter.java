/*
 * Presenter contract that adds one request: load the instructions for a course's test.
 */
package testinstructions;

import app.mvp.MvpPresenter;

public interface TestInstructionsMvpPresenter<V extends TestInstructionsMvpView> extends MvpPresenter<V> {

    void fetchTestInstructions(String courseId, String testId);
}
