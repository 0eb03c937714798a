package sdei.ecabcaller.driver;

/** Wrapper for all resource IDs needed in the code
 */
public final class R {

	/** Resource IDs found in drawable/
	 */
	public static final class drawable {
		/** Drawable resource with name: ic_plusone_medium_off_client */
		public static final int ic_plusone_medium_off_client = 2130837623;

		/** Drawable resource with name: ic_plusone_small_off_client */
		public static final int ic_plusone_small_off_client = 2130837624;

		/** Drawable resource with name: ic_plusone_standard_off_client */
		public static final int ic_plusone_standard_off_client = 2130837625;

		/** Drawable resource with name: ic_plusone_tall_off_client */
		public static final int ic_plusone_tall_off_client = 2130837626;

		/** Drawable resource with name: ic_stat_gcm */
		public static final int ic_stat_gcm = 2130837627;

		/** 	drawable declaration
		 */
		public static final int bar = 2130837504;

		/** 	drawable declaration
		 */
		public static final int bg = 2130837505;

		/** 	drawable declaration
		 */
		public static final int big_blue_btn = 2130837506;

		/** 	drawable declaration
		 */
		public static final int bigbutton = 2130837507;

		/** 	drawable declaration
		 */
		public static final int biggrey = 2130837508;

		/** 	drawable declaration
		 */
		public static final int bigyellow = 2130837509;

		/** 	drawable declaration
		 */
		public static final int blue = 2130837510;

		/** 	drawable declaration
		 */
		public static final int blue_dropdown = 2130837511;

		/** 	drawable declaration
		 */
		public static final int book_in = 2130837512;

		/** 	drawable declaration
		 */
		public static final int book_off = 2130837513;

		/** 	drawable declaration
		 */
		public static final int bookin_hvr = 2130837514;

		/** 	drawable declaration
		 */
		public static final int bookin_icon = 2130837515;

		/** 	drawable declaration
		 */
		public static final int bookoff_hvr = 2130837516;

		/** 	drawable declaration
		 */
		public static final int bookoff_icon = 2130837517;

		/** 	drawable declaration
		 */
		public static final int boundary = 2130837518;

		/** 	drawable declaration
		 */
		public static final int boundaryicon = 2130837519;

		/** 	drawable declaration
		 */
		public static final int bullet_blue = 2130837520;

		/** 	drawable declaration
		 */
		public static final int bullet_red = 2130837521;

		/** 	drawable declaration
		 */
		public static final int button = 2130837522;

		/** 	drawable declaration
		 */
		public static final int buttonaccept = 2130837523;

		/** 	drawable declaration
		 */
		public static final int buttonblue = 2130837524;

		/** 	drawable declaration
		 */
		public static final int buttonreject = 2130837525;

		/** 	drawable declaration
		 */
		public static final int calendar = 2130837526;

		/** 	drawable declaration
		 */
		public static final int call = 2130837527;

		/** 	drawable declaration
		 */
		public static final int car = 2130837528;

		/** 	drawable declaration
		 */
		public static final int carnew = 2130837529;

		/** 	drawable declaration
		 */
		public static final int cast_ic_notification_0 = 2130837530;

		/** 	drawable declaration
		 */
		public static final int cast_ic_notification_1 = 2130837531;

		/** 	drawable declaration
		 */
		public static final int cast_ic_notification_2 = 2130837532;

		/** 	drawable declaration
		 */
		public static final int cast_ic_notification_connecting = 2130837533;

		/** 	drawable declaration
		 */
		public static final int cast_ic_notification_on = 2130837534;

		/** 	drawable declaration
		 */
		public static final int checkboxselector = 2130837535;

		/** 	drawable declaration
		 */
		public static final int checked = 2130837536;

		/** 	drawable declaration
		 */
		public static final int collapse = 2130837537;

		/** 	drawable declaration
		 */
		public static final int common_full_open_on_phone = 2130837538;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_dark = 2130837539;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_dark_disabled = 2130837540;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_dark_focused = 2130837541;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_dark_normal = 2130837542;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_dark_pressed = 2130837543;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_light = 2130837544;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_light_disabled = 2130837545;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_light_focused = 2130837546;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_light_normal = 2130837547;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_icon_light_pressed = 2130837548;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_dark = 2130837549;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_dark_disabled = 2130837550;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_dark_focused = 2130837551;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_dark_normal = 2130837552;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_dark_pressed = 2130837553;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_light = 2130837554;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_light_disabled = 2130837555;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_light_focused = 2130837556;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_light_normal = 2130837557;

		/** 	drawable declaration
		 */
		public static final int common_google_signin_btn_text_light_pressed = 2130837558;

		/** 	drawable declaration
		 */
		public static final int common_ic_googleplayservices = 2130837559;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_dark = 2130837560;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_dark_disabled = 2130837561;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_dark_focused = 2130837562;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_dark_normal = 2130837563;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_dark_pressed = 2130837564;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_light = 2130837565;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_light_disabled = 2130837566;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_light_focused = 2130837567;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_light_normal = 2130837568;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_icon_light_pressed = 2130837569;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_dark = 2130837570;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_dark_disabled = 2130837571;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_dark_focused = 2130837572;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_dark_normal = 2130837573;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_dark_pressed = 2130837574;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_light = 2130837575;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_light_disabled = 2130837576;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_light_focused = 2130837577;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_light_normal = 2130837578;

		/** 	drawable declaration
		 */
		public static final int common_plus_signin_btn_text_light_pressed = 2130837579;

		/** 	drawable declaration
		 */
		public static final int count = 2130837580;

		/** 	drawable declaration
		 */
		public static final int custom_addratingbar = 2130837581;

		/** 	drawable declaration
		 */
		public static final int custom_addratingbar_empty = 2130837582;

		/** 	drawable declaration
		 */
		public static final int custom_addratingbar_filled = 2130837583;

		/** 	drawable declaration
		 */
		public static final int custom_average_ratingbar = 2130837584;

		/** 	drawable declaration
		 */
		public static final int custom_ratingbar = 2130837585;

		/** 	drawable declaration
		 */
		public static final int custom_ratingbar_empty = 2130837586;

		/** 	drawable declaration
		 */
		public static final int custom_ratingbar_filled = 2130837587;

		/** 	drawable declaration
		 */
		public static final int destination = 2130837588;

		/** 	drawable declaration
		 */
		public static final int driver = 2130837589;

		/** 	drawable declaration
		 */
		public static final int dropdown = 2130837590;

		/** 	drawable declaration
		 */
		public static final int ecab_icon = 2130837591;

		/** 	drawable declaration
		 */
		public static final int emergen_msghvr = 2130837592;

		/** 	drawable declaration
		 */
		public static final int emergency = 2130837593;

		/** 	drawable declaration
		 */
		public static final int emergency_msgs = 2130837594;

		/** 	drawable declaration
		 */
		public static final int emergenmsg_icon = 2130837595;

		/** 	drawable declaration
		 */
		public static final int expand = 2130837596;

		/** 	drawable declaration
		 */
		public static final int faq = 2130837597;

		/** 	drawable declaration
		 */
		public static final int faq_icon = 2130837598;

		/** 	drawable declaration
		 */
		public static final int faq_iconhvr = 2130837599;

		/** 	drawable declaration
		 */
		public static final int frame = 2130837600;

		/** 	drawable declaration
		 */
		public static final int free_zone = 2130837601;

		/** 	drawable declaration
		 */
		public static final int freezones = 2130837602;

		/** 	drawable declaration
		 */
		public static final int freezones_hvr = 2130837603;

		/** 	drawable declaration
		 */
		public static final int freezones_icon = 2130837604;

		/** 	drawable declaration
		 */
		public static final int fullyellow = 2130837605;

		/** 	drawable declaration
		 */
		public static final int fyi = 2130837606;

		/** 	drawable declaration
		 */
		public static final int fyi_hvr = 2130837607;

		/** 	drawable declaration
		 */
		public static final int fyi_icon = 2130837608;

		/** 	drawable declaration
		 */
		public static final int geo = 2130837609;

		/** 	drawable declaration
		 */
		public static final int geolocateicon = 2130837610;

		/** 	drawable declaration
		 */
		public static final int gradient = 2130837611;

		/** 	drawable declaration
		 */
		public static final int green = 2130837612;

		/** 	drawable declaration
		 */
		public static final int greenicon = 2130837613;

		/** 	drawable declaration
		 */
		public static final int grey = 2130837614;

		/** 	drawable declaration
		 */
		public static final int grey_bar = 2130837615;

		/** 	drawable declaration
		 */
		public static final int greystar = 2130837616;

		/** 	drawable declaration
		 */
		public static final int grn_btn = 2130837617;

		/** 	drawable declaration
		 */
		public static final int grn_btnhover = 2130837618;

		/** 	drawable declaration
		 */
		public static final int halfyellow = 2130837619;

		/** 	drawable declaration
		 */
		public static final int heading = 2130837620;

		/** 	drawable declaration
		 */
		public static final int hover = 2130837621;

		/** 	drawable declaration
		 */
		public static final int ic_launcher = 2130837622;

		/** 	drawable declaration
		 */
		public static final int input = 2130837628;

		/** 	drawable declaration
		 */
		public static final int login = 2130837629;

		/** 	drawable declaration
		 */
		public static final int logo = 2130837630;

		/** 	drawable declaration
		 */
		public static final int logout = 2130837631;

		/** 	drawable declaration
		 */
		public static final int logout_hvr = 2130837632;

		/** 	drawable declaration
		 */
		public static final int logout_icon = 2130837633;

		/** 	drawable declaration
		 */
		public static final int main_bg = 2130837634;

		/** 	drawable declaration
		 */
		public static final int main_bg_dialog = 2130837635;

		/** 	drawable declaration
		 */
		public static final int marker_destination = 2130837636;

		/** 	drawable declaration
		 */
		public static final int marker_driver = 2130837637;

		/** 	drawable declaration
		 */
		public static final int marker_passenger = 2130837638;

		/** 	drawable declaration
		 */
		public static final int my_profile = 2130837639;

		/** 	drawable declaration
		 */
		public static final int my_trips = 2130837640;

		/** 	drawable declaration
		 */
		public static final int myprofile_icon = 2130837641;

		/** 	drawable declaration
		 */
		public static final int mytrips_hvr = 2130837642;

		/** 	drawable declaration
		 */
		public static final int mytrips_icon = 2130837643;

		/** 	drawable declaration
		 */
		public static final int orange = 2130837644;

		/** 	drawable declaration
		 */
		public static final int org_badge = 2130837645;

		/** 	drawable declaration
		 */
		public static final int passenger = 2130837646;

		/** 	drawable declaration
		 */
		public static final int payments = 2130837647;

		/** 	drawable declaration
		 */
		public static final int payments_hvr = 2130837648;

		/** 	drawable declaration
		 */
		public static final int payments_icon = 2130837649;

		/** 	drawable declaration
		 */
		public static final int places_ic_clear = 2130837650;

		/** 	drawable declaration
		 */
		public static final int places_ic_search = 2130837651;

		/** 	drawable declaration
		 */
		public static final int powered_by_google_dark = 2130837652;

		/** 	drawable declaration
		 */
		public static final int powered_by_google_light = 2130837653;

		/** 	drawable declaration
		 */
		public static final int profile_hvr = 2130837654;

		/** 	drawable declaration
		 */
		public static final int red = 2130837655;

		/** 	drawable declaration
		 */
		public static final int red_btn = 2130837656;

		/** 	drawable declaration
		 */
		public static final int redicon = 2130837657;

		/** 	drawable declaration
		 */
		public static final int register = 2130837658;

		/** 	drawable declaration
		 */
		public static final int small_btn = 2130837659;

		/** 	drawable declaration
		 */
		public static final int small_input = 2130837660;

		/** 	drawable declaration
		 */
		public static final int smallbg = 2130837661;

		/** 	drawable declaration
		 */
		public static final int splash = 2130837662;

		/** 	drawable declaration
		 */
		public static final int submit = 2130837663;

		/** 	drawable declaration
		 */
		public static final int tabbar_btn = 2130837664;

		/** 	drawable declaration
		 */
		public static final int tabbar_btnhover = 2130837665;

		/** 	drawable declaration
		 */
		public static final int tabbarr_btn = 2130837666;

		/** 	drawable declaration
		 */
		public static final int time = 2130837667;

		/** 	drawable declaration
		 */
		public static final int unchecked = 2130837668;

		/** 	drawable declaration
		 */
		public static final int van = 2130837669;

		/** 	drawable declaration
		 */
		public static final int vannew = 2130837670;

		/** 	drawable declaration
		 */
		public static final int view_zone = 2130837671;

		/** 	drawable declaration
		 */
		public static final int viewzone_hvr = 2130837672;

		/** 	drawable declaration
		 */
		public static final int viewzones_icon = 2130837673;

		/** 	drawable declaration
		 */
		public static final int waiting_trips = 2130837674;

		/** 	drawable declaration
		 */
		public static final int waitingtrip_hvr = 2130837675;

		/** 	drawable declaration
		 */
		public static final int waitingtrips_icon = 2130837676;

		/** 	drawable declaration
		 */
		public static final int white_btn = 2130837677;

		/** 	drawable declaration
		 */
		public static final int wht_starbig = 2130837678;
	}

	/** Resource IDs found in layout/
	 */
	public static final class layout {
		/** 	layout declaration
		 */
		public static final int bookinginprogress = 2130903040;

		/** 	layout declaration
		 */
		public static final int bookingrecieved = 2130903041;

