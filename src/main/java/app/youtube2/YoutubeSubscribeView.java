/*
 * Declares a presenter contract for sending one subscriber record as JSON.
 */
package app.youtube2;

import app.mvp.MvpPresenter;

import org.json.JSONObject;

public interface YoutubeSubscribeView extends MvpPresenter {

    void updateSubscriber(JSONObject subscriber);
}
