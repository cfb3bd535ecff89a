/*
 * Provides one process-wide Room database, client.db, holding drafts and a preference row, with
 * migrations from version 1 up to 4. Callers go through getInstance, which builds the database
 * once under a lock and returns that same object to later callers until destroyInstance clears it.
 * The DAOs come from that object.
 */
package com.design.space.sublimation.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel

@Database(
    entities = [DraftModel::class, PrefDataModel::class],
    version = 4, exportSchema = false
)
@TypeConverters(Converter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun daoDrafts(): DraftsDao
    abstract fun daoPref(): PrefDataDao

    companion object {
        /**
         * Volatile so that a value set inside the lock is seen by threads that read it outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE 'pref_data' ('id' INTEGER, 'isPremium' INTEGER NOT NULL, PRIMARY KEY('id'))"
                )
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing drafts get a size of 1920 by 1080, because the new column is NOT NULL
                // and old rows need a value.
                database.execSQL(
                    "ALTER TABLE 'draft_template' ADD COLUMN 'size' TEXT NOT NULL DEFAULT '{\"width\":1920,\"height\":1080}'"
                )
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes between versions 3 and 4
            }
        }

        fun getInstance(context: Context): AppDatabase {
            INSTANCE ?: kotlin.run {
                synchronized(AppDatabase::class) {
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext, AppDatabase::class.java, "client.db"
                    )
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3,MIGRATION_3_4)
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return INSTANCE!!
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
