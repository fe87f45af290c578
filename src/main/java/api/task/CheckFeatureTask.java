/*
 * A task that settles its Completer without any remote work: it reports no auto-resolve and no
 * required features, and a run completes the Completer with false. Failures go into the same
 * Completer, a RemoteException as an ApiFailure built from its converted Status and a
 * RuntimeException as it is.
 */
package api.task;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import common.ApiFailure;
import features.FeatureInfo;
import tasks.Completer;
import tracking.Tracker;

public final class CheckFeatureTask extends ApiTask {
    public final Completer completer;

    public CheckFeatureTask(Completer completer) {
        super(4);
        this.completer = completer;
    }

    @Override // api.task.ApiTask
    public final boolean isAutoResolve(ApiCall call) {
        if (call.registrations.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override // api.task.ApiTask
    public final FeatureInfo[] getRequiredFeatures(ApiCall call) {
        if (call.registrations.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override // api.task.ApiTask
    public final void setFailure(Status status) {
        ApiFailure failure = new ApiFailure(status);
        this.completer.fail(failure);
    }

    @Override // api.task.ApiTask
    public final void setException(RuntimeException runtimeException) {
        this.completer.fail(runtimeException);
    }

    @Override // api.task.ApiTask
    public final void doExecute(ApiCall call) throws DeadObjectException {
        try {
            runFeatureCheck(call);
        } catch (DeadObjectException e) {
            // The dead-connection case fails the Completer with the converted status first and
            // then rethrows. The caller still sees the DeadObjectException, and the task already
            // carries the failure.
            setFailure(ApiTask.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            setFailure(ApiTask.toStatus(e2));
        } catch (RuntimeException e3) {
            this.completer.fail(e3);
        }
    }

    public final void runFeatureCheck(ApiCall call) throws RemoteException {
        if (call.registrations.remove(null) != null) {
            throw new ClassCastException();
        }
        // The result is the boolean false, not null. Anything waiting on the Completer's task
        // receives that value.
        this.completer.complete(false);
    }

    @Override // api.task.ApiTask
    public final void recordResult(Tracker map, boolean z) {
    }
}
