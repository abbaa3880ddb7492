package co.valmera.app.data.model.grow.common

/**
 * A category filter of the marketing posters; the list remembers the one selected.
 */
class MarketingFilterTag
