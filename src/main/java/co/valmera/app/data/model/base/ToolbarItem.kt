package co.valmera.app.data.model.base

/**
 * One toolbar entry of the organization's settings; handed on as a list, its fields are not read.
 */
class ToolbarItem
