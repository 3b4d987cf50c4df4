package brarerex.net.sports.adapter;

/**
 * What the owner of a SearchResultAdapter may be told of; it is told nothing yet.
 */
interface SearchResultCallback {
}
