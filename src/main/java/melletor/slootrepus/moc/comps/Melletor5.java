/*
 * Empty subclass of PlainBaseComponent, so its behavior is entirely inherited.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.PlainBaseComponent;

public class Melletor5 extends PlainBaseComponent {
}
