// Stand-in for the SDK class com.applovin.exoplayer2.h.m_2 (only the members the callers use).
package com.applovin.exoplayer2.h;

public class m_2 {
}
