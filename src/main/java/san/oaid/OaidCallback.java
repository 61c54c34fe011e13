/*
 * Callback through which a fetched OAID string is handed back.
 */
package san.oaid;

public interface OaidCallback {
    void onResult(String str);
}
