/*
 * Empty subclass whose behavior is whatever ServiceBaseComponent implements.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.ServiceBaseComponent;

public class Melletor6Service extends ServiceBaseComponent {
}
