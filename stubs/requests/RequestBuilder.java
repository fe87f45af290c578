/*
 * Stand-in for the ad SDK's request builder; kind is the shrunk builder's kind.
 */
package requests;

public class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
