/*
 * Declares callbacks receiving a Subscription, items of type T, an error, or completion.
 */
package app.callbacks;

public interface Subscriber<T> {
  void onSubscribe(Subscription s);
  void onNext(T t);
  void onError(Throwable t);
  void onComplete();
}
