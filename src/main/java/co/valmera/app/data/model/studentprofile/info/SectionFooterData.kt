package co.valmera.app.data.model.studentprofile.info

/**
 * The footer of a profile info section; handed on to the section's list, its fields are not read.
 */
class SectionFooterData
