// Stand-in for the agent's class resource lookup.
package org.zeroturnaround.javarebel;

public interface ClassResourceSource {
  java.net.URL getClassResource(String className);
}
