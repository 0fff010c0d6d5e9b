package com.st.stm32cube.ide.mcu.toolchain;

import java.io.IOException;
import java.net.URISyntaxException;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;

/**
 * Reads the options of a configuration's tool chain.
 */
public class ToolChainHelper {
	private static final ToolChainInfo ARM_NONE = new ToolChainInfo(
			"com.st.stm32cube.ide.mcu.toolchain.armnone.option.prefix", //$NON-NLS-1$
			"com.st.stm32cube.ide.mcu.toolchain.armnone.option.location", //$NON-NLS-1$
			"com.st.stm32cube.ide.mcu.toolchain.armnone.option.cpuclock"); //$NON-NLS-1$

	/**
	 * @return the info of the configuration's tool chain, the arm-none GNU tool chain
	 */
	public static ToolChainInfo getToolChainInfo(IConfiguration config) {
		return ARM_NONE;
	}

	/**
	 * @return the compiler prefix of the configuration's tool chain
	 * @throws BuildException
	 *             when the tool chain has no prefix option
	 */
	public static String getToolChainPrefix(IConfiguration config) throws BuildException {
		return getOptionValue(config, getToolChainInfo(config).getPrefixId());
	}

	/**
	 * @return the install folder of the configuration's tool chain
	 * @throws BuildException
	 *             when the tool chain has no location option
	 */
	public static String getToolChainLocation(IConfiguration config)
			throws BuildException, InterruptedException, URISyntaxException, IOException {
		return getOptionValue(config, getToolChainInfo(config).getLocationId());
	}

	private static String getOptionValue(IConfiguration config, String superClassId) throws BuildException {
		final IOption option = config.getToolChain().getOptionBySuperClassId(superClassId);
		if (option == null)
			throw new BuildException("No option " + superClassId + " in the tool chain");
		return option.getStringValue();
	}
}
