/*
 * Presenter contract for the chat list screen, extending MvpPresenter: paged loads for a search
 * stream and two typed streams, each with has-more and loading flags, plus single-conversation
 * lookup, tutor loading and user ids.
 */
package app.chat2;

import app.mvp.MvpPresenter;

public interface ChatListView<V extends ChatConversationView> extends MvpPresenter<V> {
    boolean isHasMoreSearch();

    void loadType2Conversations(boolean reset);

    void checkConversation(String participantId);

    int getUserId();

    void loadType3Conversations(boolean reset);

    String getTutorId();

    boolean hasMoreType2();

    boolean isHasMoreType3();

    boolean isLoading();

    boolean isLoadingType2();

    boolean isLoadingType3();

    void setPage(int page);

    void loadTutorList();

    void loadConversations(boolean reset, String query);

    void setLoading(boolean loading);

    void setLoadingType2(boolean loadingType2);

    void setLoadingType3(boolean loadingType3);
}
