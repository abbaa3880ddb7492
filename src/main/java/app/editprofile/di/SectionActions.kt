/*
 * Declares three parameterless action callbacks for an implementer to handle.
 */
package app.editprofile.di

interface SectionActions {
    fun onActionOne()
    fun onActionTwo()
    fun onActionThree()
}
