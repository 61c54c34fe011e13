/*
 * Adds nothing to JobBaseComponent, so its behavior is entirely inherited.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.JobBaseComponent;

public class MelletorJob extends JobBaseComponent {
}
