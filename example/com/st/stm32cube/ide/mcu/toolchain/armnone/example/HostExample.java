package com.st.stm32cube.ide.mcu.toolchain.armnone.example;

import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainInfo;
import com.st.stm32cube.ide.mcu.toolchain.armnone.setup.CrossEnvironmentVariableSupplier;
import com.st.stm32cube.ide.mcu.toolchain.armnone.setup.DebugSetupUtilities;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.Configuration;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.Option;
import org.eclipse.cdt.managedbuilder.core.ToolChain;
import org.eclipse.cdt.managedbuilder.envvar.IBuildEnvironmentVariable;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.adaptor.EclipseStarter;

/**
 * Plays the host: builds a configuration from the arguments location=, prefix= and clock=, then
 * prints the environment that the supplier gives it and the CPU clock that it then holds.
 */
public class HostExample {

	/**
	 * Runs the example; a left-out argument leaves its option off the tool chain, or passes no clock.
	 */
	public static void main(String[] args) throws Exception {
		final Map<String, String> arguments = new HashMap<>();
		for (String argument : args) {
			final String[] pair = argument.split("=", 2); //$NON-NLS-1$
			arguments.put(pair[0], pair[1]);
		}
		startPlatform();
		final IConfiguration config = createConfiguration(arguments.get("location"), arguments.get("prefix")); //$NON-NLS-1$ //$NON-NLS-2$
		for (IBuildEnvironmentVariable variable : new CrossEnvironmentVariableSupplier().getVariables(config, null))
			System.out.println(variable.getName() + " = " + variable.getValue() + " (" //$NON-NLS-1$ //$NON-NLS-2$
					+ (variable.getOperation() == IBuildEnvironmentVariable.ENVVAR_PREPEND ? "prepend" : "replace") + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try {
			DebugSetupUtilities.setCpuClock(config, arguments.get("clock")); //$NON-NLS-1$
			System.out.println("CPU clock = " + config.getToolChain() //$NON-NLS-1$
					.getOptionBySuperClassId(ToolChainHelper.getToolChainInfo(config).getCpuClockId()).getStringValue());
		} catch (CoreException e) {
			System.out.println(e.getMessage());
		}
		EclipseStarter.shutdown();
	}

	/**
	 * Starts the Eclipse runtime, with its configuration area in a temporary folder.
	 */
	public static void startPlatform() throws Exception {
		InternalPlatform.getDefault().start(EclipseStarter.startup(new String[] { "-configuration", //$NON-NLS-1$
				Files.createTempDirectory("osgi").toUri().toString() }, null)); //$NON-NLS-1$
	}

	/**
	 * @return a configuration whose tool chain has a CPU clock option and, where they are not null,
	 *         the location and prefix options
	 */
	public static IConfiguration createConfiguration(String location, String prefix) {
		final ToolChain toolChain = new ToolChain();
		final Configuration config = new Configuration(toolChain);
		final ToolChainInfo info = ToolChainHelper.getToolChainInfo(config);
		toolChain.addOption(new Option(info.getCpuClockId(), null));
		if (location != null)
			toolChain.addOption(new Option(info.getLocationId(), location));
		if (prefix != null)
			toolChain.addOption(new Option(info.getPrefixId(), prefix));
		return config;
	}
}
