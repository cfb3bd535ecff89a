// Stand-in for the AWS SDK's TransferUtility (the AWS Android SDK is not served here): a download
// copies the object from the stand-in bucket on a background thread and reports IN_PROGRESS,
// progress and COMPLETED on the main thread, or an error and FAILED when the key is missing.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TransferUtility");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final AmazonS3 s3;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TransferUtility(AmazonS3 s3) {
        this.s3 = s3;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver download(String bucket, String key, File file) {
        TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement());
        File source = s3.getObjectFile(bucket, key);
        EXECUTOR.execute(() -> {
            if (!source.isFile()) {
                // A missing key fails with a FileNotFoundException in this stub, whereas the SDK
                // reports an AmazonS3Exception from the service.
                Exception missing = new FileNotFoundException("The specified key does not exist: " + bucket + "/" + key);
                mainHandler.post(() -> {
                    observer.error(missing);
                    observer.stateChanged(TransferState.FAILED);
                });
                return;
            }
            long total = source.length();
            mainHandler.post(() -> observer.stateChanged(TransferState.IN_PROGRESS));
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    long current = done;
                    mainHandler.post(() -> observer.progressChanged(current, total));
                }
            } catch (IOException e) {
                mainHandler.post(() -> {
                    observer.error(e);
                    observer.stateChanged(TransferState.FAILED);
                });
                return;
            }
            mainHandler.post(() -> observer.stateChanged(TransferState.COMPLETED));
        });
        return observer;
    }

    public static class Builder {

        private AmazonS3 s3;

        /**
         * This stub ignores the context, whereas the SDK's builder keeps it and throws on build
         * when none was set.
         */
        public Builder context(Context context) {
            return this;
        }

        /**
         * Ignored here, whereas the SDK reads its default bucket and transfer settings from the
         * configuration.
         */
        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public Builder s3Client(AmazonS3 s3) {
            this.s3 = s3;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3);
        }
    }
}
