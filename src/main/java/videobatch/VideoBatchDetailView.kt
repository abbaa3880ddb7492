package videobatch

import app.mvp.MvpView

/**
 * View of the video batch detail screen, bound in ActivityModule.
 */
interface VideoBatchDetailView : MvpView
