package controller.subscribers;

/** Receives the answer of one HttpManager1 call on the main thread. */
public interface SubscriberOnnextListener<T> {
    void onNext(T t);
}
