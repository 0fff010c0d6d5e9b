// Stands in for the host (the Eclipse C/C++ managed build): what a tool chain's environment supplier implements.
package org.eclipse.cdt.managedbuilder.envvar;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;

/** Supplies the environment variables of a build configuration. */
public interface IConfigurationEnvironmentVariableSupplier {
	/** @return the variable of that name, or null when it is not supplied here */
	IBuildEnvironmentVariable getVariable(String variableName, IConfiguration configuration,
			IEnvironmentVariableProvider provider);

	/** @return the variables supplied for the configuration */
	IBuildEnvironmentVariable[] getVariables(IConfiguration configuration, IEnvironmentVariableProvider provider);
}
