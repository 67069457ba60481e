// Stand-in for the SDK class com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (only the members the callers use).
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters extends MaxAdapterParameters {

    String getThirdPartyAdPlacementId();

    Bundle getCustomParameters();
}
