/*
 * Holds one int constant, 2132017158, above every value in R$string.
 */
package com.za.lib;

public final class R$xml {
    public static final int permission_file_paths = 2132017158;
}
