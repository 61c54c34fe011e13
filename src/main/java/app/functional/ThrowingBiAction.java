/*
 * Marker for a two-argument action; it declares no methods.
 */
package app.functional;

public interface ThrowingBiAction<T1, T2> {
}
