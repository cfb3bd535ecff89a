// Stand-in for the AWS SDK's com.amazonaws.regions.Regions (the AWS Android SDK is not served here).
package com.amazonaws.regions;

public enum Regions {
    US_WEST_2
}
