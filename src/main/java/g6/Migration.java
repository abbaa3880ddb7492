/*
 * Abstract schema step. A subclass fixes its two version numbers through the constructor and puts
 * its schema changes in migrate, which receives the database to change.
 */
package g6;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Describes one schema step from startVersion to endVersion, applied by migrate.
 */
public abstract class Migration {
    /**
     * Final fields, so a step's versions cannot change after it is constructed.
     */
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Runs the schema changes for this version step on the given database.
     */
    public abstract void migrate(SupportSQLiteDatabase database);
}
