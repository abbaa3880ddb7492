/*
 * Callback contract through which a fetched chapter list, as NameId entries, reaches the view that
 * shows it.
 */
package app.chapters;

import java.util.ArrayList;

import co.valmera.app.data.model.base.NameId;

import app.mvp.MvpView;

/**
 * View that lists the chapters of a subject for selection.
 */
public interface ChapterSelectionView extends MvpView {
    void onChaptersFetched(ArrayList<NameId> chapters);
}
