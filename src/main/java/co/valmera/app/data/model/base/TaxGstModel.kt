package co.valmera.app.data.model.base

/**
 * One tax option of the tax configuration; its fields are not read on the client.
 */
class TaxGstModel
