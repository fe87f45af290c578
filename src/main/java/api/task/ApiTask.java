/*
 * Declares what each task supplies: whether missing features auto-resolve, which features it
 * needs, a body that may throw DeadObjectException for a dead connection, two ways to be failed
 * from outside, and a way to be entered in a Tracker. toStatus is the shared conversion of a
 * remote failure into a Status.
 */
package api.task;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import features.FeatureInfo;
import tracking.Tracker;

/**
 * A task run against a connected client. type is the kind of call; 2 is a best-effort write.
 */
public abstract class ApiTask {
    public final int type;

    public ApiTask(int type) {
        this.type = type;
    }

    public abstract boolean isAutoResolve(ApiCall call);

    public abstract FeatureInfo[] getRequiredFeatures(ApiCall call);

    public abstract void setFailure(Status status);

    public abstract void setException(RuntimeException runtimeException);

    public abstract void doExecute(ApiCall call) throws DeadObjectException;

    public abstract void recordResult(Tracker map, boolean z);

    /**
     * A remote failure as a status: code 8 (internal error) with the exception's class and message.
     */
    public static Status toStatus(RemoteException e) {
        // Example: RemoteException("gone") gives code 8 with the message "RemoteException: gone";
        // the resolution is null, so this status carries nothing to resolve.
        return new Status(8, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null, null);
    }
}
