/*
 * Boolean supplier whose body may throw any Throwable, checked ones included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
