/*
 * Runs an ordered chain of action handlers for one trigger and stops at the first one that handles
 * it. run tries the primary asynchronously. On failure it tries the secondary and then the
 * tertiary synchronously, and finally hands off to the fallback with a FallbackListener. The
 * running flag and lastAttemptTime are shared across calls, so a new run is dropped while one is
 * in progress or within a second of the last attempt. Handlers are set through the setters and
 * released by clear.
 */
package san.action;

import android.content.Context;

import androidx.annotation.Nullable;

public final class ActionChain {

    private ActionHandler primaryHandler;
    private ActionHandler secondaryHandler;
    private ActionHandler tertiaryHandler;
    private ActionHandler fallbackHandler;

    /**
     * Zero means no attempt yet, so the very first run is never debounced.
     */
    private long lastAttemptTime = 0;
    /**
     * Set when a run begins; in this class it is cleared only on the success paths.
     */
    private boolean running;


    public interface Callback {
        void onStart();

        void onReport(boolean success, String url, int reason);

        void onResult(boolean result, String url);
    }

    public final void setPrimaryHandler(ActionHandler primaryHandler1) {
        this.primaryHandler = primaryHandler1;
    }

    public final void setSecondaryHandler(ActionHandler secondaryHandler1) {
        this.secondaryHandler = secondaryHandler1;
    }

    public final void setTertiaryHandler(ActionHandler tertiaryHandler1) {
        this.tertiaryHandler = tertiaryHandler1;
    }

    public final void setFallbackHandler(ActionHandler fallbackHandler1) {
        this.fallbackHandler = fallbackHandler1;
    }

    /**
     * Returns null when DefaultActions has no provider for the type; otherwise wraps that provider
     * in a new handler.
     */
    @Nullable
    public static ActionHandler create(int actionType) {
        ActionProvider provider = san.ax.DefaultActions.forType(actionType);
        if (provider == null) {
            return null;
        }
        ActionHandler.Builder builder =
                new ActionHandler.Builder().setProvider(provider);
        return new ActionHandler(builder);
    }

    public final void clear() {
        this.primaryHandler = null;
        this.secondaryHandler = null;
        this.tertiaryHandler = null;
        this.fallbackHandler = null;
    }

    public final void run(Context context, ActionParams flowState, Callback callback) {
        // ignore repeated triggers within one second
        if (lastAttemptTime != 0 && System.currentTimeMillis() - lastAttemptTime < 1000) {
            return;
        }
        // The timestamp is updated even when the run is then refused because one is still running,
        // so repeated triggers keep pushing the quiet window forward.
        lastAttemptTime = System.currentTimeMillis();
        if (running) {
            return;
        }
        running = true;

        flowState.markStarted();

        // Without a primary handler only the secondary is tried before the fallback; the tertiary
        // is skipped on this path.
        if (primaryHandler == null) {
            boolean secondaryHandled = trySecondary(context, flowState, callback);
            if (secondaryHandled) {
                return;
            }
            fallbackHandler.performWithListener(context, flowState, new FallbackListener(this, callback));
            return;
        }

        // The result arrives in the listener, so all later steps run there rather than after this
        // call returns.
        primaryHandler.performAsync(context, flowState, new ActionHandler.ResultListener() {
            @Override
            public final void onComplete(boolean success, String message) {
                if (success) {
                    running = false;
                    if (callback != null) {
                        // Reason 2 marks a primary success, 1 a secondary one and 4 a tertiary
                        // one.
                        callback.onReport(true, message, 2);
                        callback.onResult(true, message);
                    }
                    return;
                }

                // The failure is reported before the next handlers are tried, so a caller may see
                // onResult(false) followed by a success report.
                if (callback != null) {
                    callback.onResult(false, message);
                }

                boolean shouldStop = trySecondary(context, flowState, callback);
                if (shouldStop) {
                    return;
                }

                boolean shouldStopTertiary = tryTertiary(context, flowState, callback);
                if (shouldStopTertiary) {
                    return;
                }

                fallbackHandler.performWithListener(context, flowState, new FallbackListener(ActionChain.this, callback));
            }
        });
    }

    private boolean trySecondary(
            final Context context,
            final ActionParams flowState,
            final Callback callback
    ) {
        if (secondaryHandler == null) {
            return false;
        }

        // The params can tell the chain to bypass the secondary handler even when one is set.
        if (flowState.skipSecondary) {
            return false;
        }

        // Unlike the primary, this handler runs synchronously, and its handled flag decides at
        // once whether the chain stops.
        boolean handled = secondaryHandler.perform(context, flowState).handled;
        if (handled) {
            this.running = false;
            if (callback != null) {
                callback.onReport(true, null, 1);
            }
        }
        return handled;
    }

    private boolean tryTertiary(
            final Context context,
            final ActionParams flowState,
            final Callback callback
    ) {
        if (tertiaryHandler == null) {
            return false;
        }
        boolean handled = tertiaryHandler.performDirect(context, flowState).handled;
        if (handled) {
            this.running = false;
            if (callback != null) {
                callback.onReport(true, null, 4);
            }
        }
        return handled;
    }

}
