// Stand-in for the SDK class com.applovin.impl.c.m_2 (only the members the callers use).
package com.applovin.impl.c;

public class m_2 {
}
