/*
 * Part of the shop server replacement (see ShopServer): the home endpoints.
 */
package shopserver;

class HomeApi {
    static void register(ShopServer server) {
    }
}
