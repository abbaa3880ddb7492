/*
 * Every instance comes from a static factory that fixes its Kind. httpError, also reached through
 * create and fromResponse, reads the status and the error body. serverError takes the code and URL
 * from an HttpException. networkError and unexpectedError wrap a throwable with code 0. The
 * predicates read only kind and code, and handle and handleError only log.
 */
package co.valmera.app.data.network.retrofit;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The error a failed API call reaches presenters with: an HTTP status with its error body, a
 * network failure, or anything else that went wrong. The error body is read once, when the
 * exception is made, since a response body can be read only one time.
 */
public class RetrofitException extends RuntimeException {

    /**
     * HTTP comes from a Response, SERVER from a caller's throwable, NETWORK from an IOException,
     * and UNEXPECTED from anything else.
     */
    public enum Kind { HTTP, SERVER, NETWORK, UNEXPECTED }

    private final String url;
    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;
    private final int code;
    private final String errorBody;
    /**
     * The server's message when the body had one; otherwise the status line or the throwable's
     * message, which may be null.
     */
    private final String errorMessage;

    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception,
                      Retrofit retrofit, int code, String errorBody, String errorMessage) {
        // The wrapped throwable becomes the cause, which is null for HTTP errors, so logged stack
        // traces show the original failure.
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
        this.code = code;
        this.errorBody = errorBody;
        this.errorMessage = errorMessage;
    }

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // A null response gives code 0 and a null status line, so the message ends up null.
        int code = response != null ? response.code() : 0;
        String body = null;
        if (response != null && response.errorBody() != null) {
            try {
                // After this, the Response's own errorBody is spent, so callers read getErrorBody
                // instead.
                body = response.errorBody().string();
            } catch (IOException ignored) {
                // An unreadable body leaves only the status line to report.
            }
        }
        // For example, a 404 with the reason Not Found gives "404 Not Found". Under HTTP/2 the
        // reason is usually empty, leaving "404 ".
        String statusLine = response != null ? code + " " + response.message() : null;
        // A body message wins for both texts: a 400 with {"error":"bad coupon"} reports bad
        // coupon, while an HTML error page reports the status line.
        String message = messageFromBody(body);
        return new RetrofitException(message != null ? message : statusLine, url, response, Kind.HTTP, null,
                retrofit, code, body, message != null ? message : statusLine);
    }

    /**
     * create and fromResponse delegate unchanged to httpError.
     */
    public static RetrofitException create(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    public static RetrofitException fromResponse(String url, Response<?> response, Retrofit retrofit) {
        return httpError(url, response, retrofit);
    }

    /**
     * The caller supplies the message. The code and response come only from an HttpException;
     * otherwise the code is 0 and the url is null.
     */
    public static RetrofitException serverError(Throwable exception, String message) {
        int code = exception instanceof HttpException ? ((HttpException) exception).code() : 0;
        Response<?> response = exception instanceof HttpException ? ((HttpException) exception).response() : null;
        String url = response != null ? response.raw().request().url().toString() : null;
        // errorBody stays null here, even when the HttpException carried a body.
        return new RetrofitException(message, url, response, Kind.SERVER, exception, null, code, null, message);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null, 0, null,
                exception.getMessage());
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null, 0, null,
                exception.getMessage());
    }

    /**
     * The server's own text from an error body such as {"message": "..."}; null when the body
     * is empty, not JSON or has no message.
     */
    private static String messageFromBody(String body) {
        if (body == null || body.trim().isEmpty()) return null;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) return null;
            JsonObject json = element.getAsJsonObject();
            // Keys are tried in this order, so {"error":"a","message":"b"} gives b.
            for (String key : new String[]{"message", "error", "msg"}) {
                // Only primitives count, so a nested object or a JSON null is skipped, and
                // {"message":42} gives the string 42.
                if (json.has(key) && json.get(key).isJsonPrimitive()) return json.get(key).getAsString();
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the caller falls back to the status line.
        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** HTTP status, or 0 when the call got no response. */
    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    /** The raw error body text, or null. */
    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Only 401 counts; 403 does not.
     */
    public boolean isSessionExpired() {
        return code == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    /** A network failure, a timeout or a server-side failure may pass when the call is made again. */
    public boolean shouldRetry() {
        // NETWORK always retries. Otherwise 408 and any code of 500 or more retry, so 503 does and
        // 404 or 401 do not. A SERVER error built from a 502 HttpException also retries, since
        // only the code is checked.
        return kind == Kind.NETWORK || code == HttpURLConnection.HTTP_CLIENT_TIMEOUT || code >= 500;
    }

    /** The token has expired: a refresh and a repeat of the call may pass. */
    public boolean isRefreshTokenRequired() {
        return isSessionExpired();
    }

    /** The server answered, with an error status. */
    public boolean isApiError() {
        return kind == Kind.HTTP || kind == Kind.SERVER;
    }

    /** The server answered with an HTTP error status. */
    public boolean isHttpError() {
        return kind == Kind.HTTP;
    }

    // The names callers use for shouldRetry.
    public boolean isRetryable() {
        return shouldRetry();
    }

    public boolean shouldHandle() {
        return shouldRetry();
    }

    public boolean shouldHandleError() {
        return shouldRetry();
    }

    /** Records the failure in the log. */
    public void handleError() {
        // Logs kind, code, URL and message on one line, passing this exception so its stack trace
        // and cause are printed.
        Log.e("RetrofitException", kind + " " + code + " " + url + ": " + errorMessage, this);
    }

    public void handle() {
        // Same as handleError; nothing is retried or rethrown.
        handleError();
    }
}
