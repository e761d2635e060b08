/*
 * Base screen for the app's activities: its up arrow calls onHomePressed, and it offers lookups
 * and click wiring by id, toasts, starting screens with optional extras, adding fragments, and
 * HTTP tasks that report back to it. Subclasses override onClick and onPostExecute, which do
 * nothing here.
 */
package com.raldenix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raldenix.R;

import galbeza.framework.asyncmanager.HttpParamObject;
import galbeza.framework.asyncmanager.HttpRequestTask;
import galbeza.framework.exceptionhandler.RestException;

public class AppBaseActivity extends AppCompatActivity implements View.OnClickListener, HttpRequestTask.Listener {

    /**
     * Needs a layout that holds R.id.toolbar; getSupportActionBar returns it only after
     * setSupportActionBar, so the order matters.
     */
    protected void initToolBar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on by initToolBar arrives as android.R.id.home; returning true ends
        // its handling here.
        if (item.getItemId() == android.R.id.home) {
            onHomePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onHomePressed() {
        finish();
    }

    protected void setText(String text, int textViewId) {
        ((TextView) findViewById(textViewId)).setText(text);
    }

    /**
     * Each id must be in the current layout, or findViewById gives null and this throws; clicks
     * then reach onClick.
     */
    protected void setOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected String getEditText(int editTextId) {
        return ((EditText) findViewById(editTextId)).getText().toString();
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void startNextActivity(Class<?> activityClass) {
        startNextActivity(null, activityClass);
    }

    public void startNextActivity(Bundle bundle, Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * commit only schedules the transaction, so the fragment's view is not there right after this
     * returns; with addToBackStack, Back removes the fragment.
     */
    protected void addFragment(Fragment fragment, boolean addToBackStack, int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The task calls back with this same taskCode, so one screen can run several requests and tell
     * them apart.
     */
    protected void executeTask(int taskCode, HttpParamObject httpParamObject) {
        new HttpRequestTask(this, this, taskCode, httpParamObject).execute();
    }

    @Override
    public void onPostExecute(Object response, int taskCode, Object... params) {
    }

    @Override
    public void onBackgroundError(RestException re, Exception e, int taskCode, Object... params) {
        // A RestException holds the HTTP status text; any other failure shows its toString, class
        // name included.
        showToast(re != null ? re.getMessage() : e.toString());
    }
}
