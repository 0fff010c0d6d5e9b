/*
 * Checks the environment supplier against configurations built by HostExample.createConfiguration,
 * with tool install folders created under a JUnit temporary folder and found through system
 * properties. The platform is started once for the whole class. After each test the four tool
 * properties are cleared, so a location set by one test cannot reach the next. Each lookup uses a
 * new supplier, so no state carries over between calls.
 */
package com.st.stm32cube.ide.mcu.toolchain.armnone.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.st.stm32cube.ide.mcu.toolchain.armnone.example.HostExample;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.envvar.IBuildEnvironmentVariable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrossEnvironmentVariableSupplierTest {
	/**
	 * MCUBuildPlugin and MCUExternalToolsPlugin read these keys, so setting them points the
	 * supplier at the test's folders.
	 */
	private static final String MAKE = "com.st.stm32cube.ide.mcu.build.make";
	private static final String CMAKE = "com.st.stm32cube.ide.mcu.build.cmake";
	private static final String NINJA = "com.st.stm32cube.ide.mcu.build.ninja";
	private static final String CLANG = "com.st.stm32cube.ide.mcu.externaltools.starm-clang";

	@TempDir
	Path folder;

	@BeforeAll
	static void startPlatform() throws Exception {
		HostExample.startPlatform();
	}

	@AfterEach
	void clearToolLocations() {
		// System properties are shared by the whole JVM, so clearing them is what keeps each
		// test's locations separate.
		List.of(MAKE, CMAKE, NINJA, CLANG).forEach(System::clearProperty);
	}

	/** Makes the install folder of a tool, with a bin/ in it or not, and returns the folder. */
	private String tool(String name, boolean bin) throws Exception {
		Files.createDirectories(folder.resolve(bin ? name + "/bin" : name));
		// Returns the tool's own folder even when bin was created, so expectations add "/bin"
		// themselves.
		return folder.resolve(name).toString();
	}

	private IBuildEnvironmentVariable variable(String name, IConfiguration config) {
		return new CrossEnvironmentVariableSupplier().getVariable(name, config, null);
	}

	private List<String> names(IConfiguration config) {
		return Arrays.stream(new CrossEnvironmentVariableSupplier().getVariables(config, null))
				.map(IBuildEnvironmentVariable::getName).toList();
	}

	@Test
	void pathPrependsToolChainMakeCMakeNinjaAndClangInOrder() throws Exception {
		final String gcc = tool("gcc", true);
		final String make = tool("make", false);
		final String ninja = tool("ninja", true);
		final String clang = tool("clang", true);
		System.setProperty(MAKE, make);
		System.setProperty(CMAKE, tool("cmake", false));
		System.setProperty(NINJA, ninja);
		System.setProperty(CLANG, clang);

		final IBuildEnvironmentVariable path = variable("PATH", HostExample.createConfiguration(gcc, null));

		// Expected order is tool chain, make, ninja, clang: make, created without bin, appears as
		// its folder, while cmake, also created without bin, is not among the expected entries.
		assertEquals(String.join(File.pathSeparator, gcc + "/bin", make, ninja + "/bin", clang + "/bin"), path.getValue());
		assertEquals(IBuildEnvironmentVariable.ENVVAR_PREPEND, path.getOperation());
	}

	@Test
	void compilerPrefixIsThePrefixOption() {
		final IBuildEnvironmentVariable prefix = variable("compiler_prefix", HostExample.createConfiguration(null, "arm-none-eabi-"));

		assertEquals("arm-none-eabi-", prefix.getValue());
		assertEquals(IBuildEnvironmentVariable.ENVVAR_REPLACE, prefix.getOperation());
	}

	@Test
	void clangCompilerIsAReferenceToItself() {
		// The configuration is null here, and the expected value is the literal reference to the
		// variable's own name.
		assertEquals("${CLANG_GCC_CMSIS_COMPILER}", variable("CLANG_GCC_CMSIS_COMPILER", null).getValue());
	}

	@Test
	void toolChainRootIsItsBinOrElseItsFolder() throws Exception {
		final String gcc = tool("gcc", false);
		final IBuildEnvironmentVariable root = variable("GCC_TOOLCHAIN_ROOT", HostExample.createConfiguration(gcc, null));

		assertEquals(gcc, root.getValue());
		// The same variable object is read again after bin is created, so the test expects its
		// value to be worked out at each getValue call.
		tool("gcc", true);
		assertEquals(gcc + "/bin", root.getValue());
	}

	@Test
	void suppliesTheFourVariablesAndNoOther() {
		// "/opt/gcc" need not exist, since this test checks only the names and their order.
		final IConfiguration config = HostExample.createConfiguration("/opt/gcc", "arm-none-eabi-");

		assertEquals(List.of("PATH", "compiler_prefix", "CLANG_GCC_CMSIS_COMPILER", "GCC_TOOLCHAIN_ROOT"), names(config));
		// A name outside the supplied four gives null rather than a variable.
		assertNull(variable("HOME", config));
	}

	@Test
	void toolChainWithoutPrefixOrLocationLeavesThemOut() throws Exception {
		final String make = tool("make", false);
		System.setProperty(MAKE, make);
		final IConfiguration config = HostExample.createConfiguration(null, null);

		// With neither option, compiler_prefix is dropped from both lookup and list, while
		// GCC_TOOLCHAIN_ROOT stays with a null value and PATH holds make's folder alone.
		assertNull(variable("compiler_prefix", config));
		assertEquals(List.of("PATH", "CLANG_GCC_CMSIS_COMPILER", "GCC_TOOLCHAIN_ROOT"), names(config));
		assertEquals(make, variable("PATH", config).getValue());
		assertNull(variable("GCC_TOOLCHAIN_ROOT", config).getValue());
	}
}
