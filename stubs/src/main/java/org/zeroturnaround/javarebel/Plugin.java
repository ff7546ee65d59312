// Stand-in for the agent's plugin interface.
package org.zeroturnaround.javarebel;

public interface Plugin {
  boolean checkDependencies(ClassLoader classLoader, ClassResourceSource classResourceSource);

  void preinit();
}
