// Stand-in for the AWS SDK's com.amazonaws.auth.CognitoCachingCredentialsProvider (the AWS Android
// SDK is not served here): the stand-in bucket is a local folder and asks for no credentials.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
