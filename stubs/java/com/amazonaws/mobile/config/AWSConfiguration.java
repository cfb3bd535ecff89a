// Stand-in for the AWS SDK's com.amazonaws.mobile.config.AWSConfiguration (the AWS Android SDK is
// not served here): the stand-in bucket needs no configuration.
package com.amazonaws.mobile.config;

public class AWSConfiguration {
}
