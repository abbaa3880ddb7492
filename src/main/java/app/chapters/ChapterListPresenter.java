/*
 * Presenter contract for fetching the chapters of one subject within a batch.
 */
package app.chapters;

import app.mvp.MvpPresenter;

public interface ChapterListPresenter<V extends ChapterSelectionView> extends MvpPresenter<V> {
    void loadChapters(int subjectId, int batchId);
}
