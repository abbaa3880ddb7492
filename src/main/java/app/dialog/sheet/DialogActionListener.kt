/*
 * Declares the two callbacks a sheet reports its button actions through.
 */
package app.dialog.sheet

interface DialogActionListener {
    fun onPrimaryAction()

    fun onSecondaryAction()

}
