/*
 * Cancel callback with no arguments whose body may throw any Throwable.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingCanceller {
    void cancel() throws Throwable;
}
