/*
 * Stand-in for the Play Core task source under its shrunk name; a is its task.
 */
package F1;

import tasks.Completer;

public final class f extends Completer {
    public final o_2 a;

    public f() {
        super(new o_2());
        this.a = (o_2) this.task;
    }
}
