/*
 * Empty generic marker interface that declares no methods to implement.
 */
package app.listener;

public interface Tagged<T> {
}
