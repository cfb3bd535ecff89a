/*
 * Holds a single shared S3 client that uses cached Cognito identity credentials in the us-west-2
 * region. s3Client is null until initClient is called with a context, so it must run before any
 * code uses the client.
 */
package com.landaren.cricuttoolbox.helpers

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

class AWSClient {

    companion object {
        const val defaultBucket = "example-bucket"
        val shared:AWSClient = AWSClient()
    }

    var s3Client: AmazonS3Client? = null

    fun initClient(context: Context){
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            "YOUR_COGNITO_IDENTITY_POOL_ID",  // Identity pool ID
            Regions.US_WEST_2 // Region
        )

        s3Client = AmazonS3Client(credentialsProvider, Region.getRegion("us-west-2"))
    }
}
