/*
 * Routes an ad click to the first registered ActionHandler whose shouldTryHandlingAction accepts
 * the ad data and action type. It picks the online or offline path from
 * CommonUtils.getNetworkState, where either flag being true counts as online. ActionsBuilder
 * supplies the handler list once, at construction, and the list order decides which handler wins.
 * dispatch and the online branch of onAdClick first resolve the landing URL asynchronously, then
 * perform the action inside the callback, report through ActionStats and notify the Listener. When
 * no handler matches the exact action type, onAdClick instead launches the ad's package through
 * openUrl, or the raw URL through LaunchUtils.
 */
package san.ax;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;

import com.brivatix.mads.action.actiontype.ActionTypeNone;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.LaunchUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import san.cipher.StringDecoder;
import san.report.ClickReporter;
import san.url.UrlUtils;

public final class ActionDispatcher {
    /**
     * Fixed at construction; a null list makes every entry point return a failed result or do
     * nothing.
     */
    private final List<ActionHandler> actions;

    public ActionDispatcher(final ActionsBuilder actionBuilder) {
        this.actions = ActionsBuilder.getActions(actionBuilder);
    }

    /**
     * Synchronous: returns the result of the first accepting handler, passing it a null landing
     * URL, or a failed result when no handler accepts.
     */
    public final ActionResult performAction(Context ctx, final ActionInfo view) {
        boolean shouldUrl;

        if (this.actions == null) {
            return new ActionResult(new ActionResult.Builder(false));
        }

        // online when either state of the pair is set
        Pair<Boolean, Boolean> pair = CommonUtils.getNetworkState(ctx);
        if (pair.first) {
            shouldUrl = true;
        } else if (!pair.second) {
            shouldUrl = false;
        } else {
            shouldUrl = true;
        }

        // Only the first accepting handler runs; once one accepts, later handlers are never
        // consulted.
        for (ActionHandler actionHandler : this.actions) {
            if (actionHandler.shouldTryHandlingAction(
                    view.adData, view.actionType)) {
                if (shouldUrl) {
                    return actionHandler.performAction(
                                ctx, view.adData, null, view);
                } else {
                    return actionHandler.performActionWhenOffline(
                                ctx, view.adData, null, view);
                }
            }
        }

        return new ActionResult(new ActionResult.Builder(false));
    }

    /**
     * Same selection as performAction, with the network check written as one test where only
     * (false, false) picks the offline path.
     */
    public final ActionResult performFirstAction(Context ctx, final ActionInfo view) {
        boolean isCanLoadOnline = false;

        if (this.actions == null) {
            return new ActionResult(new ActionResult.Builder(false));
        }

        Pair<Boolean, Boolean> pair = CommonUtils.getNetworkState(ctx);
        if (!pair.first && !pair.second) {
            isCanLoadOnline = false;
        } else {
            isCanLoadOnline = true;
        }
        for (ActionHandler actionHandler : this.actions) {
            if (actionHandler.shouldTryHandlingAction(
                    view.adData, view.actionType)) {
                if (isCanLoadOnline) {
                    return actionHandler.performAction(
                            ctx, view.adData, null, view);
                } else {
                    return actionHandler.performActionWhenOffline(
                            ctx, view.adData, null, view);
                }
            }
        }

        return new ActionResult(new ActionResult.Builder(false));
    }

    /**
     * Asynchronous: the listener fires from the resolve callback, so it may run after this method
     * has returned.
     */
    public final void dispatch(final Context ctx, final ActionInfo helper, final Listener listener) {
        boolean isCanLoadOnline = false;
        if (this.actions == null) {
            return;
        }

        Pair<Boolean, Boolean> pair = CommonUtils.getNetworkState(ctx);
        if (pair.first) {
            isCanLoadOnline = true;
        } else if (!pair.second) {
            isCanLoadOnline = false;
        } else {
            isCanLoadOnline = true;
        }

        for (final ActionHandler action : this.actions) {
            if (action.shouldTryHandlingAction(helper.adData, helper.actionType)) {
                // Offline matches are skipped rather than run with performActionWhenOffline, so
                // when offline the loop always falls through to the failure callback below.
                if (isCanLoadOnline) {
                    action.resolveUrl(helper.resolveParam, helper.url,
                            new ActionHandler.ResolveCallback() {
                                @Override
                                public void onUrlResolved(String landingUrl) {
                                    ActionResult action2 = action.performAction(
                                            ctx, helper.adData, landingUrl, helper);
                                    // Reporting sits inside the listener check: with a null
                                    // listener the action still runs but ActionStats is not
                                    // called.
                                    if (listener != null) {
                                        // Reported only when the action succeeded and its result
                                        // asked for a report.
                                        if (action2.success && action2.needReport) {
                                            ActionStats.reportAction(helper);
                                        }
                                        listener.onClick(action2.success, landingUrl);
                                    }
                                }
                            });
                    // Returning right after starting resolution means only one handler is tried
                    // and the failure callback below is not sent.
                    return;
                }
            }
        }
        // no handler was resolved online: one failure is reported
        if (listener != null) {
            listener.onClick(false, null);
        }
    }

