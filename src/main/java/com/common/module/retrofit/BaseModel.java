package com.common.module.retrofit;

import java.io.Serializable;

/**
 * Envelope of every answer from the app's own hosts: returncode (0 is success, anything else an
 * error that ApiCallback handles), message (the server's text for it) and result (the payload).
 */
public class BaseModel<T> implements Serializable {

    private int returncode;
    private String message;
    private T result;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
