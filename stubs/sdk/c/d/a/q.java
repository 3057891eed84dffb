/*
 * Builds the app's model of a GraphQL answer eagerly from its JSON. The constructor of ea reads
 * the three root fields and nests downward through collections, product edges, products, images,
 * variants and options. Each accessor then returns what its constructor stored.
 */
package c.d.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the storefront SDK's model types, each read from the JSON of a GraphQL answer,
 * with the accessors the app calls. Serializable, as products travel in Intents.
 */
public final class q {

    /** Collection product sort keys. */
    public enum e9 { MANUAL, CREATED, PRICE, BEST_SELLING, TITLE }

    static JSONArray edges(JSONObject owner, String field) throws JSONException {
        return owner.getJSONObject(field).getJSONArray("edges");
    }

    static BigDecimal money(JSONObject o, String field) throws JSONException {
        return o.isNull(field) ? null : new BigDecimal(o.getString(field));
    }

    static Image image(JSONObject o, String field) throws JSONException {
        return o.isNull(field) ? null : new Image(o.getJSONObject(field));
    }

    /** Query root: j() collection by handle, l() node by id (an l2 or a d9), m() product by handle. */
    public static class ea {
        private final l2 collectionByHandle;
        private final Object node;
        private final d9 productByHandle;

        ea(JSONObject data) throws JSONException {
            JSONObject c = data.optJSONObject("collectionByHandle");
            JSONObject n = data.optJSONObject("node");
            JSONObject p = data.optJSONObject("productByHandle");
            collectionByHandle = c == null ? null : new l2(c);
            // A node whose __typename is missing or is anything other than Product is read as a
            // collection here, with no check of its real type.
            node = n == null ? null : "Product".equals(n.optString("__typename")) ? new d9(n) : new l2(n);
            productByHandle = p == null ? null : new d9(p);
        }

        public l2 j() {
            return collectionByHandle;
        }

        public Object l() {
            return node;
        }

        public d9 m() {
            return productByHandle;
        }
    }

    /** A list of edges; k() is the page info where the query asked for it. */
    public static class Connection<E> implements Serializable {
        final ArrayList<E> edges = new ArrayList<E>();
        PageInfo pageInfo;

        public List<E> j() {
            return edges;
        }

        public PageInfo k() {
            return pageInfo;
        }
    }

    public static class PageInfo implements Serializable {
        private final boolean hasNextPage;

        PageInfo(JSONObject o) throws JSONException {
            hasNextPage = o.getBoolean("hasNextPage");
        }

        public boolean j() {
            return hasNextPage;
        }
    }

    /** Collection: j() id, k() image, l() products, m() title. */
    public static class l2 implements Serializable {
        private final String id;
        private final String title;
        private final Image image;
        private final Connection<i9> products = new Connection<i9>();

        l2(JSONObject o) throws JSONException {
            id = o.getString("id");
            title = o.optString("title");
            image = image(o, "image");
            if (o.has("products")) {
                products.pageInfo = new PageInfo(o.getJSONObject("products").getJSONObject("pageInfo"));
                JSONArray e = edges(o, "products");
                for (int i = 0; i < e.length(); i++) {
                    products.edges.add(new i9(e.getJSONObject(i)));
                }
            }
        }

        public String j() {
            return id;
        }

        public Image k() {
            return image;
        }

        public Connection<i9> l() {
            return products;
        }

        public String m() {
            return title;
        }
    }

    /** Product edge: j() cursor, k() product. */
    public static class i9 implements Serializable {
        private final String cursor;
        private final d9 node;

        i9(JSONObject o) throws JSONException {
            cursor = o.getString("cursor");
            node = new d9(o.getJSONObject("node"));
        }

        public String j() {
            return cursor;
        }

        public d9 k() {
            return node;
        }
    }

    /**
     * Product: j() collections, k() description, l() descriptionHtml, m() id, n() images,
     * o() onlineStoreUrl, p() options, q() title, r() variants.
     */
    public static class d9 implements Serializable {
        private final String id;
        private final String title;
        private final String description;
        private final String descriptionHtml;
        private final String onlineStoreUrl;
        private final Connection<CollectionEdge> collections = new Connection<CollectionEdge>();
        private final Connection<x5> images = new Connection<x5>();
        private final Connection<y9> variants = new Connection<y9>();
        private final ArrayList<n9> options = new ArrayList<n9>();

