// Stand-in for the AWS SDK's com.amazonaws.services.s3.AmazonS3Client (the AWS Android SDK is not
// served here): every bucket is served from one local folder (System property "stubs.bucket",
// default "stubs/bucket" under the working directory), an object's key being its path there.
package com.amazonaws.services.s3;

import android.net.Uri;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;

import java.io.File;

public class AmazonS3Client implements AmazonS3 {

    private final File folder = new File(System.getProperty("stubs.bucket", "stubs/bucket")).getAbsoluteFile();

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider, Region region) {
    }

    /** A file URL of the object, which Glide loads. */
    @Override
    public String getResourceUrl(String bucketName, String key) {
        return Uri.fromFile(getObjectFile(bucketName, key)).toString();
    }

    @Override
    public File getObjectFile(String bucketName, String key) {
        return new File(folder, key);
    }
}
