package entity

import app.mvp.MvpView

/**
 * View of the entity screen, bound in ActivityModule.
 */
interface EntityMvpView : MvpView
