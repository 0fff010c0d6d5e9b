package com.st.stm32cube.ide.mcu.toolchain.armnone.setup;

import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;
import com.st.stm32cube.ide.mcu.toolchain.armnone.Activator;
import com.st.stm32cube.ide.mcu.toolchain.armnone.UiMessages;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utilities for build/debugFlavour setup of MCU project
 * 
 */
public class DebugSetupUtilities {

	/**
	 * Set CPU clock value in buildConfiguration
	 * 
	 * @param config
	 *            : The configuration
	 * @param cpuClock
	 *            : cpu clock AS String (Hertz)
	 * @throws CoreException
	 * @throws BuildException
	 *             - on failure
	 */
	public static void setCpuClock(final IConfiguration config, final String cpuClock)
			throws CoreException, BuildException {
		// Both arguments are checked before the toolchain is touched, so null input fails with a
		// CoreException and leaves the configuration unchanged.
		if (config == null)
			throw new CoreException(new Status(IStatus.ERROR, Activator.getUniqueIdentifier(),
					UiMessages.DebugSetup_NullConfiguration_Error_Text));
		// The clock string is stored as given; this method does not check that it parses as a
		// number of hertz.
		if (cpuClock == null)
			throw new CoreException(new Status(IStatus.ERROR, Activator.getUniqueIdentifier(),
					UiMessages.DebugSetup_NullCpuClock_Error_Text));

		// Get the toolChain from config
		IToolChain toolchain = config.getToolChain();

		// Get Associated CPU clock option
		final IOption cpuClockOption = 
				toolchain.getOptionBySuperClassId(ToolChainHelper.getToolChainInfo(config)
						.getCpuClockId());
		
		// set value in the configuration
		ManagedBuildManager.setOption(config, toolchain, cpuClockOption, cpuClock);
	}
}
