/*
 * Declares no members, so all of its behavior comes from CoDBaseComponent.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.CoDBaseComponent;

public class MelletorCoD extends CoDBaseComponent {
}
