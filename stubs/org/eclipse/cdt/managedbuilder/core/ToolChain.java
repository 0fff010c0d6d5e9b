// Stands in for the host (the Eclipse C/C++ managed build): the tool chain it creates for a project.
package org.eclipse.cdt.managedbuilder.core;

import java.util.ArrayList;
import java.util.List;

/** A tool chain holding options, found by their superclass id. */
public class ToolChain implements IToolChain {
	private final List<Option> options = new ArrayList<>();

	/** Adds an option to this tool chain. */
	public void addOption(Option option) {
		options.add(option);
	}

	@Override
	public IOption getOptionBySuperClassId(String superClassId) {
		for (Option option : options) {
			if (option.getSuperClassId().equals(superClassId))
				return option;
		}
		return null;
	}
}
