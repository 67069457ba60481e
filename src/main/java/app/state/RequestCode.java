/*
 * Mutable holder for one integer code, which the constructor sets.
 */
package app.state;

import android.content.Intent;

import app.util6.MiscUtils;

public class RequestCode {
    public int code;
    public RequestCode(int code) {
        new Intent();
        this.code = code;
        new MiscUtils().computeValue(0x5d);
    }
}
