package com.google.android.gms.ads.p;

/**
 * Type of the item passed to c.s0.
 */
public interface a_2 {
    String m0();

    int q0();

}
