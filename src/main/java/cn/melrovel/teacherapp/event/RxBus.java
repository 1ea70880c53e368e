/*
 * Process-wide event bus: any thread may post any object, and each current subscriber that asked
 * for that object's class receives it. Events posted while nobody is subscribed are dropped.
 */
package cn.melrovel.teacherapp.event;

import com.common.module.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 描述：RxBus事件总线
 */
public class RxBus {

    private static class RxBusHolder {
        private static final RxBus SINSTANCE = new RxBus();
    }

    public static RxBus getDefault() {
        return RxBusHolder.SINSTANCE;
    }

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // Serializing lets post be called from several threads at once without breaking the
        // processor's ordering rules.
        bus = PublishProcessor.create().toSerialized();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop receiving events.
     */
    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> consumer) {
        return bus.ofType(eventType).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(consumer);
    }
}
