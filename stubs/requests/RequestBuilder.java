package requests;

/**
 * Stand-in for the ad SDK's request builder; kind is the shrunk builder's kind.
 */
public class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
