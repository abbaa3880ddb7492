/*
 * Stand-in for the file-picker library's sort order of the document list (see stubs/filepicker);
 * only the value the app uses.
 */
package pickeroptions

enum class SortingTypes {
    NAME
}