		/** 	layout declaration
		 */
		public static final int currentlocation = 2130903042;

		/** 	layout declaration
		 */
		public static final int dashboard = 2130903043;

		/** 	layout declaration
		 */
		public static final int dashboard_item = 2130903044;

		/** 	layout declaration
		 */
		public static final int emergency = 2130903045;

		/** 	layout declaration
		 */
		public static final int emergencylist = 2130903046;

		/** 	layout declaration
		 */
		public static final int emergencylistitem = 2130903047;

		/** 	layout declaration
		 */
		public static final int faq = 2130903048;

		/** 	layout declaration
		 */
		public static final int faqchilditem = 2130903049;

		/** 	layout declaration
		 */
		public static final int faqgroupitem = 2130903050;

		/** 	layout declaration
		 */
		public static final int forgotpassword = 2130903051;

		/** 	layout declaration
		 */
		public static final int freezonesitem = 2130903052;

		/** 	layout declaration
		 */
		public static final int fyi = 2130903053;

		/** 	layout declaration
		 */
		public static final int imageclickdialog = 2130903054;

		/** 	layout declaration
		 */
		public static final int login = 2130903055;

		/** 	layout declaration
		 */
		public static final int myprofile = 2130903056;

		/** 	layout declaration
		 */
		public static final int myprofileone = 2130903057;

		/** 	layout declaration
		 */
		public static final int myprofiletwo = 2130903058;

		/** 	layout declaration
		 */
		public static final int mytrips = 2130903059;

		/** 	layout declaration
		 */
		public static final int mytripselectcatagory = 2130903060;

		/** 	layout declaration
		 */
		public static final int mytripsitem = 2130903061;

		/** 	layout declaration
		 */
		public static final int notification = 2130903062;

		/** 	layout declaration
		 */
		public static final int notification_dialog = 2130903063;

		/** 	layout declaration
		 */
		public static final int payments = 2130903064;

		/** 	layout declaration
		 */
		public static final int paymentsitem = 2130903065;

		/** 	layout declaration
		 */
		public static final int place_autocomplete_fragment = 2130903066;

		/** 	layout declaration
		 */
		public static final int place_autocomplete_item_powered_by_google = 2130903067;

		/** 	layout declaration
		 */
		public static final int place_autocomplete_item_prediction = 2130903068;

		/** 	layout declaration
		 */
		public static final int place_autocomplete_progress = 2130903069;

		/** 	layout declaration
		 */
		public static final int rating_dialog = 2130903070;

		/** 	layout declaration
		 */
		public static final int registration = 2130903071;

		/** 	layout declaration
		 */
		public static final int registrationone = 2130903072;

		/** 	layout declaration
		 */
		public static final int registrationtwo = 2130903073;

		/** 	layout declaration
		 */
		public static final int shift_over_dialog = 2130903074;

		/** 	layout declaration
		 */
		public static final int spinner_item = 2130903075;

		/** 	layout declaration
		 */
		public static final int splash = 2130903076;

		/** 	layout declaration
		 */
		public static final int viewratingdialog = 2130903077;

		/** 	layout declaration
		 */
		public static final int viewzones = 2130903078;

		/** 	layout declaration
		 */
		public static final int waitingtrips = 2130903079;

		/** 	layout declaration
		 */
		public static final int waitingtripsitem = 2130903080;

		/** 	layout declaration
		 */
		public static final int zones = 2130903081;
	}

	/** Resource IDs found in values/
	 */
	public static final class string {
		/** Resource ID for name: accept
		 */
		public static final int accept = 2131165186;

		/** Resource ID for name: account_bloacked
		 */
		public static final int account_bloacked = 2131165554;

		/** Resource ID for name: accounts
		 */
		public static final int accounts = 2131165386;

		/** Resource ID for name: address_hint_txt
		 */
		public static final int address_hint_txt = 2131165396;

		/** Resource ID for name: advance_booking
		 */
		public static final int advance_booking = 2131165420;

		/** Resource ID for name: agree_text
		 */
		public static final int agree_text = 2131165242;

		/** Resource ID for name: agree_text_terms
		 */
		public static final int agree_text_terms = 2131165243;

		/** Resource ID for name: agreement_text
		 */
		public static final int agreement_text = 2131165241;

		/** Resource ID for name: already_activated
		 */
		public static final int already_activated = 2131165462;

		/** Resource ID for name: already_loggedin
		 */
		public static final int already_loggedin = 2131165245;

		/** Resource ID for name: already_registered
		 */
		public static final int already_registered = 2131165247;

		/** Resource ID for name: app_name
		 */
		public static final int app_name = 2131165228;

		/** Resource ID for name: apt_hint
		 */
		public static final int apt_hint = 2131165308;

		/** Resource ID for name: apt_hint_txt
		 */
		public static final int apt_hint_txt = 2131165400;

		/** Resource ID for name: arrived_notification
		 */
		public static final int arrived_notification = 2131165270;

		/** Resource ID for name: at_pickup_location
		 */
		public static final int at_pickup_location = 2131165505;

		/** Resource ID for name: auth_google_play_services_client_facebook_display_name
		 */
		public static final int auth_google_play_services_client_facebook_display_name = 2131165191;

		/** Resource ID for name: auth_google_play_services_client_google_display_name
		 */
		public static final int auth_google_play_services_client_google_display_name = 2131165190;

		/** Resource ID for name: bid_deactivated
		 */
		public static final int bid_deactivated = 2131165342;

		/** Resource ID for name: bid_notification
		 */
		public static final int bid_notification = 2131165263;

		/** Resource ID for name: book_cab
		 */
		public static final int book_cab = 2131165450;

		/** Resource ID for name: book_in_first
		 */
		public static final int book_in_first = 2131165556;

		/** Resource ID for name: bookin_confirm
		 */
		public static final int bookin_confirm = 2131165531;

		/** Resource ID for name: bookin_in_progress_arriving
		 */
		public static final int bookin_in_progress_arriving = 2131165444;

		/** Resource ID for name: bookin_in_progress_cab
		 */
		public static final int bookin_in_progress_cab = 2131165441;

		/** Resource ID for name: bookin_in_progress_cabno
		 */
		public static final int bookin_in_progress_cabno = 2131165442;

		/** Resource ID for name: bookin_in_progress_cancel
		 */
		public static final int bookin_in_progress_cancel = 2131165437;

		/** Resource ID for name: bookin_in_progress_complete
		 */
		public static final int bookin_in_progress_complete = 2131165434;

		/** Resource ID for name: bookin_in_progress_done
		 */
		public static final int bookin_in_progress_done = 2131165435;

		/** Resource ID for name: bookin_in_progress_lastname
		 */
		public static final int bookin_in_progress_lastname = 2131165439;

		/** Resource ID for name: bookin_in_progress_licenceno
		 */
		public static final int bookin_in_progress_licenceno = 2131165443;

		/** Resource ID for name: bookin_in_progress_mobile
		 */
		public static final int bookin_in_progress_mobile = 2131165440;

		/** Resource ID for name: bookin_in_progress_more
		 */
		public static final int bookin_in_progress_more = 2131165433;

		/** Resource ID for name: bookin_in_progress_name
		 */
		public static final int bookin_in_progress_name = 2131165438;

		/** Resource ID for name: bookin_in_progress_rate_driver
		 */
		public static final int bookin_in_progress_rate_driver = 2131165436;

		/** Resource ID for name: bookin_in_progress_title
		 */
		public static final int bookin_in_progress_title = 2131165432;

		/** Resource ID for name: booking_dropoffaddress
		 */
		public static final int booking_dropoffaddress = 2131165370;

		/** Resource ID for name: booking_dropoffdate
		 */
		public static final int booking_dropoffdate = 2131165372;

		/** Resource ID for name: booking_dropofftime
		 */
		public static final int booking_dropofftime = 2131165371;

		/** Resource ID for name: booking_id
		 */
		public static final int booking_id = 2131165393;

		/** Resource ID for name: booking_in
		 */
		public static final int booking_in = 2131165520;

		/** Resource ID for name: booking_in_progress_arrived
		 */
		public static final int booking_in_progress_arrived = 2131165569;

		/** Resource ID for name: booking_in_progress_call_passenger
		 */
		public static final int booking_in_progress_call_passenger = 2131165562;

		/** Resource ID for name: booking_in_progress_complete
		 */
		public static final int booking_in_progress_complete = 2131165571;

		/** Resource ID for name: booking_in_progress_directions
		 */
		public static final int booking_in_progress_directions = 2131165565;

		/** Resource ID for name: booking_in_progress_directions_hide
		 */
		public static final int booking_in_progress_directions_hide = 2131165566;

		/** Resource ID for name: booking_in_progress_done
		 */
		public static final int booking_in_progress_done = 2131165570;

		/** Resource ID for name: booking_in_progress_emergency
		 */
		public static final int booking_in_progress_emergency = 2131165567;

		/** Resource ID for name: booking_in_progress_help
		 */
		public static final int booking_in_progress_help = 2131165445;

		/** Resource ID for name: booking_in_progress_hide
		 */
		public static final int booking_in_progress_hide = 2131165446;

		/** Resource ID for name: booking_in_progress_no_show
		 */
		public static final int booking_in_progress_no_show = 2131165564;

		/** Resource ID for name: booking_in_progress_on_board
		 */
		public static final int booking_in_progress_on_board = 2131165568;

		/** Resource ID for name: booking_in_progress_payment
		 */
		public static final int booking_in_progress_payment = 2131165561;

		/** Resource ID for name: booking_in_progress_title
		 */
		public static final int booking_in_progress_title = 2131165431;

		/** Resource ID for name: booking_in_progress_void_trip
		 */
		public static final int booking_in_progress_void_trip = 2131165563;

		/** Resource ID for name: booking_notification
		 */
		public static final int booking_notification = 2131165271;

		/** Resource ID for name: booking_off
		 */
		public static final int booking_off = 2131165521;

		/** Resource ID for name: booking_option
		 */
		public static final int booking_option = 2131165416;

		/** Resource ID for name: booking_pickupaddress
		 */
		public static final int booking_pickupaddress = 2131165367;

		/** Resource ID for name: booking_pickupdate
		 */
		public static final int booking_pickupdate = 2131165369;

		/** Resource ID for name: booking_pickuptime
		 */
		public static final int booking_pickuptime = 2131165368;

		/** Resource ID for name: booking_recieved_accept
		 */
		public static final int booking_recieved_accept = 2131165429;

		/** Resource ID for name: booking_recieved_fare_waiting
		 */
		public static final int booking_recieved_fare_waiting = 2131165428;

		/** Resource ID for name: booking_recieved_reject
		 */
		public static final int booking_recieved_reject = 2131165430;

		/** Resource ID for name: booking_recieved_title
		 */
		public static final int booking_recieved_title = 2131165427;

		/** Resource ID for name: booking_status
		 */
		public static final int booking_status = 2131165238;

		/** Resource ID for name: booking_status_in
		 */
		public static final int booking_status_in = 2131165239;

		/** Resource ID for name: booking_status_off
		 */
		public static final int booking_status_off = 2131165240;

		/** Resource ID for name: bookingform_header
		 */
		public static final int bookingform_header = 2131165408;

		/** Resource ID for name: booknow_btn_txt
		 */
		public static final int booknow_btn_txt = 2131165417;

		/** Resource ID for name: bookoff_confirm
		 */
		public static final int bookoff_confirm = 2131165530;

		/** Resource ID for name: btn_cancel
		 */
		public static final int btn_cancel = 2131165281;

		/** Resource ID for name: btn_emergency
		 */
		public static final int btn_emergency = 2131165280;

		/** Resource ID for name: btn_go
		 */
		public static final int btn_go = 2131165282;

		/** Resource ID for name: btn_submit
		 */
		public static final int btn_submit = 2131165278;

		/** Resource ID for name: btn_update
		 */
		public static final int btn_update = 2131165279;

		/** Resource ID for name: cancel_btn
		 */
		public static final int cancel_btn = 2131165469;

		/** Resource ID for name: cancelbtn_txt
		 */
		public static final int cancelbtn_txt = 2131165391;

		/** Resource ID for name: cancelling_emergency
		 */
		public static final int cancelling_emergency = 2131165516;

		/** Resource ID for name: cannot_bid
		 */
		public static final int cannot_bid = 2131165557;

		/** Resource ID for name: cast_notification_connected_message
		 */
		public static final int cast_notification_connected_message = 2131165221;

		/** Resource ID for name: cast_notification_connecting_message
		 */
		public static final int cast_notification_connecting_message = 2131165220;

		/** Resource ID for name: cast_notification_disconnect
		 */
		public static final int cast_notification_disconnect = 2131165222;

		/** Resource ID for name: city_hint
		 */
		public static final int city_hint = 2131165310;

		/** Resource ID for name: city_hint_txt
		 */
		public static final int city_hint_txt = 2131165402;

		/** Resource ID for name: comment_added_successfully
		 */
		public static final int comment_added_successfully = 2131165513;

		/** Resource ID for name: comment_not_added
		 */
		public static final int comment_not_added = 2131165514;

		/** Resource ID for name: common_google_play_services_api_unavailable_text
		 */
		public static final int common_google_play_services_api_unavailable_text = 2131165213;

		/** Resource ID for name: common_google_play_services_enable_button
		 */
		public static final int common_google_play_services_enable_button = 2131165199;

		/** Resource ID for name: common_google_play_services_enable_text
		 */
		public static final int common_google_play_services_enable_text = 2131165198;

