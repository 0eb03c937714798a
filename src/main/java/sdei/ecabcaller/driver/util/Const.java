/*
 * Holds app-wide settings and process-wide state as public static members, plus small helpers that
 * screens call directly. Two helpers store and clear the current screen's name under the "Class"
 * key in the default shared preferences. isInternetOn reads the state of the mobile and wifi
 * networks through the null-safe state helper, and the alert and progress helpers open and close
 * dialogs. Building an instance is the only shown way to fill mconstContext, font1 and font2, so
 * those stay null until some caller constructs one.
 */
package sdei.ecabcaller.driver.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class Const {
    public static final String PREFS_NAME = "LoginPrefs";
    public static final String PREF_USERNAME = "username";
    public static final String PREF_PASSWORD = "password";
    public static final String PREF_CHECKED = "checked";
    public static final String PREF_USER_Id = "id";

    /**
     * Writes the name under "Class" in the default preferences; commit() writes synchronously and
     * its success flag is ignored. removeStateOfCurrentActivity deletes the same key, so both
     * methods must keep using the same literal.
     */
    public static void preserveStateOfCurrentActivity(Context context, String activity) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("Class", activity);
        edit.commit();
    }

    public static void removeStateOfCurrentActivity(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("Class");
        edit.commit();
    }

    public static class WB_URL
    {
        /**
         * Each endpoint repeats the web_service prefix in full instead of appending to it, so a
         * host change means editing every string.
         */
        public static final String web_service = "https://203.0.113.10:8091/WS/";
        public static final String Login_webservice = "https://203.0.113.10:8091/WS/login.php";
        public static final String ListSchool_webservice = "https://203.0.113.10:8091/WS/listSchool.php";
        public static final String Signup_webservice = "https://203.0.113.10:8091/WS/signup.php";
        public static final String passwordRequest_webservice = "https://203.0.113.10:8091/WS/passwordRequest.php";
    }

    /**
     * These integers equal the EXIF orientation tag values for the rotation each name gives, so
     * they compare directly with an orientation read from a photo's EXIF data.
     */
    public static class EXIF_ORIENTATION_CODES {
        public static final int ORIENTATION_ROTATE_90 = 6;
        public static final int ORIENTATION_ROTATE_180 = 3;
        public static final int ORIENTATION_ROTATE_270 = 8;
    }

    public static class GALLERY_PHOTO_SIZE {
        /**
         * Height exceeds width, so the target is portrait: 480 high by 320 wide.
         */
        public static final int PHOTO_HEIGHT = 480;
        public static final int PHOTO_WIDTH = 320;
    }

    public static class internalWB_URL  //local
    {
        public static final String web_service = "http://172.24.0.9:9985/webservices/";
        public static final String Login_webservice = "http://172.24.0.9:9985/webservices/login";
    }

    public static boolean asyncCheck = true;

    public static final int LOADING_DIALOG = 0;

    public static boolean mapclick = false;

    public static final String GCM_SenderID = "YOUR_GCM_SENDER_ID";

    public static Context mconstContext;

    public static Dialog mLoadDialog;

    public static boolean mCameraActivityBoolean = false;

    public static String GalleryPath = "";

    public static Bitmap SharingBitmap = null;

    public static Bitmap mbit = null;

    public static int mCount = 0;

    /**
     * The two codes differ, so code that receives one of them back can tell a capture from a
     * gallery pick.
     */
    public static final int START_CAPTURE_IMAGE = 30;
    public static final int START_GALLERY_IMAGE = 41;

    public static String Device_id = "";
    public static Typeface font1, font2;


    public static ArrayList<String> SchoolName = new ArrayList<String>();
    public static ArrayList<String> SchoolId = new ArrayList<String>();

    public static String activityName = "";
    public static String flipactivity = "";

    public static final String login_user_id = "user_id";
    public static final String login_user_dp = "user_dp";
    /**
     * Same string as PREF_USERNAME, so where both are used as keys in one store they address the
     * same entry.
     */
    public static final String login_userName = "username";
    public static final String login_lastname = "lastname";
    public static final String login_email = "email";

    public static String SearchId;
    public static String nameIs;
    public static String nameIS = "";
    public static String merchantName;
    public static String id_is;
    public static String search;

    public static Context APP_CONTEXT;
    public static Context sApplicationContext;


    /**
     * Overwrites the shared static context and fonts on every construction; the last instance
     * built wins, and the font assets must exist or createFromAsset fails.
     */
    public Const(Context context) {
        mconstContext = context;
        font1 = Typeface.createFromAsset(mconstContext.getAssets(), "fonts/helr45w.ttf");
        font2 = Typeface.createFromAsset(mconstContext.getAssets(), "fonts/helr65w.ttf");
    }

    /**
     * Types 0 and 1 are ConnectivityManager's mobile and wifi types, and a connecting network
     * already counts as online. For example, wifi CONNECTED on a device with no mobile radio gives
     * true, while both networks DISCONNECTED, or both in another state such as SUSPENDED, gives
     * false.
     */
    public static boolean isInternetOn(Context context) {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (state(connec, 0) == NetworkInfo.State.CONNECTED ||
                state(connec, 0) == NetworkInfo.State.CONNECTING ||
                state(connec, 1) == NetworkInfo.State.CONNECTING ||
                state(connec, 1) == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            return true;

        } else if (state(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                state(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    // A device without that radio (a wifi-only tablet has no mobile network) has no info for it.
    private static NetworkInfo.State state(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    public static void showAlert_Network_not_available(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Error!");
        alertDialog.setMessage("Network not available.");
        // The listener body is empty; an AlertDialog button dismisses its dialog by default, so OK
        // just closes it.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alertDialog.show();
    }

    /**
     * Dismisses mLoadDialog only when some code has assigned it; the context argument is not used.
     */
    public static void viewProgressGone(Context context) {
        if (mLoadDialog != null)
            mLoadDialog.dismiss();
    }

    public static void viewProgressVisible(Context context) {
        LoadWallpaper(context);
    }

    public static void LoadWallpaper(Context context) {
    }

}
