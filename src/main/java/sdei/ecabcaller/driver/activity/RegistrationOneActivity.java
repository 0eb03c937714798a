/*
 * Runs the first registration screen, where the driver picks photos, gender, home country, state
 * and city, and taxi type. Every choice is written to shared static fields in GeneralValues, which
 * later screens and RegisterUserAsyncClass read. Picking a country loads its states, and picking a
 * state loads its cities, through background tasks. Tapping a photo opens ImageGallery, and
 * onResume shows whatever bitmaps were stored in GeneralValues. The Next button checks that both
 * photo strings are filled, copies the selected ids into the fields used for the request, and
 * moves to RegistrationTwoActivity.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.util.GeneralValues;
import sdei.ecabcaller.driver.util.ImageGallery;

public class RegistrationOneActivity extends AppBaseActivity implements android.view.View.OnClickListener {

    Spinner taxitypeSpinner, citySpinner;
    /**
     * Public static. It starts disabled in onCreate, and no code in this class enables it.
     */
    public static Button nextButton;

    /**
     * Request codes that onActivityResult uses to tell a camera or gallery result for the driver
     * photo apart from one for the license photo.
     */
    final int CAMERA_CAPTURE_DRIVER = 1;
    final int GALLERY_CAPTURE_DRIVER = 2;
    final int CAMERA_CAPTURE_LICENSE = 3;
    final int GALLERY_CAPTURE_LICENSE = 4;

    /**
     * Static, so they can be reached from outside the activity. taxi_type_Spinner and
     * taxitypeSpinner are bound to the same view.
     */
    public static Spinner country_Spinner, state_Spinner, city_Spinner, taxi_type_Spinner;

    private String encodedImage;
    ImageView driverpic, licensepic, radioMale, radioFemale;

    private int checkedRadioButton;
    private int myYearFrom;
    private int myMonthFrom;
    private int myDayFrom;
    private int myYearTo;
    private int myMonthTo;
    private int myDayTo;

    static final int ID_DATEPICKER_FROM = 0, ID_DATEPICKER_TO = 1;
    ImageView cabPic;

    /**
     * Tracks which gender image shows as checked. Male starts checked, but genderString is set
     * only when a gender image is tapped while it is unchecked.
     */
    boolean maleChecked = true, femaleChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.registrationone);

        // Paired with unRegisterBaseActivityReceiver in onDestroy.
        registerBaseActivityReceiver();

        taxitypeSpinner = (Spinner) findViewById(R.id.spin_taxi_type);
        citySpinner = (Spinner) findViewById(R.id.spin_license_issued);
        country_Spinner = (Spinner) findViewById(R.id.ed_home_address_country);
        state_Spinner = (Spinner) findViewById(R.id.ed_home_address_state);
        city_Spinner = (Spinner) findViewById(R.id.ed_home_address_city);
        taxi_type_Spinner = (Spinner) findViewById(R.id.spin_taxi_type);

        driverpic = (ImageView) findViewById(R.id.user_pic);
        licensepic = (ImageView) findViewById(R.id.license_pic);
        radioMale = (ImageView) findViewById(R.id.radiomale);
        radioFemale = (ImageView) findViewById(R.id.radiofemale);

        driverpic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tells ImageGallery which photo the chosen image is for. The result comes back
                // through GeneralValues bitmaps that onResume reads.
                GeneralValues.imageFor = "driver";
                Intent i = new Intent(RegistrationOneActivity.this,
                        ImageGallery.class);
                startActivity(i);
            }
        });

        licensepic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GeneralValues.imageFor = "license";
                Intent i = new Intent(RegistrationOneActivity.this,
                        ImageGallery.class);
                startActivity(i);
            }
        });
        // Draws the initial checked state from the flags; with the defaults, only male is drawn as
        // checked.
        if (maleChecked == true) {
            radioMale.setBackgroundResource(R.drawable.checked);
        }

        if (femaleChecked == true) {
            radioFemale.setBackgroundResource(R.drawable.checked);
        }

        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setEnabled(false);

        // Lets RegisterUserAsyncClass and the other tasks use this activity as their context for
        // dialogs and activity calls.
        GeneralValues.sApplicationContext = RegistrationOneActivity.this;
        GeneralValues.passclass = "Registration";

        // Country and taxi type lists load at once; states and cities load only after a country,
        // and then a state, is selected.
        new CountryDataAsyncClass().execute();
        new TaxiTypeDataAsyncClass().execute();
        country_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes parallel lists, so countryIds.get(i) and
                // countryNames.get(i) must stay in the same order as the spinner entries. Picking
                // position 2 reads element 2 of both.
                GeneralValues.sSelectedCountryId = GeneralValues.countryIds.get(i);
                GeneralValues.sSelectedCountryName = GeneralValues.countryNames.get(i);
                // Each country selection starts a new state load, and that load drives the city
                // chain below.
                new StateDataAsyncClass().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        state_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GeneralValues.sSelectedStateId = GeneralValues.stateIds.get(i);
                GeneralValues.sSelectedStateName = GeneralValues.stateNames.get(i);
                // The city list depends on the state id just stored, so that id is set before the
                // task starts.
                new CityDataAsyncClass().execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        city_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GeneralValues.sSelectedCityId = GeneralValues.cityIds.get(i);
                GeneralValues.sSelectedCityName = GeneralValues.cityNames.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        taxi_type_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only stored here; on Next it is copied to taxitypeString, which is sent as
                // "Cab_id".
                GeneralValues.sSelectedTaxiTypeId = GeneralValues.cabIds.get(i);
                GeneralValues.sSelectedTaxiTypeName = GeneralValues.cabNames.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        nextButton.setOnClickListener(this);
        radioFemale.setOnClickListener(this);
        radioMale.setOnClickListener(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturn) {
        // Only a null intent skips handling; resultCode is not checked.
        if (imageReturn != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Applies only to the gallery branches that call decodeFile. It scales each side down
            // by 8, so a 4000×3000 file decodes to 500×375.
            options.inSampleSize = 8;
            if (requestCode == CAMERA_CAPTURE_DRIVER) {
                Bundle extras = imageReturn.getExtras();
                if (extras != null) {
                    // The camera branch takes the bitmap from the "data" extra instead of reading
                    // a file, so no sampling applies.
                    Bitmap thePic = (Bitmap) extras.getParcelable("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG as large as possible; the byte array is
                    // Base64-encoded next.
                    thePic.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    // Base64.DEFAULT wraps lines. The string becomes driverpicString, which
                    // checkAll tests and RegisterUserAsyncClass sends as "image".
                    encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    driverpic.setImageBitmap(thePic);
                    GeneralValues.driverpicString = encodedImage;
                }
            } else if (requestCode == GALLERY_CAPTURE_DRIVER) {
                Uri selectedImage = imageReturn.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Finds the file path through the MediaStore DATA column of the returned URI, then
                // moves to the first row before reading it.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Log.e("picturePath", "--  " + picturePath);
                // Decoded with the 1/8 sampling set above, then re-encoded like the camera image.
                Bitmap thePic = BitmapFactory.decodeFile(picturePath, options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thePic.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                driverpic.setImageBitmap(thePic);
                GeneralValues.driverpicString = encodedImage;

            } else if (requestCode == CAMERA_CAPTURE_LICENSE) {
                Bundle extras = imageReturn.getExtras();
                if (extras != null) {
                    Bitmap thePic = (Bitmap) extras.getParcelable("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thePic.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    licensepic.setImageBitmap(thePic);
                    // Sent later as "license_img"; checkAll tests this string first.
                    GeneralValues.licensepicString = encodedImage;
                }
            } else if (requestCode == GALLERY_CAPTURE_LICENSE) {
                Uri selectedImage = imageReturn.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap thePic = BitmapFactory.decodeFile(picturePath, options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thePic.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                licensepic.setImageBitmap(thePic);
                GeneralValues.licensepicString = encodedImage;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bitmaps placed in GeneralValues by the gallery screen are shown when this activity
        // returns; a null keeps the current image.
        if (GeneralValues.driverPic != null) {
            driverpic.setImageBitmap(GeneralValues.driverPic);
        }
        if (GeneralValues.licensePic != null) {
            licensepic.setImageBitmap(GeneralValues.licensePic);
        }
    }

    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden on every handled click before the switch runs.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        switch (v.getId()) {

            case R.id.radiomale:
                // Tapping the option that is already checked does nothing, so only a change sets
                // genderString.
                if (maleChecked == false) {
                    radioMale.setBackgroundResource(R.drawable.checked);
                    radioFemale.setBackgroundResource(R.drawable.unchecked);
                    GeneralValues.genderString = "m";
                    maleChecked = true;
                    femaleChecked = false;
                }
                break;

            case R.id.radiofemale:
                if (femaleChecked == false) {
                    GeneralValues.genderString = "f";
                    radioMale.setBackgroundResource(R.drawable.unchecked);
                    radioFemale.setBackgroundResource(R.drawable.checked);
                    femaleChecked = true;
                    maleChecked = false;
                }
                break;

            case R.id.btn_next:

                // Moves on only when both photo strings hold something other than empty or a
                // single space.
                boolean flag = checkAll();
                Log.e("flag", "========" + flag);
                if (flag) {
                    // Copies the spinner selections into the fields RegisterUserAsyncClass sends
                    // as country_id, state_id, address_city_id and Cab_id.
                    GeneralValues.countryidString = GeneralValues.sSelectedCountryId;
                    GeneralValues.stateidString = GeneralValues.sSelectedStateId;
                    GeneralValues.cityidString = GeneralValues.sSelectedCityId;
                    GeneralValues.taxitypeString = GeneralValues.sSelectedTaxiTypeId;
                    Log.e("On Clicked", "========");
                    Intent registrationtwoiIntent = new Intent(RegistrationOneActivity.this, RegistrationTwoActivity.class);
                    startActivity(registrationtwoiIntent);
                    // Must follow startActivity to apply the slide animation to this transition.
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate.
        unRegisterBaseActivityReceiver();
    }

    public Boolean checkAll() {

        Boolean flag = false;
        Log.e("GeneralValues.licensepicString== " + GeneralValues.licensepicString, "GeneralValues.driverpicString ==  " + GeneralValues.driverpicString);
        // The license photo is checked before the driver photo, so at most one message is shown
        // per press. A single space counts as blank because a successful registration resets
        // fields to " ".
        if (GeneralValues.licensepicString.equalsIgnoreCase("") || GeneralValues.licensepicString.equalsIgnoreCase(" ")){
            Toast.makeText(RegistrationOneActivity.this, "Please select license photo", Toast.LENGTH_SHORT).show();
        } else if (GeneralValues.driverpicString.equalsIgnoreCase("") || GeneralValues.driverpicString.equalsIgnoreCase(" ")){
            Toast.makeText(RegistrationOneActivity.this, "Please select driver photo", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when both photo strings pass the checks above.
            flag = true;
        }

        return flag;
    }
}
