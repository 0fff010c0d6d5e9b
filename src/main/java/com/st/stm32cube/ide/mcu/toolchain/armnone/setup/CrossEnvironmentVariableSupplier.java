/*
 * Supplies CDT managed-build environment variables for a configuration: PATH, the compiler prefix,
 * a clang compiler variable and the GCC toolchain root. getVariable builds the one variable that
 * matches a name, while getVariables builds all four and drops null results; only the compiler
 * prefix builder can return null. The PATH builder collects tool directories from several plugin
 * lookups, each in its own try block, so one failed lookup is logged and skipped without losing
 * the rest. PATH and the prefix are resolved when their variable object is built, but the GCC root
 * is resolved again on every getValue call.
 */
package com.st.stm32cube.ide.mcu.toolchain.armnone.setup;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.ide.mcu.build.MCUBuildPlugin;
import com.st.stm32cube.ide.mcu.build.registry.IMCUBuildSetupUtilitiesModeProvider;
import com.st.stm32cube.ide.mcu.build.registry.MCUBuildRegistry;
import com.st.stm32cube.ide.mcu.externaltools.MCUExternalToolsPlugin;
import com.st.stm32cube.ide.mcu.toolchain.ToolChainHelper;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.envvar.IBuildEnvironmentVariable;
import org.eclipse.cdt.managedbuilder.envvar.IConfigurationEnvironmentVariableSupplier;
import org.eclipse.cdt.managedbuilder.envvar.IEnvironmentVariableProvider;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;

public class CrossEnvironmentVariableSupplier implements IConfigurationEnvironmentVariableSupplier{
	private static final String ENV_PATH = "PATH";
	private static final String ENV_compiler_prefix = "compiler_prefix";
	private static final String ENV_clang_path = "CLANG_GCC_CMSIS_COMPILER";
	private static final String ENV_gcc_path = "GCC_TOOLCHAIN_ROOT";
	/** Delimiter used in "path" environment variable*/
	private static final String DELIMITER = Platform.getOS().equals(Platform.OS_WIN32) ? ";" : ":"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Get the requested environment variable, or null if it is not supplied here.
	 */
	@Override
	public IBuildEnvironmentVariable getVariable(String variableName, IConfiguration configuration,IEnvironmentVariableProvider provider) {
			// Any name other than the four constants gives null. A null variableName makes the
			// String switch throw NullPointerException.
			switch(variableName)
		{
			case ENV_PATH :
				return createEnvironmentVariable_PATH(configuration);
			case ENV_compiler_prefix :
				return createEnvironmentVariable_compiler_prefix(configuration);
			case ENV_clang_path :
				return createEnvironmentVariable_clangPath(configuration);
			case ENV_gcc_path :
				return createEnvironmentVariable_gccPath(configuration);
			default :
				return null;
		} 
	}

	/**
	 * Get All environnement variables.
	 */
	@Override
	public IBuildEnvironmentVariable[] getVariables(IConfiguration configuration, IEnvironmentVariableProvider provider) {
		// Each builder runs again on every call, so all the tool location lookups are repeated.
		// After the null filter the array holds three or four entries, three when the compiler
		// prefix lookup failed.
		return Arrays.asList(
									createEnvironmentVariable_PATH(configuration),
									createEnvironmentVariable_compiler_prefix(configuration),
									createEnvironmentVariable_clangPath(configuration),
									createEnvironmentVariable_gccPath(configuration))
								.stream()
								.filter(variable -> variable != null)
								.toArray(IBuildEnvironmentVariable[]::new);
	}

