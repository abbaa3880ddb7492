/*
 * A one-method view contract: the presenter delivers both topic lists together in a single call.
 */
package app.test.topics;

import java.util.ArrayList;

import co.valmera.app.data.model.tests.Topic;

import app.mvp.MvpView;

/**
 * View that shows a chapter's topics: the tutor's own and all the others.
 */
public interface TestTopicsMvpView extends MvpView {
    void onTopicsLoaded(ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics);
}
