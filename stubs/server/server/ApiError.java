package server;

/**
 * A failed call: thrown by a handler, answered in the envelope of the host that was called
 * (BaseModel returncode + message, or TrainBaseModel status 1 + errDesc).
 */
public class ApiError extends RuntimeException {
    /** Codes that the app's network.ApiCallback tells apart. */
    public static final int SERVICE_ERROR = 999;
    public static final int SMS_OVER_COUNT = 20003;
    public static final int UNKNOWN_USER = 20006;
    public static final int WRONG_PASSWORD = 20012;
    public static final int SMS_SEND_FAILED = 20013;
    public static final int WRONG_CODE = 20015;
    public static final int NOT_SIGNED_IN = 20018;
    /** Not one of ApiCallback's own codes: its default branch shows the message. */
    public static final int BAD_PARAM = 20001;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError badParam(String message) {
        return new ApiError(BAD_PARAM, message);
    }
}
