/*
 * Checks the Spring Web Flow plugin through its effects: a dependency check that finds no class
 * resources, a flow holder whose builder always reports a change, and a version entry expected
 * after a factory is built. These effects come from bytecode rewritten as classes load.
 */
package org.zeroturnaround.javarebel.integration.spring.webflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.springframework.webflow.config.FlowBuilderServicesBuilder;
import org.springframework.webflow.definition.registry.FlowDefinitionRegistryImpl;
import org.springframework.webflow.engine.builder.DefaultFlowHolder;
import org.springframework.webflow.engine.builder.FlowAssembler;
import org.springframework.webflow.engine.builder.support.AbstractFlowBuilder;
import org.springframework.webflow.engine.builder.support.FlowBuilderContextImpl;
import org.springframework.webflow.engine.impl.FlowExecutionImplFactory;
import org.zeroturnaround.javarebel.util.VersionStats;

/** Runs under the agent of stubs/, as pom.xml sets. */
public class SpringWebflowPluginTest {

  @Test
  public void disabledWithoutDefaultFlowHolder() {
    // The lambda answers null for every class name, as if no class resource exists, so the plugin
    // is expected to decline.
    assertFalse(new SpringWebflowPlugin().checkDependencies(getClass().getClassLoader(), name -> null));
  }

  @Test
  public void changedFlowIsReassembledInProductionMode() {
    AbstractFlowBuilder builder = new AbstractFlowBuilder() {
      public void buildStates() {
      }

      public boolean hasFlowChanged() {
        return true;
      }
    };
    FlowBuilderContextImpl context = new FlowBuilderContextImpl("flow", null, new FlowDefinitionRegistryImpl(), new FlowBuilderServicesBuilder().build());
    DefaultFlowHolder holder = new DefaultFlowHolder(new FlowAssembler(builder, context));
    // Because hasFlowChanged always returns true, each getFlowDefinition call is expected to
    // rebuild the flow and return a new definition object.
    assertNotSame(holder.getFlowDefinition(), holder.getFlowDefinition());
  }

  @Test
  public void factoryReportsWebflowVersion() {
    // The instance is discarded; building it only runs constructor code that should record the
    // version.
    new FlowExecutionImplFactory();
    assertEquals("2.5.1.RELEASE", VersionStats.VERSIONS.get("spring-webflow"));
  }
}
