// Stand-in for the agent's processor registry; it applies the processors as classes load.
package org.zeroturnaround.javarebel;

import java.io.ByteArrayInputStream;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.LoaderClassPath;
import org.zeroturnaround.javarebel.integration.support.CacheAwareJavassistClassBytecodeProcessor;

public class Integration implements ClassFileTransformer {
  private final Map<String, CacheAwareJavassistClassBytecodeProcessor> processors = new ConcurrentHashMap<>();

  public void addIntegrationProcessor(ClassLoader cl, String className, CacheAwareJavassistClassBytecodeProcessor processor) {
    // The class loader argument is ignored in this stub, so the processor applies to that class
    // name in every loader, whereas the agent scopes it to the given loader.
    processors.put(className, processor);
  }

  public byte[] transform(ClassLoader cl, String name, Class<?> c, ProtectionDomain pd, byte[] bytes) {
    CacheAwareJavassistClassBytecodeProcessor p = name == null ? null : processors.get(name.replace('/', '.'));
    if (p == null) {
      return null;
    }
    try {
      ClassPool cp = new ClassPool(true);
      cp.appendClassPath(new LoaderClassPath(cl));
      CtClass ctClass = cp.makeClass(new ByteArrayInputStream(bytes));
      p.process(cp, cl, ctClass);
      return ctClass.toBytecode();
    } catch (Throwable e) {
      // The JVM drops a transformer's exceptions silently.
      e.printStackTrace();
      return null;
    }
  }
}
