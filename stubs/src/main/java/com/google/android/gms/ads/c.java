// Stand-in for Google's ads library, which no registry here serves: it shows and fetches no ads.
package com.google.android.gms.ads;

/** The ad request type that p.b_2 names. */
public class c {
}
