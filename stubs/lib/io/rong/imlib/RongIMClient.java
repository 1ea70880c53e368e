// Stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves: the client's connect callback and error codes.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode { } // no server here, so no error is ever reported

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}
