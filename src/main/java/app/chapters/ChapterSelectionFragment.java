/*
 * Lets the user pick a chapter for a test, using a TopicSelectionFragment child to show the list.
 * The arguments carry the test model, a chapter list and an optional preselected chapter.
 * setupViews clones the test, adds the child and asks the presenter for chapters once the child
 * reports it is ready. Fetched chapters go to the host listener and into the child, which
 * reselects the earlier choice. Confirming a choice writes its id and name onto the cloned test
 * and reports both to the host.
 */
package app.chapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.SelectChapterTestBinding;
import app.dialog.callback.RetryCallback;
import app.mvp.MvpPresenter;
import app.mvp.PermissionFragment;

import selection.TopicSelectionFragment;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.Selectable;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChapterSelectionFragment extends PermissionFragment implements ChapterSelectionView {
    public static final String TAG = ChapterSelectionFragment.class.getSimpleName();
    private static final String param_chapters_list = "param_chapters_list";
    private static final String param_selected_chapter = "param_selected_chapter";
    private static final String param_test = "param_test";
    public TopicSelectionFragment chapterListFragment;
    public ArrayList<NameId> chapters;
    public SelectChapterTestBinding binding;

    /**
     * Host activity, set in onAttach and cleared in both onDetach and onDestroy.
     */
    public ChapterSelectionListener listener;
    /**
     * Starts as the preselected chapter from the arguments and is replaced when the user confirms
     * a choice. refreshChapterViews reselects it after each load.
     */
    public Selectable selectedChapter;

    @Inject
    public ChapterListPresenter<ChapterSelectionView> presenter;
    public TestBaseModel testModel;

    public interface ChapterSelectionListener {
        void onChapterSelected(Selectable chapter);

        void onChaptersLoaded(ArrayList<NameId> list);

        void onTestDetailsUpdated(TestBaseModel testBaseModel);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ChapterSelectionListener; any other context fails attachment
        // with a RuntimeException.
        if (context instanceof ChapterSelectionListener) {
            this.listener = (ChapterSelectionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = SelectChapterTestBinding.inflate(layoutInflater, viewGroup, false);
        // Injection must run before anything uses presenter; injectAndBind also attaches this
        // fragment as the presenter's view.
        injectAndBind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void setupViews(View view) {
        TestBaseModel testBaseModel = getArguments().getParcelable(param_test);
        // Edits go to the clone, not to the object held in the arguments. If cloning throws, the
        // error is only printed and testModel keeps its previous value.
        try {
            this.testModel = (TestBaseModel) testBaseModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        this.chapters = getArguments().getParcelableArrayList(param_chapters_list);
        this.selectedChapter = getArguments().getParcelable(param_selected_chapter);
        setupChildFragment();
        // chapters are requested once the child list fragment is ready
        this.chapterListFragment.setReadyListener(() -> fetchChapters());
    }

    private void fetchChapters() {
        this.presenter.loadChapters(this.testModel.getSubjectId(), this.testModel.getBatchId());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public final void setupChildFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The child starts with an empty list; refreshChapterViews fills it after a fetch.
        this.chapterListFragment = TopicSelectionFragment.newInstanceWithListener(true, new ArrayList<>(), false, true);
        this.chapterListFragment.setBackListener(new RetryCallback() {
            @Override
            public void onRetry() {
                // Confirming with nothing selected only shows a toast and changes nothing.
                if (ChapterSelectionFragment.this.chapterListFragment.getSelectedItem() == null) {
                    ChapterSelectionFragment.this.showToast(ChapterSelectionFragment.this.getString(R.string.text_select_chapterr));
                    return;
                }
                ChapterSelectionFragment chapterSelectionFragment = ChapterSelectionFragment.this;
                ChapterSelectionFragment.this.selectedChapter = chapterSelectionFragment.chapterListFragment.getSelectedItem();
                // The item id is a string parsed as an int, so a non-numeric id throws
                // NumberFormatException here, before any listener is told.
                ChapterSelectionFragment.this.testModel.setChapterId(Integer.parseInt(ChapterSelectionFragment.this.selectedChapter.getItemId()));
                ChapterSelectionFragment.this.testModel.setChapterName(ChapterSelectionFragment.this.selectedChapter.getItemName());
                // The host hears about the chapter first, then gets the updated test details.
                ChapterSelectionFragment.this.listener.onChapterSelected(ChapterSelectionFragment.this.selectedChapter);
                ChapterSelectionFragment.this.listener.onTestDetailsUpdated(ChapterSelectionFragment.this.testModel);
            }
        });
        // The child is added to the back stack under its own tag, so back navigation can pop it.
        transaction.add(R.id.frame_layout, this.chapterListFragment, TopicSelectionFragment.TAG).addToBackStack(TopicSelectionFragment.TAG);
        transaction.commit();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        MvpPresenter<ChapterSelectionView> mvpPresenter = this.presenter;
        // The presenter is null if injection never ran, which is why it is checked here.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        this.listener = null;
        super.onDestroy();
    }

    /**
     * Packs the test model, chapter list and preselected chapter into the arguments that
     * setupViews reads later. The chapter list is replaced once a fetch succeeds.
     */
    public static ChapterSelectionFragment newInstance(TestBaseModel testBaseModel, ArrayList<NameId> arrayList, Selectable selectable) {
        ChapterSelectionFragment chapterSelectionFragment = new ChapterSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(param_test, testBaseModel);
        bundle.putParcelableArrayList(param_chapters_list, arrayList);
        bundle.putParcelable(param_selected_chapter, selectable);
        chapterSelectionFragment.setArguments(bundle);
        return chapterSelectionFragment;
    }

    /**
     * Order matters: inject fills presenter before attachView uses it.
     */
    public final void injectAndBind(View view) {
        getActivityComponent().inject(this);
        this.presenter.attachView(this);
        setParentView((ViewGroup) view);
    }

    @Override
    public void showProgressDialog() {
        // Shows both the layout's own progress bar and the base class loading state;
        // dismissProgressDialog undoes both.
        binding.progressBarLayout.progressBar.setVisibility(View.VISIBLE);
        showLoading();
    }

    @Override
    public void dismissProgressDialog() {
        binding.progressBarLayout.progressBar.setVisibility(View.GONE);
        hideLoading();
    }

    @Override
    public void onChaptersFetched(ArrayList<NameId> arrayList) {
        // The fetched list replaces the one from the arguments before the host is told and the
        // child is redrawn.
        this.chapters = arrayList;
        this.listener.onChaptersLoaded(arrayList);
        refreshChapterViews();
    }

    public final void refreshChapterViews() {
        this.chapterListFragment.replaceSelectables(this.chapters);
        // Without a prior selection nothing is reselected.
        if (this.selectedChapter != null) {
            this.chapterListFragment.selectItem(this.selectedChapter);
        }
    }
}
