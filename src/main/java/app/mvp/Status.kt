/*
 * The three states a loaded result carries, which the home observers branch on.
 */
package app.mvp

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
