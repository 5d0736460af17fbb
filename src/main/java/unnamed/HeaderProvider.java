/*
 * Supplies a header map on request and exposes a shared DEFAULT instance built from
 * DefaultHeaderProvider.
 */
package unnamed;

import java.util.Map;

public interface HeaderProvider {
  Map<String, String> getHeaders();

  public static final HeaderProvider DEFAULT = new DefaultHeaderProvider();
}
