/*
 * Lets the user pick a topic for a test from two tabbed lists, the tutor's topics and all topics,
 * then reports the choice to the hosting activity. setupViews reads the arguments from newInstance
 * and builds a two-page ViewPager of TopicSelectionFragment children. Once both children signal
 * ready, bindAndLoadTopics either asks the presenter to fetch topics or restores the lists and
 * selection passed in, and the presenter answers through onTopicsLoaded. The Done button runs
 * submitSelection, which copies the chosen topic onto a clone of the test and sends topic, tab
 * title and test to TestTopicsListener.
 */
package app.test.topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import selection.SelectableAdapter;
import selection.TopicSelectionFragment;

import calendar.TabPagerAdapter;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import javax.inject.Inject;

import app.mvp.PermissionFragment;

import app.ui.binding.SelectTopicTestBinding;

public class TestTopicsFragment extends PermissionFragment implements TestTopicsMvpView, SelectableAdapter.PreviewListener {
    public SelectTopicTestBinding binding;

    public TopicSelectionFragment allTopicsFragment;
    public TopicSelectionFragment tutorTopicsFragment;

    /**
     * When both lists are null, nothing was passed in and bindAndLoadTopics fetches from the
     * server; otherwise the lists are shown as given.
     */
    public ArrayList<Topic> tutorTopics;
    public ArrayList<Topic> allTopics;
    /**
     * Set from the arguments, then overwritten by each submitSelection that finds a selection.
     */
    public Selectable selectedTopic;
    public String selectedTabName;

    public TabPagerAdapter pagerAdapter;
    /**
     * Tells submitSelection which child fragment to read the selection from.
     */
    public TopicTab currentTab;

    public TestBaseModel test;

    public TestTopicsListener listener;

    public static final String TAG = TestTopicsFragment.class.getSimpleName();

    @Inject
    public TestTopicsMvpPresenter<TestTopicsMvpView> presenter;

    /**
     * Counts ready signals from the two child fragments since the last setupViews.
     */
    public int loadedCount;

    /**
     * Each constant's number is its page index: setupViewPager adds the tutor page first (index 0)
     * and the all-topics page second (index 1).
     */
    public enum TopicTab {
        ALL_TOPICS(1), TUTOR_TOPICS(0);

        private int name;

        TopicTab(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }

        @Override
        public String toString() {
            // The localized text is both the tab title base and the saved tab name that
            // restoreSelection compares against, so both must come from this method.
            if (name == 1)
                return ValmeraApplication.context.getString(R.string.all_topics);
            else
                return ValmeraApplication.context.getString(R.string.your_topics);
        }
    }

    public TestTopicsFragment() {
    }

