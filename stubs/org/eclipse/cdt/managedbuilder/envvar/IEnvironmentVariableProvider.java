// Stands in for the host (the Eclipse C/C++ managed build): its environment variable provider.
package org.eclipse.cdt.managedbuilder.envvar;

/** The host's provider of environment variables, handed to the suppliers. */
public interface IEnvironmentVariableProvider {
}
