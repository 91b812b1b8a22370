package com.google.android.gms.ads.p;

import android.content.Context;

public interface b_2 {
    boolean S();

    void T(Context context);

    void U(Context context);

    void V(String adUnitId, com.google.android.gms.ads.c request);

    /**
     * Takes the c listener; its r0 gets an error code and s0 an a_2 item.
     */
    void W(c listener);

    void X(Context context);

    void y();

}
