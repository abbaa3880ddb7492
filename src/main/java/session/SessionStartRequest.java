package session;

/**
 * The body of a request to start a live session.
 */
public class SessionStartRequest {
}
