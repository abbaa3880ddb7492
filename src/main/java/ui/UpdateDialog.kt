package ui

import app.dialog.sheet.PermissionSheetDialog

/**
 * The app update sheet: PermissionSheetDialog (same layout, same arguments) under the name the
 * update flow calls it by.
 */
typealias UpdateDialog = PermissionSheetDialog
