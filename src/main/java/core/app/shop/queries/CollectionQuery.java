/*
 * Builds fixed GraphQL query texts with variable maps, either for one page of a collection's
 * products or for a single product. Each builder picks the handle form or the node-id form from
 * the id's suffix. Every query text has the fragments it spreads appended after it, so the server
 * gets one self-contained document.
 */
package core.app.shop.queries;

import java.util.HashMap;
import java.util.Map;

import c.d.a.g_2;
import c.d.a.q;

/**
 * Storefront queries. An id ending in "*#*" is a handle (the marker is dropped); any other id is
 * a node id. The GraphQL text is fixed; values go in as variables.
 */
public class CollectionQuery {
    /**
     * Example: "summer*#*" is sent as handle "summer", with the last three characters cut off.
     */
    static final String HANDLE_MARK = "*#*";

    /**
     * Each product brings back at most 20 images, 50 variants and one collection.
     */
    static final String PRODUCT = " fragment P on Product { id title description descriptionHtml onlineStoreUrl"
            + " images(first: 20) { edges { node { src url } } }"
            + " options { name values }"
            + " variants(first: 50) { edges { node { id title sku price compareAtPrice availableForSale image { src url } } } }"
            + " collections(first: 1) { edges { node { id } } } }";

    /**
     * Each edge's cursor is what a caller passes back as after to get the next page, and
     * hasNextPage tells whether such a page exists.
     */
    static final String COLLECTION = " fragment C on Collection { id title image { src url }"
            + " products(first: $first, after: $after, sortKey: $sortKey, reverse: $reverse) {"
            + " edges { cursor node { ...P } } pageInfo { hasNextPage } } }";

    /**
     * Only $first is required, so after can be left out of the variables for the first page.
     */
    static final String PAGE = "$first: Int!, $after: String, $sortKey: ProductCollectionSortKeys, $reverse: Boolean";

    static final String COLLECTION_BY_ID = "query ($id: ID!, " + PAGE + ") { node(id: $id) { __typename ...C } }"
            + COLLECTION + PRODUCT;

    static final String COLLECTION_BY_HANDLE = "query ($handle: String!, " + PAGE + ") { collectionByHandle(handle: $handle) { ...C } }"
            + COLLECTION + PRODUCT;

    static final String PRODUCT_BY_ID = "query ($id: ID!) { node(id: $id) { __typename ...P } }" + PRODUCT;

    static final String PRODUCT_BY_HANDLE = "query ($handle: String!) { productByHandle(handle: $handle) { ...P } }" + PRODUCT;

    /** One page of count products of a collection; cursor "nocursor" asks for the first page. */
    public static g_2.Query collectionProductsQuery(String id, String cursor, q.e9 sortKey, boolean reverse, int count) {
        Map<String, Object> variables = new HashMap<String, Object>();
        variables.put("first", count);
        // The sort key is sent as the constant's name() text.
        variables.put("sortKey", sortKey.name());
        variables.put("reverse", reverse);
        // cursor must not be null; the first page sends no after at all.
        if (!cursor.equals("nocursor")) {
            variables.put("after", cursor);
        }
        if (id.endsWith(HANDLE_MARK)) {
            variables.put("handle", id.substring(0, id.length() - HANDLE_MARK.length()));
            return new g_2.Query(COLLECTION_BY_HANDLE, variables);
        }
        variables.put("id", id);
        return new g_2.Query(COLLECTION_BY_ID, variables);
    }

    public static g_2.Query productQuery(String id) {
        Map<String, Object> variables = new HashMap<String, Object>();
        if (id.endsWith(HANDLE_MARK)) {
            variables.put("handle", id.substring(0, id.length() - HANDLE_MARK.length()));
            return new g_2.Query(PRODUCT_BY_HANDLE, variables);
        }
        variables.put("id", id);
        return new g_2.Query(PRODUCT_BY_ID, variables);
    }
}