		/** Resource ID for name: common_google_play_services_enable_title
		 */
		public static final int common_google_play_services_enable_title = 2131165197;

		/** Resource ID for name: common_google_play_services_install_button
		 */
		public static final int common_google_play_services_install_button = 2131165196;

		/** Resource ID for name: common_google_play_services_install_text_phone
		 */
		public static final int common_google_play_services_install_text_phone = 2131165194;

		/** Resource ID for name: common_google_play_services_install_text_tablet
		 */
		public static final int common_google_play_services_install_text_tablet = 2131165195;

		/** Resource ID for name: common_google_play_services_install_title
		 */
		public static final int common_google_play_services_install_title = 2131165193;

		/** Resource ID for name: common_google_play_services_invalid_account_text
		 */
		public static final int common_google_play_services_invalid_account_text = 2131165208;

		/** Resource ID for name: common_google_play_services_invalid_account_title
		 */
		public static final int common_google_play_services_invalid_account_title = 2131165207;

		/** Resource ID for name: common_google_play_services_network_error_text
		 */
		public static final int common_google_play_services_network_error_text = 2131165206;

		/** Resource ID for name: common_google_play_services_network_error_title
		 */
		public static final int common_google_play_services_network_error_title = 2131165205;

		/** Resource ID for name: common_google_play_services_notification_ticker
		 */
		public static final int common_google_play_services_notification_ticker = 2131165192;

		/** Resource ID for name: common_google_play_services_restricted_profile_text
		 */
		public static final int common_google_play_services_restricted_profile_text = 2131165217;

		/** Resource ID for name: common_google_play_services_restricted_profile_title
		 */
		public static final int common_google_play_services_restricted_profile_title = 2131165216;

		/** Resource ID for name: common_google_play_services_sign_in_failed_text
		 */
		public static final int common_google_play_services_sign_in_failed_text = 2131165215;

		/** Resource ID for name: common_google_play_services_sign_in_failed_title
		 */
		public static final int common_google_play_services_sign_in_failed_title = 2131165214;

		/** Resource ID for name: common_google_play_services_unknown_issue
		 */
		public static final int common_google_play_services_unknown_issue = 2131165223;

		/** Resource ID for name: common_google_play_services_unsupported_text
		 */
		public static final int common_google_play_services_unsupported_text = 2131165210;

		/** Resource ID for name: common_google_play_services_unsupported_title
		 */
		public static final int common_google_play_services_unsupported_title = 2131165209;

		/** Resource ID for name: common_google_play_services_update_button
		 */
		public static final int common_google_play_services_update_button = 2131165211;

		/** Resource ID for name: common_google_play_services_update_text
		 */
		public static final int common_google_play_services_update_text = 2131165201;

		/** Resource ID for name: common_google_play_services_update_title
		 */
		public static final int common_google_play_services_update_title = 2131165200;

		/** Resource ID for name: common_google_play_services_updating_text
		 */
		public static final int common_google_play_services_updating_text = 2131165204;

		/** Resource ID for name: common_google_play_services_updating_title
		 */
		public static final int common_google_play_services_updating_title = 2131165203;

		/** Resource ID for name: common_google_play_services_wear_update_text
		 */
		public static final int common_google_play_services_wear_update_text = 2131165202;

		/** Resource ID for name: common_open_on_phone
		 */
		public static final int common_open_on_phone = 2131165212;

		/** Resource ID for name: common_signin_button_text
		 */
		public static final int common_signin_button_text = 2131165218;

		/** Resource ID for name: common_signin_button_text_long
		 */
		public static final int common_signin_button_text_long = 2131165219;

		/** Resource ID for name: completing_the_trip
		 */
		public static final int completing_the_trip = 2131165509;

		/** Resource ID for name: country_hint
		 */
		public static final int country_hint = 2131165312;

		/** Resource ID for name: country_hint_txt
		 */
		public static final int country_hint_txt = 2131165403;

		/** Resource ID for name: create_calendar_message
		 */
		public static final int create_calendar_message = 2131165189;

		/** Resource ID for name: create_calendar_title
		 */
		public static final int create_calendar_title = 2131165188;

		/** Resource ID for name: current_location_title
		 */
		public static final int current_location_title = 2131165423;

		/** Resource ID for name: dashboard
		 */
		public static final int dashboard = 2131165448;

		/** Resource ID for name: dashboard_book_in
		 */
		public static final int dashboard_book_in = 2131165383;

		/** Resource ID for name: dashboard_book_off
		 */
		public static final int dashboard_book_off = 2131165382;

		/** Resource ID for name: dashboard_emergencymsgs
		 */
		public static final int dashboard_emergencymsgs = 2131165389;

		/** Resource ID for name: dashboard_faq
		 */
		public static final int dashboard_faq = 2131165378;

		/** Resource ID for name: dashboard_free_zones
		 */
		public static final int dashboard_free_zones = 2131165379;

		/** Resource ID for name: dashboard_fyi
		 */
		public static final int dashboard_fyi = 2131165377;

		/** Resource ID for name: dashboard_logout
		 */
		public static final int dashboard_logout = 2131165384;

		/** Resource ID for name: dashboard_my_profile
		 */
		public static final int dashboard_my_profile = 2131165375;

		/** Resource ID for name: dashboard_my_trips
		 */
		public static final int dashboard_my_trips = 2131165374;

		/** Resource ID for name: dashboard_payments
		 */
		public static final int dashboard_payments = 2131165381;

		/** Resource ID for name: dashboard_title
		 */
		public static final int dashboard_title = 2131165373;

		/** Resource ID for name: dashboard_view_zones
		 */
		public static final int dashboard_view_zones = 2131165376;

		/** Resource ID for name: dashboard_waiting_trips
		 */
		public static final int dashboard_waiting_trips = 2131165380;

		/** Resource ID for name: data_not_exist
		 */
		public static final int data_not_exist = 2131165459;

		/** Resource ID for name: date_hint
		 */
		public static final int date_hint = 2131165409;

		/** Resource ID for name: decline
		 */
		public static final int decline = 2131165187;

		/** Resource ID for name: destination
		 */
		public static final int destination = 2131165507;

		/** Resource ID for name: destination_address_hint
		 */
		public static final int destination_address_hint = 2131165412;

		/** Resource ID for name: driver
		 */
		public static final int driver = 2131165506;

		/** Resource ID for name: driver_not_exist
		 */
		public static final int driver_not_exist = 2131165460;

		/** Resource ID for name: email_already_exists
		 */
		public static final int email_already_exists = 2131165458;

		/** Resource ID for name: email_doesnot_exist
		 */
		public static final int email_doesnot_exist = 2131165461;

		/** Resource ID for name: email_hint
		 */
		public static final int email_hint = 2131165398;

		/** Resource ID for name: emargency_emergencydrivercabno
		 */
		public static final int emargency_emergencydrivercabno = 2131165237;

		/** Resource ID for name: emargency_emergencydriverlocation
		 */
		public static final int emargency_emergencydriverlocation = 2131165236;

		/** Resource ID for name: emargency_emergencydrivername
		 */
		public static final int emargency_emergencydrivername = 2131165235;

		/** Resource ID for name: emargency_showonmap
		 */
		public static final int emargency_showonmap = 2131165234;

		/** Resource ID for name: emargency_situation
		 */
		public static final int emargency_situation = 2131165232;

		/** Resource ID for name: emargency_title
		 */
		public static final int emargency_title = 2131165233;

		/** Resource ID for name: emergency_cancelled
		 */
		public static final int emergency_cancelled = 2131165535;

		/** Resource ID for name: emergency_situation
		 */
		public static final int emergency_situation = 2131165537;

		/** Resource ID for name: emergency_situation_for
		 */
		public static final int emergency_situation_for = 2131165536;

		/** Resource ID for name: enter_apt_error
		 */
		public static final int enter_apt_error = 2131165484;

		/** Resource ID for name: enter_cab_license_no
		 */
		public static final int enter_cab_license_no = 2131165495;

		/** Resource ID for name: enter_cab_no
		 */
		public static final int enter_cab_no = 2131165494;

		/** Resource ID for name: enter_city_error
		 */
		public static final int enter_city_error = 2131165482;

		/** Resource ID for name: enter_company_name
		 */
		public static final int enter_company_name = 2131165493;

		/** Resource ID for name: enter_confrim_password_error
		 */
		public static final int enter_confrim_password_error = 2131165492;

		/** Resource ID for name: enter_country_error
		 */
		public static final int enter_country_error = 2131165480;

		/** Resource ID for name: enter_credit_card
		 */
		public static final int enter_credit_card = 2131165496;

		/** Resource ID for name: enter_email_error
		 */
		public static final int enter_email_error = 2131165489;

		/** Resource ID for name: enter_hno_error
		 */
		public static final int enter_hno_error = 2131165483;

		/** Resource ID for name: enter_issuing_city
		 */
		public static final int enter_issuing_city = 2131165498;

		/** Resource ID for name: enter_lastname_error
		 */
		public static final int enter_lastname_error = 2131165479;

		/** Resource ID for name: enter_mobile_error
		 */
		public static final int enter_mobile_error = 2131165488;

		/** Resource ID for name: enter_name_error
		 */
		public static final int enter_name_error = 2131165478;

		/** Resource ID for name: enter_password_error
		 */
		public static final int enter_password_error = 2131165491;

		/** Resource ID for name: enter_security_code
		 */
		public static final int enter_security_code = 2131165497;

		/** Resource ID for name: enter_shift_end_time
		 */
		public static final int enter_shift_end_time = 2131165486;

		/** Resource ID for name: enter_shift_start_time
		 */
		public static final int enter_shift_start_time = 2131165485;

		/** Resource ID for name: enter_state_error
		 */
		public static final int enter_state_error = 2131165481;

		/** Resource ID for name: enter_street_error
		 */
		public static final int enter_street_error = 2131165487;

		/** Resource ID for name: enter_valid_email
		 */
		public static final int enter_valid_email = 2131165477;

		/** Resource ID for name: enter_valid_email_error
		 */
		public static final int enter_valid_email_error = 2131165490;

		/** Resource ID for name: error_config
		 */
		public static final int error_config = 2131165246;

		/** Resource ID for name: error_http_connection
		 */
		public static final int error_http_connection = 2131165453;

		/** Resource ID for name: error_string_conversion
		 */
		public static final int error_string_conversion = 2131165454;

		/** Resource ID for name: eta_txt
		 */
		public static final int eta_txt = 2131165449;

		/** Resource ID for name: failure
		 */
		public static final int failure = 2131165455;

		/** Resource ID for name: faq_title
		 */
		public static final int faq_title = 2131165422;

		/** Resource ID for name: faq_txt
		 */
		public static final int faq_txt = 2131165387;

		/** Resource ID for name: fetching_driver_info
		 */
		public static final int fetching_driver_info = 2131165538;

		/** Resource ID for name: fetching_lay_long
		 */
		public static final int fetching_lay_long = 2131165549;

		/** Resource ID for name: fetching_payment_info
		 */
		public static final int fetching_payment_info = 2131165560;

		/** Resource ID for name: forgot_password
		 */
		public static final int forgot_password = 2131165313;

		/** Resource ID for name: forgot_password_btn
		 */
		public static final int forgot_password_btn = 2131165316;

		/** Resource ID for name: forgot_password_title
		 */
		public static final int forgot_password_title = 2131165314;

		/** Resource ID for name: forgot_password_txt
		 */
		public static final int forgot_password_txt = 2131165315;

		/** Resource ID for name: free_zones_title
		 */
		public static final int free_zones_title = 2131165421;

		/** Resource ID for name: fyi_accident
		 */
		public static final int fyi_accident = 2131165284;

		/** Resource ID for name: fyi_hide
		 */
		public static final int fyi_hide = 2131165286;

		/** Resource ID for name: fyi_police
		 */
		public static final int fyi_police = 2131165285;

		/** Resource ID for name: fyi_title
		 */
		public static final int fyi_title = 2131165283;

		/** Resource ID for name: gcm_deleted
		 */
		public static final int gcm_deleted = 2131165253;

		/** Resource ID for name: gcm_error
		 */
		public static final int gcm_error = 2131165251;

		/** Resource ID for name: gcm_message
		 */
		public static final int gcm_message = 2131165250;

		/** Resource ID for name: gcm_recoverable_error
		 */
		public static final int gcm_recoverable_error = 2131165252;

		/** Resource ID for name: gcm_registered
		 */
		public static final int gcm_registered = 2131165248;

		/** Resource ID for name: gcm_unregistered
		 */
		public static final int gcm_unregistered = 2131165249;

		/** Resource ID for name: geofencing
		 */
		public static final int geofencing = 2131165451;

		/** Resource ID for name: googleMapsAPIKey
		 */
		public static final int googleMapsAPIKey = 2131165227;

		/** Resource ID for name: hello_world
		 */
		public static final int hello_world = 2131165230;

		/** Resource ID for name: homepage_header
		 */
		public static final int homepage_header = 2131165447;

		/** Resource ID for name: immediate_booking
		 */
		public static final int immediate_booking = 2131165419;

		/** Resource ID for name: invalid_keyword
		 */
		public static final int invalid_keyword = 2131165464;

		/** Resource ID for name: license_expired
		 */
		public static final int license_expired = 2131165551;

		/** Resource ID for name: license_expiring
		 */
		public static final int license_expiring = 2131165552;

		/** Resource ID for name: loading_cities
		 */
		public static final int loading_cities = 2131165522;

		/** Resource ID for name: loading_countries
		 */
		public static final int loading_countries = 2131165524;

