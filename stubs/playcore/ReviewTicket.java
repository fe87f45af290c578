/*
 * Stand-in for the Play Core review info, the answer to a review request.
 */
package playcore;

public abstract class ReviewTicket {
}
