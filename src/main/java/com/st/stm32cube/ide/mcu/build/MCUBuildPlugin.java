package com.st.stm32cube.ide.mcu.build;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * The MCU build plug-in: where the build tools are installed.
 */
public class MCUBuildPlugin {

	/**
	 * @return the install folder of make, from the system property com.st.stm32cube.ide.mcu.build.make, or null
	 */
	public static String getMakeLocation() throws URISyntaxException, IOException, InterruptedException {
		return System.getProperty("com.st.stm32cube.ide.mcu.build.make"); //$NON-NLS-1$
	}

	/**
	 * @return the install folder of cmake, from the system property com.st.stm32cube.ide.mcu.build.cmake, or null
	 */
	public static String getCMakeLocation() throws URISyntaxException, IOException, InterruptedException {
		return System.getProperty("com.st.stm32cube.ide.mcu.build.cmake"); //$NON-NLS-1$
	}

	/**
	 * @return the install folder of ninja, from the system property com.st.stm32cube.ide.mcu.build.ninja, or null
	 */
	public static String getNinjaLocation() throws URISyntaxException, IOException, InterruptedException {
		return System.getProperty("com.st.stm32cube.ide.mcu.build.ninja"); //$NON-NLS-1$
	}
}
