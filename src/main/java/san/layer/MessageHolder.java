/*
 * Interface with no methods; AdConfig keeps one lazily created instance.
 */
package san.layer;

public interface MessageHolder {}
