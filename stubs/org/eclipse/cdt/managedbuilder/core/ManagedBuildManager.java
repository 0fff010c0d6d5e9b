// Stands in for the host (the Eclipse C/C++ managed build): stores option values.
package org.eclipse.cdt.managedbuilder.core;

/** Entry point of the managed build. */
public class ManagedBuildManager {
	/** Stores the value in the option of the tool chain of the configuration. */
	public static IOption setOption(IConfiguration config, IToolChain toolChain, IOption option, String value)
			throws BuildException {
		option.setValue(value);
		return option;
	}
}
