// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicatorMessage (only the members the callers use).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
