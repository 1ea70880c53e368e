package server;

/**
 * One endpoint: computes the answer from the store and the request. The returned value is the
 * envelope's payload (BaseModel "result" or TrainBaseModel "data", see {@link Routes}); a failure
 * is thrown as an {@link ApiError}.
 */
public interface Handler {
    Object handle(Request request);
}
