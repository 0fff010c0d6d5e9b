package com.st.stm32cube.ide.mcu.build.registry;

import com.st.stm32cube.common.logger.MCULoggerPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * What is contributed to the extension points of the MCU build plug-in.
 */
public class MCUBuildRegistry {
	private static final String MODE_PROVIDER_EXTENSION_POINT = "com.st.stm32cube.ide.mcu.build.buildSetupUtilitiesModeProvider"; //$NON-NLS-1$
	private static final MCUBuildRegistry INSTANCE = new MCUBuildRegistry();

	/**
	 * @return the registry
	 */
	public static MCUBuildRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the contributed mode provider, or null when there is no extension registry or no
	 *         contribution
	 */
	public IMCUBuildSetupUtilitiesModeProvider getBuildSetupUtilitiesModeProvider() {
		final IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;
		for (IConfigurationElement element : registry.getConfigurationElementsFor(MODE_PROVIDER_EXTENSION_POINT)) {
			try {
				return (IMCUBuildSetupUtilitiesModeProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException e) {
				MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.build", e, "Unable to create the build setup utilities mode provider"); //$NON-NLS-1$
			}
		}
		return null;
	}
}
