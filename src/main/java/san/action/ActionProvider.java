/*
 * Contract for one kind of click action: resolving a tracking link asynchronously through
 * ResolveCallback, performing the action online or offline, reporting its type and deciding
 * whether to try it for a given ad.
 */
package san.action;

import android.content.Context;

import san.ad.AdData;

public interface ActionProvider {
    void resolveUrl(String trackingLink, String itemTitle, ResolveCallback callback);
    ActionResult performAction(Context context, AdData adModel, String clickSource, ActionParams params);
    ActionResult performActionWhenOffline(Context context, AdData adModel, String clickSource, ActionParams params);
    int getActionType();
    boolean shouldTryHandlingAction(AdData extras, int actionType);

    interface ResolveCallback {
        void onResolved(String trackUrl);
    }
}
