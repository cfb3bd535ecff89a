// Stand-in for com.google.firebase.database.DatabaseError (Firebase is not served here): the
// stand-in database has no access rules, so it never cancels a listener and makes no error.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
