// Stand-in for the SDK class com.applovin.mediation.adapter.parameters.MaxAdapterParameters (only the members the callers use).
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;
import java.util.Map;

public interface MaxAdapterParameters {

    Bundle getServerParameters();

    Map<String, Object> getLocalExtraParameters();

    boolean isTesting();
}
