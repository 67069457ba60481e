package com.ralnevan.insight;

import java.util.List;
import java.util.Map;

/**
 * The app-supplied values every report carries.
 */
public interface ICommonParams {

    Map<String, Integer> getPluginInfo();

    List<String> getPatchInfo();

    String getDeviceId();
}
