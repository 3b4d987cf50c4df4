/*
 * Part of the shop server replacement (see ShopServer): the order endpoints.
 */
package shopserver;

class OrderApi {
    static void register(ShopServer server) {
    }
}
