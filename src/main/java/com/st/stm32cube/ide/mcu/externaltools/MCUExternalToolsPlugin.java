package com.st.stm32cube.ide.mcu.externaltools;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * The MCU external tools plug-in: where the external tools are installed.
 */
public class MCUExternalToolsPlugin {

	/**
	 * @return the install folder of starm-clang, from the system property
	 *         com.st.stm32cube.ide.mcu.externaltools.starm-clang, or null
	 */
	public static String getSTArmClangLocation() throws URISyntaxException, IOException, InterruptedException {
		return System.getProperty("com.st.stm32cube.ide.mcu.externaltools.starm-clang"); //$NON-NLS-1$
	}
}
