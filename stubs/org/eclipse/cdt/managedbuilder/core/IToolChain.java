// Stands in for the host (the Eclipse C/C++ managed build): a tool chain.
package org.eclipse.cdt.managedbuilder.core;

/** The tool chain of a configuration, holding its options. */
public interface IToolChain {
	/** @return the option whose superclass has this id, or null when there is none */
	IOption getOptionBySuperClassId(String superClassId);
}
