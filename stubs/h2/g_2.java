/*
 * Stand-in for the Play Core remote call: runs the request on the connection, and fails the task
 * source when the call throws.
 */
package h2;

import F1.f;
import g2.e_2;

public final class g_2 implements Runnable {
    public final j_2 connection;
    public final f failure;
    public final e_2 request;

    public g_2(j_2 connection, f source, f failure, e_2 request) {
        this.connection = connection;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            this.connection.review(this.request);
        } catch (RuntimeException e) {
            this.failure.fail(e);
        }
    }
}
