package galbeza.framework.asyncmanager;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import galbeza.framework.exceptionhandler.RestException;

/**
 * Runs one request off the main thread through the Service that ServiceFactory picks for the task
 * code, turns the body into an object of the request's class type (by its static parseJson(String)
 * where it has one, else by Gson), and hands it, or what went wrong, to the listener on the main
 * thread.
 */
public class HttpRequestTask extends AsyncTask<Void, Void, Object> {
    private final Context context;
    private final Listener listener;
    private final int taskCode;
    private final HttpParamObject httpParamObject;
    /**
     * At most one of these is set. doInBackground writes them and onPostExecute reads them
     * afterwards, and AsyncTask makes those writes visible on the main thread.
     */
    private RestException restException;
    private Exception exception;

    public HttpRequestTask(Context context, Listener listener, int taskCode, HttpParamObject httpParamObject) {
        this.context = context;
        this.listener = listener;
        this.taskCode = taskCode;
        this.httpParamObject = httpParamObject;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            String body = ServiceFactory.getInstance(context, taskCode).getData(httpParamObject);
            Object response = parse(body);
            // A null result means failure to onPostExecute. Gson gives null for an empty body, and
            // throwing here makes sure the listener gets a cause, not two nulls.
            if (response == null) {
                throw new IOException("Empty response from " + httpParamObject.getUrl());
            }
            return response;
        } catch (RestException e) {
            restException = e;
        } catch (Exception e) {
            exception = e;
        }
        return null;
    }

    private Object parse(String body) throws Exception {
        Class<?> classType = httpParamObject.getClassType();
        Method parseJson;
        try {
            // getMethod finds only public methods, inherited ones included. The method must be
            // static, because it is invoked with a null target.
            parseJson = classType.getMethod("parseJson", String.class);
        } catch (NoSuchMethodException e) {
            return new Gson().fromJson(body, classType);
        }
        try {
            return parseJson.invoke(null, body);
        } catch (InvocationTargetException e) {
            // Rethrows what parseJson itself threw, unwrapped, so the listener sees the real
            // cause.
            throw (Exception) e.getCause();
        }
    }

    @Override
    protected void onPostExecute(Object response) {
        if (response != null) {
            // params stays empty in both callbacks.
            listener.onPostExecute(response, taskCode);
        } else {
            listener.onBackgroundError(restException, exception, taskCode);
        }
    }

    public interface Listener {
        void onPostExecute(Object response, int taskCode, Object... params);

        void onBackgroundError(RestException re, Exception e, int taskCode, Object... params);
    }
}
