/*
 * Generic listener whose fields mean different things per kind; only kind 14 acts on completion,
 * and every other kind does nothing there.
 */
package support;

import tasks.CompleteListener;
import tasks.TaskResult;
import tracking.Tracker;

/**
 * A completion listener of several kinds. Kind 14 takes the completer (extra) out of the tracker's
 * (payload) pending entries once its task completes; the kinds of helper.TaskWrapper use payload
 * and extra otherwise.
 */
public class TaskCallback implements CompleteListener {
    public final Object payload;
    public final Object extra;
    public final int kind;

    public TaskCallback(Object payload, Object extra, int kind, boolean unused) {
        this.payload = payload;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult task) {
        // Removal by key drops the entry whatever flag it held; the tracker test checks that
        // pending is empty after complete.
        if (this.kind == 14) {
            ((Tracker) this.payload).pending.remove(this.extra);
        }
    }
}
