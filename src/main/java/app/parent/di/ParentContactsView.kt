/*
 * View contract that lets the presenter close the screen and read the country code.
 */
package app.parent.di

import app.mvp.MvpView

interface ParentContactsView : MvpView {
    fun closeScreen()
    fun getCountryCode(): String
}
