// Stand-in for the SDK class com.applovin.impl.tracking.m_2 (only the members the callers use).
package com.applovin.impl.tracking;

public class m_2 {
}
