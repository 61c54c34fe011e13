/*
 * Declares no members, so it behaves exactly as ProviderBaseComponent does.
 */
package melletor.slootrepus.moc.comps;

import melletor.base.ProviderBaseComponent;

public class MelletorProvider extends ProviderBaseComponent {
}
