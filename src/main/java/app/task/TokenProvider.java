package app.task;

/**
 * getToken returns void, so no token comes back to the caller directly.
 */
public interface TokenProvider {

    /**
     * get token
     */
    void getToken();

}