	/**
	 * Builds a PATH fragment in a fixed order: gcc, make, cmake, ninja, then starm-clang. For
	 * example, on Windows with gcc and make found and the other three absent, the value is
	 * "<gcc>\bin;<make>\bin". With nothing found it is the empty string.
	 */
	private IBuildEnvironmentVariable createEnvironmentVariable_PATH(IConfiguration configuration) {
		final List<String> paths = new ArrayList<>();
		try {
			final String gccPath;
			IMCUBuildSetupUtilitiesModeProvider buildSetupUtilitiesModeProvider = MCUBuildRegistry
					.getInstance().getBuildSetupUtilitiesModeProvider();
			// The gcc location is looked up only when no mode provider is registered or the mode
			// is REGULAR. In any other mode no gcc entry is added.
			if (buildSetupUtilitiesModeProvider == null || IMCUBuildSetupUtilitiesModeProvider.BuildSetupUtilitiesMode.REGULAR.equals(buildSetupUtilitiesModeProvider.getMode())) {
				gccPath = ToolChainHelper.getToolChainLocation(configuration);
			} else {
				gccPath = null;
			}
			if (gccPath != null) {
				final File gccDirectory = new File(gccPath);
				final File gccBinDirectory = new File(gccDirectory, "bin"); //$NON-NLS-1$
				// Prefers the "bin" subdirectory and falls back to the location itself when there
				// is none. The make entry below does the same.
				if (gccBinDirectory.isDirectory())
					paths.add(gccBinDirectory.getAbsolutePath());
				else
					paths.add(gccDirectory.getAbsolutePath()); // add gcc location to os path
			}
		} catch (BuildException | IllegalArgumentException | InterruptedException | URISyntaxException | IOException e) {
			// The failure is only logged. paths keeps whatever was added before it, and the later
			// lookups still run.
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch compiler location");

		}
		// get make path
		try {
            final String makePath = MCUBuildPlugin.getMakeLocation();
            if( makePath != null )
            {
                final File makeLocation = new File( makePath );
                final File makeBinLocation = new File( makeLocation, "bin" ); //$NON-NLS-1$
                if( makeBinLocation.isDirectory() )
                    paths.add(makeBinLocation.getAbsolutePath());
                else
                    paths.add(makeLocation.getAbsolutePath()); // add make location to os path
            }
        }
        catch( URISyntaxException | OperationCanceledException | IllegalArgumentException | IOException | InterruptedException e ) {
            MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch make location" );
        }
	
		// Set CMake path
		try {
			final String cmakePath = MCUBuildPlugin.getCMakeLocation(); 
			if (cmakePath != null) {
				final File cmakeLocation = new File(cmakePath);
				final File cmakeBinLocation = new File(cmakeLocation,"bin");
				// Unlike gcc and make, cmake is added only when its "bin" subdirectory exists,
				// with no fallback to the location itself. Ninja and starm-clang follow the same
				// rule.
				if (cmakeBinLocation.isDirectory())
                    paths.add(cmakeBinLocation.getAbsolutePath());			
			}
		} catch (URISyntaxException | OperationCanceledException  | IllegalArgumentException  | IOException | InterruptedException e) {
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch cmake location");
		} 
		
		// Set Ninja path
		try {
			final String ninjaPath = MCUBuildPlugin.getNinjaLocation();
			if (ninjaPath != null) {
				final File ninjaLocation = new File(ninjaPath);
				final File ninjaBinLocation = new File(ninjaLocation,"bin");
				if (ninjaBinLocation.isDirectory())
					paths.add(ninjaBinLocation.getAbsolutePath());
			}
		} catch (URISyntaxException | OperationCanceledException  | IllegalArgumentException  | IOException | InterruptedException e) {
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch ninja location");
		}
	
		// Set STArm-clang path
		try {
		    final String clangPath = MCUExternalToolsPlugin.getSTArmClangLocation();
            if( clangPath != null )
            {
                final File clangLocation = new File( clangPath );
                final File clangBinLocation = new File( clangLocation, "bin" ); //$NON-NLS-1$
                if( clangBinLocation.isDirectory() )
                    paths.add(clangBinLocation.getAbsolutePath());
            }
		} catch (URISyntaxException | OperationCanceledException  | IllegalArgumentException  | IOException | InterruptedException e) {
			// A missing starm-clang install lands here or yields a null location. Either way PATH
			// is still built from the other entries.
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch starm-clang location, you need to install it first via Window -> Preferences -> STM32Cube -> Toolchain Manager");
		}
		
		// Create PATH env variable
		return new IBuildEnvironmentVariable()
		{
			// The list is joined once, when the anonymous variable is created, so later changes to
			// tool locations are not seen by this object.
			private final String fValue = String.join( CrossEnvironmentVariableSupplier.DELIMITER, paths);

			@Override
			public String getName()
			{
				return ENV_PATH;
			}

			@Override
			public String getValue()
			{
				return fValue;
			}

			@Override
			public int getOperation() {
				// PREPEND puts these directories ahead of the existing PATH, so these tools are
				// found before any others of the same name.
				return IBuildEnvironmentVariable.ENVVAR_PREPEND;
			}

			@Override
			public String getDelimiter() {
				return DELIMITER;
			}
		};
	}

