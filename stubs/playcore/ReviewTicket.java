package playcore;

/**
 * Stand-in for the Play Core review info, the answer to a review request.
 */
public abstract class ReviewTicket {
}
