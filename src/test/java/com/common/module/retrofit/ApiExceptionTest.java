/*
 * Checks how ApiException.errorDo turns a failure into an int code: a retrofit HttpException
 * yields its HTTP status, while parse, timeout, network and any other errors yield the matching
 * ApiException constant.
 */
package com.common.module.retrofit;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApiExceptionTest {

    @Test
    public void httpErrorsKeepTheirStatusCode() {
        // The Response only needs an error status and some body; errorDo is expected to read the
        // code, 502, back out of the wrapping HttpException.
        Response<Object> response = Response.error(502, ResponseBody.create(MediaType.parse("text/plain"), "down"));
        assertEquals(502, ApiException.errorDo(new HttpException(response)));
    }

    @Test
    public void otherFailuresMapToTheirKind() {
        assertEquals(ApiException.PARSE_ERROR, ApiException.errorDo(new JsonSyntaxException("bad")));
        assertEquals(ApiException.TIMEOUT, ApiException.errorDo(new SocketTimeoutException()));
        assertEquals(ApiException.NETWORK_ERROR, ApiException.errorDo(new UnknownHostException("nowhere")));
        // Both an unresolvable host and a refused connection count as NETWORK_ERROR, and an
        // unmatched exception such as a plain RuntimeException falls back to UNKNOWN.
        assertEquals(ApiException.NETWORK_ERROR, ApiException.errorDo(new ConnectException()));
        assertEquals(ApiException.UNKNOWN, ApiException.errorDo(new RuntimeException()));
    }
}
