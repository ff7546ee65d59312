/*
 * Rewrites DefaultFlowHolder so that getFlowDefinition acts as if in development mode, which is
 * what lets flow definitions hot-load even in production.
 */
package org.zeroturnaround.javarebel.integration.spring.webflow.cbp;

import org.zeroturnaround.bundled.javassist.CannotCompileException;
import org.zeroturnaround.bundled.javassist.ClassPool;
import org.zeroturnaround.bundled.javassist.CtClass;
import org.zeroturnaround.bundled.javassist.CtMethod;
import org.zeroturnaround.bundled.javassist.NotFoundException;
import org.zeroturnaround.bundled.javassist.expr.ExprEditor;
import org.zeroturnaround.bundled.javassist.expr.MethodCall;
import org.zeroturnaround.javarebel.integration.support.CacheAwareJavassistClassBytecodeProcessor;

public class DefaultFlowHolderCBP extends CacheAwareJavassistClassBytecodeProcessor {

  /**
   * Disabling Spring Webflow flow caching.
   */
  public void process(ClassPool cp, ClassLoader cl, final CtClass ctClass) throws Exception {
    try {
      // Only the declared method is edited; if it is absent, the NotFoundException handler leaves
      // the class unchanged.
      CtMethod m = ctClass.getDeclaredMethod("getFlowDefinition");
      m.instrument(new ExprEditor() {
        public void edit(MethodCall call) throws CannotCompileException {
          // Calls are matched by method name alone, so any inDevelopment call in this method is
          // replaced, whatever its receiver or arguments.
          if (call.getMethodName().equals("inDevelopment")) {
            // $_ is the call's result, so the original call is dropped and true is used in its
            // place.
            call.replace("{ $_ = true; }");
          }
        }
      });
    } catch (NotFoundException e) {
      // no such method, do nothing
    }
  }
}
