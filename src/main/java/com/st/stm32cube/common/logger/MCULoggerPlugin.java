package com.st.stm32cube.common.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging for the MCU plug-ins.
 */
public class MCULoggerPlugin {

	/**
	 * Writes the message and the exception to the log of the plug-in.
	 */
	public static void logException(String pluginId, Throwable exception, String message) {
		Logger.getLogger(pluginId).log(Level.SEVERE, message, exception);
	}
}
