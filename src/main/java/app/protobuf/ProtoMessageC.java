/*
 * Marker interface with no members of its own, extending y1_2.
 */
package app.protobuf;

import com.google.protobuf.y1_2;

public interface ProtoMessageC extends y1_2 { }
