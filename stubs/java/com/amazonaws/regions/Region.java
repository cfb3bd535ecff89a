// Stand-in for the AWS SDK's com.amazonaws.regions.Region (the AWS Android SDK is not served here):
// the stand-in bucket is local, so a region is only its name.
package com.amazonaws.regions;

public class Region {

    private final String name;

    private Region(String name) {
        this.name = name;
    }

    public static Region getRegion(String regionName) {
        return new Region(regionName);
    }
}