        /**
         * Unlike the SDK's product, which reads only the fields an answer contains, this
         * constructor throws a JSONException when id, title, description, descriptionHtml,
         * collections, images, variants or options is absent. Every product query must therefore
         * ask for all of them.
         */
        d9(JSONObject o) throws JSONException {
            id = o.getString("id");
            title = o.getString("title");
            description = o.getString("description");
            descriptionHtml = o.getString("descriptionHtml");
            onlineStoreUrl = o.isNull("onlineStoreUrl") ? null : o.getString("onlineStoreUrl");
            JSONArray e = edges(o, "collections");
            for (int i = 0; i < e.length(); i++) {
                collections.edges.add(new CollectionEdge(e.getJSONObject(i)));
            }
            e = edges(o, "images");
            for (int i = 0; i < e.length(); i++) {
                images.edges.add(new x5(e.getJSONObject(i)));
            }
            e = edges(o, "variants");
            for (int i = 0; i < e.length(); i++) {
                variants.edges.add(new y9(e.getJSONObject(i)));
            }
            e = o.getJSONArray("options");
            for (int i = 0; i < e.length(); i++) {
                options.add(new n9(e.getJSONObject(i)));
            }
        }

        public Connection<CollectionEdge> j() {
            return collections;
        }

        public String k() {
            return description;
        }

        public String l() {
            return descriptionHtml;
        }

        public String m() {
            return id;
        }

        public Connection<x5> n() {
            return images;
        }

        public String o() {
            return onlineStoreUrl;
        }

        public List<n9> p() {
            return options;
        }

        public String q() {
            return title;
        }

        public Connection<y9> r() {
            return variants;
        }
    }

    public static class CollectionEdge implements Serializable {
        private final l2 node;

        CollectionEdge(JSONObject o) throws JSONException {
            node = new l2(o.getJSONObject("node"));
        }

        public l2 j() {
            return node;
        }
    }

    /** Image edge: j() image. */
    public static class x5 implements Serializable {
        private final Image node;

        x5(JSONObject o) throws JSONException {
            node = new Image(o.getJSONObject("node"));
        }

        public Image j() {
            return node;
        }
    }

    /** Image: j() url, k() src. */
    public static class Image implements Serializable {
        private final String url;
        private final String src;

        Image(JSONObject o) throws JSONException {
            url = o.getString("url");
            src = o.getString("src");
        }

        public String j() {
            return url;
        }

        public String k() {
            return src;
        }
    }

    /** Variant edge: j() variant. */
    public static class y9 implements Serializable {
        private final Variant node;

        y9(JSONObject o) throws JSONException {
            node = new Variant(o.getJSONObject("node"));
        }

        public Variant j() {
            return node;
        }
    }

    /**
     * Variant: j() availableForSale, k() compareAtPrice (null when none), l() id, m() image,
     * n() price, o() sku, p() title.
     */
    public static class Variant implements Serializable {
        private final boolean availableForSale;
        private final BigDecimal compareAtPrice;
        private final String id;
        private final Image image;
        private final BigDecimal price;
        private final String sku;
        private final String title;

        Variant(JSONObject o) throws JSONException {
            availableForSale = o.getBoolean("availableForSale");
            compareAtPrice = money(o, "compareAtPrice");
            id = o.getString("id");
            image = image(o, "image");
            price = money(o, "price");
            sku = o.isNull("sku") ? null : o.getString("sku");
            title = o.getString("title");
        }

        public boolean j() {
            return availableForSale;
        }

        public BigDecimal k() {
            return compareAtPrice;
        }

        public String l() {
            return id;
        }

        public Image m() {
            return image;
        }

        public BigDecimal n() {
            return price;
        }

        public String o() {
            return sku;
        }

        public String p() {
            return title;
        }
    }

    /** Product option: j() name, k() values. */
    public static class n9 implements Serializable {
        private final String name;
        private final ArrayList<String> values = new ArrayList<String>();

        n9(JSONObject o) throws JSONException {
            name = o.getString("name");
            JSONArray v = o.getJSONArray("values");
            for (int i = 0; i < v.length(); i++) {
                values.add(v.getString(i));
            }
        }

        public String j() {
            return name;
        }

        public List<String> k() {
            return values;
        }
    }
}
