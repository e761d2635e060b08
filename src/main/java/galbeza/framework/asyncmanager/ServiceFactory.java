package galbeza.framework.asyncmanager;

import android.content.Context;

public class ServiceFactory {
    /**
     * Task codes 3 and 8 get the file-upload service, and every other code, unknown ones included,
     * falls back to OKHttpService. A new upload task must be added to these cases.
     */
    public static Service getInstance(Context context, int taskCode) {
        Service service;
        switch (taskCode) {

            // task codes that upload files
            case 3:
            case 8:
                service = new FileUploadService();
                break;
            default:
                service = new OKHttpService();
                break;
        }
        return service;
    }
}
