// Stand-in for the agent's version statistics.
package org.zeroturnaround.javarebel.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VersionStats {
  /** Implementation versions reported so far, by name. */
  public static final Map<String, String> VERSIONS = new ConcurrentHashMap<>();

  public static void reportPackageImplVersion(String name, Class<?> c) {
    String version = c.getPackage() == null ? null : c.getPackage().getImplementationVersion();
    if (version != null) {
      VERSIONS.put(name, version);
    }
  }
}
