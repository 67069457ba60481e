// Stand-in for the SDK class com.applovin.sdk.R (only the members the callers use).
package com.applovin.sdk;

public class R {
    public static class color {
        public static int applovin_sdk_disclosureButtonColor;

        public static int applovin_sdk_highlightListItemColor;
    }
    public static class drawable {
        public static int applovin_ic_unmute_to_mute;

        public static int applovin_ic_mute_to_unmute;

        public static int applovin_ic_white_small;

        public static int applovin_ic_disclosure_arrow;

        public static int applovin_ic_mediation_placeholder;
    }
    public static class id {
        public static int listView = com.evronia.core.body.home.workout.jian032c.R.id.listView;

        public static int action_share = com.evronia.core.body.home.workout.jian032c.R.id.action_share;

        public static int imageView;

        public static int detailImageView;
    }
    public static class layout {
        public static int mediation_debugger_list_view = com.evronia.core.body.home.workout.jian032c.R.layout.mediation_debugger_list_view;
    }
    public static class menu {
        public static int mediation_debugger_activity_menu = com.evronia.core.body.home.workout.jian032c.R.menu.mediation_debugger_activity_menu;
    }
    public static class raw {
        public static int applovin_consent_flow_privacy_policy;

        public static int applovin_consent_flow_terms_of_service_and_privacy_policy;

        public static int applovin_consent_flow_gdpr;

        public static int omsdk_v_1_0;
    }
    public static class string {
        public static int applovin_terms_of_service_text;

        public static int applovin_privacy_policy_text;
    }
}
