// Stands in for the host (the Eclipse C/C++ managed build): the option it creates for a tool chain.
package org.eclipse.cdt.managedbuilder.core;

/** An option holding its superclass id and its value. */
public class Option implements IOption {
	private final String superClassId;
	private String value;

	/** Creates the option with its superclass id and value. */
	public Option(String superClassId, String value) {
		this.superClassId = superClassId;
		this.value = value;
	}

	/** @return the id of this option's superclass */
	public String getSuperClassId() {
		return superClassId;
	}

	@Override
	public String getStringValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}
}
