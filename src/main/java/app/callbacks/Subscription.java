/*
 * Declares a handle whose request method takes a long count, plus cancel.
 */
package app.callbacks;

public interface Subscription {
    void request(long n);
    void cancel();
}
