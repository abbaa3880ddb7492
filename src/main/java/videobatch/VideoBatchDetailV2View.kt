package videobatch

import app.mvp.MvpView

/**
 * View of the video batch detail (V2) screen, bound in ActivityModule.
 */
interface VideoBatchDetailV2View : MvpView
