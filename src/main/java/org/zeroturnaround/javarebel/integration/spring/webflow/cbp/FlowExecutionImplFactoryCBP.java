/*
 * Injects into the constructors of the processed factory class a call that passes that class to
 * VersionStats under the label spring-webflow.
 */
package org.zeroturnaround.javarebel.integration.spring.webflow.cbp;

import org.zeroturnaround.bundled.javassist.ClassPool;
import org.zeroturnaround.bundled.javassist.CtClass;
import org.zeroturnaround.javarebel.integration.support.CBPs;
import org.zeroturnaround.javarebel.integration.support.CacheAwareJavassistClassBytecodeProcessor;
import org.zeroturnaround.javarebel.util.VersionStats;

public class FlowExecutionImplFactoryCBP extends CacheAwareJavassistClassBytecodeProcessor {

  /**
   * Reports the version of spring webflow.
   */
  public void process(ClassPool cp, ClassLoader cl, final CtClass ctClass) throws Exception {
    // Lets the injected source name VersionStats without its package.
    cp.importPackage(VersionStats.class.getName());
    // The class literal is built from ctClass.getName(), so for FlowExecutionImplFactory the
    // snippet reads org.springframework.webflow.engine.impl.FlowExecutionImplFactory.class.
    CBPs.process(cp, ctClass).insertAfterLeafCtors("{ VersionStats.reportPackageImplVersion(\"spring-webflow\", " + ctClass.getName() + ".class); }");
  }
}
