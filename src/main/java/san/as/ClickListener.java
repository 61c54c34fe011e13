/*
 * Empty interface with no methods; ClickResult.Builder keeps a field of this type.
 */
package san.as;

public interface ClickListener {
}
