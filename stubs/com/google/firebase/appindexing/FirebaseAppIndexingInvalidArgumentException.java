// Stand-in for Firebase App Indexing's invalid-argument exception, which is not served; zzc and zzf
// extend it.
package com.google.firebase.appindexing;

public class FirebaseAppIndexingInvalidArgumentException extends FirebaseAppIndexingException {
    public FirebaseAppIndexingInvalidArgumentException(String message) {
        super(message);
    }
}
