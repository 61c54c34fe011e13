/*
 * ActionTarget that keeps the ActionHelper it came from and builds a utils helper from its
 * context.
 */
package san.i;

final class ActionHelperDelegate
        implements ActionTarget {
    final ActionHelper helper;

    public ActionHelperDelegate(ActionHelper actionHelper) {
        helper = actionHelper;
        new com.brivatix.utils.ActionHelper(ActionHelper.getContext(actionHelper));
    }

}
