/*
 * View contract that, beyond the base MvpView, receives loaded TestInstructions to display.
 */
package testinstructions;

import co.valmera.app.data.model.cms.test.TestInstructions;

import app.mvp.MvpView;

public interface TestInstructionsMvpView extends MvpView {
    void showTestInstructions(TestInstructions testInstructions);
}