    /**
     * Exact match on getActionType, unlike the broader shouldTryHandlingAction test; onAdClick
     * uses it to choose between the handler loop and the direct launch path.
     */
    private boolean hasActionFor(ActionInfo view) {
        boolean hasTypeAction = false;
        for (ActionHandler action : this.actions) {
            if (action.getActionType() == view.actionType) {
                hasTypeAction = true;
                break;
            }
        }

        return hasTypeAction;
    }

    /**
     * Public and non-final; decrypt passes it to StringDecoder.prepare and mixes it into every
     * character, so reassigning it changes every later decoded value.
     */
    public static long DECRYPT_KEY = 3472481859115772836L;

    /**
     * Works in one of two modes chosen by hasActionFor: the no-handler mode runs synchronously,
     * while the handler mode may call back later.
     */
    public final void onAdClick(final Context context, final ActionInfo view,
                                final Listener listener) {
        if (this.actions == null) {
            return;
        }

        int actionType = view.actionType;

        Pair<Boolean, Boolean> pair = CommonUtils.getNetworkState(context);
        boolean isCanLoadOnline = false;
        if (pair.first) {
            isCanLoadOnline = true;
        } else if (pair.second) {
            isCanLoadOnline = true;
        }

        boolean hasAction =  hasActionFor(view);
        String pkg = null;
        // With no exact-type handler, a non-empty package name goes to openUrl; otherwise view.url
        // is launched directly.
        if (!hasAction) {
            String url;
            try {
                if (view.adData != null
                        && view.adData.getAppInfo() != null) {
                    pkg = view.adData.getAppInfo().getPackageName();
                }
                if (!TextUtils.isEmpty(pkg)) {
                    // openUrl receives the package name in its url parameter and notifies the
                    // listener itself.
                    openUrl(context, pkg, view, listener);
                    return;
                }
                LaunchUtils.launch(context, view.url);
                ActionStats.reportAction(view);
                url = view.url;
            } catch (Exception e) {
                // failures while opening are dropped silently
                return;
            }
            // Only a ClickResultListener is told about the direct launch; a plain Listener gets no
            // callback on this path.
            if (!(listener instanceof ClickResultListener)) {
                return;
            }
            final ClickResultListener configTemplateHandler = (ClickResultListener) listener;
            try {
                ClickEvents.onClicked(
                        configTemplateHandler.clickData);
                if (configTemplateHandler.resultListener != null) {
                    configTemplateHandler.resultListener.onResult(
                            true, url, 3);
                }
            } catch (Exception e) {
                // failures while notifying are dropped silently
            }
            return;
        }

        // Unlike dispatch, this loop does not stop at the first match, so every accepting handler
        // runs and each may notify the listener.
        for (final ActionHandler action : this.actions) {
            if (!action.shouldTryHandlingAction(view.adData, actionType)) {
                continue;
            }
            if (isCanLoadOnline) {
                action.resolveUrl(view.resolveParam, view.url,
                        new ActionHandler.ResolveCallback() {
                            @Override
                            public void onUrlResolved(String landingUrl) {
                                ActionResult action2 = action.performAction(
                                        context, view.adData, landingUrl, view);
                                if (listener != null) {
                                    // Here needReport alone decides reporting, whatever the
                                    // success flag says.
                                    if (action2.needReport) {
                                        ActionStats.reportAction(view);
                                    }
                                    listener.onClick(action2.success, landingUrl);
                                }
                            }
                        });
            } else {
                // Offline path: the unresolved view.url goes straight to the handler, and only a
                // ClickResultListener hears the outcome.
                ActionResult action2 = action.performActionWhenOffline(
                        context, view.adData, view.url, view);
                String url = view.url;
                if (!(listener instanceof ClickResultListener)) {
                    continue;
                }
                final ClickResultListener configTemplateHandler = (ClickResultListener) listener;
                ClickEvents.onClicked(
                        configTemplateHandler.clickData);
                if (configTemplateHandler.resultListener != null) {
                    configTemplateHandler.resultListener.onResult(
                            action2.success,
                            url, 3);
                }
            }
        }
    }

