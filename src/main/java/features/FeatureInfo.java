/*
 * Value object naming a feature and its version; an array of these is what getRequiredFeatures
 * returns.
 */
package features;

/**
 * A feature that a call needs from the remote side, by name and version.
 */
public final class FeatureInfo {
    public final String name;
    public final long version;

    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
