package app.functional;

/**
 * Consumer whose body may throw any Throwable, checked ones included.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(T t) throws Throwable;
}
