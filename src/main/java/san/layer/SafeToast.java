/*
 * Class with no members.
 */
package san.layer;

final class SafeToast {}
