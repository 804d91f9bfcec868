package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). The SDK's settings: the app id.
 */
public class TTAdConfig {
    private final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
