// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicator (only the members the callers use).
package com.applovin.communicator;

public class AppLovinCommunicator {
}
