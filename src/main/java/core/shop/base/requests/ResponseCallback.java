package core.shop.base.requests;

/** Receives the answer of a request: the result and whether it succeeded. */
public interface ResponseCallback {
    void onResponse(Object response, boolean success);
}
