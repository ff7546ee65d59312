// Stand-in for the agent itself: a Java agent that loads the plugins.
package org.zeroturnaround.javarebel;

import java.lang.instrument.Instrumentation;
import java.util.ServiceLoader;

public class IntegrationFactory {
  private static final Integration INSTANCE = new Integration();

  public static Integration getInstance() {
    return INSTANCE;
  }

  public static void premain(String args, Instrumentation inst) {
    inst.addTransformer(INSTANCE);
    ClassLoader cl = ClassLoader.getSystemClassLoader();
    for (Plugin plugin : ServiceLoader.load(Plugin.class, cl)) {
      if (plugin.checkDependencies(cl, n -> cl.getResource(n.replace('.', '/') + ".class"))) {
        plugin.preinit();
      }
    }
  }
}
