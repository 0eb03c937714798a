/*
 * Stand-in for the eCab dispatch server and for the Google web APIs the driver app calls
 * (geocode, place text search, directions), which can't be had here. One program on the JDK
 * alone: state lives in memory, seeded from data.txt beside it; pushes that the real server
 * would send through Google's push service are kept in an outbox for each registration id.
 * Endpoints, passenger and office actions: README.md beside this file.
 *
 * Run: java stubs/server/DispatchServer.java stubs/server/data.txt [keystore.jks]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DispatchServer {

    static final String PASSWORD = "changeit";
    static final String HOST = "www.dispatch-service.example";

    interface Route {
        Object handle(Map<String, String> request) throws Exception;
    }

    /** Seeded and stored records by kind: driver, country, state, city, cab, shift, zone, ... */
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** Pushes waiting for the push service, by registration id. */
    final Map<String, List<String>> outbox = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    /** Drivers' and licences' pictures, by path ("files/img/user/<id>.png", "files/img/license/<id>.png"). */
    final Map<String, byte[]> images = new HashMap<>();
    int lastId = 1000;

    public static void main(String[] args) throws Exception {
        DispatchServer server = new DispatchServer();
        server.load(args[0]);
        for (Map<String, String> driver : server.table("driver")) {
            server.picture(driver, "image", "files/img/user/", driver.get("image"));
            server.picture(driver, "license_img", "files/img/license/", driver.get("license_img"));
        }
        server.routes();
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 50);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        if (args.length > 1) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(tls(args[1])));
            https.createContext("/", server::serve);
            https.setExecutor(Executors.newFixedThreadPool(4));
            https.start();
        }
        System.out.println("Dispatch server listening on :80" + (args.length > 1 ? " and :443" : ""));
    }

    static SSLContext tls(String keystore) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** data.txt: one record a line, "kind|key=value|key=value"; # starts a comment. */
    void load(String file) throws Exception {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|");
            Map<String, String> record = new LinkedHashMap<>();
            for (int i = 1; i < fields.length; i++) {
                int eq = fields[i].indexOf('=');
                record.put(fields[i].substring(0, eq).trim(), fields[i].substring(eq + 1).trim());
            }
            table(fields[0].trim()).add(record);
        }
    }

    List<Map<String, String>> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    Map<String, String> find(String kind, String key, String value) {
        for (Map<String, String> record : table(kind)) {
            if (value != null && value.equalsIgnoreCase(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    List<Map<String, String>> where(String kind, String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> record : table(kind)) {
            if (value != null && value.equals(record.get(key))) {
                found.add(record);
            }
        }
        return found;
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    void serve(HttpExchange exchange) {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> request = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                request.putAll(Json.parseObject(body));
            }
            Route route = routes.get(path);
            int slash = path.lastIndexOf('/');
            if (route == null && slash > 0) {
                // a route named with a trailing "/" takes the path's last part as its id
                route = routes.get(path.substring(0, slash + 1));
                request.put("id", path.substring(slash + 1));
            }
            Object reply;
            byte[] image = images.get(path);
            if (image != null) {
                // As plain bytes: URL.getContent on the JVM turns image types into AWT images.
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                return;
            }
            if (route == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
                return;
            }
            synchronized (this) {
                reply = route.handle(request);
            }
            if (reply instanceof String) {
                send(exchange, 200, "text/html; charset=utf-8", (String) reply);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", Json.write(reply));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
                // the client has gone
            }
        }
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> reply(String response, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("response", response);
        reply.put("message", message);
        return reply;
    }

    static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(key, value);
        return reply;
    }

    /** Only the named keys of each record, as a list for a reply. */
    static List<Map<String, String>> pick(List<Map<String, String>> records, String... keys) {
        List<Map<String, String>> picked = new ArrayList<>();
        for (Map<String, String> record : records) {
            Map<String, String> item = new LinkedHashMap<>();
            for (String key : keys) {
                item.put(key, record.getOrDefault(key, ""));
            }
            picked.add(item);
        }
        return picked;
    }

    void push(Map<String, String> driver, String message) {
        outbox.computeIfAbsent(driver.getOrDefault("registration_id", ""), k -> new ArrayList<>()).add(message);
    }

    Map<String, String> driver(Map<String, String> request, String key) {
        return find("driver", "id", request.get(key));
    }

    // ---------------------------------------------------------------- shifts and zones

    /** "1" while the driver's shift runs now (an end before the start runs past midnight). */
    static String shiftStatus(Map<String, String> driver) {
        try {
            LocalTime start = LocalTime.parse(driver.get("shift_start_time"));
            LocalTime end = LocalTime.parse(driver.get("shift_end_time"));
            LocalTime now = LocalTime.now();
            boolean on = start.isBefore(end) ? !now.isBefore(start) && now.isBefore(end)
                    : start.isAfter(end) && (!now.isBefore(start) || now.isBefore(end));
            return on ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /** The zones of the driver's home city. */
    List<Map<String, String>> zonesOf(Map<String, String> driver) {
        return where("zone", "city_id", driver.get("res_city"));
    }

    /** Whether lat,lng lies inside the zone's outline "lng lat, lng lat, ...". */
    static boolean inside(Map<String, String> zone, String lat, String lng) {
        double y, x;
        try {
            y = Double.parseDouble(lat);
            x = Double.parseDouble(lng);
        } catch (Exception e) {
            return false;
        }
        String[] corners = zone.get("latlng").split(",");
        boolean in = false;
        for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
            String[] a = corners[i].trim().split(" "), b = corners[j].trim().split(" ");
            double xi = Double.parseDouble(a[0]), yi = Double.parseDouble(a[1]);
            double xj = Double.parseDouble(b[0]), yj = Double.parseDouble(b[1]);
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    /** Signed-in drivers whose last position lies in the zone. */
    List<Map<String, String>> driversIn(Map<String, String> zone) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> driver : table("driver")) {
            if ("1".equals(driver.get("logged_in")) && inside(zone, driver.get("lat"), driver.get("lng"))) {
                found.add(driver);
            }
        }
        return found;
    }

    /** Bookings still waiting for a driver whose pickup lies in the zone. */
    List<Map<String, String>> waitingIn(Map<String, String> zone) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> booking : where("booking", "status", "waiting")) {
            if (inside(zone, booking.get("pickup_lat"), booking.get("pickup_lng"))) {
                found.add(booking);
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        routes.put("users/country", r -> wrap("countries", pick(table("country"), "id", "name")));
        routes.put("users/state", r -> wrap("states", pick(where("state", "country_id", r.get("country_id")), "id", "name")));
        routes.put("users/city", r -> wrap("cities", pick(where("city", "state_id", r.get("state_id")), "id", "name")));
        routes.put("users/cabs", r -> wrap("cabs", pick(table("cab"), "id", "name")));
        routes.put("users/shift_timing", r -> wrap("Shifts", pick(table("shift"), "id", "name", "Shifts_start", "Shifts_end")));
        routes.put("users/driver_Registration", this::register);
        routes.put("users/driver_login", this::login);
        routes.put("users/forgot_password", this::forgotPassword);
        routes.put("users/update_driver", this::updatePosition);
        routes.put("users/logout", this::logout);
        routes.put("users/zone_drivers", this::zoneDrivers);
        routes.put("cabbookings/count_emptyzone_waitingtrip", this::counts);
        routes.put("users/driver_booking_status", this::bookingStatus);
        routes.put("cabbookings/assign_waiting_trip", this::assignWaitingTrip);
        routes.put("users/drivercab_booking", this::answerBooking);
        routes.put("cabbookings/on_board", this::onBoard);
        routes.put("cabbookings/no_show", this::noShow);
        routes.put("cabbookings/driver_void", this::voidTrip);
        routes.put("cabbookings/tripcomplete", this::completeTrip);
        routes.put("cabbookings/add_rating", this::addRating);
        routes.put("maps/api/geocode/json", this::geocode);
        routes.put("maps/api/place/textsearch/json", this::placeSearch);
        routes.put("maps/api/directions/json", this::directions);
        routes.put("users/driver_trips", this::trips);
        routes.put("users/driver_data", this::driverData);
        routes.put("users/driver_data_emergency", this::driverData);
        routes.put("users/driver_realtimelocation", this::realTimeLocation);
        routes.put("emergencies/emergency_services", this::report);
        routes.put("emergencies/cancel_emergency", this::cancelEmergency);
        routes.put("zones/zones_list", this::zones);
        routes.put("zones/empty_zone", this::freeZones);
        routes.put("cabbookings/zone_waitingtrip", this::zoneWaitingTrips);
        routes.put("users/bid", this::bid);
        routes.put("cabbookings/rating", this::rating);
        routes.put("payments/payment_list", this::payments);
        routes.put("payments/pay/", this::payPage);
        routes.put("faqs/faqlist", r -> wrap("faqs", pick(table("faq"), "question", "answer")));
        routes.put("terms-conditions", r -> "<html><body><h1>Terms and conditions</h1>"
                + "<p>Drivers keep their cab, licence and shift details up to date and answer booking requests promptly.</p></body></html>");
        routes.put("push/outbox", this::takePushes);
        routes.put("office/block_payment", this::blockForPayment);
        routes.put("office/force_logout", this::forceLogout);
        routes.put("office/set_shift", this::setShift);
        routes.put("office/deactivate", this::deactivate);
        routes.put("office/alert", this::alert);
        routes.put("passenger/book", this::book);
        routes.put("passenger/coming", this::passengerComes);
        routes.put("passenger/cancel", this::passengerCancels);
    }

    /** A new driver registers; with an "id", a driver updates their profile. */
    Object register(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        Map<String, String> updated = driver(r, "id");
        if (driver != null && driver != updated) {
            return reply("failure", "This e-mail address is already registered");
        }
        if (r.containsKey("id") && updated == null) {
            return reply("failure", "Unknown driver");
        }
        driver = updated != null ? updated : new LinkedHashMap<>();
        driver.putIfAbsent("id", newId());
        // A key the request leaves out keeps its value (an update sends the card only with its expiry).
        String[][] keys = { { "name" }, { "last_name" }, { "email" }, { "password" }, { "mobile" }, { "street" },
                { "apartment" }, { "house_no" }, { "cab_no" }, { "company_name" }, { "license_no" }, { "security_code" },
                { "credit_card_no" }, { "gender" }, { "registration_id" }, { "device_id" }, { "shift_start_time" },
                { "shift_end_time" }, { "license_date" }, { "country", "country_id" }, { "state", "state_id" },
                { "res_city", "address_city_id" }, { "shift_id", "shift" }, { "city", "city_id" }, { "cab_type", "Cab_id" },
                { "card_expiry_date", "card_expiry_year" } };
        for (String[] key : keys) {
            String sent = key[key.length - 1];
            if (updated == null || r.containsKey(sent)) {
                driver.put(key[0], r.getOrDefault(sent, ""));
            }
        }
        driver.put("license_date", isoDate(driver.get("license_date")));
        Map<String, String> licenceCity = find("city", "id", driver.get("city"));
        if (licenceCity != null) {
            driver.put("city", licenceCity.get("name"));
        }
        Map<String, String> cab = find("cab", "id", driver.get("cab_type"));
        if (cab != null) {
            driver.put("cab_type", cab.get("name"));
        }
        if (r.containsKey("card_expiry_year")) {
            driver.put("card_expiry_date", r.get("card_expiry_year") + "-" + r.getOrDefault("card_expiry_month", ""));
        }
        picture(driver, "image", "files/img/user/", r.get("image"));
        picture(driver, "license_img", "files/img/license/", r.get("license_img"));
        if (updated != null) {
            return reply("success", "Profile updated");
        }
        driver.put("logged_in", "0");
        driver.put("available", "0");
        table("driver").add(driver);
        return reply("success", "Registration successful. Please sign in.");
    }

    /** Keeps a picture sent as Base64 and gives the driver its path; anything else leaves it. */
    void picture(Map<String, String> driver, String key, String folder, String sent) {
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(sent);
            if (bytes.length > 0) {
                images.put(folder + driver.get("id") + ".png", bytes);
                driver.put(key, folder + driver.get("id") + ".png");
            }
        } catch (Exception notAPicture) {
            // a path the driver already has, or no picture
        }
    }

    /** A date picked as yyyy-M-d, stored as yyyy-MM-dd. */
    static String isoDate(String date) {
        try {
            String[] parts = date.trim().split("-");
            return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]));
        } catch (Exception e) {
            return "";
        }
    }

    Object login(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        if (driver == null || !driver.get("password").equals(r.get("password"))) {
            return reply("failure", "Invalid e-mail or password");
        }
        if ("1".equals(driver.get("payment_due"))) {
            Map<String, Object> reply = reply("failure", "Your account is blocked for a pending payment");
            reply.put("Payment_status", "0");
            reply.put("URL", HOST + "/payments/pay/" + driver.get("id"));
            return reply;
        }
        driver.put("logged_in", "1");
        driver.put("forced_logout", "0");
        driver.put("registration_id", r.getOrDefault("registration_id", ""));
        driver.put("device_id", r.getOrDefault("device_id", ""));
        driver.put("lat", r.getOrDefault("latitude", ""));
        driver.put("lng", r.getOrDefault("longitude", ""));
        Map<String, Object> user = new LinkedHashMap<>();
        for (String key : new String[] { "id", "name", "last_name", "email", "mobile", "street", "apartment",
                "house_no", "cab_no", "company_name", "license_no", "license_date", "security_code", "credit_card_no",
                "card_expiry_date", "gender", "country", "state", "res_city", "city", "cab_type", "license_img",
                "image", "shift_id", "shift_start_time", "shift_end_time" }) {
            user.put(key, driver.getOrDefault(key, ""));
        }
        user.put("shift_status", shiftStatus(driver));
        String message = "Login successful";
        for (Map<String, String> other : where("driver", "cab_no", driver.get("cab_no"))) {
            if (other != driver && "1".equals(other.get("logged_in"))) {
                message = "Other Driver logged in with same cab_no";
                user.put("other_name", other.get("name") + " " + other.get("last_name"));
                user.put("other_cab_no", other.get("cab_no"));
                user.put("other_mobile", other.get("mobile"));
            }
        }
        Map<String, Object> reply = reply("success", message);
        reply.put("User", user);
        return reply;
    }

    Object forgotPassword(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        if (driver == null) {
            return reply("failure", "No driver is registered with this e-mail address");
        }
        return reply("success", "Your password has been sent to " + driver.get("email"));
    }

    Object updatePosition(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        if (driver == null) {
            return reply("failure", "Unknown driver");
        }
        if ("1".equals(driver.get("forced_logout"))) {
            driver.put("logged_in", "0");
            return reply("failure", "You have been logged out Forcefully by the office");
        }
        driver.put("lat", r.getOrDefault("lat", ""));
        driver.put("lng", r.getOrDefault("lng", ""));
        Map<String, Object> reply = reply("Success", "Position updated");
        reply.put("shift_status", shiftStatus(driver));
        return reply;
    }

    Object logout(Map<String, String> r) {
        Map<String, String> driver = driver(r, "id");
        if (driver == null) {
            return reply("failure", "Unknown driver");
        }
        driver.put("logged_in", "0");
        driver.put("available", "0");
        return reply("success", "Logged out");
    }

    Object counts(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        int drivers = 0, freeZones = 0, waiting = 0;
        List<Map<String, String>> zones = driver == null ? List.of() : zonesOf(driver);
        for (Map<String, String> zone : zones) {
            int here = driversIn(zone).size();
            drivers += here;
            freeZones += here == 0 ? 1 : 0;
            waiting += waitingIn(zone).size();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shift_status", driver == null ? "0" : shiftStatus(driver));
        data.put("driver_status", driver == null ? "0" : driver.get("available"));
        data.put("no_of_drivers", String.valueOf(drivers));
        data.put("zone_count", String.valueOf(freeZones));
        data.put("waitingtrip_count", String.valueOf(waiting));
        return wrap("data", data);
    }

    Object zoneDrivers(Map<String, String> r) {
        Map<String, String> zone = find("zone", "id", r.get("zone_id"));
        List<Map<String, String>> drivers = new ArrayList<>();
        for (Map<String, String> driver : zone == null ? List.<Map<String, String>>of() : driversIn(zone)) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("username", driver.get("name") + " " + driver.get("last_name"));
            item.put("lat", driver.get("lat"));
            item.put("lng", driver.get("lng"));
            item.put("cab_number", driver.get("cab_no"));
            drivers.add(item);
        }
        return wrap("drivers", drivers);
    }

    Object bookingStatus(Map<String, String> r) {
        Map<String, String> driver = driver(r, "p_id");
        if (driver == null) {
            return reply("failure", "Unknown driver");
        }
        if ("1".equals(driver.get("deactivated"))) {
            return reply("failure", "Your account has been deactivated by the office");
        }
        // "0" books the driver in (available for trips), "1" books off.
        boolean in = "0".equals(r.get("status"));
        driver.put("available", in ? "1" : "0");
        return reply("success", in ? "You are booked in" : "You are booked off");
    }

    /** A driver who is booked in, signed in, not on a trip and not asked to take one. */
    boolean free(Map<String, String> driver) {
        if (!"1".equals(driver.get("available")) || !"1".equals(driver.get("logged_in"))) {
            return false;
        }
        for (Map<String, String> booking : table("booking")) {
            boolean onTrip = driver.get("id").equals(booking.get("driver_id"))
                    && List.of("accepted", "arrived", "onboard").contains(booking.get("status"));
            if (onTrip || "offered".equals(booking.get("status")) && candidates(booking).contains(driver.get("id"))) {
                return false;
            }
        }
        return true;
    }

    /** The drivers a trip is offered to, until one of them accepts it. */
    static List<String> candidates(Map<String, String> booking) {
        List<String> ids = new ArrayList<>(List.of(booking.getOrDefault("candidates", "").split(",")));
        ids.remove("");
        return ids;
    }

    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double dy = Double.parseDouble(lat1) - Double.parseDouble(lat2);
            double dx = (Double.parseDouble(lng1) - Double.parseDouble(lng2)) * Math.cos(Math.toRadians(Double.parseDouble(lat1)));
            return Math.sqrt(dx * dx + dy * dy);
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }

    /** The records nearest first to the point, by the keys that hold their position. */
    static List<Map<String, String>> byDistance(List<Map<String, String>> records, String latKey, String lngKey,
            String lat, String lng) {
        List<Map<String, String>> sorted = new ArrayList<>(records);
        sorted.sort(java.util.Comparator.comparingDouble(record -> distance(lat, lng, record.get(latKey), record.get(lngKey))));
        return sorted;
    }

    Map<String, String> zoneAt(String lat, String lng) {
        for (Map<String, String> zone : table("zone")) {
            if (inside(zone, lat, lng)) {
                return zone;
            }
        }
        return null;
    }

    /** Whether the driver's cab is one of the taxi types the trip takes. */
    static boolean fits(Map<String, String> booking, Map<String, String> driver) {
        return List.of(booking.get("taxi_type").split(",")).contains(driver.get("cab_type"));
    }

    /** Offers the booking to the driver too: the push that opens the booking screen. */
    void offer(Map<String, String> booking, Map<String, String> driver, String message) {
        List<String> ids = candidates(booking);
        ids.add(driver.get("id"));
        booking.put("candidates", String.join(",", ids));
        booking.put("status", "offered");
        push(driver, message + "," + booking.get("id"));
    }

    /**
     * A passenger books a trip: it goes to the nearest free driver in the pickup's zone, or
     * waits in the zone.
     */
    Object book(Map<String, String> r) {
        Map<String, String> booking = new LinkedHashMap<>(r);
        booking.put("id", newId());
        booking.put("booking_date", java.time.LocalDate.now().toString());
        booking.put("booking_time", LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        booking.putIfAbsent("taxi_type", "Sedan");
        booking.putIfAbsent("payment_type", "Cash");
        booking.put("status", "waiting");
        table("booking").add(booking);
        dispatch(booking);
        Map<String, Object> reply = reply("success", "waiting".equals(booking.get("status")) ? "Waiting for a driver" : "Sent to a driver");
        reply.put("booking_id", booking.get("id"));
        return reply;
    }

    /** A free driver asks for work: the nearest trip waiting in the driver's zone is offered. */
    Object assignWaitingTrip(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        if (driver == null || !free(driver)) {
            return reply("failure", "No waiting trip for this driver");
        }
        Map<String, String> zone = zoneAt(driver.get("lat"), driver.get("lng"));
        for (Map<String, String> booking : zone == null ? List.<Map<String, String>>of()
                : byDistance(waitingIn(zone), "pickup_lat", "pickup_lng", driver.get("lat"), driver.get("lng"))) {
            if (fits(booking, driver)) {
                offer(booking, driver, "Your cab has been requested for a waiting trip");
                return reply("success", "Waiting trip assigned");
            }
        }
        return reply("failure", "No waiting trip for this driver");
    }

    /** The driver's trips booked in the period: a date, its week, a month of a year, or a year. */
    Object trips(Map<String, String> r) {
        String id = r.get("driver_id");
        java.time.LocalDate from, to;
        String period = r.getOrDefault("booking", "");
        String data = r.getOrDefault("booking_data", "");
        if (period.equals("year")) {
            from = java.time.LocalDate.of(Integer.parseInt(data), 1, 1);
            to = from.plusYears(1);
        } else if (period.equals("month")) {
            from = java.time.LocalDate.of(Integer.parseInt(r.get("booking_year")), Integer.parseInt(data), 1);
            to = from.plusMonths(1);
        } else {
            from = java.time.LocalDate.parse(isoDate(data));
            if (period.equals("week")) {
                from = from.minusDays(from.getDayOfWeek().getValue() - 1);
                to = from.plusWeeks(1);
            } else {
                to = from.plusDays(1);
            }
        }
        List<Map<String, String>> trips = new ArrayList<>();
        for (Map<String, String> booking : table("booking")) {
            boolean unanswered = List.of(booking.getOrDefault("no_response", "").split(",")).contains(id);
            String status = unanswered ? "No response" : TRIP_STATUS.get(booking.get("status"));
            java.time.LocalDate date = java.time.LocalDate.parse(booking.get("booking_date"));
            if ((unanswered || id.equals(booking.get("driver_id"))) && status != null
                    && !date.isBefore(from) && date.isBefore(to)) {
                Map<String, String> trip = new LinkedHashMap<>();
                trip.put("bookingId", booking.get("id"));
                trip.put("booking_date", booking.get("booking_date"));
                trip.put("booking_time", booking.get("booking_time"));
                trip.put("pick_up_address", booking.get("pickup_address"));
                trip.put("destination", booking.getOrDefault("destination", ""));
                trip.put("status", status);
                trip.put("dropoff_date", unanswered ? "" : booking.getOrDefault("dropoff_date", ""));
                trip.put("dropoff_time", unanswered ? "" : booking.getOrDefault("dropoff_time", ""));
                trips.add(trip);
            }
        }
        return wrap("trips", trips);
    }

    /** Trips that have ended, as the trip list names their outcome. */
    static final Map<String, String> TRIP_STATUS = Map.of("completed", "completed", "voided", "voided",
            "cancelled", "cancelled", "noshow", "No show");

    /** The ratings of a trip: none when neither the passenger nor the driver rated it. */
    Object rating(Map<String, String> r) {
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        Map<String, String> rating = new LinkedHashMap<>();
        if (booking != null && (booking.containsKey("rating_to_driver") || booking.containsKey("rating_to_passenger"))) {
            rating.put("id", booking.get("id"));
            rating.put("passenger_comment", booking.get("passenger_comment"));
            rating.put("rating_to_driver", booking.get("rating_to_driver"));
            rating.put("rating_to_passenger", booking.get("rating_to_passenger"));
        }
        return wrap("rating", rating);
    }

    /** The pay-now page a blocked driver's browser opens: the driver and what is due. It takes no payment. */
    Object payPage(Map<String, String> r) {
        Map<String, String> driver = find("driver", "id", r.get("id"));
        if (driver == null) {
            return "<html><body><p>No such driver</p></body></html>";
        }
        StringBuilder page = new StringBuilder("<html><body><h1>Payment due</h1><p>Driver: ")
                .append(driver.get("name")).append(' ').append(driver.get("last_name"))
                .append(", cab number ").append(driver.get("cab_no")).append("</p><ul>");
        double due = 0;
        for (Map<String, String> payment : where("payment", "driver_id", driver.get("id"))) {
            if ("0".equals(payment.get("payment_status"))) {
                page.append("<li>").append(payment.get("payment_from")).append(" to ")
                        .append(payment.get("payment_to")).append(": ").append(payment.get("amount")).append("</li>");
                due += Double.parseDouble(payment.get("amount"));
            }
        }
        return page.append("</ul><p>Total due: ").append(String.format(java.util.Locale.ROOT, "%.2f", due))
                .append("</p><p>Payments are not taken here.</p></body></html>").toString();
    }

    Object payments(Map<String, String> r) {
        List<Map<String, String>> payments = where("payment", "driver_id", r.get("user_id"));
        if (payments.isEmpty()) {
            return reply("failure", "No payments found");
        }
        // The app takes "sucess", so spelled, as success.
        Map<String, Object> reply = reply("sucess", payments.size() + " payments");
        reply.put("Payments", pick(payments, "transaction_id", "payment_from", "payment_to", "amount",
                "payment_status", "payment_date"));
        return reply;
    }

    /** The zones of the driver's home city, with their drivers and waiting trips counted. */
    Object zones(Map<String, String> r) {
        Map<String, String> driver = driver(r, "driver_id");
        List<Map<String, String>> zones = new ArrayList<>();
        for (Map<String, String> zone : driver == null ? List.<Map<String, String>>of() : zonesOf(driver)) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", zone.get("id"));
            item.put("zone", zone.get("zone"));
            item.put("waiting_trips", String.valueOf(waitingIn(zone).size()));
            item.put("no_of_drivers", String.valueOf(driversIn(zone).size()));
            item.put("latlng", zone.get("latlng"));
            item.put("map_center", zone.get("map_center"));
            zones.add(item);
        }
        Map<String, Object> reply = reply(zones.isEmpty() ? "failure" : "success", zones.size() + " zones");
        reply.put("zone", zones);
        return reply;
    }

    /** The zones of the driver's home city where no driver is. */
    Object freeZones(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        List<Map<String, String>> zones = driver == null ? List.of() : zonesOf(driver);
        if (zones.isEmpty()) {
            return reply("failure", "There are no zones in your city");
        }
        List<Map<String, String>> free = new ArrayList<>();
        for (Map<String, String> zone : zones) {
            if (driversIn(zone).isEmpty()) {
                free.add(zone);
            }
        }
        if (free.isEmpty()) {
            return reply("failure", "Every zone of your city has a driver");
        }
        Map<String, Object> reply = reply("success", free.size() + " free zones");
        reply.put("zone", pick(free, "id", "zone"));
        return reply;
    }

    Object zoneWaitingTrips(Map<String, String> r) {
        Map<String, String> zone = find("zone", "id", r.get("zone_id"));
        List<Map<String, String>> trips = new ArrayList<>();
        for (Map<String, String> booking : zone == null ? List.<Map<String, String>>of() : waitingIn(zone)) {
            Map<String, String> trip = new LinkedHashMap<>();
            trip.put("id", booking.get("id"));
            trip.put("taxi_name", booking.get("taxi_type").replace(",", ", "));
            trip.put("taxi_type", booking.get("taxi_type"));
            trips.add(trip);
        }
        return wrap("waiting_trips", trips);
    }

    /** A driver bids for a trip not yet taken: it is offered to every fitting bidder, the first to accept takes it. */
    Object bid(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        if (driver == null || booking == null) {
            return reply("failure", "Unknown driver or trip");
        }
        if ("1".equals(driver.get("payment_due"))) {
            return reply("failure", "Payment not made for your account");
        }
        if (!List.of("waiting", "offered").contains(booking.get("status"))) {
            Map<String, String> assigned = find("driver", "id", booking.get("driver_id"));
            Map<String, Object> reply = reply("failure", "This tour is already assigned");
            Map<String, String> user = new LinkedHashMap<>();
            for (String key : new String[] { "name", "last_name", "cab_no" }) {
                user.put(key, assigned == null ? "" : assigned.get(key));
            }
            reply.put("User", user);
            return reply;
        }
        if (!free(driver) || !fits(booking, driver)) {
            return reply("failure", "Your cab cannot take this trip now");
        }
        offer(booking, driver, booking.get("passenger_name") + " has requested for trip");
        return reply("success", "Your bid has been accepted");
    }

    // ---------------------------------------------------------------- the trip

    /** The trip of a request, when it is this driver's. */
    Map<String, String> tripOf(Map<String, String> r, String bookingKey, String driverKey) {
        Map<String, String> booking = find("booking", "id", r.get(bookingKey));
        return booking != null && booking.get("driver_id") != null && booking.get("driver_id").equals(r.get(driverKey))
                ? booking : null;
    }

    /**
     * The driver accepts ("dstatus" 1) or declines an offered trip; the first to accept takes it
     * and the others it was offered to are told. A trip that nobody it is offered to any more
     * goes to the next nearest free driver in its zone who has not declined it, or waits.
     */
    Object answerBooking(Map<String, String> r) {
        Map<String, String> booking = find("booking", "id", r.get("cabbooking_id"));
        Map<String, String> driver = driver(r, "user_id");
        if (booking == null || driver == null || !"offered".equals(booking.get("status"))
                || !candidates(booking).contains(driver.get("id"))) {
            return reply("failure", "Trip has been booked by other driver");
        }
        List<String> others = candidates(booking);
        others.remove(driver.get("id"));
        if (!"1".equals(r.get("dstatus"))) {
            String declined = booking.getOrDefault("no_response", "");
            booking.put("no_response", declined.isEmpty() ? driver.get("id") : declined + "," + driver.get("id"));
            booking.put("candidates", String.join(",", others));
            if (others.isEmpty()) {
                booking.put("status", "waiting");
                dispatch(booking);
            }
            return reply("success", "Your request has been sent");
        }
        booking.put("status", "accepted");
        booking.put("driver_id", driver.get("id"));
        booking.remove("candidates");
        others.addAll(List.of(booking.getOrDefault("no_response", "").split(",")));
        for (String id : others) {
            Map<String, String> other = find("driver", "id", id);
            if (other != null) {
                push(other, driver.get("name") + " " + driver.get("last_name") + " has accepted a trip.");
            }
        }
        Map<String, String> pickup = new LinkedHashMap<>();
        pickup.put("booking_date", booking.get("booking_date"));
        pickup.put("booking_time", booking.get("booking_time"));
        pickup.put("mobile", booking.getOrDefault("passenger_mobile", ""));
        pickup.put("passengername", booking.get("passenger_name"));
        pickup.put("booking_type", booking.getOrDefault("booking_type", "Now"));
        pickup.put("paymenttype", booking.get("payment_type"));
        pickup.put("no_of_taxis", "1");
        pickup.put("taxis_types", booking.get("taxi_type"));
        pickup.put("lat", booking.get("pickup_lat"));
        pickup.put("lng", booking.get("pickup_lng"));
        pickup.put("pick_up_address", booking.getOrDefault("pickup_address", ""));
        Map<String, Object> reply = reply("success", "Trip confirmed");
        reply.put("destination", booking.getOrDefault("destination", ""));
        reply.put("pickupdetails", pickup);
        return reply;
    }

    /** Offers the trip to the nearest free driver in its zone whose cab fits and who has not declined it. */
    void dispatch(Map<String, String> booking) {
        Map<String, String> zone = zoneAt(booking.get("pickup_lat"), booking.get("pickup_lng"));
        for (Map<String, String> other : zone == null ? List.<Map<String, String>>of()
                : byDistance(driversIn(zone), "lat", "lng", booking.get("pickup_lat"), booking.get("pickup_lng"))) {
            boolean fresh = !List.of(booking.getOrDefault("no_response", "").split(",")).contains(other.get("id"));
            if (fresh && free(other) && fits(booking, other)) {
                offer(booking, other, booking.get("passenger_name") + " has requested for trip");
                return;
            }
        }
    }

    /** "arrived" 1: the driver is at the pickup; 0: the passenger is on board. */
    Object onBoard(Map<String, String> r) {
        Map<String, String> booking = tripOf(r, "booking_id", "user_id");
        if (booking == null) {
            return reply("failure", "Not your trip");
        }
        booking.put("status", "1".equals(r.get("arrived")) ? "arrived" : "onboard");
        return reply("success", "1".equals(r.get("arrived")) ? "The passenger has been told" : "Passenger on board");
    }

    /** The driver reports that the passenger has not come; the passenger is asked. */
    Object noShow(Map<String, String> r) {
        Map<String, String> booking = tripOf(r, "book_id", "user_id");
        if (booking == null) {
            return reply("failure", "Not your trip");
        }
        booking.put("no_show_reported", "1");
        return reply("success", "The passenger has been asked");
    }

    Object voidTrip(Map<String, String> r) {
        Map<String, String> booking = tripOf(r, "book_id", "user_id");
        if (booking == null) {
            return reply("failure", "Not your trip");
        }
        booking.put("status", "voided");
        return reply("success", "Trip voided");
    }

    Object completeTrip(Map<String, String> r) {
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        if (booking == null) {
            return reply("failure", "Unknown trip");
        }
        booking.put("status", "completed");
        booking.put("dropoff_date", isoDate(r.get("dropoff_date")));
        String time = r.getOrDefault("dropoff_time", "");
        booking.put("dropoff_time", time.length() == 7 ? "0" + time : time);
        if (r.containsKey("destination")) {
            booking.put("destination", r.get("destination"));
        }
        return reply("success", "Trip completed");
    }

    /** The driver rates the passenger ("rating_for" 1) after a completed trip. */
    Object addRating(Map<String, String> r) {
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        if (booking == null || !"completed".equals(booking.get("status"))) {
            return reply("failure", "This trip cannot be rated");
        }
        double stars = Double.parseDouble(r.getOrDefault("rating", "0"));
        if (stars < 1 || stars > 5) {
            return reply("failure", "Please rate the passenger from 1 to 5 stars");
        }
        booking.put("rating_to_passenger", String.valueOf((int) stars));
        booking.put("driver_comment", r.getOrDefault("comment", ""));
        return reply("success", "Comment added successfully");
    }

    /** A push from the passenger to the driver of their trip. */
    Object tellDriver(Map<String, String> r, String message) {
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        Map<String, String> driver = booking == null ? null : find("driver", "id", booking.get("driver_id"));
        if (driver == null) {
            return reply("failure", "The trip has no driver");
        }
        push(driver, message);
        return reply("success", "The driver has been told");
    }

    /** The passenger's answer to the driver's no-show report. */
    Object passengerComes(Map<String, String> r) {
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        if (booking == null || !"1".equals(booking.get("no_show_reported"))) {
            return reply("failure", "The driver has not reported a no-show");
        }
        booking.remove("no_show_reported");
        return tellDriver(r, "Passenger is coming to the driver");
    }

    Object passengerCancels(Map<String, String> r) {
        Object reply = tellDriver(r, "Trip cancel by the passenger");
        Map<String, String> booking = find("booking", "id", r.get("booking_id"));
        if (booking != null) {
            booking.put("status", "cancelled");
        }
        return reply;
    }

    // ---------------------------------------------------------------- Google web APIs

    static Map<String, Object> place(Map<String, String> place) {
        // Coordinates go out as strings, since Json.write quotes every value; Google's results
        // carry them as numbers and add fields such as address_components and place_id.
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", place.get("lat"));
        location.put("lng", place.get("lng"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("formatted_address", place.get("address"));
        result.put("name", place.get("name"));
        result.put("geometry", wrap("location", location));
        return result;
    }

    static Map<String, Object> results(List<Map<String, Object>> results) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        reply.put("results", results);
        return reply;
    }

    /** An address or place name gives the place of the table that it names. */
    Object geocode(Map<String, String> r) {
        // Only the place table is searched, by substring either way, and no key is checked; a
        // request with no address, such as a reverse lookup by latlng, gets ZERO_RESULTS here,
        // where Google looks the point up or answers INVALID_REQUEST.
        String address = r.getOrDefault("address", "").trim().toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, String> place : table("place")) {
            if (!address.isEmpty() && (place.get("address").toLowerCase().contains(address)
                    || address.contains(place.get("name").toLowerCase()) || address.contains(place.get("address").toLowerCase()))) {
                found.add(place(place));
            }
        }
        return results(found);
    }

    /** A "lat,lng" query gives the places of the table, nearest first. */
    Object placeSearch(Map<String, String> r) {
        // Google searches places by the words of the query; here the query must be "lat,lng",
        // anything else gives ZERO_RESULTS, and every place of the table comes back, nearest
        // first.
        String[] point = r.getOrDefault("query", "").split(",");
        if (point.length != 2) {
            return results(List.of());
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, String> place : byDistance(table("place"), "lat", "lng", point[0], point[1])) {
            found.add(place(place));
        }
        return results(found);
    }

    /**
     * A driving route between two points along the street grid: first north or south to the
     * destination's latitude, then east or west to it.
     */
    Object directions(Map<String, String> r) {
        // Origin and destination must both be "lat,lng" here, else NOT_FOUND; Google also takes
        // addresses and routes along real roads.
        String[] from = r.getOrDefault("origin", "").split(","), to = r.getOrDefault("destination", "").split(",");
        double[] a, b;
        try {
            a = new double[] { Double.parseDouble(from[0]), Double.parseDouble(from[1]) };
            b = new double[] { Double.parseDouble(to[0]), Double.parseDouble(to[1]) };
        } catch (Exception e) {
            Map<String, Object> reply = wrap("routes", List.of());
            reply.put("status", "NOT_FOUND");
            return reply;
        }
        double[] corner = { b[0], a[1] };
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(step("Head <b>" + (b[0] >= a[0] ? "north" : "south") + "</b> for " + km(a, corner) + " km", corner));
        steps.add(step("Turn <b>" + (b[1] >= a[1] ? "east" : "west") + "</b> and drive " + km(corner, b)
                + " km to the destination", b));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("overview_polyline", wrap("points", Polyline.encode(a, corner, b)));
        route.put("legs", List.of(wrap("steps", steps)));
        Map<String, Object> reply = wrap("routes", List.of(route));
        reply.put("status", "OK");
        return reply;
    }

    /**
     * A step here holds only its instructions and end, with coordinates as strings; Google's steps
     * also carry distance, duration, start location, travel mode and a polyline, and its legs
     * carry totals and addresses.
     */
    static Map<String, Object> step(String instructions, double[] end) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("html_instructions", instructions);
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", String.valueOf(end[0]));
        location.put("lng", String.valueOf(end[1]));
        step.put("end_location", location);
        return step;
    }

    static String km(double[] a, double[] b) {
        // A straight-line estimate from the degrees between the points, not a distance along roads
        // as Google gives.
        return String.format("%.1f", 111.2 * distance(String.valueOf(a[0]), String.valueOf(a[1]), String.valueOf(b[0]),
                String.valueOf(b[1])));
    }

    // ---------------------------------------------------------------- emergencies and reports

    /** The driver's profile and average rating from passengers ("0" when unrated). */
    Object driverData(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        if (driver == null) {
            return wrap("driver", null);
        }
        Map<String, String> profile = new LinkedHashMap<>();
        for (String key : new String[] { "image", "name", "last_name", "city", "cab_no", "license_no", "mobile", "company_name" }) {
            profile.put(key, driver.getOrDefault(key, ""));
        }
        Map<String, String> state = find("state", "id", driver.get("state")), country = find("country", "id", driver.get("country"));
        profile.put("State", state == null ? "" : state.get("name"));
        profile.put("Country", country == null ? "" : country.get("name"));
        profile.put("Cab", driver.getOrDefault("cab_type", ""));
        double sum = 0;
        int rated = 0;
        for (Map<String, String> booking : where("booking", "driver_id", driver.get("id"))) {
            if (booking.get("rating_to_driver") != null) {
                sum += Double.parseDouble(booking.get("rating_to_driver"));
                rated++;
            }
        }
        Map<String, String> booking = new LinkedHashMap<>();
        booking.put("avg_rating", rated == 0 ? "0" : String.valueOf(Math.round(sum / rated * 10) / 10.0));
        booking.put("lat", driver.getOrDefault("lat", ""));
        booking.put("lng", driver.getOrDefault("lng", ""));
        Map<String, Object> reply = wrap("driver", profile);
        reply.put("Cabbooking", booking);
        return reply;
    }

    Object realTimeLocation(Map<String, String> r) {
        Map<String, String> driver = driver(r, "driver_id");
        if (driver == null) {
            return wrap("driver", null);
        }
        Map<String, String> position = new LinkedHashMap<>();
        position.put("user_name", driver.get("name") + " " + driver.get("last_name"));
        position.put("lat", driver.get("lat"));
        position.put("lng", driver.get("lng"));
        return wrap("driver", position);
    }

    /** Pushes to the other signed-in drivers of the driver's home city. */
    void pushToOthers(Map<String, String> driver, String message) {
        for (Map<String, String> other : where("driver", "res_city", driver.get("res_city"))) {
            if (other != driver && "1".equals(other.get("logged_in"))) {
                push(other, message);
            }
        }
    }

    /** The address of the place nearest to the point, or the point itself. */
    String near(String lat, String lng) {
        List<Map<String, String>> places = byDistance(table("place"), "lat", "lng", lat, lng);
        Map<String, String> nearest = places.isEmpty() ? null : places.get(0);
        return nearest == null || distance(lat, lng, nearest.get("lat"), nearest.get("lng")) == Double.MAX_VALUE
                ? lat + " " + lng : nearest.get("address");
    }

    /**
     * A driver's report: "3" an emergency of their own (the driver is told its id, the others of
     * the city are alerted), "2" an accident that blocks the road, "1" a police ride.
     */
    Object report(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        if (driver == null) {
            return reply("failure", "Unknown driver");
        }
        String where = near(r.get("lat"), r.get("lng"));
        String reason = r.getOrDefault("reason", "");
        if (reason.equals("3")) {
            Map<String, String> emergency = new LinkedHashMap<>();
            emergency.put("id", newId());
            emergency.put("driver_id", driver.get("id"));
            emergency.put("lat", r.getOrDefault("lat", ""));
            emergency.put("lng", r.getOrDefault("lng", ""));
            emergency.put("status", "open");
            table("emergency").add(emergency);
            push(driver, "Emergency alert sent," + driver.get("id") + " " + emergency.get("id"));
            pushToOthers(driver, "Emergency in the city," + driver.get("id"));
        } else if (reason.equals("2")) {
            pushToOthers(driver, "Road blocked: an accident is reported near " + where);
        } else if (reason.equals("1")) {
            pushToOthers(driver, "Police ride programme near " + where);
        } else {
            return reply("failure", "Unknown reason");
        }
        return reply("success", "Your report has been sent");
    }

    /** Ends the driver's emergency (by its id, else the driver's open one); the others are told. */
    Object cancelEmergency(Map<String, String> r) {
        Map<String, String> driver = driver(r, "user_id");
        Map<String, String> emergency = find("emergency", "id", r.get("id"));
        for (Map<String, String> open : where("emergency", "status", "open")) {
            if (emergency == null && driver != null && driver.get("id").equals(open.get("driver_id"))) {
                emergency = open;
            }
        }
        if (driver == null || emergency == null) {
            return reply("failure", "No emergency to cancel");
        }
        emergency.put("status", "over");
        pushToOthers(driver, "Emergency is over," + driver.get("id"));
        return reply("success", "Emergency cancelled");
    }

    /** The office alerts every signed-in driver (a road block or a police ride). */
    Object alert(Map<String, String> r) {
        for (Map<String, String> driver : where("driver", "logged_in", "1")) {
            push(driver, r.get("text"));
        }
        return reply("success", "Alert sent");
    }

    Object takePushes(Map<String, String> r) {
        List<String> messages = outbox.remove(r.getOrDefault("registration_id", ""));
        return wrap("messages", messages == null ? List.of() : messages);
    }

    Object blockForPayment(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        driver.put("payment_due", "1");
        if (r.containsKey("amount")) {
            Map<String, String> payment = new LinkedHashMap<>();
            String today = java.time.LocalDate.now().toString();
            payment.put("driver_id", driver.get("id"));
            payment.put("transaction_id", "TX-" + newId());
            payment.put("payment_from", today);
            payment.put("payment_to", today);
            payment.put("amount", r.get("amount"));
            payment.put("payment_status", "0");
            payment.put("payment_date", "");
            table("payment").add(payment);
        }
        return reply("success", "Account blocked until payment");
    }

    Object setShift(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        driver.put("shift_start_time", r.get("shift_start_time"));
        driver.put("shift_end_time", r.get("shift_end_time"));
        return reply("success", "Shift changed");
    }

    Object deactivate(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        driver.put("deactivated", "1");
        return reply("success", "Driver deactivated");
    }

    Object forceLogout(Map<String, String> r) {
        Map<String, String> driver = find("driver", "email", r.get("email"));
        driver.put("forced_logout", "1");
        return reply("success", "Driver will be logged out");
    }
}

