/*
 * Writer side of a TaskResult; the protected constructor lets a subclass wrap an existing task.
 */
package tasks;

/**
 * Completes its task with a result or fails it.
 */
public class Completer {
    public final TaskResult task;

    public Completer() {
        this(new TaskResult());
    }

    protected Completer(TaskResult task) {
        this.task = task;
    }

    public void complete(Object result) {
        this.task.setResult(result);
    }

    public void fail(Exception exception) {
        this.task.setException(exception);
    }
}
