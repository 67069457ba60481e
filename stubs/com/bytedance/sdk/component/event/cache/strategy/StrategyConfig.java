// Stand-in for the ad SDK's store switches StrategyConfig (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.cache.strategy;

import com.bytedance.sdk.component.cache.core.storage.TableConfig;

public interface StrategyConfig extends com.bytedance.sdk.component.cache.strategy.CacheConfig, TableConfig {
    String getFirstToken();

    String getSecondToken();

    String getThirdToken();

    String getFourthToken();

    String getFifthToken();

    String getSixthToken();
}
