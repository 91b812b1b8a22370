// Stand-in for Google's mobile ads library, which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

/** The ad request type that p.b_2 names. */
public class c {
}
