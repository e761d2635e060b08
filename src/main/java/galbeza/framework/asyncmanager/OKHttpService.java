/*
 * Runs one request on the calling thread through a shared OkHttpClient: getData asks
 * getRequestBody for a body, posts it when there is one and sends a GET otherwise, then returns
 * the body text. Subclasses change only the body step.
 */
package galbeza.framework.asyncmanager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import galbeza.framework.exceptionhandler.RestException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKHttpService implements Service {
    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public String getData(HttpParamObject httpParamObject) throws IOException, RestException {
        Request.Builder builder = new Request.Builder().url(httpParamObject.getUrl());
        RequestBody body = getRequestBody(httpParamObject);
        if (body != null) {
            builder.post(body);
        }
        // execute blocks, so this must run off the main thread; the try closes the response.
        try (Response response = client.newCall(builder.build()).execute()) {
            // Only 200 to 299 count as success; a 404 becomes a RestException whose message starts
            // "HTTP 404".
            if (!response.isSuccessful()) {
                throw new RestException("HTTP " + response.code() + " " + response.message());
            }
            return response.body().string();
        }
    }

    /**
     * The parameters, URL-encoded, as the body of a POST in its content type; null for a GET.
     */
    protected RequestBody getRequestBody(HttpParamObject httpParamObject) throws IOException {
        if (!httpParamObject.isPostMethod()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> parameter : httpParamObject.getParameters().entrySet()) {
            // '&' goes only between pairs, e.g. name=x&mobile=y.
            if (form.length() > 0) {
                form.append('&');
            }
            // URLEncoder turns '@' into %40 and a space into '+'.
            form.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
        }
        // The content type must be set for a POST; MediaType.parse reads it.
        return RequestBody.create(MediaType.parse(httpParamObject.getContentType()), form.toString());
    }
}
