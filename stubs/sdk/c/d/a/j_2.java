package c.d.a;

/** Stand-in for the storefront SDK's GraphQL response: a() is the answer's data. */
public class j_2<T> {
    private final T data;

    j_2(T data) {
        this.data = data;
    }

    public T a() {
        return data;
    }
}
