/*
 * Presenter contract for the topic screen, adding a topic fetch by chapter and batch id.
 */
package app.test.topics;

import app.mvp.MvpPresenter;

public interface TestTopicsMvpPresenter<V extends TestTopicsMvpView> extends MvpPresenter<V> {
    void fetchTopics(int chapterId, int batchId);
}
