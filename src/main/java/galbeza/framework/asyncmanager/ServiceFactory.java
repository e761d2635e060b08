package galbeza.framework.asyncmanager;

import android.content.Context;

import galbeza.framework.utility.AppConstants;

public class ServiceFactory {
    /**
     * The upload task codes, UPLOAD_IMAGE and USER_UPLOAD_FILE, get the file-upload service, and
     * every other code, unknown ones included, falls back to OKHttpService. A new upload task must
     * be added to these cases.
     */
    public static Service getInstance(Context context, int taskCode) {
        Service service;
        switch (taskCode) {

            // task codes that upload files
            case AppConstants.TASK_CODES.UPLOAD_IMAGE:
            case AppConstants.TASK_CODES.USER_UPLOAD_FILE:
                service = new FileUploadService();
                break;
            default:
                service = new OKHttpService();
                break;
        }
        return service;
    }
}
