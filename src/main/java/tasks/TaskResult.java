/*
 * Single-threaded result holder: setResult or setException marks it complete and notifies the
 * queued listeners.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A task's outcome: a result or an exception. Listeners are told once it completes, at once when
 * added later.
 */
public class TaskResult {
    private final List<CompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        this.result = result;
        this.completeNow();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.completeNow();
    }

    public void addCompleteListener(CompleteListener listener) {
        // A listener added after completion runs at once on the caller's thread.
        if (this.complete) {
            listener.onComplete(this);
        } else {
            this.listeners.add(listener);
        }
    }

    public boolean isSuccessful() {
        // False both before completion and after a failure.
        return this.complete && this.exception == null;
    }

    public Object getResult() {
        return this.result;
    }

    public Exception getException() {
        return this.exception;
    }

    private void completeNow() {
        // complete is set before the loop, so a listener added during notification runs at once
        // instead of changing the list being iterated.
        this.complete = true;
        for (CompleteListener listener : this.listeners) {
            listener.onComplete(this);
        }
        // Cleared so that each listener is told only once.
        this.listeners.clear();
    }
}
