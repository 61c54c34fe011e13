/*
 * Two-argument function whose body may throw any Throwable, checked ones included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 t, T2 u) throws Throwable;
}