		/** Resource ID for name: loading_drivers
		 */
		public static final int loading_drivers = 2131165543;

		/** Resource ID for name: loading_faqs
		 */
		public static final int loading_faqs = 2131165539;

		/** Resource ID for name: loading_free_zones
		 */
		public static final int loading_free_zones = 2131165541;

		/** Resource ID for name: loading_mytrips
		 */
		public static final int loading_mytrips = 2131165544;

		/** Resource ID for name: loading_shifts
		 */
		public static final int loading_shifts = 2131165244;

		/** Resource ID for name: loading_states
		 */
		public static final int loading_states = 2131165523;

		/** Resource ID for name: loading_waiting_trips
		 */
		public static final int loading_waiting_trips = 2131165546;

		/** Resource ID for name: loading_zones
		 */
		public static final int loading_zones = 2131165542;

		/** Resource ID for name: location_not_updated
		 */
		public static final int location_not_updated = 2131165527;

		/** Resource ID for name: location_updated
		 */
		public static final int location_updated = 2131165526;

		/** Resource ID for name: logged_out
		 */
		public static final int logged_out = 2131165572;

		/** Resource ID for name: logging_out
		 */
		public static final int logging_out = 2131165534;

		/** Resource ID for name: login_ed_txt
		 */
		public static final int login_ed_txt = 2131165290;

		/** Resource ID for name: login_registration
		 */
		public static final int login_registration = 2131165288;

		/** Resource ID for name: login_title
		 */
		public static final int login_title = 2131165287;

		/** Resource ID for name: logout_confirm
		 */
		public static final int logout_confirm = 2131165528;

		/** Resource ID for name: logout_txt
		 */
		public static final int logout_txt = 2131165388;

		/** Resource ID for name: menu_settings
		 */
		public static final int menu_settings = 2131165229;

		/** Resource ID for name: message_failure
		 */
		public static final int message_failure = 2131165456;

		/** Resource ID for name: mobile_hint
		 */
		public static final int mobile_hint = 2131165397;

		/** Resource ID for name: my_trip_datewise
		 */
		public static final int my_trip_datewise = 2131165359;

		/** Resource ID for name: my_trip_monthwise
		 */
		public static final int my_trip_monthwise = 2131165361;

		/** Resource ID for name: my_trip_select_date
		 */
		public static final int my_trip_select_date = 2131165363;

		/** Resource ID for name: my_trip_select_month
		 */
		public static final int my_trip_select_month = 2131165365;

		/** Resource ID for name: my_trip_select_week
		 */
		public static final int my_trip_select_week = 2131165364;

		/** Resource ID for name: my_trip_select_year
		 */
		public static final int my_trip_select_year = 2131165366;

		/** Resource ID for name: my_trip_sort_trip
		 */
		public static final int my_trip_sort_trip = 2131165356;

		/** Resource ID for name: my_trip_sort_trip_txt
		 */
		public static final int my_trip_sort_trip_txt = 2131165357;

		/** Resource ID for name: my_trip_title
		 */
		public static final int my_trip_title = 2131165355;

		/** Resource ID for name: my_trip_view_ratings
		 */
		public static final int my_trip_view_ratings = 2131165358;

		/** Resource ID for name: my_trip_weekwise
		 */
		public static final int my_trip_weekwise = 2131165360;

		/** Resource ID for name: my_trip_yearwise
		 */
		public static final int my_trip_yearwise = 2131165362;

		/** Resource ID for name: mybooking_header
		 */
		public static final int mybooking_header = 2131165390;

		/** Resource ID for name: mybookings
		 */
		public static final int mybookings = 2131165385;

		/** Resource ID for name: myprofile_title
		 */
		public static final int myprofile_title = 2131165317;

		/** Resource ID for name: name_hint
		 */
		public static final int name_hint = 2131165395;

		/** Resource ID for name: no
		 */
		public static final int no = 2131165533;

		/** Resource ID for name: no_address_found
		 */
		public static final int no_address_found = 2131165463;

		/** Resource ID for name: no_btn_notification
		 */
		public static final int no_btn_notification = 2131165266;

		/** Resource ID for name: no_emergecy
		 */
		public static final int no_emergecy = 2131165548;

		/** Resource ID for name: no_trips
		 */
		public static final int no_trips = 2131165545;

		/** Resource ID for name: no_trips_zone
		 */
		public static final int no_trips_zone = 2131165547;

		/** Resource ID for name: ok_btn
		 */
		public static final int ok_btn = 2131165468;

		/** Resource ID for name: ok_btn_notification
		 */
		public static final int ok_btn_notification = 2131165267;

		/** Resource ID for name: on_board_confirmed
		 */
		public static final int on_board_confirmed = 2131165500;

		/** Resource ID for name: on_board_not_confirmed
		 */
		public static final int on_board_not_confirmed = 2131165501;

		/** Resource ID for name: on_board_notification
		 */
		public static final int on_board_notification = 2131165264;

		/** Resource ID for name: options_clear
		 */
		public static final int options_clear = 2131165261;

		/** Resource ID for name: options_exit
		 */
		public static final int options_exit = 2131165262;

		/** Resource ID for name: options_register
		 */
		public static final int options_register = 2131165259;

		/** Resource ID for name: options_unregister
		 */
		public static final int options_unregister = 2131165260;

		/** Resource ID for name: other_driver
		 */
		public static final int other_driver = 2131165519;

		/** Resource ID for name: paid
		 */
		public static final int paid = 2131165465;

		/** Resource ID for name: passenger
		 */
		public static final int passenger = 2131165508;

		/** Resource ID for name: passenger_has_been_notified
		 */
		public static final int passenger_has_been_notified = 2131165504;

		/** Resource ID for name: passenger_is_on_the_way
		 */
		public static final int passenger_is_on_the_way = 2131165502;

		/** Resource ID for name: passenger_on_board
		 */
		public static final int passenger_on_board = 2131165499;

		/** Resource ID for name: password_ed_txt
		 */
		public static final int password_ed_txt = 2131165291;

		/** Resource ID for name: password_hint
		 */
		public static final int password_hint = 2131165399;

		/** Resource ID for name: pay_now
		 */
		public static final int pay_now = 2131165555;

		/** Resource ID for name: payments_amount
		 */
		public static final int payments_amount = 2131165276;

		/** Resource ID for name: payments_from
		 */
		public static final int payments_from = 2131165273;

		/** Resource ID for name: payments_payment_date
		 */
		public static final int payments_payment_date = 2131165277;

		/** Resource ID for name: payments_title
		 */
		public static final int payments_title = 2131165272;

		/** Resource ID for name: payments_to
		 */
		public static final int payments_to = 2131165274;

		/** Resource ID for name: payments_transactionid
		 */
		public static final int payments_transactionid = 2131165275;

		/** Resource ID for name: pending
		 */
		public static final int pending = 2131165466;

		/** Resource ID for name: pending_payments
		 */
		public static final int pending_payments = 2131165559;

		/** Resource ID for name: pickup_address_hint
		 */
		public static final int pickup_address_hint = 2131165411;

		/** Resource ID for name: place_autocomplete_clear_button
		 */
		public static final int place_autocomplete_clear_button = 2131165225;

		/** Resource ID for name: place_autocomplete_search_hint
		 */
		public static final int place_autocomplete_search_hint = 2131165224;

		/** Resource ID for name: plase_renew
		 */
		public static final int plase_renew = 2131165553;

		/** Resource ID for name: rating_comment
		 */
		public static final int rating_comment = 2131165470;

		/** Resource ID for name: rating_driver
		 */
		public static final int rating_driver = 2131165473;

		/** Resource ID for name: rating_in_progess
		 */
		public static final int rating_in_progess = 2131165512;

		/** Resource ID for name: rating_not
		 */
		public static final int rating_not = 2131165474;

		/** Resource ID for name: rating_ok
		 */
		public static final int rating_ok = 2131165475;

		/** Resource ID for name: rating_passenger
		 */
		public static final int rating_passenger = 2131165467;

		/** Resource ID for name: rating_title
		 */
		public static final int rating_title = 2131165476;

		/** Resource ID for name: reg_address_ed_txt
		 */
		public static final int reg_address_ed_txt = 2131165302;

		/** Resource ID for name: reg_confirm_password_ed_txt
		 */
		public static final int reg_confirm_password_ed_txt = 2131165306;

		/** Resource ID for name: reg_email_ed_txt
		 */
		public static final int reg_email_ed_txt = 2131165304;

		/** Resource ID for name: reg_mobile_ed_txt
		 */
		public static final int reg_mobile_ed_txt = 2131165303;

		/** Resource ID for name: reg_name_ed_last_txt
		 */
		public static final int reg_name_ed_last_txt = 2131165301;

		/** Resource ID for name: reg_name_ed_txt
		 */
		public static final int reg_name_ed_txt = 2131165300;

		/** Resource ID for name: reg_password_ed_txt
		 */
		public static final int reg_password_ed_txt = 2131165305;

		/** Resource ID for name: reg_submit_btn
		 */
		public static final int reg_submit_btn = 2131165307;

		/** Resource ID for name: reg_title
		 */
		public static final int reg_title = 2131165299;

		/** Resource ID for name: register_title
		 */
		public static final int register_title = 2131165289;

		/** Resource ID for name: registration_cab_license_expiry_date
		 */
		public static final int registration_cab_license_expiry_date = 2131165334;

		/** Resource ID for name: registration_cab_license_issued
		 */
		public static final int registration_cab_license_issued = 2131165336;

		/** Resource ID for name: registration_cab_license_issued_dd
		 */
		public static final int registration_cab_license_issued_dd = 2131165337;

		/** Resource ID for name: registration_cab_license_number
		 */
		public static final int registration_cab_license_number = 2131165343;

		/** Resource ID for name: registration_cab_number
		 */
		public static final int registration_cab_number = 2131165330;

		/** Resource ID for name: registration_company_name
		 */
		public static final int registration_company_name = 2131165333;

		/** Resource ID for name: registration_confrimpassword
		 */
		public static final int registration_confrimpassword = 2131165350;

		/** Resource ID for name: registration_credit_card_expiry_date
		 */
		public static final int registration_credit_card_expiry_date = 2131165345;

		/** Resource ID for name: registration_credit_card_number
		 */
		public static final int registration_credit_card_number = 2131165344;

		/** Resource ID for name: registration_day_shift_dd
		 */
		public static final int registration_day_shift_dd = 2131165339;

		/** Resource ID for name: registration_driver_pic
		 */
		public static final int registration_driver_pic = 2131165352;

		/** Resource ID for name: registration_email
		 */
		public static final int registration_email = 2131165329;

		/** Resource ID for name: registration_female
		 */
		public static final int registration_female = 2131165298;

		/** Resource ID for name: registration_gender
		 */
		public static final int registration_gender = 2131165296;

		/** Resource ID for name: registration_homeaddress
		 */
		public static final int registration_homeaddress = 2131165321;

		/** Resource ID for name: registration_homeaddress_apt
		 */
		public static final int registration_homeaddress_apt = 2131165323;

		/** Resource ID for name: registration_homeaddress_city
		 */
		public static final int registration_homeaddress_city = 2131165325;

		/** Resource ID for name: registration_homeaddress_country
		 */
		public static final int registration_homeaddress_country = 2131165327;

		/** Resource ID for name: registration_homeaddress_hno
		 */
		public static final int registration_homeaddress_hno = 2131165322;

		/** Resource ID for name: registration_homeaddress_state
		 */
		public static final int registration_homeaddress_state = 2131165326;

		/** Resource ID for name: registration_homeaddress_street
		 */
		public static final int registration_homeaddress_street = 2131165324;

		/** Resource ID for name: registration_last_name
		 */
		public static final int registration_last_name = 2131165320;

		/** Resource ID for name: registration_license_pic
		 */
		public static final int registration_license_pic = 2131165353;

		/** Resource ID for name: registration_male
		 */
		public static final int registration_male = 2131165297;

		/** Resource ID for name: registration_mobile
		 */
		public static final int registration_mobile = 2131165328;

		/** Resource ID for name: registration_name
		 */
		public static final int registration_name = 2131165319;

		/** Resource ID for name: registration_next
		 */
		public static final int registration_next = 2131165354;

		/** Resource ID for name: registration_night_shift_dd
		 */
		public static final int registration_night_shift_dd = 2131165340;

		/** Resource ID for name: registration_password
		 */
		public static final int registration_password = 2131165349;

		/** Resource ID for name: registration_security_code
		 */
		public static final int registration_security_code = 2131165347;

		/** Resource ID for name: registration_select_cab_license_expiry_date
		 */
		public static final int registration_select_cab_license_expiry_date = 2131165335;

		/** Resource ID for name: registration_select_credit_card_expiry_date
		 */
		public static final int registration_select_credit_card_expiry_date = 2131165346;

		/** Resource ID for name: registration_shift_dd
		 */
		public static final int registration_shift_dd = 2131165338;

		/** Resource ID for name: registration_shift_end_time
		 */
		public static final int registration_shift_end_time = 2131165332;

		/** Resource ID for name: registration_shift_start_time
		 */
		public static final int registration_shift_start_time = 2131165331;

		/** Resource ID for name: registration_split_shift_dd
		 */
		public static final int registration_split_shift_dd = 2131165341;

		/** Resource ID for name: registration_taxi_type
		 */
		public static final int registration_taxi_type = 2131165351;

		/** Resource ID for name: registration_title
		 */
		public static final int registration_title = 2131165318;

