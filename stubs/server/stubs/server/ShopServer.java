/*
 * Serves catalogue.json and home.json over loopback HTTP. start loads and indexes the catalogue
 * once, wires graphql-java fetchers that look nodes up by decoded id or by type and handle, then
 * serves /graphql, /home and /img/. stop closes the server and clears both indexes, so a later
 * start reloads them. loadCatalogue indexes each node under its raw gid text before rewriting its
 * id in place to the base64 form, which is why the node fetcher decodes its argument first. Paged
 * lists give edges whose cursor is the node's id, with hasNextPage true when items remain past the
 * page.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the shop's two servers, on loopback: the storefront GraphQL API (POST /graphql,
 * schema storefront.graphqls, answers computed by graphql-java from catalogue.json) and the
 * home-page API (GET /home?mid=..., the page for that mid from home.json, else {"success":false}).
 * Every image path the data names (/img/...) answers with the one placeholder.png.
 */
public class ShopServer {
    private static HttpServer server;
    private static GraphQL graphQL;
    private static JSONObject homePages;
    private static final Map<String, Map<String, Object>> nodes = new HashMap<>();
    private static final Map<String, Map<String, Object>> handles = new HashMap<>();

    public static synchronized void start(int port) throws IOException, JSONException {
        if (server != null) {
            return;
        }
        loadCatalogue(new JSONObject(read(ShopServer.class.getResourceAsStream("/catalogue.json"))));
        homePages = new JSONObject(read(ShopServer.class.getResourceAsStream("/home.json")));
        DataFetcher<Object> firstOf = env -> {
            List<?> all = (List<?>) ((Map<?, ?>) env.getSource()).get(env.getFieldDefinition().getName());
            int first = env.getArgument("first");
            return connection(all.subList(0, Math.min(first, all.size())), first < all.size());
        };
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("QueryRoot", t -> t
                        .dataFetcher("node", env -> nodes.get(new String(Base64.getMimeDecoder()
                                .decode((String) env.getArgument("id")), StandardCharsets.UTF_8)))
                        .dataFetcher("collectionByHandle", env -> handles.get("Collection/" + env.getArgument("handle")))
                        .dataFetcher("productByHandle", env -> handles.get("Product/" + env.getArgument("handle"))))
                .type("Node", t -> t.typeResolver(env -> env.getSchema().getObjectType(
                        ((Map<?, ?>) env.getObject()).containsKey("variants") ? "Product" : "Collection")))
                .type("Collection", t -> t.dataFetcher("products", ShopServer::products))
                .type("Product", t -> t.dataFetcher("images", firstOf).dataFetcher("variants", firstOf)
                        .dataFetcher("collections", firstOf))
                .build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser()
                .parse(read(ShopServer.class.getResourceAsStream("/storefront.graphqls"))), wiring)).build();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/graphql", ShopServer::graphql);
        server.createContext("/home", ShopServer::home);
        byte[] placeholder = Okio.buffer(Okio.source(ShopServer.class.getResourceAsStream("/placeholder.png"))).readByteArray();
        server.createContext("/img/", exchange -> send(exchange, "image/png", placeholder));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            nodes.clear();
            handles.clear();
        }
    }

    /** Indexes products and collections by node id and handle, with gid ids and full image URLs. */
    @SuppressWarnings("unchecked")
    private static void loadCatalogue(JSONObject data) throws JSONException {
        String imageBase = data.getString("imageBase");
        Map<Object, Map<String, Object>> products = new HashMap<>();
        JSONArray list = data.getJSONArray("products");
        for (int i = 0; i < list.length(); i++) {
            Map<String, Object> p = (Map<String, Object>) toJava(list.getJSONObject(i));
            products.put(p.get("id"), p);
            register("Product", p);
            p.put("onlineStoreUrl", data.getString("storeUrl") + "products/" + p.get("handle"));
            List<Object> images = new ArrayList<>();
            for (Object name : (List<Object>) p.get("images")) {
                images.add(image(imageBase + name));
            }
            p.put("images", images);
            for (Map<String, Object> v : (List<Map<String, Object>>) p.get("variants")) {
                v.put("id", gid("ProductVariant", v.get("id")));
                if (v.get("image") != null) {
                    v.put("image", image(imageBase + v.get("image")));
                }
            }
            p.put("collections", new ArrayList<>());
        }
        list = data.getJSONArray("collections");
        for (int i = 0; i < list.length(); i++) {
            Map<String, Object> c = (Map<String, Object>) toJava(list.getJSONObject(i));
            register("Collection", c);
            c.put("image", image(imageBase + c.get("image")));
            List<Object> members = new ArrayList<>();
            for (Object id : (List<Object>) c.get("products")) {
                Map<String, Object> p = products.get(id);
                members.add(p);
                ((List<Object>) p.get("collections")).add(c);
            }
            c.put("products", members);
        }
    }

    private static void register(String type, Map<String, Object> node) {
        nodes.put("gid://shopify/" + type + "/" + node.get("id"), node);
        handles.put(type + "/" + node.get("handle"), node);
        node.put("id", gid(type, node.get("id")));
    }

    private static String gid(String type, Object id) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + id).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> image(String url) {
        Map<String, Object> image = new HashMap<>();
        image.put("src", url);
        image.put("url", url);
        return image;
    }

    /** A collection's products sorted by sortKey (MANUAL keeps the catalogue order), then paged. */
    @SuppressWarnings("unchecked")
    private static Object products(DataFetchingEnvironment env) {
        List<Map<String, Object>> list = new ArrayList<>((List<Map<String, Object>>) ((Map<String, Object>) env.getSource()).get("products"));
        String sortKey = env.getArgument("sortKey");
        if ("CREATED".equals(sortKey)) {
            list.sort(Comparator.comparing(p -> (String) p.get("created")));
        } else if ("PRICE".equals(sortKey)) {
            list.sort(Comparator.comparing(p -> new BigDecimal((String) ((List<Map<String, Object>>) p.get("variants")).get(0).get("price"))));
        } else if ("BEST_SELLING".equals(sortKey)) {
            list.sort(Comparator.comparing(p -> -((Number) p.get("sales")).intValue()));
        } else if ("TITLE".equals(sortKey)) {
            list.sort(Comparator.comparing(p -> (String) p.get("title")));
        }
        if (Boolean.TRUE.equals(env.getArgument("reverse"))) {
            Collections.reverse(list);
        }
        String after = env.getArgument("after");
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").equals(after)) {
                from = i + 1;
            }
        }
        int to = Math.min(list.size(), from + (Integer) env.getArgument("first"));
        return connection(list.subList(from, to), to < list.size());
    }

    /** Edges over the nodes, each with the node's id as its cursor. */
    private static Map<String, Object> connection(List<?> page, boolean hasNextPage) {
        List<Object> edges = new ArrayList<>();
        for (Object node : page) {
            Map<String, Object> edge = new HashMap<>();
            edge.put("cursor", ((Map<?, ?>) node).get("id"));
            edge.put("node", node);
            edges.add(edge);
        }
        Map<String, Object> connection = new HashMap<>();
        connection.put("edges", edges);
        connection.put("pageInfo", Collections.singletonMap("hasNextPage", hasNextPage));
        return connection;
    }

    @SuppressWarnings("unchecked")
    private static void graphql(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            ExecutionInput input = ExecutionInput.newExecutionInput().query(request.getString("query"))
                    .variables((Map<String, Object>) toJava(request.getJSONObject("variables"))).build();
            reply(exchange, new JSONObject(graphQL.execute(input).toSpecification()).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void home(HttpExchange exchange) throws IOException {
        JSONObject page = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("mid=")) {
                page = homePages.optJSONObject(URLDecoder.decode(pair.substring(4), "UTF-8"));
            }
        }
        reply(exchange, page == null ? "{\"success\":false}" : page.toString());
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        send(exchange, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** org.json values as Maps and Lists, the form graphql-java reads. */
    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        return text;
    }
}
