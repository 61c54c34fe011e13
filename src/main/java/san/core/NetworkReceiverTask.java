/*
 * Task that registers an ActionReceiver for the "puppy" intent action on the given context, then
 * records an "r_p" event with the current recorder state.
 */
package san.core;

import android.content.Context;
import android.content.IntentFilter;

import com.brivatix.ads.Task;
import com.brivatix.utils.ReceiverGuard;

import san.event.EventRecorder;
import san.log.Logger;
import san.receiver.ActionReceiver;

final class NetworkReceiverTask extends Task {
    final Context context;

    public NetworkReceiverTask(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        // When the guard refuses, the receiver is not registered and no event is recorded.
        if (!ReceiverGuard.canRegister(context)) {
            return;
        }
        // A failed registration is only logged, and the event below is still recorded.
        try {
            IntentFilter intentFilter = new IntentFilter("puppy");
            context.registerReceiver(new ActionReceiver(context), intentFilter);
        } catch (Exception e) {
            Logger.logError("puppy", e);
        }
        EventRecorder.getInstance().record("r_p", EventRecorder.currentState());
    }
}
