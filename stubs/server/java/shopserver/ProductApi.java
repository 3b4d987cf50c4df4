/*
 * Part of the shop server replacement (see ShopServer): the product endpoints.
 */
package shopserver;

class ProductApi {
    static void register(ShopServer server) {
    }
}