		/** Resource ID for name: registration_username
		 */
		public static final int registration_username = 2131165348;

		/** Resource ID for name: remember_me
		 */
		public static final int remember_me = 2131165294;

		/** Resource ID for name: reminder_notification
		 */
		public static final int reminder_notification = 2131165268;

		/** Resource ID for name: requesting_trip
		 */
		public static final int requesting_trip = 2131165558;

		/** Resource ID for name: sending_arrived_request
		 */
		public static final int sending_arrived_request = 2131165510;

		/** Resource ID for name: sending_emergency
		 */
		public static final int sending_emergency = 2131165517;

		/** Resource ID for name: sending_onboard_request
		 */
		public static final int sending_onboard_request = 2131165511;

		/** Resource ID for name: sending_password
		 */
		public static final int sending_password = 2131165540;

		/** Resource ID for name: sending_response
		 */
		public static final int sending_response = 2131165518;

		/** Resource ID for name: sending_void_request
		 */
		public static final int sending_void_request = 2131165515;

		/** Resource ID for name: server_register_error
		 */
		public static final int server_register_error = 2131165257;

		/** Resource ID for name: server_registered
		 */
		public static final int server_registered = 2131165255;

		/** Resource ID for name: server_registering
		 */
		public static final int server_registering = 2131165254;

		/** Resource ID for name: server_unregister_error
		 */
		public static final int server_unregister_error = 2131165258;

		/** Resource ID for name: server_unregistered
		 */
		public static final int server_unregistered = 2131165256;

		/** Resource ID for name: shift_over
		 */
		public static final int shift_over = 2131165529;

		/** Resource ID for name: shifts
		 */
		public static final int shifts = 2131165573;

		/** Resource ID for name: sign_in_btn
		 */
		public static final int sign_in_btn = 2131165292;

		/** Resource ID for name: sign_up_btn
		 */
		public static final int sign_up_btn = 2131165293;

		/** Resource ID for name: signing_in
		 */
		public static final int signing_in = 2131165550;

		/** Resource ID for name: signingin
		 */
		public static final int signingin = 2131165295;

		/** Resource ID for name: state_hint
		 */
		public static final int state_hint = 2131165311;

		/** Resource ID for name: state_hint_txt
		 */
		public static final int state_hint_txt = 2131165404;

		/** Resource ID for name: status
		 */
		public static final int status = 2131165392;

		/** Resource ID for name: store_picture_message
		 */
		public static final int store_picture_message = 2131165185;

		/** Resource ID for name: store_picture_title
		 */
		public static final int store_picture_title = 2131165184;

		/** Resource ID for name: street_hint
		 */
		public static final int street_hint = 2131165309;

		/** Resource ID for name: street_hint_txt
		 */
		public static final int street_hint_txt = 2131165401;

		/** Resource ID for name: taxi_one
		 */
		public static final int taxi_one = 2131165414;

		/** Resource ID for name: taxi_required_txt
		 */
		public static final int taxi_required_txt = 2131165413;

		/** Resource ID for name: taxi_two
		 */
		public static final int taxi_two = 2131165415;

		/** Resource ID for name: terms_and_conditions
		 */
		public static final int terms_and_conditions = 2131165231;

		/** Resource ID for name: time_hint
		 */
		public static final int time_hint = 2131165410;

		/** Resource ID for name: trip_accepted_by_other
		 */
		public static final int trip_accepted_by_other = 2131165472;

		/** Resource ID for name: trip_accepted_by_other_driver
		 */
		public static final int trip_accepted_by_other_driver = 2131165471;

		/** Resource ID for name: trip_cancelled
		 */
		public static final int trip_cancelled = 2131165503;

		/** Resource ID for name: type_of_booking
		 */
		public static final int type_of_booking = 2131165418;

		/** Resource ID for name: unexpected_error
		 */
		public static final int unexpected_error = 2131165457;

		/** Resource ID for name: update_btn
		 */
		public static final int update_btn = 2131165394;

		/** Resource ID for name: updating_your_current_location
		 */
		public static final int updating_your_current_location = 2131165525;

		/** Resource ID for name: view_zone_select_zone
		 */
		public static final int view_zone_select_zone = 2131165426;

		/** Resource ID for name: view_zone_select_zone_txt
		 */
		public static final int view_zone_select_zone_txt = 2131165425;

		/** Resource ID for name: view_zone_title
		 */
		public static final int view_zone_title = 2131165424;

		/** Resource ID for name: void_notification
		 */
		public static final int void_notification = 2131165269;

		/** Resource ID for name: waiting_trips_bid
		 */
		public static final int waiting_trips_bid = 2131165407;

		/** Resource ID for name: waiting_trips_title
		 */
		public static final int waiting_trips_title = 2131165405;

		/** Resource ID for name: waiting_trips_type
		 */
		public static final int waiting_trips_type = 2131165406;

		/** Resource ID for name: wallet_buy_button_place_holder
		 */
		public static final int wallet_buy_button_place_holder = 2131165226;

		/** Resource ID for name: wrong_username_password
		 */
		public static final int wrong_username_password = 2131165452;

		/** Resource ID for name: yes
		 */
		public static final int yes = 2131165532;

		/** Resource ID for name: yes_btn_notification
		 */
		public static final int yes_btn_notification = 2131165265;
	}

	/** Resource IDs found in values/
	 */
	public static final class integer {
		/** Resource ID for name: google_play_services_version
		 */
		public static final int google_play_services_version = 2131427328;
	}

	/** Resource IDs found in values/
	 */
	public static final class style {
		/** Resource ID for name: autoLabelStyle
		 */
		public static final int autoLabelStyle = 2131099668;

		/** Resource ID for name: CustomAddRatingBar
		 */
		public static final int CustomAddRatingBar = 2131099674;

		/** Resource ID for name: CustomAverageRatingBar
		 */
		public static final int CustomAverageRatingBar = 2131099673;

		/** Resource ID for name: CustomRatingBar
		 */
		public static final int CustomRatingBar = 2131099672;

		/** Resource ID for name: LabelStyle
		 */
		public static final int LabelStyle = 2131099656;

		/** Resource ID for name: LabelStyleBig
		 */
		public static final int LabelStyleBig = 2131099663;

		/** Resource ID for name: LabelStyleBlack
		 */
		public static final int LabelStyleBlack = 2131099664;

		/** Resource ID for name: LabelStyleBlue
		 */
		public static final int LabelStyleBlue = 2131099666;

		/** Resource ID for name: LabelStyleDashboard
		 */
		public static final int LabelStyleDashboard = 2131099670;

		/** Resource ID for name: LabelStyleGeo
		 */
		public static final int LabelStyleGeo = 2131099662;

		/** Resource ID for name: LabelStyleLightGrey
		 */
		public static final int LabelStyleLightGrey = 2131099667;

		/** Resource ID for name: LabelStylePassengerInfo
		 */
		public static final int LabelStylePassengerInfo = 2131099657;

		/** Resource ID for name: LabelStylePassengerInfoBlue
		 */
		public static final int LabelStylePassengerInfoBlue = 2131099659;

		/** Resource ID for name: LabelStyleRed
		 */
		public static final int LabelStyleRed = 2131099665;

		/** Resource ID for name: LabelStyleWhite
		 */
		public static final int LabelStyleWhite = 2131099661;

		/** Resource ID for name: LabelStyleWhiteButtons
		 */
		public static final int LabelStyleWhiteButtons = 2131099660;

		/** Resource ID for name: LabelStyleimgbutton
		 */
		public static final int LabelStyleimgbutton = 2131099658;

		/** Resource ID for name: LinkStyle
		 */
		public static final int LinkStyle = 2131099669;

		/** Resource ID for name: Theme_AppInvite_Preview
		 */
		public static final int Theme_AppInvite_Preview = 2131099650;

		/** Resource ID for name: Theme_AppInvite_Preview_Base
		 */
		public static final int Theme_AppInvite_Preview_Base = 2131099649;

		/** Resource ID for name: Theme_IAPTheme
		 */
		public static final int Theme_IAPTheme = 2131099648;

		/** Resource ID for name: TitleStyle
		 */
		public static final int TitleStyle = 2131099655;

		/** Resource ID for name: WalletFragmentDefaultButtonTextAppearance
		 */
		public static final int WalletFragmentDefaultButtonTextAppearance = 2131099653;

		/** Resource ID for name: WalletFragmentDefaultDetailsHeaderTextAppearance
		 */
		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131099652;

		/** Resource ID for name: WalletFragmentDefaultDetailsTextAppearance
		 */
		public static final int WalletFragmentDefaultDetailsTextAppearance = 2131099651;

		/** Resource ID for name: WalletFragmentDefaultStyle
		 */
		public static final int WalletFragmentDefaultStyle = 2131099654;

		/** Resource ID for name: smallLabelStyle
		 */
		public static final int smallLabelStyle = 2131099671;
	}

	/** Resource IDs found in values/
	 */
	public static final class color {
		/** Resource ID for name: black
		 */
		public static final int black = 2131230757;

		/** Resource ID for name: common_action_bar_splitter
		 */
		public static final int common_action_bar_splitter = 2131230728;

		/** Resource ID for name: common_google_signin_btn_text_dark
		 */
		public static final int common_google_signin_btn_text_dark = 2131230767;

		/** Resource ID for name: common_google_signin_btn_text_dark_default
		 */
		public static final int common_google_signin_btn_text_dark_default = 2131230729;

		/** Resource ID for name: common_google_signin_btn_text_dark_disabled
		 */
		public static final int common_google_signin_btn_text_dark_disabled = 2131230731;

		/** Resource ID for name: common_google_signin_btn_text_dark_focused
		 */
		public static final int common_google_signin_btn_text_dark_focused = 2131230732;

		/** Resource ID for name: common_google_signin_btn_text_dark_pressed
		 */
		public static final int common_google_signin_btn_text_dark_pressed = 2131230730;

		/** Resource ID for name: common_google_signin_btn_text_light
		 */
		public static final int common_google_signin_btn_text_light = 2131230768;

		/** Resource ID for name: common_google_signin_btn_text_light_default
		 */
		public static final int common_google_signin_btn_text_light_default = 2131230733;

		/** Resource ID for name: common_google_signin_btn_text_light_disabled
		 */
		public static final int common_google_signin_btn_text_light_disabled = 2131230735;

		/** Resource ID for name: common_google_signin_btn_text_light_focused
		 */
		public static final int common_google_signin_btn_text_light_focused = 2131230736;

		/** Resource ID for name: common_google_signin_btn_text_light_pressed
		 */
		public static final int common_google_signin_btn_text_light_pressed = 2131230734;

		/** Resource ID for name: common_plus_signin_btn_text_dark
		 */
		public static final int common_plus_signin_btn_text_dark = 2131230769;

		/** Resource ID for name: common_plus_signin_btn_text_dark_default
		 */
		public static final int common_plus_signin_btn_text_dark_default = 2131230720;

		/** Resource ID for name: common_plus_signin_btn_text_dark_disabled
		 */
		public static final int common_plus_signin_btn_text_dark_disabled = 2131230722;

		/** Resource ID for name: common_plus_signin_btn_text_dark_focused
		 */
		public static final int common_plus_signin_btn_text_dark_focused = 2131230723;

		/** Resource ID for name: common_plus_signin_btn_text_dark_pressed
		 */
		public static final int common_plus_signin_btn_text_dark_pressed = 2131230721;

		/** Resource ID for name: common_plus_signin_btn_text_light
		 */
		public static final int common_plus_signin_btn_text_light = 2131230770;

		/** Resource ID for name: common_plus_signin_btn_text_light_default
		 */
		public static final int common_plus_signin_btn_text_light_default = 2131230724;

		/** Resource ID for name: common_plus_signin_btn_text_light_disabled
		 */
		public static final int common_plus_signin_btn_text_light_disabled = 2131230726;

		/** Resource ID for name: common_plus_signin_btn_text_light_focused
		 */
		public static final int common_plus_signin_btn_text_light_focused = 2131230727;

		/** Resource ID for name: common_plus_signin_btn_text_light_pressed
		 */
		public static final int common_plus_signin_btn_text_light_pressed = 2131230725;

		/** Resource ID for name: gray
		 */
		public static final int gray = 2131230758;

		/** Resource ID for name: green
		 */
		public static final int green = 2131230756;

		/** Resource ID for name: lightred
		 */
		public static final int lightred = 2131230766;

		/** Resource ID for name: login
		 */
		public static final int login = 2131230763;

		/** Resource ID for name: place_autocomplete_prediction_primary_text
		 */
		public static final int place_autocomplete_prediction_primary_text = 2131230739;

		/** Resource ID for name: place_autocomplete_prediction_primary_text_highlight
		 */
		public static final int place_autocomplete_prediction_primary_text_highlight = 2131230740;

		/** Resource ID for name: place_autocomplete_prediction_secondary_text
		 */
		public static final int place_autocomplete_prediction_secondary_text = 2131230741;

		/** Resource ID for name: place_autocomplete_search_hint
		 */
		public static final int place_autocomplete_search_hint = 2131230738;

		/** Resource ID for name: place_autocomplete_search_text
		 */
		public static final int place_autocomplete_search_text = 2131230737;

		/** Resource ID for name: place_autocomplete_separator
		 */
		public static final int place_autocomplete_separator = 2131230742;

		/** Resource ID for name: read
		 */
		public static final int read = 2131230761;

		/** Resource ID for name: red
		 */
		public static final int red = 2131230765;

		/** Resource ID for name: splash
		 */
		public static final int splash = 2131230764;

