package c.d.a;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the storefront SDK's GraphQL client: b(query) makes a call that posts
 * {query, variables} to the shop's GraphQL endpoint and reads the answer into the q model.
 */
public class g_2 {
    private final String endpoint;

    public g_2(String endpoint) {
        this.endpoint = endpoint;
    }

    public Call b(Query query) {
        return new Call(endpoint, query);
    }

    /** Fixed GraphQL text with its variables. */
    public static class Query {
        final String text;
        final Map<String, Object> variables;

        public Query(String text, Map<String, Object> variables) {
            this.text = text;
            this.variables = variables;
        }
    }

    public static class Call {
        private final String endpoint;
        private final Query query;

        Call(String endpoint, Query query) {
            this.endpoint = endpoint;
            this.query = query;
        }

        /** Sends the query and waits for the answer, so it must not run on the UI thread. */
        public f_2 execute() {
            try {
                JSONObject body = new JSONObject();
                body.put("query", query.text);
                body.put("variables", new JSONObject(query.variables));
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
                Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                JSONObject answer = new JSONObject(in.hasNext() ? in.next() : "");
                in.close();
                if (answer.has("errors")) {
                    return new f_2.a_2(answer.getJSONArray("errors").toString());
                }
                return new f_2.b_2(new j_2<q.ea>(new q.ea(answer.getJSONObject("data"))));
            } catch (Exception e) {
                return new f_2.a_2(e.toString());
            }
        }
    }
}
