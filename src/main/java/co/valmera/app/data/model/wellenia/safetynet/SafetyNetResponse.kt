package co.valmera.app.data.model.wellenia.safetynet

/**
 * The result of the safety net card's check; handed on to the card list as it comes.
 */
class SafetyNetResponse
