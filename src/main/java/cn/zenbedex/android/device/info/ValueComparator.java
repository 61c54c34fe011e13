package cn.zenbedex.android.device.info;

import java.util.Comparator;

// Orders keys by their mapped Integer value, highest first.
class ValueComparator implements Comparator {
  @Override
  public int compare(Object obj1, Object obj2) {
    // Both keys must be present in serviceIds, because a missing key unboxes null and throws
    // NullPointerException.
    if (((Integer) ServiceIdSource.serviceIds().get(obj1)).intValue()
        < ((Integer) ServiceIdSource.serviceIds().get(obj2)).intValue()) {
      return 1;
    } else if (((Integer) ServiceIdSource.serviceIds().get(obj1)).intValue()
        == ((Integer) ServiceIdSource.serviceIds().get(obj2)).intValue()) {
      return 0;
    } else {
      return -1;
    }
  }

  public ValueComparator() {
  }
}
