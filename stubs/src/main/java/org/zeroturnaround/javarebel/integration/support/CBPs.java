// Stand-in for the agent's processor helpers.
package org.zeroturnaround.javarebel.integration.support;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtConstructor;

public class CBPs {
  private final CtClass ctClass;

  private CBPs(CtClass ctClass) {
    this.ctClass = ctClass;
  }

  public static CBPs process(ClassPool cp, CtClass ctClass) {
    return new CBPs(ctClass);
  }

  /** Constructors that call this(...) are skipped. */
  public void insertAfterLeafCtors(String src) throws CannotCompileException {
    for (CtConstructor c : ctClass.getDeclaredConstructors()) {
      if (c.callsSuper()) {
        c.insertAfter(src);
      }
    }
  }
}