		/** Resource ID for name: unread
		 */
		public static final int unread = 2131230762;

		/** Resource ID for name: viewratings
		 */
		public static final int viewratings = 2131230759;

		/** Resource ID for name: wallet_bright_foreground_disabled_holo_light
		 */
		public static final int wallet_bright_foreground_disabled_holo_light = 2131230748;

		/** Resource ID for name: wallet_bright_foreground_holo_dark
		 */
		public static final int wallet_bright_foreground_holo_dark = 2131230743;

		/** Resource ID for name: wallet_bright_foreground_holo_light
		 */
		public static final int wallet_bright_foreground_holo_light = 2131230749;

		/** Resource ID for name: wallet_dim_foreground_disabled_holo_dark
		 */
		public static final int wallet_dim_foreground_disabled_holo_dark = 2131230745;

		/** Resource ID for name: wallet_dim_foreground_holo_dark
		 */
		public static final int wallet_dim_foreground_holo_dark = 2131230744;

		/** Resource ID for name: wallet_dim_foreground_inverse_disabled_holo_dark
		 */
		public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230747;

		/** Resource ID for name: wallet_dim_foreground_inverse_holo_dark
		 */
		public static final int wallet_dim_foreground_inverse_holo_dark = 2131230746;

		/** Resource ID for name: wallet_highlighted_text_holo_dark
		 */
		public static final int wallet_highlighted_text_holo_dark = 2131230753;

		/** Resource ID for name: wallet_highlighted_text_holo_light
		 */
		public static final int wallet_highlighted_text_holo_light = 2131230752;

		/** Resource ID for name: wallet_hint_foreground_holo_dark
		 */
		public static final int wallet_hint_foreground_holo_dark = 2131230751;

		/** Resource ID for name: wallet_hint_foreground_holo_light
		 */
		public static final int wallet_hint_foreground_holo_light = 2131230750;

		/** Resource ID for name: wallet_holo_blue_light
		 */
		public static final int wallet_holo_blue_light = 2131230754;

		/** Resource ID for name: wallet_link_text_light
		 */
		public static final int wallet_link_text_light = 2131230755;

		/** Resource ID for name: wallet_primary_text_holo_light
		 */
		public static final int wallet_primary_text_holo_light = 2131230771;

		/** Resource ID for name: wallet_secondary_text_holo_dark
		 */
		public static final int wallet_secondary_text_holo_dark = 2131230772;

		/** Resource ID for name: white
		 */
		public static final int white = 2131230760;
	}

	/** Resource IDs found in values/
	 */
	public static final class id {
		/** Resource ID for name: accidentbtn
		 */
		public static final int accidentbtn = 2131296361;

		/** Resource ID for name: addresstxt
		 */
		public static final int addresstxt = 2131296383;

		/** Resource ID for name: adjust_height
		 */
		public static final int adjust_height = 2131296263;

		/** Resource ID for name: adjust_width
		 */
		public static final int adjust_width = 2131296264;

		/** Resource ID for name: amounttxt
		 */
		public static final int amounttxt = 2131296471;

		/** Resource ID for name: android_pay
		 */
		public static final int android_pay = 2131296296;

		/** Resource ID for name: android_pay_dark
		 */
		public static final int android_pay_dark = 2131296287;

		/** Resource ID for name: android_pay_light
		 */
		public static final int android_pay_light = 2131296288;

		/** Resource ID for name: android_pay_light_with_border
		 */
		public static final int android_pay_light_with_border = 2131296289;

		/** Resource ID for name: apt_name
		 */
		public static final int apt_name = 2131296385;

		/** Resource ID for name: auto
		 */
		public static final int auto = 2131296260;

		/** Resource ID for name: averagerating
		 */
		public static final int averagerating = 2131296392;

		/** Resource ID for name: bidbtn
		 */
		public static final int bidbtn = 2131296496;

		/** Resource ID for name: book_now
		 */
		public static final int book_now = 2131296280;

		/** Resource ID for name: booking_header
		 */
		public static final int booking_header = 2131296299;

		/** Resource ID for name: bookingaddress
		 */
		public static final int bookingaddress = 2131296451;

		/** Resource ID for name: bookingdate
		 */
		public static final int bookingdate = 2131296452;

		/** Resource ID for name: bookingtime
		 */
		public static final int bookingtime = 2131296453;

		/** Resource ID for name: bottombar
		 */
		public static final int bottombar = 2131296312;

		/** Resource ID for name: bthngo
		 */
		public static final int bthngo = 2131296448;

		/** Resource ID for name: btn_accept
		 */
		public static final int btn_accept = 2131296324;

		/** Resource ID for name: btn_arrived
		 */
		public static final int btn_arrived = 2131296314;

		/** Resource ID for name: btn_callpassenger
		 */
		public static final int btn_callpassenger = 2131296304;

		/** Resource ID for name: btn_directions
		 */
		public static final int btn_directions = 2131296318;

		/** Resource ID for name: btn_done
		 */
		public static final int btn_done = 2131296316;

		/** Resource ID for name: btn_emergency
		 */
		public static final int btn_emergency = 2131296300;

		/** Resource ID for name: btn_help
		 */
		public static final int btn_help = 2131296301;

		/** Resource ID for name: btn_hide
		 */
		public static final int btn_hide = 2131296321;

		/** Resource ID for name: btn_next
		 */
		public static final int btn_next = 2131296401;

		/** Resource ID for name: btn_no_show
		 */
		public static final int btn_no_show = 2131296320;

		/** Resource ID for name: btn_onboard
		 */
		public static final int btn_onboard = 2131296315;

		/** Resource ID for name: btn_reject
		 */
		public static final int btn_reject = 2131296328;

		/** Resource ID for name: btn_void_trip
		 */
		public static final int btn_void_trip = 2131296319;

		/** Resource ID for name: btnviewratings
		 */
		public static final int btnviewratings = 2131296458;

		/** Resource ID for name: button1
		 */
		public static final int button1 = 2131296464;

		/** Resource ID for name: button2
		 */
		public static final int button2 = 2131296463;

		/** Resource ID for name: button_ok
		 */
		public static final int button_ok = 2131296462;

		/** Resource ID for name: buttons
		 */
		public static final int buttons = 2131296317;

		/** Resource ID for name: buyButton
		 */
		public static final int buyButton = 2131296276;

		/** Resource ID for name: buy_now
		 */
		public static final int buy_now = 2131296281;

		/** Resource ID for name: buy_with
		 */
		public static final int buy_with = 2131296282;

		/** Resource ID for name: buy_with_google
		 */
		public static final int buy_with_google = 2131296283;

		/** Resource ID for name: cabno
		 */
		public static final int cabno = 2131296346;

		/** Resource ID for name: camera
		 */
		public static final int camera = 2131296366;

		/** Resource ID for name: cancel_button
		 */
		public static final int cancel_button = 2131296484;

		/** Resource ID for name: cast_notification_id
		 */
		public static final int cast_notification_id = 2131296256;

		/** Resource ID for name: catagorygroup
		 */
		public static final int catagorygroup = 2131296432;

		/** Resource ID for name: centerlayout
		 */
		public static final int centerlayout = 2131296325;

		/** Resource ID for name: city_name
		 */
		public static final int city_name = 2131296382;

		/** Resource ID for name: classic
		 */
		public static final int classic = 2131296290;

		/** Resource ID for name: comment
		 */
		public static final int comment = 2131296493;

		/** Resource ID for name: comment_text
		 */
		public static final int comment_text = 2131296482;

		/** Resource ID for name: confirmpasswordtxt
		 */
		public static final int confirmpasswordtxt = 2131296387;

		/** Resource ID for name: container
		 */
		public static final int container = 2131296491;

		/** Resource ID for name: count
		 */
		public static final int count = 2131296343;

		/** Resource ID for name: country_name
		 */
		public static final int country_name = 2131296380;

		/** Resource ID for name: credit_card_expiry_date
		 */
		public static final int credit_card_expiry_date = 2131296428;

		/** Resource ID for name: custom_shift_timings
		 */
		public static final int custom_shift_timings = 2131296420;

		/** Resource ID for name: dark
		 */
		public static final int dark = 2131296261;

		/** Resource ID for name: dashboard_grid
		 */
		public static final int dashboard_grid = 2131296336;

		/** Resource ID for name: dashboard_icon
		 */
		public static final int dashboard_icon = 2131296342;

		/** Resource ID for name: dashboard_txt
		 */
		public static final int dashboard_txt = 2131296344;

		/** Resource ID for name: data2layout
		 */
		public static final int data2layout = 2131296351;

		/** Resource ID for name: data3layout
		 */
		public static final int data3layout = 2131296352;

		/** Resource ID for name: datalayout
		 */
		public static final int datalayout = 2131296349;

		/** Resource ID for name: datelayout
		 */
		public static final int datelayout = 2131296434;

		/** Resource ID for name: datewiseradio
		 */
		public static final int datewiseradio = 2131296433;

		/** Resource ID for name: directionslayouth
		 */
		public static final int directionslayouth = 2131296308;

		/** Resource ID for name: directionslayoutlinear
		 */
		public static final int directionslayoutlinear = 2131296309;

		/** Resource ID for name: donate_with
		 */
		public static final int donate_with = 2131296284;

		/** Resource ID for name: donate_with_google
		 */
		public static final int donate_with_google = 2131296285;

		/** Resource ID for name: driverlocation
		 */
		public static final int driverlocation = 2131296353;

		/** Resource ID for name: drivername
		 */
		public static final int drivername = 2131296350;

		/** Resource ID for name: drop_off_details
		 */
		public static final int drop_off_details = 2131296454;

		/** Resource ID for name: dropoffaddress
		 */
		public static final int dropoffaddress = 2131296455;

		/** Resource ID for name: dropoffdate
		 */
		public static final int dropoffdate = 2131296456;

		/** Resource ID for name: dropofftime
		 */
		public static final int dropofftime = 2131296457;

		/** Resource ID for name: ed_agreement
		 */
		public static final int ed_agreement = 2131296488;

		/** Resource ID for name: ed_cab_license_expiry_date
		 */
		public static final int ed_cab_license_expiry_date = 2131296417;

		/** Resource ID for name: ed_cab_number
		 */
		public static final int ed_cab_number = 2131296413;

		/** Resource ID for name: ed_company_name
		 */
		public static final int ed_company_name = 2131296414;

		/** Resource ID for name: ed_confirmpassword
		 */
		public static final int ed_confirmpassword = 2131296411;

		/** Resource ID for name: ed_credit_card_expiry_date
		 */
		public static final int ed_credit_card_expiry_date = 2131296429;

		/** Resource ID for name: ed_credit_card_number1
		 */
		public static final int ed_credit_card_number1 = 2131296423;

		/** Resource ID for name: ed_credit_card_number2
		 */
		public static final int ed_credit_card_number2 = 2131296424;

		/** Resource ID for name: ed_credit_card_number3
		 */
		public static final int ed_credit_card_number3 = 2131296425;

		/** Resource ID for name: ed_credit_card_number4
		 */
		public static final int ed_credit_card_number4 = 2131296426;

		/** Resource ID for name: ed_date
		 */
		public static final int ed_date = 2131296435;

		/** Resource ID for name: ed_date_week
		 */
		public static final int ed_date_week = 2131296439;

		/** Resource ID for name: ed_email
		 */
		public static final int ed_email = 2131296409;

		/** Resource ID for name: ed_home_address_apt
		 */
		public static final int ed_home_address_apt = 2131296408;

		/** Resource ID for name: ed_home_address_city
		 */
		public static final int ed_home_address_city = 2131296398;

		/** Resource ID for name: ed_home_address_country
		 */
		public static final int ed_home_address_country = 2131296396;

		/** Resource ID for name: ed_home_address_hno
		 */
		public static final int ed_home_address_hno = 2131296405;

		/** Resource ID for name: ed_home_address_state
		 */
		public static final int ed_home_address_state = 2131296397;

		/** Resource ID for name: ed_home_address_street
		 */
		public static final int ed_home_address_street = 2131296407;

		/** Resource ID for name: ed_last_name
		 */
		public static final int ed_last_name = 2131296404;

		/** Resource ID for name: ed_license_number
		 */
		public static final int ed_license_number = 2131296415;

		/** Resource ID for name: ed_mobile_number
		 */
		public static final int ed_mobile_number = 2131296406;

		/** Resource ID for name: ed_name
		 */
		public static final int ed_name = 2131296403;

		/** Resource ID for name: ed_password
		 */
		public static final int ed_password = 2131296410;

		/** Resource ID for name: ed_security_code
		 */
		public static final int ed_security_code = 2131296427;

		/** Resource ID for name: ed_taxi_type
		 */
		public static final int ed_taxi_type = 2131296399;

		/** Resource ID for name: emailtxt
		 */
		public static final int emailtxt = 2131296358;

		/** Resource ID for name: emergenctlistlayout
		 */
		public static final int emergenctlistlayout = 2131296348;

		/** Resource ID for name: emergency_cancel
		 */
		public static final int emergency_cancel = 2131296313;

		/** Resource ID for name: emergency_cancell
		 */
		public static final int emergency_cancell = 2131296340;

		/** Resource ID for name: emergencyaddress
		 */
		public static final int emergencyaddress = 2131296345;

		/** Resource ID for name: emergencylayout
		 */
		public static final int emergencylayout = 2131296311;

		/** Resource ID for name: exp_list_faq
		 */
		public static final int exp_list_faq = 2131296355;

