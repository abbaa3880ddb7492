package editor

import app.mvp.MvpView

/**
 * View of the editor screen, bound in ActivityModule.
 */
interface EditorView : MvpView
