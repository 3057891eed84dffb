package c.d.a;

/** Stand-in for the storefront SDK's result of one GraphQL call: b_2 on success, a_2 on failure. */
public abstract class f_2 {

    public static class b_2 extends f_2 {
        private final j_2<q.ea> response;

        b_2(j_2<q.ea> response) {
            this.response = response;
        }

        public j_2<q.ea> a() {
            return response;
        }
    }

    public static class a_2 extends f_2 {
        private final String error;

        a_2(String error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return error;
        }
    }
}
