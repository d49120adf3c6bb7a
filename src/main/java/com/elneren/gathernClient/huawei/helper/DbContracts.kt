/*
 * Holds the SQLite schema for five tables, one nested class per table, each with the table name, a
 * content URI made from the shared authority plus that name, the column names and the CREATE TABLE
 * text built from those same names. The nested classes are not companions, so each must be
 * instantiated to read its values. Renaming a column field changes both the constant that queries
 * use and the SQL that creates it.
 */
package com.elneren.gathernClient.huawei.helper

import android.net.Uri

class DbContracts {
    companion object {
        /**
         * Forms the host part of every baseUri, so any content provider serving these URIs has to
         * be registered under this same authority.
         */
        const val ContentAuthority = "com.elneren.gathernClient"
    }

    class TableUserLocation {
        val tableName = "userLocation"
        val baseUri: Uri = Uri.parse("content://$ContentAuthority/$tableName")
        val id = "id"
        val lat = "lat"
        val lon = "lon"
        /**
         * Builds "CREATE TABLE userLocation ( id integer primary key autoincrement, lat double,lon
         * double)"; the double columns get SQLite REAL affinity.
         */
        val creationStatement = "CREATE TABLE " + tableName + " ( " +
                id + " integer primary key autoincrement, " +
                lat + " double," +
                lon + " double)"
    }
    class TableCalenderDate {
        val tableName = "calenderDate"
        val baseUri: Uri = Uri.parse("content://$ContentAuthority/$tableName")
        val id = "id"
        val dayNumber = "dayNumber"
        val dayText = "dayText"
        val month = "month"
        val year = "year"
        /**
         * Columns are declared with the type name String, and the doubled spaces in the text do
         * not affect parsing.
         */
        val creationStatement = "CREATE TABLE " + tableName + " (" +
                id + " integer primary key autoincrement," +
                dayNumber + "  String," +
                dayText + "  String," +
                month + " String ," +
                year + " String " + " )"
    }
    class TableSingedUser {
        val tableName = "singedUser"
        val baseUri: Uri = Uri.parse("content://$ContentAuthority/$tableName")
        val id = "id"
        val signState = "signState"
        /**
         * The missing space before "(" is valid SQL, giving "CREATE TABLE singedUser(id ...".
         */
        val creationStatement = "CREATE TABLE " + tableName + "(" +
                id + " integer primary key autoincrement," +
                signState + " int)"
    }







    class TableUserData {
        val tableName = "userData"
        val baseUri: Uri = Uri.parse("content://$ContentAuthority/$tableName")
        val id = "id"
        val mobile = "mobile"
        val deviceMODEL = "deviceMODEL"
        val email = "email"
        val firstName = "firstName"
        val lastName = "lastName"
        val yearOfBirth = "yearOfBirth"
        val monthOfBirth = "monthOfBirth"
        val dayOfBirth = "dayOfBirth"
        val access_token = "access_token"
        /**
         * Declares nine text-declared columns after the autoincrement id, in the order the fields
         * list them.
         */
        val creationStatement = "CREATE TABLE " + tableName + " (" + id + " integer primary key autoincrement,"+
                mobile+" String," +
                deviceMODEL+" String , "+
                email+" String , "+
                firstName+" String , "+
                lastName+" String , "+
                yearOfBirth+" String , "+
                monthOfBirth+" String ,"+dayOfBirth+" String ," +
                access_token+" String )"
    }
    class TableAppData {
        val tableName = "appData"
        val baseUri: Uri = Uri.parse("content://$ContentAuthority/$tableName")
        val id = "id"
        val allData = "allData"
        val dataVersion = "dataVersion"

        /**
         * allData and dataVersion are plain columns, with no constraint tying one row to one
         * version.
         */
        val creationStatement = "CREATE TABLE " + tableName + " ("+ id +" integer primary key autoincrement,"+
                allData+" String , "+
                dataVersion+" String)"
    }
}