	/**
	 * Returns null when the prefix lookup throws BuildException. getVariables then drops it, and
	 * getVariable passes the null on to its caller.
	 */
	private IBuildEnvironmentVariable createEnvironmentVariable_compiler_prefix(IConfiguration configuration) {
		final String compilerPrefix;
		try {
			compilerPrefix = ToolChainHelper.getToolChainPrefix(configuration);
		} catch (BuildException e) {
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch compiler prefix" );
			return null;
		}
		// compilerPrefix is captured when this object is built, so getValue returns the same
		// string every time.
		return new IBuildEnvironmentVariable()
		{
			@Override
			public String getName()
			{
				return ENV_compiler_prefix;
			}

			@Override
			public String getValue()
			{
				return compilerPrefix;
			}

			@Override
			public int getOperation() {
				return IBuildEnvironmentVariable.ENVVAR_REPLACE;
			}

			@Override
			public String getDelimiter() {
				return DELIMITER;
			}
		};
	}

	/**
	 * The value is a "${...}" reference to a variable of the same name rather than a resolved
	 * path, so it is expanded later by whatever resolves build macros.
	 */
	private IBuildEnvironmentVariable createEnvironmentVariable_clangPath(IConfiguration configuration) {
		return new IBuildEnvironmentVariable()
		{
			@Override
			public String getName()
			{
				return ENV_clang_path;
			}

			@Override
			public String getValue()
			{
				return "${"+ENV_clang_path+"}"; //Create a reference to variable CLANG_GCC_CMSIS_COMPILER
			}

			@Override
			public int getOperation() {
				// REPLACE sets the variable to this value instead of adding to an existing one, as
				// for the prefix and the GCC root.
				return IBuildEnvironmentVariable.ENVVAR_REPLACE;
			}

			@Override
			public String getDelimiter() {
				return DELIMITER;
			}
		};
	}

	/**
	 * Unlike the prefix, this variable object is always returned. Its value comes from getGccPath
	 * on each getValue call and can therefore be null.
	 */
	private IBuildEnvironmentVariable createEnvironmentVariable_gccPath(IConfiguration configuration) {
		return new IBuildEnvironmentVariable()
		{
			@Override
			public String getName()
			{
				return ENV_gcc_path;
			}

			@Override
			public String getValue()
			{
				return getGccPath(configuration);
			}

			@Override
			public int getOperation() {
				return IBuildEnvironmentVariable.ENVVAR_REPLACE;
			}

			@Override
			public String getDelimiter() {
				return DELIMITER;
			}
		};
	}
	
	/** get the path of installed gcc toolchain*/
	private String getGccPath(IConfiguration configuration)
	{
		// Catches any Exception, not just the listed types the PATH builder handles, so every
		// failure here is logged and turned into a null value.
		try {
			final String gccPath;
			IMCUBuildSetupUtilitiesModeProvider buildSetupUtilitiesModeProvider = MCUBuildRegistry
					.getInstance().getBuildSetupUtilitiesModeProvider();
			// Same mode rule as the PATH builder: outside REGULAR mode, with a provider present,
			// the result is null.
			if (buildSetupUtilitiesModeProvider == null || IMCUBuildSetupUtilitiesModeProvider.BuildSetupUtilitiesMode.REGULAR.equals(buildSetupUtilitiesModeProvider.getMode())) {
				gccPath = ToolChainHelper.getToolChainLocation(configuration);
			} else {
				gccPath = null;
			}
			if (gccPath == null) {
				return null;
			}
			final File gccDirectory = new File(gccPath);
			// prefer the "bin" sub-directory of the tool chain location when it exists
			final File gccBinDirectory = new File(gccDirectory, "bin"); //$NON-NLS-1$
			// Returns one absolute directory, the "bin" subfolder when present, else the toolchain
			// location. This matches the gcc entry added to PATH.
			if (gccBinDirectory.isDirectory())
				return gccBinDirectory.getAbsolutePath();
			return gccDirectory.getAbsolutePath();
		} catch (Exception e) 
		{
			MCULoggerPlugin.logException("com.st.stm32cube.ide.mcu.toolchain.arm-none", e, "Unable to fetch compiler location" );
			return null;
		}
	
	}

}
