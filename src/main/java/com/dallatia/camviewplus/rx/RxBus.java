/*
 * Process-wide event bus over a serialized PublishProcessor, so post can be called from several
 * threads. register returns the whole stream or a stream filtered by type, and events posted while
 * nobody is subscribed are lost.
 */
package com.dallatia.camviewplus.rx;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    private RxBus() {
    }

    private static volatile RxBus instance;

    private static class SingletonHolder {
        private static volatile RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 判断是否有订阅者
     */
    public boolean hasSubscribers() {
        return bus.hasSubscribers();
    }

    /**
     * 发送消息
     */
    public void post(Object object) {
        bus.onNext(object);
    }

    /**
     * 接收所有消息
     */
        public Flowable<Object> register() {
        return bus;
    }

    /**
     * 接收特定类消息,通过注册订阅着完成过滤
     */
    public <T> Flowable<T> register(Class<T> clz) {
        return bus.ofType(clz);
    }

    public void reset() {

        // Later getInstance calls return the new bus, while subscribers of this instance stay
        // attached to it.
        SingletonHolder.INSTANCE = new RxBus();
    }


    public void unregisterAll(){
        bus.onComplete();
    }

}
