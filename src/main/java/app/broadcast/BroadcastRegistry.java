/*
 * Keeps one broadcast receiver registered on a Context for as long as listeners exist or
 * alwaysRegistered is set. Subclasses supply onReceive, and notifyListeners passes an object to
 * every registered listener. registerListener and setAlwaysRegistered change the shared state
 * under this object's lock and then call updateReceiver, which registers or unregisters the
 * receiver to match.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import playcore.PlayCoreClient;

import java.util.HashSet;
import java.util.Iterator;

public abstract class BroadcastRegistry {

    public final com.google.android.play.core.internal.b_2 logger;

    public final IntentFilter intentFilter;

    @Nullable
    public RegistryReceiver receiver = null;

    public final Context context;

    public final HashSet listeners;

    public volatile boolean alwaysRegistered;

    /**
     * Uses the application context when there is one, so the registration is not tied to the
     * lifetime of a single Activity; if getApplicationContext returns null, the given context is
     * used.
     */
    public BroadcastRegistry(com.google.android.play.core.internal.b_2 logger, IntentFilter intentFilter, Context context) {
        HashSet hashSet = new HashSet();
        this.listeners = hashSet;
        this.alwaysRegistered = false;
        this.logger = logger;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    // Keeps the receiver registered only while it is forced on or there are listeners.
    public final void updateReceiver() {
        // Checking for a null receiver stops a second registration. For example, adding a second
        // listener leaves the one receiver in place.
        if ((this.alwaysRegistered || !this.listeners.isEmpty()) && this.receiver == null) {
            RegistryReceiver registryReceiver = new RegistryReceiver(this);
            this.receiver = registryReceiver;
            this.context.registerReceiver(registryReceiver, this.intentFilter);
        }
        // This block runs only when nothing keeps the receiver alive. It clears the field after
        // unregistering, so the next listener creates a fresh receiver.
        if (!this.alwaysRegistered && this.listeners.isEmpty()) {
            RegistryReceiver registryReceiver2 = this.receiver;
            if (registryReceiver2 != null) {
                this.context.unregisterReceiver(registryReceiver2);
                this.receiver = null;
            }
        }
    }

    /**
     * A null listener throws before the set is touched. Adding the same listener twice leaves the
     * HashSet unchanged, and the receiver stays registered.
     */
    public final synchronized void registerListener(PlayCoreClient.Listener listener) {
        this.logger.d("registerListener");
        if (listener != null) {
            this.listeners.add(listener);
            updateReceiver();
        } else {
            throw new NullPointerException("Registered Play Core listener should not be null.");
        }
    }

    /**
     * Turning this off with listeners still present keeps the receiver registered. It is dropped
     * only once the set is also empty.
     */
    public final synchronized void setAlwaysRegistered(boolean alwaysRegistered) {
        this.alwaysRegistered = alwaysRegistered;
        updateReceiver();
    }

    public final synchronized void notifyListeners(Object obj) {
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // does not break the fail-fast HashSet iterator.
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            ((StateListener) it.next()).onStateUpdate(obj);
        }
    }

    public abstract void onReceive(Context context, Intent intent);
}
