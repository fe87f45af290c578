/*
 * Robolectric tests of the task machinery: a remote method completing or failing the task, status
 * mapping, the type-2 restriction, tracker bookkeeping and the feature check against the
 * registration map. Robolectric supplies the Android classes such as PendingIntent and
 * DeadObjectException.
 */
package api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calls.CallHolder;
import common.ApiFailure;
import playcore.ResolvableFailure;
import tasks.Completer;
import tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class ApiTaskTest {
    /**
     * Shared by the tests; the feature-check test puts a null key into its registrations.
     */
    private final ApiCall call = new ApiCall("client");

    private static RemoteCallTask task(RemoteMethod method, Completer completer) {
        // Builds a type-1 task whose inner holder carries the method as data and no auto-resolve.
        return new RemoteCallTask(1, new CallHolder(new CallHolder(null, method, false), null, false), completer, null);
    }

    @Test
    public void remoteMethodCompletesTheTask() throws Exception {
        Completer completer = new Completer();
        // The lambda completes with client + " ok", so the client "client" yields "client ok".
        task((client, c) -> c.complete(client + " ok"), completer).doExecute(this.call);
        assertTrue(completer.task.isSuccessful());
        assertEquals("client ok", completer.task.getResult());
    }

    @Test
    public void failuresMapToApiFailuresAndADeadConnectionIsRethrown() throws Exception {
        Completer completer = new Completer();
        task((client, c) -> {
            // A plain RemoteException must end as an ApiFailure on the task, not escape doExecute.
            throw new RemoteException("gone");
        }, completer).doExecute(this.call);
        assertFalse(completer.task.isSuccessful());
        assertEquals(ApiFailure.class, completer.task.getException().getClass());

        Completer resolvable = new Completer();
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Status code 6 with a resolution intent must fail the task with ResolvableFailure.
        task(null, resolvable).setFailure(new Status(6, "resolve", resolution, null));
        assertEquals(ResolvableFailure.class, resolvable.task.getException().getClass());

        Completer dead = new Completer();
        // DeadObjectException must be rethrown from doExecute with the task left incomplete, so
        // the loss of the connection reaches the caller.
        assertThrows(DeadObjectException.class, () -> task((client, c) -> {
            throw new DeadObjectException();
        }, dead).doExecute(this.call));
        assertFalse(dead.task.isSuccessful());
    }

    @Test
    public void bestEffortWriteMayNotAutoResolve() {
        // Type 2 with auto-resolve set must be rejected at construction.
        assertThrows(IllegalArgumentException.class,
                () -> new RemoteCallTask(2, new CallHolder(null, null, true), new Completer(), null));
    }

    @Test
    public void recordedCompleterStaysPendingUntilTheTaskCompletes() {
        Tracker tracker = new Tracker();
        Completer completer = new Completer();
        // Recording with true enters the completer in pending; completing it must remove the entry
        // again.
        task(null, completer).recordResult(tracker, true);
        assertEquals(Boolean.TRUE, tracker.pending.get(completer));
        completer.complete("done");
        assertTrue(tracker.pending.isEmpty());
    }

    @Test
    public void featureCheckCompletesWithFalseUnlessANullKeyIsRegistered() throws Exception {
        Completer completer = new Completer();
        // With no null key registered the check completes with the Boolean.FALSE instance itself.
        new CheckFeatureTask(completer).doExecute(this.call);
        assertSame(Boolean.FALSE, completer.task.getResult());

        Completer failing = new Completer();
        // With a null key mapped to a String the task fails with ClassCastException, and the entry
        // is removed all the same.
        this.call.registrations.put(null, "listener");
        new CheckFeatureTask(failing).doExecute(this.call);
        assertEquals(ClassCastException.class, failing.task.getException().getClass());
        assertFalse(this.call.registrations.containsKey(null));
    }
}
