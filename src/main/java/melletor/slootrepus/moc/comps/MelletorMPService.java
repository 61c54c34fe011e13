/*
 * Empty subclass; MultiProcessBaseService supplies all of its behavior.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.MultiProcessBaseService;

public class MelletorMPService extends MultiProcessBaseService {
}
