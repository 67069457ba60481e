/*
 * Decides whether a consent flow must be shown, builds the list of consent actions for it, and
 * presents it on request. Settings come from the SDK as a ConsentStatus, which is either parsed
 * here from a raw JSON resource or supplied by the SDK. beginFlow or an incoming communicator
 * message fills the shared entries list. startFlow checks that the required uris exist, blocking
 * with an alert if they do not, hands the entries to a ConsentFlowPresenter and then clears them,
 * so each built list is presented at most once. Debuggable apps also subscribe to communicator
 * messages that rebuild and start the flow.
 */
package com.applovin.impl.consent.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorPublisher;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.sdk.AppLovinCFErrorImpl;
import com.applovin.impl.sdk.AppSdk;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.prefs.PreferenceKey;
import com.applovin.impl.sdk.prefs.SdkSetting;
import com.applovin.impl.sdk.utils.AndroidUtils;
import com.applovin.impl.sdk.utils.IntentUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinCFError;
import com.applovin.sdk.AppLovinCFService;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Builds the consent flow entries when the SDK initializes and presents the flow to the user
 * when requested, either directly or through a communicator message.
 */
public class ConsentFlowManager
        implements AppLovinCommunicatorPublisher, AppLovinCommunicatorSubscriber {
    /**
     * SDK instance that supplies settings, preferences, logging and the current activity to every
     * method here.
     */
    public final AppSdk sdk;
    /**
     * Set to true only by the extended branch of beginFlow (copying its argument) and by the
     * consent branch of onMessageReceived. Nothing in this class resets it.
     */
    public boolean consentGiven;
    /**
     * Created once per manager. In this class it is read only by shouldShowFlow, where an active
     * gate alone is enough to report that the flow should show.
     */
    public final ConsentFlowGate gate;
    /**
     * Actions to present. Null until beginFlow or onMessageReceived builds it, and set back to
     * null after each presentation, so startFlow fails fast until it is rebuilt.
     */
    public List<ConsentAction> entries;

    /**
     * Builds no entries; beginFlow or a communicator message must run before startFlow can present
     * anything.
     */
    public ConsentFlowManager(final AppSdk sdk) {
        this.sdk = sdk;
        this.gate = new ConsentFlowGate(sdk);
    }

    /**
     * Presents the consent flow if there are entries and the flow is required, otherwise
     * calls the completion callback with an error right away.
     *
     * @param activity    the activity used to present the flow
     * @param onComplete  called when the flow finishes
     */
    public void startFlow(final Activity activity,
                          final AppLovinCFService.OnCFCompletionCallback onComplete) {
        // If no entries or flow not required, return with error
        if (entries == null || entries.size() <= 0 || !isFlowRequired()) {
            // Error code -100 is reported synchronously on the caller's thread for every early
            // exit: null entries, an empty list, or a flow that is not required. No dialog is
            // shown in these cases.
            onComplete.onFlowCompleted(new AppLovinCFErrorImpl(-100,
                    StringDecoder.decode("")));
            return;
        }

        // Require a privacy policy uri first
        runAfterPrivacyPolicyUri(activity,
                new Runnable() {
                    @Override
                    public void run() {
                        // Shared final step for both flow modes. It reads the settings at the
                        // moment the flow is presented, not when startFlow was called.
                        final Runnable flowPresentation = new Runnable() {
                            @Override
                            public void run() {
                                final ConsentStatus metaData = getSettings();

                                ConsentFlowPresenter myPresenter = new ConsentFlowPresenter(sdk, activity,
                                        onComplete, metaData, entries);
                                myPresenter.presentConsentFlow();
                                // Clearing after presentConsentFlow returns makes the list single
                                // use: a second startFlow call hits the -100 error branch until
                                // entries are rebuilt.
                                entries = null;
                            }
                        };

                        // The basic flow mode needs no uri lists
                        if (getFlowMode() == ConsentStatus.FlowMode.BASIC) {
                            flowPresentation.run();
                            return;
                        }
                        // Extended mode checks the two lists in sequence: privacy policy uris
                        // first, then terms of service uris. It presents the flow only if both are
                        // non-empty; otherwise the first empty list blocks with its alert.
                        runAfterPrivacyPolicyUris(activity, new Runnable() {
                            @Override
                            public void run() {
                                runAfterTermsOfServiceUris(activity, flowPresentation);
                            }
                        });
                    }
                });
    }

    /**
     * Sets up the entries used when the flow is presented, depending on the selected flow mode,
     * and subscribes to communicator messages when applicable.
     */
    public void beginFlow(boolean hasConsent) {
        // When the flow is disabled or not required, entries keep whatever value they had before,
        // and no preference is written.
        if (!sdk.isConsentFlowDisabled() && isFlowRequired()) {
            // Get the selected flow mode
            if (getSettings().getFlowMode() == ConsentStatus.FlowMode.EXTENDED) {
                sdk.getLogger();
                if (Logger.isVerbose()) {
                    sdk.getLogger().debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // The extended branch is the only place beginFlow records hasConsent. The basic
                // branch ignores the argument.
                entries = ConsentFlowEntries.createExtendedEntries(sdk, hasConsent);
                consentGiven = hasConsent;

                // The pending flag is cleared as soon as extended entries are built, before
                // anything is shown to the user.
                sdk.putPreference(PreferenceKey.CONSENT_FLOW_PENDING, false);
            } else {
                sdk.getLogger();
                if (Logger.isVerbose()) {
                    sdk.getLogger().debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                // Basic entries do not depend on hasConsent, and consentGiven is left unchanged
                // here.
                entries = ConsentFlowEntries.createBasicEntries(sdk);
            }

        }

        // The subscription depends only on the app being debuggable, not on whether the flow is
        // required. A non-debuggable app never receives onMessageReceived through this call.
        if (AndroidUtils.isDebuggable(AppSdk.getApplicationContext())) {
            AppLovinCommunicator.getInstance(AppSdk.getApplicationContext()).subscribe(this,
                    StringDecoder.decode("")
            );
        }
    }

    /**
     * Casts whatever the SDK settings hold for the terms flow. Every other getter in this class
     * reads through this cast on each call, so it always sees the current settings.
     */
    public ConsentStatus getSettings() {
        return (ConsentStatus) sdk.getSdkSettings().getTermsFlowSettings();
    }

    /**
     * Determines if the flow is required. A flag in the extra parameters, when present, takes
     * precedence over the enabled state of the settings.
     */
    public boolean isFlowRequired() {
        // An extra parameter key acts as an override. When the key is present, its value replaces
        // the enabled flag from the settings, but the mode check still applies.
        Map<String, String> extraParameters = sdk.getSdkSettings().getExtraParameters();
        final boolean hasTestModeEnabled =
                extraParameters.containsKey(StringDecoder.decode(""));

        // Boolean.parseBoolean is true only for "true", ignoring case. A present key with any
        // other value, including null, therefore forces the result to false.
        if (hasTestModeEnabled) {
            final boolean isTestModeEnabled = Boolean
                    .parseBoolean(extraParameters.get(StringDecoder.decode("")));
            // Example: the override value is "true", the mode is EXTENDED, and extended flow is
            // not allowed, so the result is false. The same values in BASIC mode give true.
            return isTestModeEnabled && (getFlowMode() == ConsentStatus.FlowMode.BASIC
                    || sdk.isExtendedFlowAllowed());
        }

        // Without the override, both conditions must hold: the settings must be enabled, and the
        // mode must be basic or extended must be allowed.
        return getSettings().isEnabled() && (getFlowMode() == ConsentStatus.FlowMode.BASIC
                || sdk.isExtendedFlowAllowed());
    }

    /**
     * Reads a raw resource, looked up by name in the app package, as JSON. An invalid string or
     * unparsable content yields an empty object. The result then goes to the extended or legacy
     * parser depending on parseFlowMode.
     */
    @SuppressLint("DiscouragedApi")
    public static ConsentStatus loadSettings(final Context context) {
        int resId = context.getResources().getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""), context.getPackageName());
        final String filename = AndroidUtils.readRawResource(resId, context, null);

        // For an unusable resource the JSON is empty, so parseFlowMode returns BASIC and the
        // legacy parser reads defaults: disabled with no uris.
        JSONObject json = StringUtils.isValidString(filename)
                ? JsonUtils.jsonObjectFromJsonString(filename, new JSONObject())
                : new JSONObject();

        // Either branch parses only a nested object taken from the root, which falls back to an
        // empty object when the key is missing.
        if (parseFlowMode(json) == ConsentStatus.FlowMode.EXTENDED) {
            return parseSettings(JsonUtils.getJSONObject(
                    json,
                    StringDecoder.decode(""),
                    new JSONObject()));
        }

        return parseLegacySettings(JsonUtils.getJSONObject(
                json,
                StringDecoder.decode(""),
                new JSONObject()));
    }

    /**
     * Builds extended settings. Missing keys give enabled false, null single uris, empty uri lists
     * and true for both include flags. A blank string leaves a single uri null rather than parsing
     * it.
     */
    public static ConsentStatus parseSettings(JSONObject jsonObject) {
        Boolean enabled = JsonUtils.getBoolean(jsonObject,
                StringDecoder.decode(""), false);

        final String privacyUriString = JsonUtils.getString(
                jsonObject,
                StringDecoder.decode(""),
                null);
        final Uri privacyUri = StringUtils.isValidString(privacyUriString)
                ? Uri.parse(privacyUriString)
                : null;
        final String tosUriString = JsonUtils.getString(
                jsonObject,
                StringDecoder.decode(""),
                null);
        final Uri tosUri = StringUtils.isValidString(tosUriString)
                ? Uri.parse(tosUriString)
                : null;
        List<Uri> adsUris = parseUriArray(jsonObject,
                StringDecoder.decode(""));
        // Defaults to true, so a config that omits this flag still gets the default uri list from
        // getPrivacyPolicyUris.
        Boolean supportsPrivacyPolicy = JsonUtils.getBoolean(
                jsonObject,
                StringDecoder.decode(""),
                true);
        List<Uri> partnerUris = parseUriArray(jsonObject,
                StringDecoder.decode(""));
        Boolean supportsToS = JsonUtils.getBoolean(
                jsonObject,
                StringDecoder.decode(""),
                true);

        return new ConsentStatus(enabled,
                ConsentStatus.FlowMode.EXTENDED,
                tosUri,
                privacyUri,
                adsUris,
                supportsPrivacyPolicy,
                partnerUris,
                supportsToS);
    }

    /**
     * Returns an empty list when the key is missing. Non-string elements are skipped with a
     * warning; for example ["a", 5, "b"] yields two uris. Strings are parsed without validation.
     */
    public static List<Uri> parseUriArray(JSONObject jsonObject, String key) {
        JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
        List<Uri> uris = new ArrayList<Uri>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            // Reading with a null default means a null element also fails the instanceof check and
            // is skipped like any other non-string.
            Object obj = JsonUtils.getObjectAtIndex(jsonArray, i, null);
            if (obj instanceof String) {
                uris.add(Uri.parse((String) obj));
            } else {
                Logger.warn(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }

        return uris;
    }

    /**
     * Older config format: only the enabled flag and the two single uris are read, with the same
     * defaults and blank handling as parseSettings.
     */
    public static ConsentStatus parseLegacySettings(JSONObject json) {
        Boolean enabled = JsonUtils.getBoolean(
                json,
                StringDecoder.decode(""),
                false);

        final String privacyUriString = JsonUtils.getString(
                json,
                StringDecoder.decode(""),
                null);
        final Uri privacyUri = StringUtils.isValidString(privacyUriString)
                ? Uri.parse(privacyUriString)
                : null;
        final String tosUriString = JsonUtils.getString(
                json,
                StringDecoder.decode(""),
                null);
        final Uri tosUri = StringUtils.isValidString(tosUriString)
                ? Uri.parse(tosUriString)
                : null;

        return new ConsentStatus(enabled, tosUri, privacyUri);
    }

    /**
     * Runs the provided runnable if a privacy policy uri is set, otherwise shows an alert
     * pointing to the fallback uri.
     *
     * @param activity the activity to alert the user with
     * @param runnable the runnable to run when the uri is set
     */
    private void runAfterPrivacyPolicyUri(final Activity activity, final Runnable runnable) {
        // With no privacy policy uri, the runnable never runs. The alert's only exits are its two
        // buttons, and both throw an IllegalStateException whose message ends with the fallback
        // uri. The neutral button opens that uri first.
        if (getSettings().getPrivacyPolicyUri() == null) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Resolved and captured before the dialog is built, so both button handlers
                    // use the same message text and uri.
                    final String str = StringDecoder.decode("");
                    // Get the fallback uri
                    final Uri uri = resolveFallbackUri();
                    // Create an AlertDialog
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(StringDecoder.decode(""))
                            .setMessage(StringDecoder.decode(""))
                            .setNeutralButton(StringDecoder.decode(""),
                                              new DialogInterface.OnClickListener() {
                                                  // The exception is thrown from the click handler,
                                                  // which runs on the UI thread.
                                                  public void onClick(DialogInterface dialog,
                                                                      int whichButton) {
                                                      // Launch the fallback uri
                                                      IntentUtils.openUri(uri,
                                                              AppSdk.getApplicationContext(),
                                                              sdk);
                                                      // Crash
                                                      throw new IllegalStateException(
                                                              str + uri.toString());
                                                  }
                                              })
                            .setNegativeButton(StringDecoder.decode(""),
                                               new DialogInterface.OnClickListener() {
                                                   public void onClick(DialogInterface dialog,
                                                                       int whichButton) {
                                                       // Crash
                                                       throw new IllegalStateException(
                                                               str + uri.toString());
                                                   }
                                               })
                            .create();
                    // Show the dialog
                    alertDialog.show();
                }
            });
        } else {
            runnable.run();
        }
    }

    /**
     * Runs the provided runnable if there are privacy policy uris, otherwise shows an alert
     * pointing to the fallback uri.
     *
     * @param activity the activity to alert the user with
     * @param runnable the runnable to run when there are uris
     */
    private void runAfterPrivacyPolicyUris(final Activity activity, final Runnable runnable) {
        // Same blocking dialog as the single-uri check, but it triggers when the merged list from
        // getPrivacyPolicyUris is empty, defaults included.
        if (this.getPrivacyPolicyUris().isEmpty()) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String str = StringDecoder.decode("");
                    // Get the fallback uri
                    final Uri uri = resolveFallbackUri();
                    // Create an AlertDialog
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(StringDecoder.decode(""))
                            .setMessage(StringDecoder.decode(""))
                            .setNeutralButton(StringDecoder.decode(""),
                                              new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog,
                                                                      int whichButton) {
                                                      // Launch the fallback uri
                                                      IntentUtils.openUri(uri,
                                                              AppSdk.getApplicationContext(),
                                                              sdk);
                                                      // Crash
                                                      throw new IllegalStateException(
                                                              str + uri.toString());
                                                  }
                                              })
                            .setNegativeButton(StringDecoder.decode(""),
                                               new DialogInterface.OnClickListener() {
                                                   public void onClick(DialogInterface dialog,
                                                                       int whichButton) {
                                                       // Crash
                                                       throw new IllegalStateException(
                                                               str + uri.toString());
                                                   }
                                               })
                            .create();
                    // Show the dialog
                    alertDialog.show();
                }
            });
        } else {
            runnable.run();
        }
    }

    /**
     * Runs the provided runnable if there are terms of service uris, otherwise shows an alert
     * pointing to the fallback uri.
     *
     * @param activity the activity to alert the user with
     * @param runnable the runnable to run when there are uris
     */
    private void runAfterTermsOfServiceUris(final Activity activity, final Runnable runnable) {
        // Triggers when the merged list from getTermsOfServiceUris is empty. It is reached only in
        // extended mode, after the privacy policy list passed.
        if (this.getTermsOfServiceUris().isEmpty()) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String str = StringDecoder.decode("");
                    // Get the fallback uri
                    final Uri uri = resolveFallbackUri();
                    // Create an AlertDialog
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(StringDecoder.decode(""))
                            .setMessage(StringDecoder.decode(""))
                            .setNeutralButton(StringDecoder.decode(""),
                                              new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog,
                                                                      int whichButton) {
                                                      // Launch the fallback uri
                                                      IntentUtils.openUri(uri,
                                                              AppSdk.getApplicationContext(),
                                                              sdk);
                                                      // Crash
                                                      throw new IllegalStateException(
                                                              str + uri.toString());
                                                  }
                                              })
                            .setNegativeButton(StringDecoder.decode(""),
                                               new DialogInterface.OnClickListener() {
                                                   public void onClick(DialogInterface dialog,
                                                                       int whichButton) {
                                                       // Crash
                                                       throw new IllegalStateException(
                                                               str + uri.toString());
                                                   }
                                               })
                            .create();
                    // Show the dialog
                    alertDialog.show();
                }
            });
        } else {
            runnable.run();
        }
    }

    /**
     * Gets the fallback uri shown when required uris are missing
     *
     * @return the fallback uri to use
     */
    private Uri resolveFallbackUri() {
        // Test mode selects a separate fallback setting. The stored string is parsed as-is, with
        // no validation.
        final boolean isTestMode = sdk.isTestMode();
        final SdkSetting<String> userConsentHubUri;
        if (isTestMode) {
            userConsentHubUri = SdkSetting.CONSENT_FALLBACK_URI_TEST_MODE;
        } else {
            userConsentHubUri = SdkSetting.CONSENT_FALLBACK_URI;
        }
        return Uri.parse(sdk.getSetting(userConsentHubUri));
    }

    /**
     * This gets the flow mode of the settings
     *
     * @return the flow mode
     */
    public ConsentStatus.FlowMode getFlowMode() {
        return getSettings().getFlowMode();
    }

    /**
     * Gets the privacy policy uri of the settings
     *
     * @return the privacy policy uri
     */
    public Uri getPrivacyPolicyUri() {
        return getSettings().getPrivacyPolicyUri();
    }

    /**
     * Gets the terms of service uri of the settings
     *
     * @return the terms of service uri
     */
    public Uri getTermsOfServiceUri() {
        return getSettings().getTermsOfServiceUri();
    }

    /**
     * The mode depends only on whether a key is present at the root, not on its value. Any value,
     * even false or null, selects EXTENDED.
     */
    public static ConsentStatus.FlowMode parseFlowMode(JSONObject jsonObject) {
        final ConsentStatus.FlowMode mode;
        if (jsonObject.has(StringDecoder.decode(""))) {
            mode = ConsentStatus.FlowMode.EXTENDED;
        } else {
            mode = ConsentStatus.FlowMode.BASIC;
        }
        return mode;
    }

    /**
     * Describes whether the flow is required and the configured uris as a JSONObject
     *
     * @return a JSONObject describing the flow settings
     */
    public JSONObject toJson() {
        // All three values are written as strings: the required flag as "true" or "false", and
        // each missing uri as an empty string.
        final ConsentStatus settings = getSettings();
        final Uri ppUri = settings.getPrivacyPolicyUri();
        final Uri tosUri = settings.getTermsOfServiceUri();

        final JSONObject consent = new JSONObject();
        JsonUtils.putString(consent,
                StringDecoder.decode(""), String.valueOf(isFlowRequired()));
        JsonUtils.putString(consent,
                StringDecoder.decode(""), ppUri != null ? ppUri.toString() : "");
        JsonUtils.putString(consent,
                StringDecoder.decode(""), tosUri != null ? tosUri.toString() : "");

        return consent;
    }

    /**
     * This creates a debug string regarding the state of the consent flow
     *
     * @return the debug string
     */
    public String describeState() {
        final ConsentStatus settings = getSettings();
        final Uri ppUri = settings.getPrivacyPolicyUri();
        final Uri tosUri = settings.getTermsOfServiceUri();

        // Built from the same three values as toJson, in the same order: required flag, privacy
        // policy uri, terms of service uri. A placeholder replaces each null uri.
        return StringDecoder.decode("") + isFlowRequired() +
                StringDecoder.decode("") + ((ppUri == null)
                ? StringDecoder.decode("") : ppUri) +
                StringDecoder.decode("") + ((tosUri == null)
                ? StringDecoder.decode("") : tosUri);
    }

    /**
     * Gets the list of privacy policy uris with the default ones appended when necessary
     *
     * @return the privacy policy uris
     */
    public List<Uri> getPrivacyPolicyUris() {
        // Appends the defaults from SDK settings to the list returned by the settings object when
        // its include flag is set.
        List<Uri> uris = getSettings().getPrivacyPolicyUris();
        if (getSettings().includesDefaultPrivacyPolicyUris()) {
            uris.addAll(getUris(SdkSetting.DEFAULT_PRIVACY_POLICY_URIS));
        }
        return uris;
    }

    /**
     * Gets the list of terms of service uris with the default ones appended when necessary
     *
     * @return the terms of service uris
     */
    public List<Uri> getTermsOfServiceUris() {
        List<Uri> uris = getSettings().getTermsOfServiceUris();
        if (getSettings().includesDefaultTermsOfServiceUris()) {
            uris.addAll(getUris(SdkSetting.DEFAULT_TERMS_OF_SERVICE_URIS));
        }
        return uris;
    }

    /**
     * Reads an SDK setting as a list of strings and parses each entry into a Uri in order, with no
     * filtering.
     */
    private List<Uri> getUris(SdkSetting<String> setting) {
        List<String> uriStringList = sdk.getSettingAsList(setting);
        List<Uri> uris = new ArrayList<Uri>(uriStringList.size());
        for (String uriString: uriStringList) {
            uris.add(Uri.parse(uriString));
        }
        return uris;
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message) {
        // Read first because the terms-of-service branch is taken only when a terms of service uri
        // is configured.
        final Uri tosUri = getTermsOfServiceUri();
        // Bundle.getBoolean returns false for a missing key, so a message without either flag
        // falls through to the default entries.
        if (message.getMessageData().getBoolean(
                StringDecoder.decode(""))) {
            entries = MessageFlowEntries.createWithConsent(sdk);
            consentGiven = true;
        } else if (tosUri != null && message.getMessageData().getBoolean(
                StringDecoder.decode(""))) {
            entries = MessageFlowEntries.createWithTermsOfService(
                    sdk);
        } else {
            entries = MessageFlowEntries.createDefault(sdk);
        }

        // An empty entry list shows an alert on the current activity and stops, so startFlow's
        // -100 error path is never reached from a message.
        if (entries.size() == 0) {
            AndroidUtils.showAlert(StringDecoder.decode(""), null,
                    sdk.getCurrentActivity());
            return;
        }

        // Uses the SDK's current activity, not one passed in with the message. The uri checks in
        // startFlow still apply to message-built entries.
        startFlow(sdk.getCurrentActivity(), new AppLovinCFService.OnCFCompletionCallback() {
            @Override
            public void onFlowCompleted(final AppLovinCFError error) {
                // The reply goes out whether or not the callback received an error. It carries an
                // empty bundle, with this manager as the publisher.
                final AppLovinCommunicatorMessage messageToPublish =
                    new AppLovinCommunicatorMessage(
                        new Bundle(), StringDecoder.decode(
                            ""),
                        ConsentFlowManager.this);
                AppLovinCommunicator.getInstance(
                    AppSdk.getApplicationContext()).getMessagingService().publish(messageToPublish);
            }
        });
    }

    @Override
    public String getCommunicatorId() {
        return StringDecoder.decode("");
    }

    /**
     * Reads the singleton SDK's manager rather than this instance. It returns false before
     * initialization; after that it returns true when the gate is active or entries hold at least
     * one action.
     */
    public boolean shouldShowFlow() {
        AppSdk instance = AppSdk.instance;
        boolean showFlow = false;
        if (instance.isInitialized()) {
            ConsentFlowManager manager = instance.getConsentFlowManager();
            List<ConsentAction> managerEntries = manager.entries;
            // Entries that have been presented are null again, so after presentation only an
            // active gate keeps this true.
            if (manager.gate.isActive()
                    || managerEntries != null && managerEntries.size() > 0) {
                showFlow = true;
            }
        }
        return showFlow;
    }
}
