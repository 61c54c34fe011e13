package san.bx;

/** A header-bidding ad action made by AdActionFactory for an ad info's network. */
public final class AdAction {
}
