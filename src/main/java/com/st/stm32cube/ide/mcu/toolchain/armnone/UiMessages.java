package com.st.stm32cube.ide.mcu.toolchain.armnone;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of this plug-in, from messages.properties.
 */
public class UiMessages extends NLS {
	private static final String BUNDLE_NAME = "com.st.stm32cube.ide.mcu.toolchain.armnone.messages"; //$NON-NLS-1$

	/** No configuration was given. */
	public static String DebugSetup_NullConfiguration_Error_Text;
	/** No CPU clock was given. */
	public static String DebugSetup_NullCpuClock_Error_Text;

	static {
		NLS.initializeMessages(BUNDLE_NAME, UiMessages.class);
	}
}
