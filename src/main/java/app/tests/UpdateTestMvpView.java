/*
 * View contract for test updates: it opens a returned web URL and shows a test time.
 */
package app.tests;

import app.mvp.MvpView;

public interface UpdateTestMvpView extends MvpView {
   void openWebView(String url);

   void showTestTime(String time);
}
