/*
 * Stand-in for the Play Core review request: the review service's answer completes the task
 * source.
 */
package g2;

import F1.f;
import playcore.ReviewTicket;

public final class e_2 {
    public final g_2 service;
    public final f source;

    public e_2(g_2 service, f source, f failure) {
        this.service = service;
        this.source = source;
    }

    public void onReview(ReviewTicket ticket) {
        this.source.complete(ticket);
    }
}
