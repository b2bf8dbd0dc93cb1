// Stand-in for Firebase App Indexing's base exception, which is not served; zzd and zzh extend it.
package com.google.firebase.appindexing;

public class FirebaseAppIndexingException extends Exception {
    public FirebaseAppIndexingException(String message) {
        super(message);
    }
}
