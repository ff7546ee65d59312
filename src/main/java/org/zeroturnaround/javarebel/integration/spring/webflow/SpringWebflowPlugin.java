/*
 * Adds Spring Web Flow support. checkDependencies reports true only when the DefaultFlowHolder
 * class resource can be found. preinit then registers two bytecode processors, each tied to one
 * Web Flow class name. The remaining methods return fixed identifying text, with null for author
 * and website.
 */
package org.zeroturnaround.javarebel.integration.spring.webflow;

import org.zeroturnaround.javarebel.ClassResourceSource;
import org.zeroturnaround.javarebel.Integration;
import org.zeroturnaround.javarebel.IntegrationFactory;
import org.zeroturnaround.javarebel.Plugin;
import org.zeroturnaround.javarebel.integration.spring.webflow.cbp.DefaultFlowHolderCBP;
import org.zeroturnaround.javarebel.integration.spring.webflow.cbp.FlowExecutionImplFactoryCBP;

/**
 * Spring web-flow specific hacks.
 */
@SuppressWarnings("unused")
public class SpringWebflowPlugin implements Plugin {

  @Override
  public boolean checkDependencies(ClassLoader classLoader, ClassResourceSource classResourceSource) {
    // The class is looked up as a resource rather than loaded, so a null result just means Web
    // Flow is absent and the method returns false.
    return classResourceSource.getClassResource("org.springframework.webflow.engine.builder.DefaultFlowHolder") != null;
  }

  @Override
  public void preinit() {
    ClassLoader cl = SpringWebflowPlugin.class.getClassLoader();
    Integration integration = IntegrationFactory.getInstance();

    // The first processor forces flow definitions to be treated as in development mode, and the
    // second only reports the Web Flow version.
    integration.addIntegrationProcessor(cl, "org.springframework.webflow.engine.builder.DefaultFlowHolder", new DefaultFlowHolderCBP());
    integration.addIntegrationProcessor(cl, "org.springframework.webflow.engine.impl.FlowExecutionImplFactory", new FlowExecutionImplFactoryCBP());
  }

  public String getId() {
    return "spring_webflow_plugin";
  }

  public String getName() {
    return "Spring Webflow plugin";
  }

  public String getDescription() {
    return "<li>Turns on flow definitions hot-loading even in production mode.</li>";
  }

  public String getAuthor() {
    return null;
  }

  public String getWebsite() {
    return null;
  }
}
