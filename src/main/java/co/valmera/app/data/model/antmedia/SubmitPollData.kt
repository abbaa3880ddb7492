package co.valmera.app.data.model.antmedia

/**
 * A poll answer as sent to the session; it is serialized whole with Gson.
 */
class SubmitPollData
