/*
 * Stand-in for the Play services status: a code, a message and o, the resolution if any. The
 * connection result that the real one may carry is not kept.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int code;
    public final String message;
    public final PendingIntent o;

    public Status(int code, String message, PendingIntent o, Object connectionResult) {
        this.code = code;
        this.message = message;
        this.o = o;
    }
}
