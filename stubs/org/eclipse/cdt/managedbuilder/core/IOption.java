// Stands in for the host (the Eclipse C/C++ managed build): a tool chain option.
package org.eclipse.cdt.managedbuilder.core;

/** An option of a tool chain. */
public interface IOption {
	/** @return the string value of this option */
	String getStringValue() throws BuildException;

	/** Sets the string value of this option. */
	void setValue(String value) throws BuildException;
}
