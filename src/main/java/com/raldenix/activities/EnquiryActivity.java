/*
 * Runs the same form flow as the contact screen, sent to the enquiry endpoint. A submit click runs
 * isValid and posts only a fully valid form, as request 104. onPostExecute toasts the server's
 * getSuccess text and finishes only on status 200.
 */
package com.raldenix.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raldenix.R;
import com.raldenix.models.ContactUsResponse;
import com.raldenix.util.ApiGenerator;

import galbeza.framework.asyncmanager.HttpParamObject;

public class EnquiryActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        // ArtistDetailsActivity starts this screen without extras, so the toolbar title is fixed
        // here rather than read from the intent.
        initToolBar("Enquiry");
        setOnClickListener(R.id.btn_submit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if (isValid()) {
                    postEnquiry();
                }
                break;
        }
    }

    /**
     * Sends the four field values as entered; isValid has already rejected empty fields, a
     * non-matching email and a mobile that is not 10 characters long.
     */
    private void postEnquiry() {
        HttpParamObject httpParamObject = ApiGenerator.postEnquiryApi("https://api.example/enquireapi.php"
                , getEditText(R.id.et_name)
                , getEditText(R.id.et_email)
                , getEditText(R.id.et_mobile)
                , getEditText(R.id.et_message)

        );
        executeTask(104, httpParamObject);
    }

    @Override
    public void onPostExecute(Object response, int taskCode, Object... params) {
        super.onPostExecute(response, taskCode, params);
        switch (taskCode) {
            case 104:
                ContactUsResponse contactUsResponse = (ContactUsResponse) response;
                // On any other status the screen stays open so the entered values are kept, and
                // the same getSuccess text is shown.
                if (contactUsResponse.getStatus() == 200) {
                    showToast(contactUsResponse.getSuccess());
                    finish();
                } else {
                    showToast(contactUsResponse.getSuccess());
                }
                break;
        }
    }

    /**
     * Returns true only when no check fails; each branch shows one toast and skips the later
     * fields, so fixing one error can reveal the next one on the following submit.
     */
    private boolean isValid() {
        boolean valid = false;
        String emailPattern = getResources().getString(R.string.email_pattern);
        if (TextUtils.isEmpty(getEditText(R.id.et_name))) {
            showToast(getResources().getString(R.string.empty_name));
        } else if (TextUtils.isEmpty(getEditText(R.id.et_email))) {
            showToast(getResources().getString(R.string.error_empty_email));
        } else if (!getEditText(R.id.et_email).matches(emailPattern)
                &&
                getEditText(R.id.et_email).length() > 0
                ) {
            showToast(getResources().getString(R.string.error_invalid_email));
        } else if (TextUtils.isEmpty(getEditText(R.id.et_mobile))) {
            showToast(getResources().getString(R.string.error_empty_mobile));
        } else if (
                getEditText(R.id.et_mobile).length() > 0
                        && getEditText(R.id.et_mobile).length() != 10
                ) {
            showToast(getResources().getString(R.string.error_invalid_mobile));
        } else if (
                TextUtils.isEmpty(getEditText(R.id.et_message))) {
            showToast(getResources().getString(R.string.error_empty_massage));
        } else {
            valid = true;
        }
        return valid;
    }
}
