/*
 * Empty MessageHolder implementation; the byte constructor just calls the private one.
 */
package san.layer;

final class DefaultMessageHolder implements MessageHolder {
    public DefaultMessageHolder(byte b) {
        this();
    }

    private DefaultMessageHolder() {
    }
}
