package com.st.stm32cube.ide.mcu.toolchain;

/**
 * The superclass ids of the options of a tool chain.
 */
public class ToolChainInfo {
	private final String prefixId;
	private final String locationId;
	private final String cpuClockId;

	/**
	 * Creates the info from the superclass ids of the prefix, location and CPU clock options.
	 */
	public ToolChainInfo(String prefixId, String locationId, String cpuClockId) {
		this.prefixId = prefixId;
		this.locationId = locationId;
		this.cpuClockId = cpuClockId;
	}

	/** @return the superclass id of the compiler prefix option */
	public String getPrefixId() {
		return prefixId;
	}

	/** @return the superclass id of the tool chain location option */
	public String getLocationId() {
		return locationId;
	}

	/** @return the superclass id of the CPU clock option */
	public String getCpuClockId() {
		return cpuClockId;
	}
}
