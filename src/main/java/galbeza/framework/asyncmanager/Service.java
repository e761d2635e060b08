package galbeza.framework.asyncmanager;

import java.io.IOException;

import galbeza.framework.exceptionhandler.RestException;

/**
 * HttpRequestTask gets one from ServiceFactory for each task code.
 */
public interface Service {
    /**
     * Sends the request and returns the response body. An HTTP error status throws RestException.
     */
    String getData(HttpParamObject httpParamObject) throws IOException, RestException;
}
