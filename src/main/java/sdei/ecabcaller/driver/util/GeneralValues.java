/*
 * Holds process-wide values that screens read and write directly through public static fields:
 * driver profile data, the current booking, picker lists, payment arrays and server endpoint
 * strings. Nothing synchronizes access, so a field written on one thread has no visibility
 * guarantee on another, and every value resets when the process is recreated. Defaults differ by
 * field (null, "", " ", "na", " na", "NA"), so an emptiness check must match the default of that
 * field. The endpoint strings are computed once from baseUrl when the class is initialized.
 */
package sdei.ecabcaller.driver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class GeneralValues {
	///////////////Splunk Logger//////////////////////
	public static final String SPLUNK_KEY = "YOUR_SPLUNK_KEY";
	
	//Bug Sense
	public static final String BUGSENSE_KEY = "YOUR_BUGSENSE_KEY";
	
	/**
	 * A view stored here stays reachable, together with the Context it was created with, until the
	 * field is reassigned or cleared.
	 */
	public static LinearLayout emergencyCommon;
	/**
	 * All trip-state flags start false and change only when other code assigns them; nothing here
	 * keeps them consistent with each other.
	 */
	public static boolean emergencyFLAG = false;
	public static boolean emergencyOverFLAG = false;
	public static boolean arrivedFLAG = false;
	public static boolean noShowFLAG = false;
	public static boolean policerideFLAG = false;
	public static boolean accidentFLAG = false;
	public static boolean onBoardFLAG = false;


	public static String emergency_driver_address;
	/**
	 * Unset other-driver fields read "na", but the phone and cab number defaults have a leading
	 * space, so an equals("na") test matches only the name.
	 */
	public static String OtherdrivernameString ="na";
	public static String OtherdriverphoneString = " na";
	public static String OtherdriverCabnoString = " na";
	/**
	 * These defaults are a single space, so isEmpty() returns false on an unset field; trim()
	 * before testing for a missing value.
	 */
	public static String idString = " ", nameString = " ", lastNameString = " ", countryidString = " ";
	public static String stateidString = " ", cityidString = " ";
	public static String cab_type = " ";
	public static String taxitypeString = " ", streetString = " ", aptString = " ";
	public static String hnoString = " ", mobileString = " ", emailString = " ";
	public static String cabnoString = " ", companynameString = " ", licensenoString = " ", licExpDateString = " ";
	public static String licIsuuedCityString = " ", creditCardnoString = " ", creditexpDateString = " ";
	public static String shiftId = " ",shiftStartTime = " ",shiftEndtime = " ",shiftStatus = " ";
	public static String securitycodeString = " ", usernameString = " ", passwordString = " ";
	public static String driverpicString = " ";
	public static String licensepicString = " ";
	/**
	 * Gender defaults to "m" rather than an empty value, so an unset profile reads as that gender.
	 */
	public static String genderString = "m";

	/**
	 * Bitmaps held here stay in memory for the life of the process unless reset to null.
	 */
	public static Bitmap driverPic = null;
	public static Bitmap licensePic = null;

	public static String DriverImage = "NA";
	public static String LicenseImage = "NA";

	public static String passengername = "";
	public static String booking_type = "";
	public static String paymenttype = "";
	public static String no_of_taxis = "";
	public static String taxi_types = "";
	public static String Passengerlat = "";
	public static String PickupDate = "";
	public static String PickupTime = "";
	public static String Passengerlng = "";
	public static String pickup_address = "";
	public static String destination_address = "";
	/**
	 * Unset coordinates are 0, which cannot be told apart from a real point at latitude 0,
	 * longitude 0.
	 */
	public static double destination_address_lat = 0;
	public static double destination_address_lng = 0;
	public static String passengermobile = "";
	public static String dropoff_address = "";
	public static String dropoff_date = "";
	public static String dropoff_time = "";
	/**
	 * Counts are strings and start as "NA", so parsing one as a number fails until the server
	 * value is stored.
	 */
	public static String waitingTripsCount = "NA";
	public static String freeZonesCount = "NA";
	public static String driverCount = "NA";
	public static String driverStatus = "NA";
	/**
	 * Fields without an initializer start as null, unlike the string defaults above.
	 */
	public static String rating_to_driver;
	public static String rating_to_passenger;
	public static String driver_id;
	public static String emergency_over_driver_id;
	public static String userid;
	public static String cab_number;

	/////////////////Server//////////////////////
	public static String baseUrl = "https://www.dispatch-service.example/";

	/**
	 * Each URL is concatenated when the class is initialized, so assigning a new baseUrl later
	 * leaves these strings on the old host unless they are rebuilt; for example emergencyUrl
	 * becomes baseUrl followed by "emergencies/emergency_services".
	 */
	public static String emergencyCancelUrl = baseUrl+"emergencies/cancel_emergency";
	public  static String emergencyUrl = baseUrl+"emergencies/emergency_services";
	public  static String serverPath = baseUrl+"users/";
	/**
	 * imagePath is baseUrl itself, so image paths are appended directly to the site root.
	 */
	public  static String imagePath = baseUrl;
	public  static String FaqUrl = baseUrl+"faqs/faqlist";
	public  static String termsandconditionsURL = baseUrl+"terms-conditions";
	public  static String GetZonesUrl = baseUrl+"zones/zones_list";
	public  static String GetCountUrl = baseUrl+"cabbookings/count_emptyzone_waitingtrip";
	public  static String GetFreeZonesUrl = baseUrl+"zones/empty_zone";
	public  static String GetWaitingTripsUrl = baseUrl+"cabbookings/zone_waitingtrip";
	public  static String NoShowUrl = baseUrl+"cabbookings/no_show";
	public  static String voidUrl = baseUrl+"cabbookings/driver_void";
	public  static String completeTripUrl = baseUrl+"cabbookings/tripcomplete";
	public  static String paymentsUrl = baseUrl+"payments/payment_list";
	public  static String ratingUrl = baseUrl+"cabbookings/rating";
	public  static String onBoardUrl = baseUrl+"cabbookings/on_board";
	/**
	 * Ends with a slash, so callers append the final path segment to it.
	 */
	public  static String myBookingsUrl = baseUrl+"cabbookings/";
	public  static String assignwaitingtripsURL = baseUrl+"cabbookings/assign_waiting_trip";

	////////////////Sent Values Begins//////////////
	public static Context sApplicationContext;
	public static Activity sActivity;

	public static String sSelectedLicenseIsuuedcityName;
	public static String sSelectedLicenseIsuuedcityId;
	
	public static String sSelectedCityName;
	public static String sSelectedCityId;
	
	public static String sSelectedStateName;
	public static String sSelectedStateId;
	
	public static String sSelectedCountryName;
	public static String sSelectedCountryId;
	
	public static String sSelectedTaxiTypeId;
	public static String sSelectedTaxiTypeName;
	
	public static String sSelectedShiftName;
	public static String sSelectedShiftId;
	
	public static String sSelectedZoneName;
	public static String sSelectedZoneId;

	/**
	 * Starts at 0, the first position, before any zone is chosen.
	 */
	public static int sSelectedZoneposition;
	
	public static String sSearchLatLong = "";
	public static String sLoggedinUserDeviceId;
	public static String sBooking;
	public static String sBookingData;
	public static String sBookingYearMonthCase;
	/**
	 * Null until assigned; reading its length before then throws NullPointerException.
	 */
	public static String sBookingIds[];
	
	////////////////Sent Values Ends//////////////

	
	public static int sDefaultCountrySelection = 0;
	/**
	 * Each default selection of 0 points to the first entry of the matching list.
	 */
	public static int sDefaultTaxiTypeSelection = 0;
	public static int sDefaultStateSelection = 0;
	public static int sDefaultCitySelection = 0;
	public static int sDefaultShiftSelection = 0;

	public static String passclasszones = " ";
	public static String passclass = " ";

	public static boolean automaticBookOff = false;
	public static String imageFor = " ";

	public static boolean geofencingBoolean = false;
	public static boolean throughGeoFencing = false;

	/**
	 * The only list created here; the lists and arrays below stay null until assigned, so reading
	 * them first throws NullPointerException.
	 */
	public static ArrayList<String> emergencyDriverList = new ArrayList<String>();

	public static ArrayList<String> taxitypes;
	public static String[] taxitypeIds;
	public static ArrayList<String> cityIds;
	public static ArrayList<String> IssuingCityIds;
	public static ArrayList<String> cityNames;
	public static ArrayList<String> IssuingCityNames;
	public static ArrayList<String> stateIds;
	public static ArrayList<String> stateNames;
	public static ArrayList<String> countryIds;
	public static ArrayList<String> countryNames;
	public static ArrayList<String> shiftIds;
	public static ArrayList<String> shiftNames;
	public static ArrayList<String> shiftStart;
	public static ArrayList<String> shiftEnd;
	public static String[] waitingTripsIds;
	public static ArrayList<String> zoneNamesWaitingTrips;
	public static ArrayList<String> drivername;
	public static ArrayList<String> driverlat;
	public static ArrayList<String> driverlong;
	public static ArrayList<String> zoneIds;
	public static ArrayList<String> zoneNames;
	public static ArrayList<String> zoneNamesDrivers;
	public static ArrayList<String> zoneMapCenter;
	public static ArrayList<String> zoneLatLng;
	public static ArrayList<String> cabIds;
	public static ArrayList<String> cabNames;
	public static ArrayList<String> driverCabNo;
	public static ArrayList<String> noOfDrivers;
	public static ArrayList<String> noOfWaitingTrips;

	public static String viewcomment = "No comments available";
	/**
	 * Defaults differ: the driver rating starts at "0" and the passenger rating at "1".
	 */
	public static String driverRating = "0";
	public static String passengerRating = "1";

	public static int notificationValue = 0;

	public static String rating = "0";
	public static String comment = "no comment";
	public static String originLat = "";
	public static String OriginLng = "";
	public static String destLat = "";
	public static String destLng = "";
	
	/////////////Payments Values Begins//////////
	public static String paymentURL = "";
	public static String booking_id;
	/**
	 * Arrays declared together here all start null, and nothing in this class requires their
	 * lengths to match.
	 */
	public static String[] transaction_ids, from, to, dropoff_dates, dropoff_times, status;
	public static String[] destination,  pick_up_addresses,booking_dates, booking_time, paymentstatus,  paymentdates, amount;
	////////////////Payments Values Ends///////////
	
	///////////////Driver view Map Values////////////////
	public static String currentDriverId, DriverCurrentLat, DriverCurrentLng;
	public static String realTimePositionDriverId, realTimePositionDriverName,  realTimePositionDriverLat, realTimePositionDriverLng;
	
	///////////////On Board Booking Values////////////////
	public static String bid_booking_id;
	public static String alreadyAssignedTo = "";
	public static String tripAcceptedByOther;
	/**
	 * The flag starts false while the matching message starts null, so code should test the flag
	 * before using the message.
	 */
	public static boolean tripAcceptedByOtherBoolean = false;
	public static String onBoardMessage;
	public static String EmergencyReason;
	public static String noShowMessage;
	public static String emergency_driver_id;
	public static String emergency_driver_name;
	public static String emergency_id;

	//////////////Driver Rating//////////////////////
	public static int driver_response;
	public static String arrived;
	public static String viewRatingBooking_id;
	/**
	 * Empty until set, unlike the null device_id below it.
	 */
	public static String time_zone = "";
	public static String device_id;

	/**
	 * Starts false, so a session counts as not ended by the user until other code sets it.
	 */
	public static boolean selfLogout = false;
}
