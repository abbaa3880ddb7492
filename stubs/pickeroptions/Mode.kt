/*
 * Stand-in for the file-picker library's media mode (see stubs/filepicker); only the value the app
 * uses.
 */
package pickeroptions

enum class Mode {
    NONE
}
