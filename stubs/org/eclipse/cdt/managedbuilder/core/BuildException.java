// Stands in for the host (the Eclipse C/C++ managed build): a build failure.
package org.eclipse.cdt.managedbuilder.core;

/** A failure of the managed build. */
public class BuildException extends Exception {
	private static final long serialVersionUID = 1L;

	/** Creates the exception with its message. */
	public BuildException(String message) {
		super(message);
	}
}
