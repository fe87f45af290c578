/*
 * Exception carrying a Status; its message is code and text, e.g. "8: RemoteException: gone".
 */
package common;

import com.google.android.gms.common.api.Status;

/**
 * A failed API call, with its status.
 */
public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
