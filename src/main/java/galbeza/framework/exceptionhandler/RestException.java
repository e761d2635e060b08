package galbeza.framework.exceptionhandler;

/**
 * The server answered with an HTTP error status.
 */
public class RestException extends Exception {
    /**
     * The message is what the listener toasts, for example HTTP 404 Not Found.
     */
    public RestException(String message) {
        super(message);
    }
}