		/** Resource ID for name: faqchildtxt
		 */
		public static final int faqchildtxt = 2131296356;

		/** Resource ID for name: faqgrouptxt
		 */
		public static final int faqgrouptxt = 2131296357;

		/** Resource ID for name: forgotpassword
		 */
		public static final int forgotpassword = 2131296372;

		/** Resource ID for name: frame
		 */
		public static final int frame = 2131296459;

		/** Resource ID for name: frameLayout1
		 */
		public static final int frameLayout1 = 2131296341;

		/** Resource ID for name: freezonetxt
		 */
		public static final int freezonetxt = 2131296360;

		/** Resource ID for name: fromtxt
		 */
		public static final int fromtxt = 2131296467;

		/** Resource ID for name: gallery
		 */
		public static final int gallery = 2131296365;

		/** Resource ID for name: geolocate
		 */
		public static final int geolocate = 2131296334;

		/** Resource ID for name: google_wallet_classic
		 */
		public static final int google_wallet_classic = 2131296291;

		/** Resource ID for name: google_wallet_grayscale
		 */
		public static final int google_wallet_grayscale = 2131296292;

		/** Resource ID for name: google_wallet_monochrome
		 */
		public static final int google_wallet_monochrome = 2131296293;

		/** Resource ID for name: grayscale
		 */
		public static final int grayscale = 2131296294;

		/** Resource ID for name: heading
		 */
		public static final int heading = 2131296333;

		/** Resource ID for name: hide
		 */
		public static final int hide = 2131296363;

		/** Resource ID for name: holo_dark
		 */
		public static final int holo_dark = 2131296270;

		/** Resource ID for name: holo_light
		 */
		public static final int holo_light = 2131296271;

		/** Resource ID for name: hybrid
		 */
		public static final int hybrid = 2131296266;

		/** Resource ID for name: iagree
		 */
		public static final int iagree = 2131296485;

		/** Resource ID for name: icon_only
		 */
		public static final int icon_only = 2131296257;

		/** Resource ID for name: imageView1
		 */
		public static final int imageView1 = 2131296335;

		/** Resource ID for name: img_date
		 */
		public static final int img_date = 2131296436;

		/** Resource ID for name: img_date_week
		 */
		public static final int img_date_week = 2131296440;

		/** Resource ID for name: infolayout
		 */
		public static final int infolayout = 2131296302;

		/** Resource ID for name: item
		 */
		public static final int item = 2131296490;

		/** Resource ID for name: last_nametxt
		 */
		public static final int last_nametxt = 2131296379;

		/** Resource ID for name: license_expiry_date
		 */
		public static final int license_expiry_date = 2131296416;

		/** Resource ID for name: license_pic
		 */
		public static final int license_pic = 2131296393;

		/** Resource ID for name: light
		 */
		public static final int light = 2131296262;

		/** Resource ID for name: linearLayout1
		 */
		public static final int linearLayout1 = 2131296368;

		/** Resource ID for name: list_free_zones_trips
		 */
		public static final int list_free_zones_trips = 2131296497;

		/** Resource ID for name: list_my_trips
		 */
		public static final int list_my_trips = 2131296430;

		/** Resource ID for name: list_payments
		 */
		public static final int list_payments = 2131296465;

		/** Resource ID for name: list_waiting_trips
		 */
		public static final int list_waiting_trips = 2131296494;

		/** Resource ID for name: logo_only
		 */
		public static final int logo_only = 2131296286;

		/** Resource ID for name: main
		 */
		public static final int main = 2131296367;

		/** Resource ID for name: mainLayout
		 */
		public static final int mainLayout = 2131296364;

		/** Resource ID for name: maindashboard
		 */
		public static final int maindashboard = 2131296332;

		/** Resource ID for name: map
		 */
		public static final int map = 2131296310;

		/** Resource ID for name: mapbtn
		 */
		public static final int mapbtn = 2131296354;

		/** Resource ID for name: maplayout
		 */
		public static final int maplayout = 2131296331;

		/** Resource ID for name: match_parent
		 */
		public static final int match_parent = 2131296278;

		/** Resource ID for name: menu_settings
		 */
		public static final int menu_settings = 2131296498;

		/** Resource ID for name: message
		 */
		public static final int message = 2131296489;

		/** Resource ID for name: monochrome
		 */
		public static final int monochrome = 2131296295;

		/** Resource ID for name: monthlayout
		 */
		public static final int monthlayout = 2131296442;

		/** Resource ID for name: monthwiseradio
		 */
		public static final int monthwiseradio = 2131296441;

		/** Resource ID for name: msg
		 */
		public static final int msg = 2131296461;

		/** Resource ID for name: name
		 */
		public static final int name = 2131296369;

		/** Resource ID for name: nametxt
		 */
		public static final int nametxt = 2131296378;

		/** Resource ID for name: none
		 */
		public static final int none = 2131296265;

		/** Resource ID for name: norating
		 */
		public static final int norating = 2131296460;

		/** Resource ID for name: normal
		 */
		public static final int normal = 2131296267;

		/** Resource ID for name: numbertxt
		 */
		public static final int numbertxt = 2131296386;

		/** Resource ID for name: ok_button
		 */
		public static final int ok_button = 2131296483;

		/** Resource ID for name: passengeraddress
		 */
		public static final int passengeraddress = 2131296303;

		/** Resource ID for name: passengername
		 */
		public static final int passengername = 2131296305;

		/** Resource ID for name: passwordtxt
		 */
		public static final int passwordtxt = 2131296370;

		/** Resource ID for name: paymentdatetxt
		 */
		public static final int paymentdatetxt = 2131296472;

		/** Resource ID for name: paymentstatus
		 */
		public static final int paymentstatus = 2131296468;

		/** Resource ID for name: paymenttype
		 */
		public static final int paymenttype = 2131296306;

		/** Resource ID for name: place_autocomplete_clear_button
		 */
		public static final int place_autocomplete_clear_button = 2131296475;

		/** Resource ID for name: place_autocomplete_powered_by_google
		 */
		public static final int place_autocomplete_powered_by_google = 2131296477;

		/** Resource ID for name: place_autocomplete_prediction_primary_text
		 */
		public static final int place_autocomplete_prediction_primary_text = 2131296479;

		/** Resource ID for name: place_autocomplete_prediction_secondary_text
		 */
		public static final int place_autocomplete_prediction_secondary_text = 2131296480;

		/** Resource ID for name: place_autocomplete_progress
		 */
		public static final int place_autocomplete_progress = 2131296478;

		/** Resource ID for name: place_autocomplete_search_button
		 */
		public static final int place_autocomplete_search_button = 2131296473;

		/** Resource ID for name: place_autocomplete_search_input
		 */
		public static final int place_autocomplete_search_input = 2131296474;

		/** Resource ID for name: place_autocomplete_separator
		 */
		public static final int place_autocomplete_separator = 2131296476;

		/** Resource ID for name: policeridebtn
		 */
		public static final int policeridebtn = 2131296362;

		/** Resource ID for name: production
		 */
		public static final int production = 2131296272;

		/** Resource ID for name: progressBar1
		 */
		public static final int progressBar1 = 2131296326;

		/** Resource ID for name: progressbardriver
		 */
		public static final int progressbardriver = 2131296394;

		/** Resource ID for name: progressbarlicnse
		 */
		public static final int progressbarlicnse = 2131296391;

		/** Resource ID for name: radiofemale
		 */
		public static final int radiofemale = 2131296377;

		/** Resource ID for name: radiogroupgender
		 */
		public static final int radiogroupgender = 2131296375;

		/** Resource ID for name: radiogroupgender1
		 */
		public static final int radiogroupgender1 = 2131296486;

		/** Resource ID for name: radiogroupgender2
		 */
		public static final int radiogroupgender2 = 2131296487;

		/** Resource ID for name: radiomale
		 */
		public static final int radiomale = 2131296376;

		/** Resource ID for name: ratingBar
		 */
		public static final int ratingBar = 2131296492;

		/** Resource ID for name: ratingBar1
		 */
		public static final int ratingBar1 = 2131296481;

		/** Resource ID for name: register_btn
		 */
		public static final int register_btn = 2131296388;

		/** Resource ID for name: registration_submit
		 */
		public static final int registration_submit = 2131296412;

		/** Resource ID for name: remeberme
		 */
		public static final int remeberme = 2131296371;

		/** Resource ID for name: sandbox
		 */
		public static final int sandbox = 2131296273;

		/** Resource ID for name: satellite
		 */
		public static final int satellite = 2131296268;

		/** Resource ID for name: scrl
		 */
		public static final int scrl = 2131296402;

		/** Resource ID for name: scroll
		 */
		public static final int scroll = 2131296431;

		/** Resource ID for name: scrollView1
		 */
		public static final int scrollView1 = 2131296389;

		/** Resource ID for name: selectionDetails
		 */
		public static final int selectionDetails = 2131296277;

		/** Resource ID for name: selectzone
		 */
		public static final int selectzone = 2131296330;

		/** Resource ID for name: shift_end_time
		 */
		public static final int shift_end_time = 2131296422;

		/** Resource ID for name: shift_start_time
		 */
		public static final int shift_start_time = 2131296421;

		/** Resource ID for name: signin_btn1
		 */
		public static final int signin_btn1 = 2131296373;

		/** Resource ID for name: signup_btn1
		 */
		public static final int signup_btn1 = 2131296374;

		/** Resource ID for name: slide
		 */
		public static final int slide = 2131296297;

		/** Resource ID for name: spin_license_issued
		 */
		public static final int spin_license_issued = 2131296418;

		/** Resource ID for name: spin_month_2
		 */
		public static final int spin_month_2 = 2131296443;

		/** Resource ID for name: spin_shift
		 */
		public static final int spin_shift = 2131296419;

		/** Resource ID for name: spin_taxi_type
		 */
		public static final int spin_taxi_type = 2131296400;

		/** Resource ID for name: spin_year_2
		 */
		public static final int spin_year_2 = 2131296444;

		/** Resource ID for name: spin_year_3
		 */
		public static final int spin_year_3 = 2131296447;

		/** Resource ID for name: spinlayout
		 */
		public static final int spinlayout = 2131296329;

		/** Resource ID for name: standard
		 */
		public static final int standard = 2131296258;

		/** Resource ID for name: state_name
		 */
		public static final int state_name = 2131296381;

		/** Resource ID for name: status
		 */
		public static final int status = 2131296450;

		/** Resource ID for name: statusimg
		 */
		public static final int statusimg = 2131296449;

		/** Resource ID for name: statuslayout
		 */
		public static final int statuslayout = 2131296338;

		/** Resource ID for name: street_name
		 */
		public static final int street_name = 2131296384;

		/** Resource ID for name: strict_sandbox
		 */
		public static final int strict_sandbox = 2131296274;

		/** Resource ID for name: submit_btn
		 */
		public static final int submit_btn = 2131296359;

		/** Resource ID for name: terms
		 */
		public static final int terms = 2131296337;

		/** Resource ID for name: terrain
		 */
		public static final int terrain = 2131296269;

		/** Resource ID for name: test
		 */
		public static final int test = 2131296275;

		/** Resource ID for name: text
		 */
		public static final int text = 2131296466;

		/** Resource ID for name: textView1
		 */
		public static final int textView1 = 2131296322;

		/** Resource ID for name: textView2
		 */
		public static final int textView2 = 2131296323;

		/** Resource ID for name: time
		 */
		public static final int time = 2131296327;

		/** Resource ID for name: timestamp
		 */
		public static final int timestamp = 2131296307;

		/** Resource ID for name: title
		 */
		public static final int title = 2131296347;

		/** Resource ID for name: topbar
		 */
		public static final int topbar = 2131296298;

		/** Resource ID for name: totxt
		 */
		public static final int totxt = 2131296469;

		/** Resource ID for name: transactionid
		 */
		public static final int transactionid = 2131296470;

		/** Resource ID for name: txt_status
		 */
		public static final int txt_status = 2131296339;

		/** Resource ID for name: user_pic
		 */
		public static final int user_pic = 2131296390;

		/** Resource ID for name: waitingtriptxt
		 */
		public static final int waitingtriptxt = 2131296495;

		/** Resource ID for name: weeklayout
		 */
		public static final int weeklayout = 2131296438;

		/** Resource ID for name: weekwiseradio
		 */
		public static final int weekwiseradio = 2131296437;

		/** Resource ID for name: wide
		 */
		public static final int wide = 2131296259;

		/** Resource ID for name: wrap_content
		 */
		public static final int wrap_content = 2131296279;

		/** Resource ID for name: xyz
		 */
		public static final int xyz = 2131296395;

		/** Resource ID for name: yearlayout
		 */
		public static final int yearlayout = 2131296446;

		/** Resource ID for name: yearwiseradio
		 */
		public static final int yearwiseradio = 2131296445;
	}

	/** Resource IDs found in raw/
	 */
	public static final class raw {
		/** Resource ID for name: gtm_analytics
		 */
		public static final int gtm_analytics = 2131034112;
	}

	/** Resource IDs found in values/
	 */
	public static final class dimen {
		/** Resource ID for name: place_autocomplete_button_padding
		 */
		public static final int place_autocomplete_button_padding = 2131361792;

		/** Resource ID for name: place_autocomplete_powered_by_google_height
		 */
		public static final int place_autocomplete_powered_by_google_height = 2131361800;

		/** Resource ID for name: place_autocomplete_powered_by_google_start
		 */
		public static final int place_autocomplete_powered_by_google_start = 2131361801;

