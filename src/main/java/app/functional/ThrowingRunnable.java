/*
 * Runnable whose body may throw any Throwable, checked ones included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Throwable;
}
