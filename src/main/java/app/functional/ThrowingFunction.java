/*
 * One-argument function whose body may throw any Throwable, checked ones included.
 */
package app.functional;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}
