/*
 * Checks DebugSetupUtilities.setCpuClock on a configuration whose tool chain has only the CPU
 * clock option. The option is read back through the superclass id that ToolChainHelper gives.
 * JUnit creates a new instance for each test method, so each test starts from a fresh
 * configuration whose clock is null.
 */
package com.st.stm32cube.ide.mcu.toolchain.armnone.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;
import com.st.stm32cube.ide.mcu.toolchain.armnone.example.HostExample;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;

class DebugSetupUtilitiesTest {
	private final IConfiguration config = HostExample.createConfiguration(null, null);
	private final IOption cpuClock = config.getToolChain()
			.getOptionBySuperClassId(ToolChainHelper.getToolChainInfo(config).getCpuClockId());

	@Test
	void setCpuClockStoresTheClockInItsOption() throws Exception {
		DebugSetupUtilities.setCpuClock(config, "16000000");

		assertEquals("16000000", cpuClock.getStringValue());
	}

	@Test
	void nullConfigurationOrClockIsRefusedWithItsText() throws Exception {
		DebugSetupUtilities.setCpuClock(config, "8000000");

		// Each refusal must be a CoreException whose message matches this text word for word.
		assertEquals("No build configuration to set the CPU clock in.",
				assertThrows(CoreException.class, () -> DebugSetupUtilities.setCpuClock(null, "16000000")).getMessage());
		assertEquals("No CPU clock value to set.",
				assertThrows(CoreException.class, () -> DebugSetupUtilities.setCpuClock(config, null)).getMessage());
		// The 8000000 set first must survive both refused calls, so a null argument fails before
		// any value is stored.
		assertEquals("8000000", cpuClock.getStringValue());
	}
}