    /**
     * The tab name is stored under the key that setupViews reads back into selectedTabName; null
     * topic lists make the fragment fetch topics itself.
     */
    public static TestTopicsFragment newInstance(TestBaseModel test, ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics, Selectable selectedTopic, String selectedTabName) {
        TestTopicsFragment fragment = new TestTopicsFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelableArrayList("param_tutor_topics", tutorTopics);
        args.putParcelableArrayList("param_all_topics", allTopics);
        args.putParcelable("param_selected_topic", selectedTopic);
        args.putString("param_selection_containing_fragment", selectedTabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectTopicTestBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TestTopicsListener, so a wrong host fails here at
        // attach time rather than later on a null listener.
        if (context instanceof TestTopicsListener) {
            listener = (TestTopicsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Detaching stops late network results from reaching this view; the presenter's callbacks
        // check isViewAttached first.
        if (presenter != null)
            presenter.detachView();
        listener = null;
        super.onDestroy();
    }

    public final void initViews(View view) {
        // Injection has to run first, because presenter is null until then and attachView would
        // throw.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setParentView((ViewGroup) view);
    }

    @Override
    public void setupViews(View view) {
        // The test is cloned so that submitSelection edits a private copy rather than the object
        // passed in.
        TestBaseModel argTest = getArguments().getParcelable("param_test");
        try {
            this.test = ((TestBaseModel) argTest.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        tutorTopics = getArguments().getParcelableArrayList("param_tutor_topics");
        allTopics = getArguments().getParcelableArrayList("param_all_topics");
        selectedTopic = getArguments().getParcelable("param_selected_topic");
        selectedTabName = getArguments().getString("param_selection_containing_fragment");
        // Reset so that a recreated view again waits for two ready signals before binding.
        loadedCount = 0;
        setupViewPager();
        // Ready listeners can only be set after setupViewPager, which finds or creates both child
        // fragments.
        allTopicsFragment.setReadyListener(this::onAllTopicsReady);
        tutorTopicsFragment.setReadyListener(this::onTutorTopicsReady);
        setupSubmitListener();
    }

    private void onAllTopicsReady() {
        // loadedCount is reset for each new view, so bindAndLoadTopics runs on the second ready
        // signal after that; a third would not rebind.
        loadedCount++;
        if (loadedCount == 2)
            bindAndLoadTopics();
    }

    private void onTutorTopicsReady() {
        loadedCount++;
        if (loadedCount == 2)
            bindAndLoadTopics();
    }

    public final void setupViewPager() {

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // Tutor topics
        pagerAdapter.addTitle(TopicTab.TUTOR_TOPICS.toString());
        // Looks up a fragment already held by the child fragment manager for this pager at the
        // tutor page index; if none is returned, a new empty selection fragment is created.
        tutorTopicsFragment = (TopicSelectionFragment) TabPagerAdapter.findFragment(getChildFragmentManager(), binding.viewPager.getId(), pagerAdapter.indexOfTitle(TopicTab.TUTOR_TOPICS.toString()));
        if (tutorTopicsFragment == null)
            tutorTopicsFragment = TopicSelectionFragment.newInstanceWithAssign(new ArrayList<>(), true, false, true);
        pagerAdapter.addFragment(tutorTopicsFragment);

        // All topics
        pagerAdapter.addTitle(TopicTab.ALL_TOPICS.toString());
        allTopicsFragment = (TopicSelectionFragment) TabPagerAdapter.findFragment(getChildFragmentManager(), binding.viewPager.getId(), pagerAdapter.indexOfTitle(TopicTab.ALL_TOPICS.toString()));
        if (allTopicsFragment == null)
            allTopicsFragment = TopicSelectionFragment.newInstanceWithAssign(new ArrayList<>(), true, false, true);
        pagerAdapter.addFragment(allTopicsFragment);

        // Setup ui
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so neither page is torn down off screen and both
        // keep their lists and selections.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // At this point the counts come from the argument lists, or 0 where they are null.
        pagerAdapter.setTitles(buildTabTitles());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 1 is all topics; any other index, here only 0, is the tutor tab.
                if (i == TopicTab.ALL_TOPICS.getName()) {
                    currentTab = TopicTab.ALL_TOPICS;
                } else {
                    currentTab = TopicTab.TUTOR_TOPICS;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The listener fires only on later page changes, so the tab for the page showing at setup
        // is set here.
        if (binding.viewPager.getCurrentItem() == TopicTab.ALL_TOPICS.getName()) {
            currentTab = TopicTab.ALL_TOPICS;
        } else {
            currentTab = TopicTab.TUTOR_TOPICS;
        }
    }

    public final void setupSubmitListener() {
        binding.doneButton.setOnClickListener(v -> submitSelection());
    }

    // Runs once both tab fragments are ready; selecting in one tab clears the other.
    public final void bindAndLoadTopics() {
        tutorTopicsFragment.setSelectionListener(this::refreshAllTopics);
        tutorTopicsFragment.setPreviewListener(this);
        allTopicsFragment.setSelectionListener(this::refreshTutorTopics);
        allTopicsFragment.setPreviewListener(this);

        // The fetch happens only when neither list was passed in; a single non-null list skips it
        // and goes to restoreSelection.
        if (tutorTopics == null && allTopics == null) {
            presenter.fetchTopics(test.getChapterId(), test.getBatchId());
        } else {
            restoreSelection();
        }
    }

    public final void restoreSelection() {
        // Both pages are filled first so that selectItem below can find the saved topic in either
        // list.
        allTopicsFragment.replaceSelectables(allTopics);
        tutorTopicsFragment.replaceSelectables(tutorTopics);

        if (selectedTopic != null) {
            allTopicsFragment.selectItem(selectedTopic);
            tutorTopicsFragment.selectItem(selectedTopic);

            // The saved name is matched against the localized title; any other non-null name moves
            // to the tutor page.
            if (selectedTabName != null) {
                if (selectedTabName.equals(TopicTab.ALL_TOPICS.toString())) {
                    binding.viewPager.setCurrentItem(TopicTab.ALL_TOPICS.getName());
                } else {
                    binding.viewPager.setCurrentItem(TopicTab.TUTOR_TOPICS.getName());
                }
            }
        }
    }

    private void refreshAllTopics(String notSelectedTopicId) {
        allTopicsFragment.clearSelection();
    }

    private void refreshTutorTopics(String notSelectedTopicId) {
        tutorTopicsFragment.clearSelection();
    }

    public void submitSelection() {
        // Only the page showing is read, and a selection left on the other page is ignored; an
        // empty selection shows a snackbar and returns before anything changes.
        if (currentTab == TopicTab.ALL_TOPICS) {
            if (allTopicsFragment.getSelectedItem() == null) {
                showSnackbar(getString(R.string.select_topic_snackbar_msg));
                return;
            }

            selectedTopic = allTopicsFragment.getSelectedItem();
            selectedTabName = TopicTab.ALL_TOPICS.toString();
        } else {
            if (tutorTopicsFragment.getSelectedItem() == null) {
                showSnackbar(getString(R.string.select_topic_snackbar_msg));
                return;
            }

            selectedTopic = tutorTopicsFragment.getSelectedItem();
            selectedTabName = TopicTab.TUTOR_TOPICS.toString();
        }

        // The item id must be a numeric string, for example "42" becomes batch test id 42, and the
        // cast requires the selected item to be a Topic.
        test.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
        test.setTestName(selectedTopic.getItemName());
        test.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());

        // The listener receives the topic, then the tab title, then the updated test, in that
        // order.
        listener.onTopicSelected(selectedTopic);
        listener.onTabSelected(selectedTabName);
        listener.onTestSelected(test);
    }

    @Override
    public void onTopicsLoaded(ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics) {
        this.tutorTopics = tutorTopics;
        this.allTopics = allTopics;
        // Both lists go to the host, which can hand them back through newInstance so a later
        // instance skips the fetch.
        listener.onTutorTopicsLoaded(tutorTopics);
        listener.onAllTopicsLoaded(allTopics);
        // Titles are rebuilt so the tab counts show the fetched sizes.
        pagerAdapter.setTitles(buildTabTitles());
        restoreSelection();
    }

    @Override
    public void showProgressDialog() {
        binding.progressBar.progressBar.setVisibility(View.VISIBLE);
        // Touch stays blocked while the progress bar shows, until dismissProgressDialog restores
        // it.
        disableTouch();
    }

    @Override
    public void dismissProgressDialog() {
        binding.progressBar.progressBar.setVisibility(View.GONE);
        enableTouch();
    }

    /**
     * For example, 3 tutor topics and a null all-topics list give "<your topics> (3)" and "<all
     * topics> (0)"; the order matches the page order.
     */
    public final ArrayList<String> buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();

        int allTopicCount = allTopics == null ? 0 : allTopics.size();
        int tutorTopicCount = tutorTopics == null ? 0 : tutorTopics.size();

        titles.add(TopicTab.TUTOR_TOPICS.toString().concat(" (").concat(String.valueOf(tutorTopicCount)).concat(")"));
        titles.add(TopicTab.ALL_TOPICS.toString().concat(" (").concat(String.valueOf(allTopicCount)).concat(")"));
        return titles;
    }

    @Override
    public void onPreview(Topic assignment) {
        // Opens the topic's preview URL in a web view activity; the selection is not changed.
        startActivity(new Intent(requireContext(), CMSWebviewActivity.class)
                .putExtra("PARAM_CMS_URL", assignment.getPreviewUrl()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // A successful result for request code 8324 submits the current selection again, as if
        // Done were pressed.
        if (requestCode == 8324 && resultCode == Activity.RESULT_OK) {
            submitSelection();
        }
    }

    /**
     * Implemented by the host activity; submitSelection calls the first three methods and
     * onTopicsLoaded the last two.
     */
    public interface TestTopicsListener {
        void onTopicSelected(Selectable topic);

        void onTabSelected(String selectionTab);

        void onTestSelected(TestBaseModel test);

        void onTutorTopicsLoaded(ArrayList<Topic> topics);

        void onAllTopicsLoaded(ArrayList<Topic> topics);
    }
}
