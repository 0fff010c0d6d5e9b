// Stands in for the host (the Eclipse C/C++ managed build): a build configuration.
package org.eclipse.cdt.managedbuilder.core;

/** A build configuration of a project. */
public interface IConfiguration {
	/** @return the tool chain of this configuration */
	IToolChain getToolChain();
}
