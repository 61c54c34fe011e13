package rx;

import io.reactivex.rxjava3.core.Observer;

/**
 * Receives the answer of an account gateway call, whatever its type.
 */
public abstract class ApiObserver implements Observer<Object> {
}
