// Stand-in for the SDK class com.applovin.impl.sdk.o_2 (only the members the callers use).
package com.applovin.impl.sdk;

public class o_2 {
    public static android.content.Context context;
    public final y logger = new y();
    public final s errorTracker = new s();
    public final com.applovin.impl.sdk.e.r taskManager = new com.applovin.impl.sdk.e.r();
    public final com.applovin.sdk.AppLovinSdkSettings settings = new com.applovin.sdk.AppLovinSdkSettings();
    public final com.applovin.sdk.AppLovinSdkConfiguration configuration = new com.applovin.sdk.AppLovinSdkConfiguration();
    public com.applovin.impl.sdk.d.g_2 dataCollector;
    public final com.applovin.impl.b.a.c termsFlowSettings = new com.applovin.impl.b.a.c();
    public boolean consentDialogShown;

    public com.applovin.impl.sdk.c.c settingsManager;

    public com.applovin.impl.sdk.c.c H() {
        if (settingsManager == null) {
            settingsManager = new com.applovin.impl.sdk.c.c(this);
        }
        return settingsManager;
    }

    public static android.content.Context au() {
        return context;
    }

    public y F() {
        return logger;
    }

    public s ag() {
        return errorTracker;
    }

    public com.applovin.impl.sdk.e.r G() {
        return taskManager;
    }

    public com.applovin.impl.sdk.d.g_2 J() {
        if (dataCollector == null) {
            dataCollector = new com.applovin.impl.sdk.d.g_2(this);
        }
        return dataCollector;
    }

    public com.applovin.sdk.AppLovinSdkSettings ay() {
        return settings;
    }

    public com.applovin.sdk.AppLovinSdkConfiguration aD() {
        return configuration;
    }

    public com.applovin.impl.b.a.c aa() {
        return termsFlowSettings;
    }

    public boolean D() {
        return consentDialogShown;
    }

    public <T> T a(com.applovin.impl.sdk.c.b<T> setting) {
        return setting.b();
    }

    public <T> T b(com.applovin.impl.sdk.prefs.PreferenceKey<T> key, T defaultValue) {
        return com.applovin.impl.sdk.prefs.e.b(key, defaultValue, context);
    }

    public final com.applovin.impl.sdk.prefs.e preferences = new com.applovin.impl.sdk.prefs.e();

    public com.applovin.impl.sdk.prefs.e N() {
        return preferences;
    }

    public void k() {
    }

    public <R> R x() {
        return null;
    }

    public final ActivityLifecycleManager activityLifecycleManager = new ActivityLifecycleManager();

    public ActivityLifecycleManager E() {
        return activityLifecycleManager;
    }

    public static <R> R a(android.app.Activity p0) {
        return null;
    }

    public com.applovin.sdk.AppLovinSdk publicSdk;

    public com.applovin.sdk.AppLovinSdk aA() {
        return publicSdk;
    }

    public final AdEventTracker adEventTracker = new AdEventTracker();

    public AdEventTracker v() {
        return adEventTracker;
    }

    public final j_2 orientationMonitor = new j_2();

    public j_2 Z() {
        return orientationMonitor;
    }

    public static boolean b(com.applovin.sdk.AppLovinAdDisplayListener p0, Object p1) {
        return false;
    }

    public final DisplayedAdRegistry displayedAds = new DisplayedAdRegistry();

    public DisplayedAdRegistry V() {
        return displayedAds;
    }

    public static void a(com.applovin.sdk.AppLovinAdDisplayListener p0, Object p1) {
    }

    public static <R> R a(com.applovin.sdk.AppLovinAdVideoPlaybackListener p0, Object p1) {
        return null;
    }

    public static <R> R a(com.applovin.sdk.AppLovinAdVideoPlaybackListener p0, Object p1, int p2, boolean p3) {
        return null;
    }

    public static <R> R a(com.applovin.sdk.AppLovinAdClickListener p0, com.applovin.sdk.AppLovinAd p1) {
        return null;
    }

    public <R> R a() {
        return null;
    }

    public final com.applovin.impl.sdk.CreativeUrlResolver creativeUrlResolver = new com.applovin.impl.sdk.CreativeUrlResolver();

    public com.applovin.impl.sdk.CreativeUrlResolver ac() {
        return creativeUrlResolver;
    }

    public q serverParams;

    public q M() {
        return serverParams;
    }

    public final DeviceDataCollector deviceDataCollector = new DeviceDataCollector();

    public DeviceDataCollector L() {
        return deviceDataCollector;
    }

    public final com.applovin.impl.sdk.JsonBundleConverter jsonBundleConverter = new com.applovin.impl.sdk.JsonBundleConverter();

    public com.applovin.impl.sdk.JsonBundleConverter aj() {
        return jsonBundleConverter;
    }

    public final com.applovin.impl.sdk.network.PostbackService postbackService = new com.applovin.impl.sdk.network.PostbackService();

