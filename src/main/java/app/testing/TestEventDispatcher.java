/*
 * Broadcasts JUnit run events to a copy-on-write list of TestRunListener instances. Each fire
 * method wraps one listener call in an anonymous ListenerBroadcast. Its execute loop catches
 * exceptions per listener, so one throwing listener does not stop the rest. The collected
 * exceptions become TEST_MECHANISM failures and go through notifyFailures only to the listeners
 * that succeeded, round after round until nothing throws. wrapListener decides whether a listener
 * gets a ListenerWrapper bound to this dispatcher.
 */
package app.testing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.StoppedByUserException;

/**
 * 用于向 {@link TestRunListener} 分发运行事件的调度器。
 */
@SuppressWarnings("unchecked")
public final class TestEventDispatcher {

    /**
     * 存放 {@link TestRunListener}.
     */
    public final CopyOnWriteArrayList<TestRunListener> listeners
            = new CopyOnWriteArrayList<>();

    /** Notifies each listener and reports thrown exceptions as failures. */
    public abstract class ListenerBroadcast {

        /**
         * For the fire methods this is the dispatcher's copy-on-write list; for a failure round it
         * is the listeners that succeeded in the round before.
         */
        public final List<TestRunListener> listeners;

        public ListenerBroadcast(List<TestRunListener> listeners) {
            this.listeners = listeners;
        }

        public abstract void notifyListener(TestRunListener listener) throws Exception;

        public final void execute() {
            List<TestRunListener> succeededListeners = new ArrayList<>(listeners.size());
            List<Failure> failures = new ArrayList<>(listeners.size());

            // Iterating the dispatcher's CopyOnWriteArrayList sees a snapshot, so listeners added
            // or removed during a broadcast take effect from the next event.
            for (TestRunListener listener : listeners) {
                try {
                    notifyListener(listener);
                    succeededListeners.add(listener);
                } catch (Exception e) {
                    // Only Exception is caught, and each one becomes a failure attributed to the
                    // test mechanism rather than to a test.
                    failures.add(new Failure(Description.TEST_MECHANISM, e));
                }
            }

            // Listeners that threw do not receive the failures. A further round runs only if some
            // listener threw again, which drops it, so the recipients shrink and the recursion
            // ends. For example, with three listeners where one throws, the other two get one
            // failure.
            notifyFailures(succeededListeners, failures);
        }
    }

    public void fireTestRunStarted(final Description description) {
        new ListenerBroadcast(listeners) {

            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                listener.testRunStarted(description);
            }
        }.execute();
    }

    public void fireTestRunFinished(final Result result) {
        new ListenerBroadcast(listeners) {

            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                listener.testRunFinished(result);
            }
        }.execute();
    }

    public void fireTestStarted(final Description description) throws StoppedByUserException {
        new ListenerBroadcast(listeners) {

            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                listener.testStarted(description);
            }
        }.execute();
    }

    public void fireTestFinished(final Description description) {
        new ListenerBroadcast(listeners) {

            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                listener.testFinished(description);
            }
        }.execute();
    }

    public void fireTestFailure(final Failure failure) {
        new ListenerBroadcast(listeners) {

            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                listener.testFailure(failure);
            }
        }.execute();
    }

    public void fireTestIgnored(final Description description) {
        new ListenerBroadcast(listeners) {
            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                listener.testIgnored(description);
            }
        }.execute();
    }

    /**
     * 将失败通知给监听器
     */
    public void notifyFailures(List<TestRunListener> listeners, List<Failure> failures) {
        // An empty failure list ends the chain that execute started.
        if (failures.isEmpty()) return;

        new ListenerBroadcast(listeners) {

            @Override
            public void notifyListener(TestRunListener listener) throws Exception {
                // A listener counts as succeeded only after it takes every failure; if one
                // testFailure call throws, it gets no later failures from this list.
                for (Failure failure : failures) {
                    listener.testFailure(failure);
                }
            }
        }.execute();
    }

    /**
     * Wraps the {@link TestRunListener} with a {@link ListenerWrapper} if that listener
     * is not annotated with {@link TestRunListener.WrapExempt}
     */
    public TestRunListener wrapListener(TestRunListener listener) {
        // The annotation is checked on the runtime class, so exemption applies per listener class.
        return listener.getClass().isAnnotationPresent(TestRunListener.WrapExempt.class)
                ? listener : new ListenerWrapper(listener, this);
    }
}
