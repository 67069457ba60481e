// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation;

public class MaxError {

    public static final int NO_FILL = 204;

    public int getCode() {
        return NO_FILL;
    }

    public String getMessage() {
        return null;
    }
}
