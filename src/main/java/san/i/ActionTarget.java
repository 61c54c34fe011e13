/*
 * Marker interface with no methods, implemented by the delegate and stub classes.
 */
package san.i;

public abstract interface ActionTarget {
}
