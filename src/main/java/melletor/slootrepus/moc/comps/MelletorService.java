/*
 * Marked deprecated, it adds nothing and inherits everything from LegacyBaseService.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.LegacyBaseService;

@Deprecated
public class MelletorService extends LegacyBaseService {
}
