// Stand-in for the SDK class com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters (only the members the callers use).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters extends MaxAdapterParameters {
}
