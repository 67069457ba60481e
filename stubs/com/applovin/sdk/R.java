// Stand-in for the SDK class com.applovin.sdk.R (only the members the callers use).
package com.applovin.sdk;

public class R {
    public static class color {
        public static Object applovin_sdk_disclosureButtonColor;

        public static Object applovin_sdk_highlightListItemColor;
    }
    public static class drawable {
        public static Object applovin_ic_unmute_to_mute;

        public static Object applovin_ic_mute_to_unmute;

        public static Object applovin_ic_white_small;

        public static Object applovin_ic_disclosure_arrow;

        public static Object applovin_ic_mediation_placeholder;
    }
    public static class id {
        public static Object listView;

        public static Object action_share;

        public static Object imageView;

        public static Object detailImageView;
    }
    public static class layout {
        public static Object mediation_debugger_list_view;
    }
    public static class menu {
        public static Object mediation_debugger_activity_menu;
    }
    public static class raw {
        public static Object applovin_consent_flow_privacy_policy;

        public static Object applovin_consent_flow_terms_of_service_and_privacy_policy;

        public static Object applovin_consent_flow_gdpr;

        public static Object omsdk_v_1_0;
    }
    public static class string {
        public static Object applovin_terms_of_service_text;

        public static Object applovin_privacy_policy_text;
    }
}
