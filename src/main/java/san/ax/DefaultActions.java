/*
 * Builds ActionHandler lists for ActionDispatcher by mapping numeric action type ids through
 * ActionType to class names and instantiating each class by reflection. fullActions adds id 7 to
 * the ids of basicActions, and each list keeps the order of its id array.
 */
package san.ax;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class DefaultActions {
    // action type ids, tried in this order
    private static final int[] FULL_IDS = new int[]{1, 2, 3, 7};
    private static final int[] BASIC_IDS = new int[]{1, 2, 3};

    public static List<ActionHandler> fullActions() {
        return createActions(FULL_IDS);
    }

    public static List<ActionHandler> basicActions() {
        return createActions(BASIC_IDS);
    }

    @Nullable
    private static List<ActionHandler> createActions(
            @NonNull int[] ids) {
        // Returns null for an empty array; neither array shown here is empty.
        if (ids.length == 0) {
            return null;
        }
        List<ActionHandler> actions = new ArrayList<>();
        for (int id : ids) {
            ActionHandler action = createAction(id);
            // Ids that resolve to no ActionHandler are dropped, so the list can be shorter than
            // the array, or empty.
            if (action != null) {
                actions.add(action);
            }
        }
        return actions;
    }

    @Nullable
    public static ActionHandler createAction(int actionId) {
        ActionHandler action = null;
        ActionType actionType = ActionType.getActionByType(actionId);
        if (actionType != null) {
            // Instantiated through the no-argument form (empty parameter types, null arguments);
            // an unknown type or an instance that is not an ActionHandler gives null.
            Object cls = CommonUtils.createInstance(actionType.actionClazzName,
                    null, new Class[0]);
            if (cls instanceof ActionHandler) {
                action = (ActionHandler) cls;
            }
        }
        return action;
    }
}