    /**
     * Holds a single ActionTypeNone handler until setAction or setActions replaces the list.
     */
    public static final class ActionsBuilder {
        private List<ActionHandler> actions = Arrays.asList(
                (ActionHandler) new ActionTypeNone());

        public static List getActions(ActionsBuilder actionsBuilder) {
            return actionsBuilder.actions;
        }

        public final ActionsBuilder setAction(ActionHandler action) {
            // Arrays.asList gives a fixed-size list, so add or remove on the dispatcher's list
            // would throw.
            this.actions = Arrays.asList(action);
            return this;
        }

        public final ActionsBuilder setActions(List<ActionHandler> actions) {
            // Copies into a new ArrayList so later changes to the caller's list do not reach the
            // dispatcher.
            List<ActionHandler> actions2 = new ArrayList<ActionHandler>();
            actions2.addAll(actions);
            this.actions = actions2;
            return this;
        }
    }

    public interface Listener {
        void onClick(boolean success, String url);
    }

    /**
     * Records the click with ClickReporter before launching, and reports through ActionStats only
     * when a listener is present, always signalling success with the original view.url.
     */
    private static void openUrl(final Context context, final String url, final ActionInfo view, final Listener handler) {
        boolean adChoiceHasAction;
        String landingUrl;
        String networkId;
        ClickReporter.report(context,
                ActionStats.buildClickRecord(view.adData, view.statsInfo, view.url));

        // When view.url is not a valid URL, the launch target becomes a decoded prefix followed by
        // the package name; otherwise view.url is used unchanged.
        if (!UrlUtils.isValidUrl(view.url)) {
            adChoiceHasAction = true;
        } else {
            adChoiceHasAction = false;
        }

        if (adChoiceHasAction) {
            Object[] prefix = new Object[1];
            decrypt("", KeyEvent.getMaxKeyCode() >> 16, prefix);
            landingUrl = ((String) prefix[0]).intern() + url;
        } else {
            landingUrl = view.url;
        }
        if (view.adData != null) {
            // Extra info from the ad data goes to LaunchUtils with the target and package; it is
            // empty when there is no ad data.
            networkId = view.adData.getExtraInfo();
        } else {
            networkId = "";
        }

        LaunchUtils.launch(context, landingUrl, url, networkId);

        if (handler != null) {
            ActionStats.reportAction(view);
            handler.onClick(true, view.url);
        }
    }

    // decodes an obfuscated string literal; the first four chars of the buffer act as key
    private static void decrypt(String encoded, int seed, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // StringDecoder.index and offset are shared static fields, so the whole decode holds
        // StringDecoder.lock to keep concurrent callers from interleaving.
        synchronized (StringDecoder.lock) {
            char[] buffer = StringDecoder.prepare(DECRYPT_KEY, chars, seed);
            StringDecoder.index = 4;
            // Each character from index 4 on is XORed with buffer[index % 4] and with (index - 4)
            // * DECRYPT_KEY cut to a char; for example, index 6 uses buffer[2] and offset 2.
            while (true) {
                int position = StringDecoder.index;
                if (position >= buffer.length) {
                    break;
                }
                position -= 4;
                StringDecoder.offset = position;
                int current = StringDecoder.index;
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ StringDecoder.offset * DECRYPT_KEY);
                StringDecoder.index++;
            }
            // The first four characters are dropped, so a buffer of length n yields n - 4
            // characters.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        // The result goes back through the one-element array the caller supplies.
        out[0] = decoded;
    }
}
