package app.functional;

/**
 * Consumer whose body may throw any Throwable, checked ones included; an RxJava consumer, so it
 * can be handed to subscribe.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    @Override
    void accept(T t) throws Throwable;
}
