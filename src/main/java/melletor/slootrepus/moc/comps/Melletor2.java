/*
 * Empty subclass of PlainBaseComponent; every behavior is inherited from that base.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.PlainBaseComponent;

public class Melletor2 extends PlainBaseComponent {
}
