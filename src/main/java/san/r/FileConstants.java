/*
 * Defines a file-name extension built by joining the string form of SUFFIX_BYTES with ".gps".
 */
package san.r;

public interface FileConstants {
    byte[] SUFFIX_BYTES =  new byte[]{};
    String GPS_EXTENSION = "" + new String(FileConstants.SUFFIX_BYTES) + ".gps";
}
