package batchpicker

import app.mvp.MvpView

/**
 * View of the batch picker screen, bound in ActivityModule.
 */
interface BatchPickerView : MvpView
