package cn.zenbedex.android.device.info;

import cn.zenbedex.android.shell.inter.InvokeHandler;

import cn.zenbedex.android.util.ValueSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class StringMapBuilder implements InvokeHandler {
  final String[] strings;

  public StringMapBuilder(String[] strings) {
    this.strings = strings;
  }

  // Hex-decodes the input, then undoes a chained XOR keyed by m; returns "" on failure.
  private static String decode(String srcStr, int m) {
    String str = "";
    try {
      String HEX = "0123456789abcdef";
      int l;
      // An odd-length input drops its last character. An empty input makes buff[0] throw, which is
      // caught, so "" is returned.
      byte[] buff = new byte[srcStr.length() / 2];
      byte mm = (byte) (m ^ 0x66);
      char[] chars = srcStr.toCharArray();
      for (int i = 0; i < buff.length; i++) {
        // A character that is not a lowercase hex digit gives -1 and silently corrupts the byte.
        l = HEX.indexOf(chars[i * 2]) << 4;
        l |= HEX.indexOf(chars[i * 2 + 1]);
        buff[i] = (byte) l;
      }
      buff[0] = (byte) (buff[0] ^ 0x44);
      // The chain XORs with the already-decoded previous byte, so this loop must run forward.
      for (int i = 1; i < buff.length; i++) {
        l = buff[i] ^ buff[i - 1];
        l ^= mm;
        buff[i] = (byte) l;
      }
      str = new String(buff, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return str;
  }

  @Override
  public Object invoke() {
    return build();
  }

  public Map build() {
    List objList = new ArrayList();
    // Copies the array into a mutable list before it is sorted.
    Collections.addAll(objList, strings);
    return ValueSorter.sort(
        decode("6b742936276767382e372c2322", 77),
        objList,
        decode("7e", 124)
    );
  }
}
