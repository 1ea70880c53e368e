package com.common.module.retrofit;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the int code that ApiCallback hands to onError(int): an HTTP error
 * keeps its status code; the other failures get one of the codes below.
 */
public class ApiException {

    /** Any other failure. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be read (bad JSON). */
    public static final int PARSE_ERROR = 1001;
    /** The host could not be reached. */
    public static final int NETWORK_ERROR = 1002;
    /** The host did not answer in time. */
    public static final int TIMEOUT = 1003;
    /** The secure connection failed. */
    public static final int SSL_ERROR = 1005;

    public static int errorDo(Throwable e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return PARSE_ERROR;
        } else if (e instanceof SocketTimeoutException) {
            return TIMEOUT;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return NETWORK_ERROR;
        } else if (e instanceof SSLException) {
            return SSL_ERROR;
        } else if (e instanceof InterruptedIOException) {
            return TIMEOUT;
        }
        return UNKNOWN;
    }
}
