package com.common.module.retrofit;

import java.io.Serializable;

/**
 * Envelope of the training host's answers: status (1 is a failure, described by errDesc) and
 * data (the payload).
 */
public class TrainBaseModel<T> implements Serializable {

    private int status;
    private String errDesc;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public T getData() {
        return data;
    }
}
