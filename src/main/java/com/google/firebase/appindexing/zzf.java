/*
 * A final FirebaseAppIndexingInvalidArgumentException subclass whose only constructor passes the
 * message to the superclass, adding no state or behaviour.
 */
package com.google.firebase.appindexing;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class zzf
        extends FirebaseAppIndexingInvalidArgumentException
{
    public zzf(@NonNull String message) {
        super(message);
    }
    
}
