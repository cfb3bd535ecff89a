// Stand-in for the AWS SDK's TransferObserver (the AWS Android SDK is not served here): passes the
// events of one transfer to the listener set on it.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {

    private final int id;
    private TransferListener listener;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    void stateChanged(TransferState state) {
        if (listener != null) listener.onStateChanged(id, state);
    }

    void progressChanged(long bytesCurrent, long bytesTotal) {
        if (listener != null) listener.onProgressChanged(id, bytesCurrent, bytesTotal);
    }

    void error(Exception ex) {
        if (listener != null) listener.onError(id, ex);
    }
}
