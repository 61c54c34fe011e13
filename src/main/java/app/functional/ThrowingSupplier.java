/*
 * Supplier whose body may throw any Throwable, checked ones included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
