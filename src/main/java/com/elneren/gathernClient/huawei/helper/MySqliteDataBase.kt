/*
 * Opens the app's local SQLite database and creates its five tables the first time the database is
 * built. onCreate takes each CREATE statement from a DbContracts table class and runs them in a
 * fixed order. Each statement goes through New Relic's SQLiteInstrumentation, so the agent records
 * the execution.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.elneren.gathernClient.huawei.helper.DbContracts.TableAppData
import com.elneren.gathernClient.huawei.helper.DbContracts.TableCalenderDate
import com.elneren.gathernClient.huawei.helper.DbContracts.TableSingedUser
import com.elneren.gathernClient.huawei.helper.DbContracts.TableUserData
import com.elneren.gathernClient.huawei.helper.DbContracts.TableUserLocation
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

class MySqliteDataBase(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    companion object {
        private const val DB_NAME = "SHDB"
        /**
         * onCreate runs only when no database file exists. Because onUpgrade is empty, raising
         * this number runs no migration, and existing tables keep their current schema.
         */
        private const val DB_VERSION = 1
    }

    override fun onCreate(database: SQLiteDatabase) {
        // If any statement throws, the exception leaves onCreate, and SQLiteOpenHelper does not
        // record the database as created.
        val tableUserLocation = TableUserLocation()
        val userLocationSql: String = tableUserLocation.creationStatement
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, userLocationSql)
        } else {
            database.execSQL(userLocationSql)
        }

        val tableCalenderDate = TableCalenderDate()
        val calenderDateSql: String = tableCalenderDate.creationStatement
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, calenderDateSql)
        } else {
        database.execSQL(calenderDateSql)
        }

        val tableSingedUser = TableSingedUser()
        val singedUserSql: String = tableSingedUser.creationStatement
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, singedUserSql)
        } else {
            database.execSQL(singedUserSql)
        }

        val tableUserData = TableUserData()
        val userDataSql: String = tableUserData.creationStatement
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, userDataSql)
        } else {
            database.execSQL(userDataSql)
        }

        val tableAppData = TableAppData()
        val appDataSql: String = tableAppData.creationStatement
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, appDataSql)
        } else {
            database.execSQL(appDataSql)
        }
    }

    /**
     * Empty body: an upgrade only changes the stored version number.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
