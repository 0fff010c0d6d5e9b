package com.st.stm32cube.ide.mcu.toolchain.armnone;

/**
 * The arm-none tool chain plug-in.
 */
public class Activator {
	private static final String PLUGIN_ID = "com.st.stm32cube.ide.mcu.toolchain.arm-none"; //$NON-NLS-1$

	/**
	 * @return the id of this plug-in
	 */
	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}
}
