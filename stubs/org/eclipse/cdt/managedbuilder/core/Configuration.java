// Stands in for the host (the Eclipse C/C++ managed build): the configuration it creates for a project.
package org.eclipse.cdt.managedbuilder.core;

/** A configuration holding its tool chain. */
public class Configuration implements IConfiguration {
	private final IToolChain toolChain;

	/** Creates the configuration of this tool chain. */
	public Configuration(IToolChain toolChain) {
		this.toolChain = toolChain;
	}

	@Override
	public IToolChain getToolChain() {
		return toolChain;
	}
}
