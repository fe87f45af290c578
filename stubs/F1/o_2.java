/*
 * Stand-in for the Play Core task under its shrunk name: a adds a completion listener, f fails it.
 */
package F1;

import tasks.CompleteListener;
import tasks.TaskResult;

public final class o_2 extends TaskResult {
    public void a(CompleteListener listener) {
        this.addCompleteListener(listener);
    }

    public void f(Exception exception) {
        this.setException(exception);
    }
}
