/*
 * Replaces only the body step of OKHttpService, whose getData then always posts; parameters go as
 * text parts in insertion order, and the request's content type is not used.
 */
package galbeza.framework.asyncmanager;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Posts the parameters as a multipart form, whatever the request's method.
 */
public class FileUploadService extends OKHttpService {
    @Override
    protected RequestBody getRequestBody(HttpParamObject httpParamObject) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> parameter : httpParamObject.getParameters().entrySet()) {
            builder.addFormDataPart(parameter.getKey(), parameter.getValue());
        }
        return builder.build();
    }
}
