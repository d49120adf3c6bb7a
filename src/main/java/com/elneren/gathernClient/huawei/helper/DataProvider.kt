/*
 * Passes ContentResolver calls straight to SQLite. The first path segment names the table, and
 * projection, selection and sort order go to SQLiteDatabase unchanged. Every write notifies
 * observers of the same URI after it runs, and each query cursor registers for its URI. A cursor
 * opened on a table URI therefore hears about inserts, updates and deletes made through this
 * provider.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * The provider behind DbContracts.ContentAuthority: each table's baseUri is
 * content://<authority>/<tableName>, served from the MySqliteDataBase tables.
 */
class DataProvider : ContentProvider() {

    private lateinit var dataBase: MySqliteDataBase

    override fun onCreate(): Boolean {
        dataBase = MySqliteDataBase(context!!)
        return true
    }

    private fun table(uri: Uri): String = uri.pathSegments.first()

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor = dataBase.readableDatabase
        .query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)
        .apply { setNotificationUri(context!!.contentResolver, uri) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // SQLiteDatabase.insert returns -1 when the row is not written, so the returned Uri then
        // ends in /-1. The change notification is sent in either case.
        val id = dataBase.writableDatabase.insert(table(uri), null, values)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int {
        val count = dataBase.writableDatabase.update(table(uri), values, selection, selectionArgs)
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = dataBase.writableDatabase.delete(table(uri), selection, selectionArgs)
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun getType(uri: Uri): String = "vnd.android.cursor.dir/" + table(uri)
}
