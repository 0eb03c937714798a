/*
 * Downloads the country list in the background and loads it into a country spinner on either the
 * registration screen or the profile screen. onPreExecute takes the context from
 * GeneralValues.sApplicationContext and shows a blocking progress dialog. doInBackground fetches
 * and parses the server's country response, fills the shared GeneralValues.countryIds and
 * countryNames lists and picks a default index. onPostExecute dismisses the dialog, then either
 * binds the names to the spinner chosen by GeneralValues.passclass or reports an error by code.
 * Callers must set sApplicationContext and passclass before execute().
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.CountryDataController;
import sdei.ecabcaller.driver.model.CountryData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class CountryDataAsyncClass extends AsyncTask<Void, Void, JSONObject> {
    /**
     * Static, so the CommonFunctions created in each onPreExecute replaces the one that every
     * instance sees.
     */
    public static CommonFunctions commonFunctions;
    JSONArray jArray01;
    InputStream is = null;
    String mResult = null;
    InputStream mInputStreamis = null;
    /**
     * Outcome code written in doInBackground and read in onPostExecute: 1 means at least one
     * country was parsed, 2 means there was no input stream, 3 means the body was empty and 6
     * means an exception was thrown. It stays 0 when the list is empty, which matches no switch
     * case.
     */
    int checkResponse = 0;
    Context context;
    ProgressDialog authDialog;
    String roleid, user_id, email, fname, lname, mCheckResponse;

    @Override
    protected void onPreExecute() {
        context = GeneralValues.sApplicationContext;
        viewProgressVisible(context.getResources().getString(R.string.loading_countries));
        commonFunctions = new CommonFunctions();
    }

    @Override
    protected JSONObject doInBackground(Void... arg0) {

        String mUrl = GeneralValues.serverPath + "country";
        try {
            mInputStreamis = commonFunctions.connectionEstablished(mUrl);
            if (mInputStreamis != null) {
                mResult = commonFunctions.convertResponseToString(mInputStreamis);
                if (!mResult.equals("")) {
                    CountryDataController replyController = new CountryDataController();
                    replyController.init(mResult);
                    ArrayList<CountryData.Country> countries = replyController.findCountryList();
                    // Both lists are replaced before they are filled, so no entries from an
                    // earlier run remain, and index i in one list matches index i in the other.
                    GeneralValues.countryIds = new ArrayList<String>();
                    GeneralValues.countryNames = new ArrayList<String>();
                    if (countries.size() > 0) {


                        for (int i = 0; i < countries.size(); i++) {


                            GeneralValues.countryIds.add(countries.get(i).get_id());
                            GeneralValues.countryNames.add(countries.get(i).get_name());
                            // The default index is chosen per screen. In both branches a later
                            // match overwrites an earlier one, and with no match
                            // sDefaultCountrySelection keeps its previous value. Example: if
                            // countryidString is "12" and the country at position 4 has id 12, the
                            // selection becomes 4.
                            if (GeneralValues.passclass.equalsIgnoreCase("My Profile")) {


                                // On the profile screen the stored value may be either a country
                                // name or an id, so both are compared, ignoring case.
                                if (countries.get(i).get_name().equalsIgnoreCase(GeneralValues.countryidString)
                                        || countries.get(i).get_id().equalsIgnoreCase(GeneralValues.countryidString)) {


                                    GeneralValues.sDefaultCountrySelection = i;


                                }
                            } else if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {


                                if (countries.get(i).get_name().equalsIgnoreCase("canada")
                                        || countries.get(i).get_name().equalsIgnoreCase("Canada")) {

                                    GeneralValues.sDefaultCountrySelection = i;

                                }
                            }


                        }
                        // Returns early on success. The null result is not used, because
                        // onPostExecute reads checkResponse instead.
                        checkResponse = 1;
                        return null;
                    }

                } else
                    checkResponse = 3; // result is empty
            } else
                checkResponse = 2; // output of connection is null
        } catch (Exception e) {
            checkResponse = 6;

        }

        return null;
    }

    @Override
    protected void onPostExecute(JSONObject jso) {


        // The dialog is dismissed before any branch runs, so it never stays up, whatever the
        // outcome.
        viewProgressGone();

        switch (checkResponse) {
            case 1: {
                // Spinner positions follow GeneralValues.countryNames, and that is why
                // sDefaultCountrySelection is a valid position in the spinner.
                MyCustomAdapterList myAdapter = new MyCustomAdapterList(context, R.layout.spinner_item, GeneralValues.countryNames);

                if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {

                    RegistrationOneActivity.country_Spinner.setAdapter(myAdapter);
                    RegistrationOneActivity.country_Spinner.setSelection(GeneralValues.sDefaultCountrySelection);

                } else if (GeneralValues.passclass.equalsIgnoreCase("My Profile")) {
                    MyProfileOneActivity.country_Spinner.setAdapter(myAdapter);
                    MyProfileOneActivity.country_Spinner.setSelection(GeneralValues.sDefaultCountrySelection);

                }
            }
            break;
            case 2:
                // Appending "" turns the CharSequence from getText into the String that
                // errorAndExit takes.
                commonFunctions.errorAndExit(context, context.getText(R.string.error_http_connection)
                        + "");
                break;
            case 3:
                commonFunctions.errorAndExit(context, context.getText(R.string.error_string_conversion)
                        + "");
                break;
            case 4:
                commonFunctions.errorAndExit(context, context.getText(R.string.wrong_username_password)
                        + "");
                break;
            case 5:
                commonFunctions.errorAndExit(context, context.getText(R.string.data_not_exist)
                        + "");
                break;
            case 6:
                commonFunctions.errorAndExit(context, context.getText(R.string.unexpected_error)
                        + "");
                break;
            case 7:
                commonFunctions.errorAndExit(context, context.getText(R.string.already_activated)
                        + "");
                break;
        }
    }

    public void viewProgressGone() {
        authDialog.dismiss();
    }

    public void viewProgressVisible(String paramString) {
        // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses it.
        authDialog = ProgressDialog.show(context, "", paramString, true, false);

    }
}
