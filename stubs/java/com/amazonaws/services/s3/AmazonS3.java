// Stand-in for the AWS SDK's com.amazonaws.services.s3.AmazonS3 (the AWS Android SDK is not served
// here): a bucket whose objects are files.
package com.amazonaws.services.s3;

import java.io.File;

public interface AmazonS3 {

    String getResourceUrl(String bucketName, String key);

    /** The file that holds the object, whether or not it exists. */
    File getObjectFile(String bucketName, String key);
}
