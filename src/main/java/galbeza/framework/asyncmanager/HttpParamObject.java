package galbeza.framework.asyncmanager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What one request needs: the URL, the class its response becomes, and for a POST the content
 * type and parameters. A request is a GET until setPostMethod is called.
 */
public class HttpParamObject {
    private String url;
    private Class<?> classType;
    private String contentType;
    /**
     * A LinkedHashMap keeps insertion order, so body pairs follow the order of addParameter calls.
     * Adding a key again replaces its value but keeps its first place.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private boolean postMethod;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Class<?> getClassType() {
        return classType;
    }

    public void setClassType(Class<?> classType) {
        this.classType = classType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    public boolean isPostMethod() {
        return postMethod;
    }

    /**
     * Nothing turns it back into a GET.
     */
    public void setPostMethod() {
        postMethod = true;
    }
}
