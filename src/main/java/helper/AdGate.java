/*
 * One-way flag: it starts open and close() shuts it for good; nothing reopens it.
 */
package helper;

/**
 * Open while the splash screen is there, so that an ad set-up answer that comes after it is gone
 * moves nothing on.
 */
public final class AdGate {
    private boolean open = true;

    public boolean isOpen() {
        return this.open;
    }

    public void close() {
        this.open = false;
    }
}
