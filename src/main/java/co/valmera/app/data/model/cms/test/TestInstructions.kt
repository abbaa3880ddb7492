package co.valmera.app.data.model.cms.test

/**
 * A test's instructions as the test server returns them; shown whole by the instructions screen.
 */
class TestInstructions
