/*
 * Runs a ContentResolver query that can be cancelled through an androidx CancellationSignal. query
 * unwraps the androidx signal into the platform one and delegates to ResolverQuery. It turns a
 * platform OperationCanceledException into the androidx one, so cancellation reaches callers as
 * the androidx type.
 */
package app.content.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;


public final class ContentQueries {
    private ContentQueries() {
    }

    public static Cursor query(ContentResolver contentResolver, Uri uri,
                               String[] projection, String selection, String[] selectionArgs, String sortOrder,
                               androidx.core.os.CancellationSignal cancellationProvider) {
        try {
            // A null provider passes a null platform signal, which leaves the query with no way to
            // cancel it.
            return ResolverQuery.query(contentResolver, uri, projection, selection, selectionArgs, sortOrder,
                    (cancellationProvider != null ? (CancellationSignal) cancellationProvider.getCancellationSignalObject() : null));
        } catch (Exception e) {
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            // Any other exception is rethrown as is. This compiles without a throws clause because
            // the try body throws no checked exceptions.
            throw e;
        }
    }

    public static class ResolverQuery {
        private ResolverQuery() {
        }

        public static Cursor query(ContentResolver contentResolver, Uri uri,
                            String[] projection, String selection, String[] selectionArgs, String sortOrder,
                            CancellationSignal cancellationSignal) {
            return contentResolver.query(uri, projection, selection, selectionArgs,
                    sortOrder, cancellationSignal);
        }
    }
}
