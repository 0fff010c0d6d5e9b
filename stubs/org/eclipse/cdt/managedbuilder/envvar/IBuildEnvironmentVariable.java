// Stands in for the host (the Eclipse C/C++ managed build): a build environment variable.
package org.eclipse.cdt.managedbuilder.envvar;

/** An environment variable of a build, with how it applies to the existing value. */
public interface IBuildEnvironmentVariable {
	/** The value replaces the existing one. */
	int ENVVAR_REPLACE = 1;
	/** The value goes before the existing one. */
	int ENVVAR_PREPEND = 3;

	/** @return the name of the variable */
	String getName();

	/** @return the value of the variable */
	String getValue();

	/** @return ENVVAR_REPLACE or ENVVAR_PREPEND */
	int getOperation();

	/** @return the delimiter between the entries of the value */
	String getDelimiter();
}
