package com.st.stm32cube.ide.mcu.build.registry;

/**
 * Tells in which mode the build setup utilities work; contributed by the program that loads the
 * build plug-in.
 */
public interface IMCUBuildSetupUtilitiesModeProvider {

	/** The modes of the build setup utilities. */
	enum BuildSetupUtilitiesMode {
		/** The tool chain location comes from the configuration. */
		REGULAR
	}

	/**
	 * @return the current mode
	 */
	BuildSetupUtilitiesMode getMode();
}
