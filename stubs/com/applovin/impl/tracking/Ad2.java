// Stand-in for the SDK class com.applovin.impl.tracking.Ad2 (only the members the callers use).
package com.applovin.impl.tracking;

public class Ad2 {
}
