/*
 * Stateless ActionTarget implementation with only a no-argument constructor.
 */
package san.i;

final class ActionHelperStub
        implements ActionTarget {

    public ActionHelperStub() {
    }

}
