package unnamed;

import libcore.io.Memory;

public abstract class NativeConstants {
	/**
	 * Always 0. It is set in the static block below.
	 */
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		// Resolves libcore's Memory class during class initialization
		Class<Memory> memoryClass = Memory.class;
	}
}
