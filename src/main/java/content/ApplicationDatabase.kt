/*
 * Declares the app's Room database over ContentItem and a factory that builds it from the
 * application context, so the database holds no caller's activity.
 */
package content

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.content.ContentItemDao

/**
 * The app's Room database holding the ContentItem table. Its implementation,
 * ApplicationDatabase_Impl, is Room's generated code written out by hand.
 */
abstract class ApplicationDatabase : RoomDatabase() {

    /**
     * ApplicationDatabase_Impl creates one DAO on the first call and returns that same one
     * afterwards.
     */
    abstract fun contentItemDao(): ContentItemDao

    companion object {
        /**
         * Opens the database in the file named by name. Presenters call the DAO synchronously
         * from the main thread (positions, lookups), so main-thread queries are allowed.
         */
        fun create(context: Context, name: String): ApplicationDatabase =
            Room.databaseBuilder(context.applicationContext, ApplicationDatabase::class.java, name)
                .allowMainThreadQueries()
                .build()
    }
}
