/*
 * Adds nothing to ServiceBaseComponent, so its behavior is entirely inherited.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.ServiceBaseComponent;

public class Melletor1Service extends ServiceBaseComponent {
}