    public com.applovin.impl.sdk.network.PostbackService ai() {
        return postbackService;
    }

    public boolean C() {
        return false;
    }

    public final com.applovin.impl.sdk.TestModeState testModeState = new com.applovin.impl.sdk.TestModeState();

    public final TcfState tcfState = new TcfState();

    public TcfState ab() {
        return tcfState;
    }

    public com.applovin.impl.sdk.TestModeState as() {
        return testModeState;
    }

    public android.app.Activity at() {
        return null;
    }

    public static <R> R a(Object p0, String p1, com.applovin.mediation.MaxError p2) {
        return null;
    }

    public final u cacheService = new u();

    public u S() {
        return cacheService;
    }

    public String packageVersion;

    public String ax() {
        return packageVersion;
    }

    public Object a(String p0, Object p1, Class p2, android.content.SharedPreferences p3) {
        return null;
    }

    public void a(android.content.SharedPreferences p0) {
    }

    public void a(String p0, Object p1, android.content.SharedPreferences.Editor p2) {
    }

    public static void a(Object p0, Object p1) {
    }

    public final com.applovin.impl.mediation.h_2 adLoadListeners = new com.applovin.impl.mediation.h_2();

    public com.applovin.impl.mediation.h_2 ao() {
        return adLoadListeners;
    }

    public final com.applovin.impl.sdk.network.b networkRequests = new com.applovin.impl.sdk.network.b();
    public boolean enabled = true;
    public boolean initialized;

    public com.applovin.impl.sdk.network.b I() {
        return networkRequests;
    }

    public boolean d() {
        return initialized;
    }

    public final p clientParams = new p();
    public String pluginVersion;
    public String mediationProvider;
    public String userIdentifier;

    public p K() {
        return clientParams;
    }

    public String q() {
        return pluginVersion;
    }

    public boolean c() {
        return enabled;
    }

    public String r() {
        return mediationProvider;
    }

    public String s() {
        return userIdentifier;
    }

    public <R> R a(Object p0) {
        return null;
    }

    public String u() {
        return null;
    }

    public boolean f() {
        return false;
    }

    public void d(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public final com.applovin.impl.mediation.MediationAdLoader mediationAdLoader = new com.applovin.impl.mediation.MediationAdLoader();

    public com.applovin.impl.mediation.MediationAdLoader al() {
        return mediationAdLoader;
    }

    public final com.applovin.impl.mediation.MediationService signalCollector = new com.applovin.impl.mediation.MediationService();

    public com.applovin.impl.mediation.MediationService am() {
        return signalCollector;
    }

    public final com.applovin.impl.mediation.LoadedAdRegistry loadedAdRegistry = new com.applovin.impl.mediation.LoadedAdRegistry();

    public com.applovin.impl.mediation.LoadedAdRegistry aq() {
        return loadedAdRegistry;
    }

    public final com.applovin.impl.sdk.omsdk.OmHtmlInjector omHtmlInjector = new com.applovin.impl.sdk.omsdk.OmHtmlInjector();

    public com.applovin.impl.sdk.omsdk.OmHtmlInjector ad() {
        return omHtmlInjector;
    }

    public String sdkKey;

    public String e() {
        return sdkKey;
    }

    public boolean aB() {
        return false;
    }

    public String aC() {
        return null;
    }

    public final com.applovin.impl.sdk.TrimMemoryMonitor trimMemoryMonitor = new com.applovin.impl.sdk.TrimMemoryMonitor();

    public com.applovin.impl.sdk.TrimMemoryMonitor U() {
        return trimMemoryMonitor;
    }

    public final com.applovin.impl.sdk.ExtraDataStore extraDataStore = new com.applovin.impl.sdk.ExtraDataStore();

    public com.applovin.impl.sdk.ExtraDataStore t() {
        return extraDataStore;
    }

    public final com.applovin.impl.sdk.UserInfo userInfo = new com.applovin.impl.sdk.UserInfo();

    public com.applovin.impl.sdk.UserInfo az() {
        return userInfo;
    }

    public final com.applovin.impl.sdk.array.ArrayService arrayService = new com.applovin.impl.sdk.array.ArrayService();

    public com.applovin.impl.sdk.array.ArrayService af() {
        return arrayService;
    }

    public java.util.List<String> b(com.applovin.impl.sdk.c.b<String> setting) {
        return com.applovin.impl.sdk.utils.CollectionUtils.explode(a(setting));
    }

    public <T> T b(com.applovin.impl.sdk.prefs.PreferenceKey<T> key, T defaultValue, android.content.Context context) {
        return com.applovin.impl.sdk.prefs.e.b(key, defaultValue, context);
    }

    public <T> void a(com.applovin.impl.sdk.prefs.PreferenceKey<T> key, T value, android.content.Context context) {
        com.applovin.impl.sdk.prefs.e.a(key, value, context);
    }
}