/** Google's encoded polyline: each coordinate's change, in 1e-5 degrees, as 5-bit chunks. */
class Polyline {

    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
            chunks(lat - lastLat, out);
            chunks(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void chunks(long delta, StringBuilder out) {
        long value = delta < 0 ? ~(delta << 1) : delta << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}

/** Just enough JSON: flat request objects of strings in, maps, lists and strings out. */
class Json {

    static Map<String, String> parseObject(String text) {
        Map<String, String> object = new LinkedHashMap<>();
        int[] at = { text.indexOf('{') + 1 };
        while (true) {
            skip(text, at);
            if (text.charAt(at[0]) == '}') {
                return object;
            }
            String key = string(text, at);
            skip(text, at);
            at[0]++; // ':'
            skip(text, at);
            String value;
            if (text.charAt(at[0]) == '"') {
                value = string(text, at);
            } else {
                int start = at[0];
                while (",}".indexOf(text.charAt(at[0])) < 0) {
                    at[0]++;
                }
                value = text.substring(start, at[0]).trim();
                value = value.equals("null") ? null : value;
            }
            if (value != null) {
                object.put(key, value);
            }
            skip(text, at);
            if (text.charAt(at[0]) == ',') {
                at[0]++;
            }
        }
    }

    private static void skip(String text, int[] at) {
        while (Character.isWhitespace(text.charAt(at[0]))) {
            at[0]++;
        }
    }

    private static String string(String text, int[] at) {
        StringBuilder out = new StringBuilder();
        for (int i = at[0] + 1;; i++) {
            char c = text.charAt(i);
            if (c == '"') {
                at[0] = i + 1;
                return out.toString();
            }
            if (c == '\\') {
                c = text.charAt(++i);
                switch (c) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(c);
                }
            } else {
                out.append(c);
            }
        }
    }

    static String write(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private static void write(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            String comma = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(comma);
                write(String.valueOf(entry.getKey()), out);
                out.append(':');
                write(entry.getValue(), out);
                comma = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String comma = "";
            for (Object item : (List<?>) value) {
                out.append(comma);
                write(item, out);
                comma = ",";
            }
            out.append(']');
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
    }
}
