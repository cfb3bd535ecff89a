// Stand-in for the AWS SDK's com.amazonaws.mobile.client.AWSMobileClient (the AWS Android SDK is
// not served here): it hands TransferUtility an empty configuration.
package com.amazonaws.mobile.client;

import com.amazonaws.mobile.config.AWSConfiguration;

public class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private final AWSConfiguration configuration = new AWSConfiguration();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }
}
