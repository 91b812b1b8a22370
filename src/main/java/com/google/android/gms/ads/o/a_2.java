/*
 * Holds seven integer constants with consecutive values, fixed once when the class initializes.
 */
package com.google.android.gms.ads.o;

public final class a_2 {
    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int s7;

    static {
        // Set here rather than at the declarations, so these are not compile-time constants and
        // other classes read them at run time.
        s1 = 2131689538;
        s2 = 2131689539;
        s3 = 2131689540;
        s4 = 2131689541;
        s5 = 2131689542;
        s6 = 2131689543;
        s7 = 2131689544;
    }

}
