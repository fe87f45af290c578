/*
 * Runs one remote method held in a CallHolder against the call's client and reports through a
 * Completer. The CallHolder supplies the auto-resolve flag and the required features. The remote
 * method is handed the Completer, so completion on success is left to that method. Errors raised
 * by the call become failures on the same Completer. recordResult enters the Completer in the
 * Tracker's pending map and attaches a TaskCallback to its task.
 */
package api.task;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import calls.CallHolder;
import common.ApiFailure;
import features.FeatureInfo;
import mapping.StatusMapper;
import playcore.ResolvableFailure;
import support.TaskCallback;
import tasks.Completer;
import tracking.Tracker;

public final class RemoteCallTask extends ApiTask {
    public final Completer completer;
    public final CallHolder request;
    public final StatusMapper listenerHolder;

    public RemoteCallTask(int type, CallHolder request, Completer completer, StatusMapper listenerHolder) {
        super(type);
        this.completer = completer;
        this.request = request;
        this.listenerHolder = listenerHolder;
        // A task of type 2 that also asks for auto-resolve is refused in the constructor, so that
        // combination can never be built.
        if (type == 2 && request.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // api.task.ApiTask
    public final boolean isAutoResolve(ApiCall call) {
        return this.request.autoResolve;
    }

    @Override // api.task.ApiTask
    public final FeatureInfo[] getRequiredFeatures(ApiCall call) {
        // The cast assumes request.data holds a FeatureInfo array; any other value throws
        // ClassCastException here.
        return (FeatureInfo[]) this.request.data;
    }

    @Override // api.task.ApiTask
    public final void setFailure(Status status) {
        // A status carrying a resolution becomes a resolvable failure
        ApiFailure failure = status.o != null ? new ResolvableFailure(status) : new ApiFailure(status);
        this.completer.fail(failure);
    }

    @Override // api.task.ApiTask
    public final void setException(RuntimeException runtimeException) {
        this.completer.fail(runtimeException);
    }

    @Override // api.task.ApiTask
    public final void doExecute(ApiCall call) throws DeadObjectException {
        try {
            ((RemoteMethod) ((CallHolder) this.request.owner).data).call(call.client, this.completer);
        } catch (DeadObjectException e) {
            // Unlike other RemoteExceptions, a DeadObjectException is passed up untouched and the
            // Completer is not failed here.
            throw e;
        } catch (RemoteException e) {
            setFailure(ApiTask.toStatus(e));
        } catch (RuntimeException e2) {
            this.completer.fail(e2);
        }
    }

    @Override // api.task.ApiTask
    public final void recordResult(Tracker map, boolean z) {
        // The Completer is keyed in pending with the given flag. Then a TaskCallback is added to
        // its task, so the Tracker is involved when that task completes.
        map.pending.put(this.completer, z);
        TaskCallback callback = new TaskCallback(map, this.completer, 14, false);
        this.completer.task.addCompleteListener(callback);
    }
}
