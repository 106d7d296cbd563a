// Stand-in for Firebase Realtime Database (not served here): the in-memory database never cancels
// a listener, so no error is ever raised.
package com.google.firebase.database;

public class DatabaseError {
}
