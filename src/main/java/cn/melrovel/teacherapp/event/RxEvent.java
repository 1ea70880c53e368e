package cn.melrovel.teacherapp.event;

/**
 * An RxBus event told apart by its code (see EventCode). The type parameter names a payload type
 * for posters that write {@code new RxEvent<>(code)}; this event carries no payload yet.
 */
public class RxEvent<T> {

    private int code;

    public RxEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
