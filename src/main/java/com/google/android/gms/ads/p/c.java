package com.google.android.gms.ads.p;

public interface c {
    void E();

    void H();

    void O();

    void l0();

    /**
     * Error codes arrive as plain integers; this interface defines no meanings for them.
     */
    void r0(int errorCode);

    void s0(a_2 item);

    void w();

    void x();

}