		/** Resource ID for name: place_autocomplete_prediction_height
		 */
		public static final int place_autocomplete_prediction_height = 2131361795;

		/** Resource ID for name: place_autocomplete_prediction_horizontal_margin
		 */
		public static final int place_autocomplete_prediction_horizontal_margin = 2131361796;

		/** Resource ID for name: place_autocomplete_prediction_primary_text
		 */
		public static final int place_autocomplete_prediction_primary_text = 2131361797;

		/** Resource ID for name: place_autocomplete_prediction_secondary_text
		 */
		public static final int place_autocomplete_prediction_secondary_text = 2131361798;

		/** Resource ID for name: place_autocomplete_progress_horizontal_margin
		 */
		public static final int place_autocomplete_progress_horizontal_margin = 2131361794;

		/** Resource ID for name: place_autocomplete_progress_size
		 */
		public static final int place_autocomplete_progress_size = 2131361793;

		/** Resource ID for name: place_autocomplete_separator_start
		 */
		public static final int place_autocomplete_separator_start = 2131361799;
	}

	/** Resource IDs found in styleable
	 */
	public static final class styleable {
		/** Attribute name: adSize
		 */
		public static final int AdsAttrs_adSize = 0;

		/** Attribute name: adSizes
		 */
		public static final int AdsAttrs_adSizes = 1;

		/** Attribute name: adUnitId
		 */
		public static final int AdsAttrs_adUnitId = 2;

		/** Attribute name: windowTransitionStyle
		 */
		public static final int CustomWalletTheme_windowTransitionStyle = 0;

		/** Attribute name: circleCrop
		 */
		public static final int LoadingImageView_circleCrop = 2;

		/** Attribute name: imageAspectRatio
		 */
		public static final int LoadingImageView_imageAspectRatio = 1;

		/** Attribute name: imageAspectRatioAdjust
		 */
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;

		/** Attribute name: ambientEnabled
		 */
		public static final int MapAttrs_ambientEnabled = 16;

		/** Attribute name: cameraBearing
		 */
		public static final int MapAttrs_cameraBearing = 1;

		/** Attribute name: cameraTargetLat
		 */
		public static final int MapAttrs_cameraTargetLat = 2;

		/** Attribute name: cameraTargetLng
		 */
		public static final int MapAttrs_cameraTargetLng = 3;

		/** Attribute name: cameraTilt
		 */
		public static final int MapAttrs_cameraTilt = 4;

		/** Attribute name: cameraZoom
		 */
		public static final int MapAttrs_cameraZoom = 5;

		/** Attribute name: liteMode
		 */
		public static final int MapAttrs_liteMode = 6;

		/** Attribute name: mapType
		 */
		public static final int MapAttrs_mapType = 0;

		/** Attribute name: uiCompass
		 */
		public static final int MapAttrs_uiCompass = 7;

		/** Attribute name: uiMapToolbar
		 */
		public static final int MapAttrs_uiMapToolbar = 15;

		/** Attribute name: uiRotateGestures
		 */
		public static final int MapAttrs_uiRotateGestures = 8;

		/** Attribute name: uiScrollGestures
		 */
		public static final int MapAttrs_uiScrollGestures = 9;

		/** Attribute name: uiTiltGestures
		 */
		public static final int MapAttrs_uiTiltGestures = 10;

		/** Attribute name: uiZoomControls
		 */
		public static final int MapAttrs_uiZoomControls = 11;

		/** Attribute name: uiZoomGestures
		 */
		public static final int MapAttrs_uiZoomGestures = 12;

		/** Attribute name: useViewLifecycle
		 */
		public static final int MapAttrs_useViewLifecycle = 13;

		/** Attribute name: zOrderOnTop
		 */
		public static final int MapAttrs_zOrderOnTop = 14;

		/** Attribute name: buttonSize
		 */
		public static final int SignInButton_buttonSize = 0;

		/** Attribute name: colorScheme
		 */
		public static final int SignInButton_colorScheme = 1;

		/** Attribute name: scopeUris
		 */
		public static final int SignInButton_scopeUris = 2;

		/** Attribute name: appTheme
		 */
		public static final int WalletFragmentOptions_appTheme = 0;

		/** Attribute name: environment
		 */
		public static final int WalletFragmentOptions_environment = 1;

		/** Attribute name: fragmentMode
		 */
		public static final int WalletFragmentOptions_fragmentMode = 3;

		/** Attribute name: fragmentStyle
		 */
		public static final int WalletFragmentOptions_fragmentStyle = 2;

		/** Attribute name: buyButtonAppearance
		 */
		public static final int WalletFragmentStyle_buyButtonAppearance = 3;

		/** Attribute name: buyButtonHeight
		 */
		public static final int WalletFragmentStyle_buyButtonHeight = 0;

		/** Attribute name: buyButtonText
		 */
		public static final int WalletFragmentStyle_buyButtonText = 2;

		/** Attribute name: buyButtonWidth
		 */
		public static final int WalletFragmentStyle_buyButtonWidth = 1;

		/** Attribute name: maskedWalletDetailsBackground
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;

		/** Attribute name: maskedWalletDetailsButtonBackground
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;

		/** Attribute name: maskedWalletDetailsButtonTextAppearance
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;

		/** Attribute name: maskedWalletDetailsHeaderTextAppearance
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;

		/** Attribute name: maskedWalletDetailsLogoImageType
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

		/** Attribute name: maskedWalletDetailsLogoTextColor
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

		/** Attribute name: maskedWalletDetailsTextAppearance
		 */
		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;

		public static final int[] AdsAttrs = {
			0x7f010000,
			0x7f010001,
			0x7f010002
		};

		public static final int[] CustomWalletTheme = {
			0x7f010029
		};

		public static final int[] LoadingImageView = {
			0x7f010006,
			0x7f010007,
			0x7f010008
		};

		public static final int[] MapAttrs = {
			0x7f010009,
			0x7f01000a,
			0x7f01000b,
			0x7f01000c,
			0x7f01000d,
			0x7f01000e,
			0x7f01000f,
			0x7f010010,
			0x7f010011,
			0x7f010012,
			0x7f010013,
			0x7f010014,
			0x7f010015,
			0x7f010016,
			0x7f010017,
			0x7f010018,
			0x7f010019
		};

		public static final int[] SignInButton = {
			0x7f010003,
			0x7f010004,
			0x7f010005
		};

		/** 		Attributes that can be used with a WalletFragmentOptions.
		*/
		public static final int[] WalletFragmentOptions = {
			0x7f01001a,
			0x7f01001b,
			0x7f01001c,
			0x7f01001d
		};

		/** 		Style for a WalletFragment.
		*/
		public static final int[] WalletFragmentStyle = {
			0x7f01001e,
			0x7f01001f,
			0x7f010020,
			0x7f010021,
			0x7f010022,
			0x7f010023,
			0x7f010024,
			0x7f010025,
			0x7f010026,
			0x7f010027,
			0x7f010028
		};
	}

	public static final class attr {
		/** 	attr declaration
		 */
		public static final int adSize = 2130771968;

		/** 	attr declaration
		 */
		public static final int adSizes = 2130771969;

		/** 	attr declaration
		 */
		public static final int adUnitId = 2130771970;

		/** 	attr declaration
		 */
		public static final int ambientEnabled = 2130771993;

		/** 	attr declaration
		 */
		public static final int appTheme = 2130771994;

		/** 	attr declaration
		 */
		public static final int buttonSize = 2130771971;

		/** 	attr declaration
		 */
		public static final int buyButtonAppearance = 2130772001;

		/** 	attr declaration
		 */
		public static final int buyButtonHeight = 2130771998;

		/** 	attr declaration
		 */
		public static final int buyButtonText = 2130772000;

		/** 	attr declaration
		 */
		public static final int buyButtonWidth = 2130771999;

		/** 	attr declaration
		 */
		public static final int cameraBearing = 2130771978;

		/** 	attr declaration
		 */
		public static final int cameraTargetLat = 2130771979;

		/** 	attr declaration
		 */
		public static final int cameraTargetLng = 2130771980;

		/** 	attr declaration
		 */
		public static final int cameraTilt = 2130771981;

		/** 	attr declaration
		 */
		public static final int cameraZoom = 2130771982;

		/** 	attr declaration
		 */
		public static final int circleCrop = 2130771976;

		/** 	attr declaration
		 */
		public static final int colorScheme = 2130771972;

		/** 	attr declaration
		 */
		public static final int environment = 2130771995;

		/** 	attr declaration
		 */
		public static final int fragmentMode = 2130771997;

		/** 	attr declaration
		 */
		public static final int fragmentStyle = 2130771996;

		/** 	attr declaration
		 */
		public static final int imageAspectRatio = 2130771975;

		/** 	attr declaration
		 */
		public static final int imageAspectRatioAdjust = 2130771974;

		/** 	attr declaration
		 */
		public static final int liteMode = 2130771983;

		/** 	attr declaration
		 */
		public static final int mapType = 2130771977;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsBackground = 2130772004;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsButtonBackground = 2130772006;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsButtonTextAppearance = 2130772005;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsHeaderTextAppearance = 2130772003;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsLogoImageType = 2130772008;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsLogoTextColor = 2130772007;

		/** 	attr declaration
		 */
		public static final int maskedWalletDetailsTextAppearance = 2130772002;

		/** 	attr declaration
		 */
		public static final int scopeUris = 2130771973;

		/** 	attr declaration
		 */
		public static final int uiCompass = 2130771984;

		/** 	attr declaration
		 */
		public static final int uiMapToolbar = 2130771992;

		/** 	attr declaration
		 */
		public static final int uiRotateGestures = 2130771985;

		/** 	attr declaration
		 */
		public static final int uiScrollGestures = 2130771986;

		/** 	attr declaration
		 */
		public static final int uiTiltGestures = 2130771987;

		/** 	attr declaration
		 */
		public static final int uiZoomControls = 2130771988;

		/** 	attr declaration
		 */
		public static final int uiZoomGestures = 2130771989;

		/** 	attr declaration
		 */
		public static final int useViewLifecycle = 2130771990;

		/** 	attr declaration
		 */
		public static final int windowTransitionStyle = 2130772009;

		/** 	attr declaration
		 */
		public static final int zOrderOnTop = 2130771991;
	}

	/** Resource IDs found in anim/
	 */
	public static final class anim {
		/** 	anim declaration
		 */
		public static final int alpha = 2130968576;

		/** 	anim declaration
		 */
		public static final int alpha1 = 2130968577;

		/** 	anim declaration
		 */
		public static final int cycle_7 = 2130968578;

		/** 	anim declaration
		 */
		public static final int fade = 2130968579;

		/** 	anim declaration
		 */
		public static final int hold = 2130968580;

		/** 	anim declaration
		 */
		public static final int hyperspace_in = 2130968581;

		/** 	anim declaration
		 */
		public static final int hyperspace_out = 2130968582;

		/** 	anim declaration
		 */
		public static final int layout_animation_row_left_slide = 2130968583;

		/** 	anim declaration
		 */
		public static final int layout_animation_row_right_slide = 2130968584;

		/** 	anim declaration
		 */
		public static final int layout_animation_table = 2130968585;

		/** 	anim declaration
		 */
		public static final int layout_bottom_to_top_slide = 2130968586;

		/** 	anim declaration
		 */
		public static final int layout_grid_fade = 2130968587;

		/** 	anim declaration
		 */
		public static final int layout_grid_inverse_fade = 2130968588;

		/** 	anim declaration
		 */
		public static final int layout_random_fade = 2130968589;

		/** 	anim declaration
		 */
		public static final int layout_wave_scale = 2130968590;

		/** 	anim declaration
		 */
		public static final int push_down_in = 2130968591;

		/** 	anim declaration
		 */
		public static final int push_down_out = 2130968592;

		/** 	anim declaration
		 */
		public static final int push_left_in = 2130968593;

		/** 	anim declaration
		 */
		public static final int push_left_out = 2130968594;

		/** 	anim declaration
		 */
		public static final int push_up_in = 2130968595;

		/** 	anim declaration
		 */
		public static final int push_up_out = 2130968596;

		/** 	anim declaration
		 */
		public static final int shake = 2130968597;

		/** 	anim declaration
		 */
		public static final int slide_in_bottom = 2130968598;

		/** 	anim declaration
		 */
		public static final int slide_in_left = 2130968599;

		/** 	anim declaration
		 */
		public static final int slide_in_right = 2130968600;

		/** 	anim declaration
		 */
		public static final int slide_in_top = 2130968601;

		/** 	anim declaration
		 */
		public static final int slide_left = 2130968602;

		/** 	anim declaration
		 */
		public static final int slide_out_bottom = 2130968603;

		/** 	anim declaration
		 */
		public static final int slide_out_left = 2130968604;

		/** 	anim declaration
		 */
		public static final int slide_out_right = 2130968605;

		/** 	anim declaration
		 */
		public static final int slide_out_top = 2130968606;

		/** 	anim declaration
		 */
		public static final int slide_right = 2130968607;

		/** 	anim declaration
		 */
		public static final int slide_top_to_bottom = 2130968608;

		/** 	anim declaration
		 */
		public static final int wave_scale = 2130968609;

		/** 	anim declaration
		 */
		public static final int zoom_enter = 2130968610;

		/** 	anim declaration
		 */
		public static final int zoom_exit = 2130968611;
	}

	/** Resource IDs found in menu/
	 */
	public static final class menu {
		/** 	menu declaration
		 */
		public static final int activity_main = 2131492864;
	}
}
