/*
 * Holds a compile-time constant DEBUG flag, set to false.
 */
package app.config;

public final class BuildFlags {

	public static final boolean DEBUG = false;
}
