package ch.bcv.melrivel.backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the two backends the app talks to (the scheme API and the issuer API, both served
 * under one base URL) plus the white-label backend clients: a small HTTP server on 127.0.0.1 that
 * keeps its state in memory (customers and devices, account and balance, orders and payments, P2P
 * requests, loyalty subscriptions, settings) and answers each endpoint with a result computed from
 * the request, in the JSON shape of the Retrofit models. Business errors are answered as HTTP 400
 * with an ErrorResponse body ({"messageKey", "message"}). The token and sign-in endpoints are plain
 * stand-ins: any credentials get a token; a request that carries a token the server did not issue
 * (or has expired, see {@link #expireTokens()}) gets 401.
 *
 * <p>Start: {@code java ch.bcv.melrivel.backendstub.BackendServer PORT [--incoming-request=PHONE,AMOUNT[,MESSAGE]]}
 * (0 = any free port); it prints its base URL and serves until killed.
 */
public final class BackendServer {

    private interface Handler extends Function<Call, Object> {
    }

    /** One request: method, path parameters, query parameters and the JSON body. */
    static final class Call {
        final String method;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        String authorization;

        Call(String method, JsonObject body) {
            this.method = method;
            this.body = body;
        }

        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        BigDecimal amount(String name) {
            JsonElement e = body.get(name);
            if (e != null && e.isJsonObject()) {
                e = e.getAsJsonObject().get("amount");
            }
            return e == null || e.isJsonNull() ? null : new BigDecimal(e.getAsString());
        }
    }

    /** An answer other than 200 with a JSON body. */
    static final class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A file answered as it is, with its content type. */
    static final class Document {
        final String contentType;
        final byte[] bytes;

        Document(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Status NO_CONTENT = new Status(HttpURLConnection.HTTP_NO_CONTENT, null);
    private static final String CHF = "CHF";
    /** The smart beacon of the mobile configuration (the beacon scan looks for it). */
    public static final String BEACON_UUID = "5f2d7c1a-8b3e-4f60-9a4d-2c7e1b0d3a58";

    private final HttpServer server;
    /** Where each answered request is logged (method, path, status); the started program logs to standard output. */
    private volatile java.io.PrintStream log;
    private final Map<Pattern, Map<String, Handler>> routes = new LinkedHashMap<>();

    // State
    private final Map<String, JsonObject> customersByPhone = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> pairings = new HashMap<>();
    private final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    private final Map<String, JsonObject> programs = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The bank's two-factor authorizations by their uuid, pending until the bank's page confirms them. */
    private final Map<String, JsonObject> authorizations = new HashMap<>();
    private int pinResets;
    private final JsonObject p2pSettings = new JsonObject();
    /** UOF registrations (a merchant's request to register the wallet for its payments) by order uuid: their order state. */
    private final Map<String, String> uofRegistrations = new HashMap<>();
    /** The merchants of the UOF registrations, by order uuid. */
    private final Map<String, String> uofMerchants = new HashMap<>();
    /** UOF connections the merchant has answered, by connection uuid: their registration state; and the polls of their monitor. */
    private final Map<String, String> uofConnections = new HashMap<>();
    /** The customer's UOF connections (merchants allowed to charge the wallet), by connection uuid, in the order set up. */
    private final Map<String, JsonObject> uofConnectionList = new LinkedHashMap<>();
    /** How many requests came for each path. */
    private final Map<String, Integer> calls = new HashMap<>();
    /** The notice of a maintenance that has the backend down (every request gets 503), null while it is up. */
    private String maintenance;
    private final Map<String, Boolean> notifications = new LinkedHashMap<>();
    private final List<JsonObject> bugReports = new ArrayList<>();
    /** The re-boarding requests and the numbers whose PIN reset was asked, as they came. */
    private final List<JsonObject> reboardings = new ArrayList<>();
    private final List<String> pinResetNumbers = new ArrayList<>();
    /** Pay later (BNPL): the e-mail of its registration (null until submitted) and whether the customer has it on. */
    private String bnplEmail;
    private boolean bnplEnabled;
    /** The MELRIVEL ID (stored identity profile) as the app last saved it; null while the customer has none. */
    private JsonObject obneVan;
    /** The log documents the app uploaded, as sent. */
    private final List<String> uploadedLogs = new ArrayList<>();
    private boolean weaklyAuthenticated;
    /** The white-label user's bank accounts and credit cards by their financial account id, and the defaults among them. */
    private final Map<Integer, JsonObject> financialAccounts = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> creditCards = new LinkedHashMap<>();
    private int defaultDepositId = 1;
    private int defaultWithdrawalId = 1;
    /** The other accounts at the user's bank, which can be added. */
    private final List<JsonObject> bankAccounts = new ArrayList<>();
    private final JsonObject settings = new JsonObject();
    private final Map<String, JsonObject> marketplace = new LinkedHashMap<>();
    private final Map<String, JsonObject> wallet = new LinkedHashMap<>();
    private final Map<String, JsonObject> challenges = new LinkedHashMap<>();
    private JsonObject customer;
    /** The identification set the customer sent last; null before. */
    private JsonObject identificationSet;
    private String pendingPhone;
    /** The customer's new mobile number while its SMS code is awaited. */
    private String pendingMobileNumber;
    /** The code of the SMS sent for the pending mobile number. */
    private String mobileNumberCode;
    /** The open mobile number verification (device pairing): its order, number and SMS code. */
    private String verificationOrder;
    private String verificationNumber;
    private String verificationCode;
    private String clientUpdateType = "OK_NO_UPDATE";
    private String registrationFlow;
    private String registrationIssuer;
    private String registrationOtp;
    /** Whether the enrolment's SMS code was verified, and the flow and device its PIN step registered last. */
    private boolean registrationVerified;
    private String registeredCredential;
    /** The app switch's last code challenge: its flow, id and challenge. */
    private List<String> appSwitchChallenge;
    /** The bank's e-banking logins (contract number to password), and the last e-banking registration, whose account is chosen next. */
    private final Map<String, String> eBankingLogins = new HashMap<>();
    private String eBankingRegistration;
    /** The bank's debit cards (the card reader's card numbers), and the last card reader challenge: its flow, card and device. */
    private final List<String> debitCards = new ArrayList<>();
    private List<String> debitCardChallenge;
    /** The devices registered through a bank login (app switch, e-banking): their ids in the security core. */
    private final List<String> bankRegisteredDevices = new ArrayList<>();
    private int verificationRetries;
    private BigDecimal balance = new BigDecimal("100.00");
    private static final BigDecimal LSV_MOST = new BigDecimal("1000.00");
    private boolean lsvRegistered = true;
    // The partner bank of the LSV light registration, and the state of the customer's connection:
    // RELEASED for the starting one, PROCESSING once a registration was sent.
    private static final String PARTNER_BANK = "6f1c2a4e-0d5b-4c8e-9a3f-2b7d1e5c8a90";
    private String lsvState = "RELEASED";
    private String lsvIban = "CH9300762011623852957";
    private final Map<String, JsonObject> documents = new HashMap<>();
    private final List<String> esrEmails = new ArrayList<>();
    /** The gift wrappings offered to the customer, and the animation (Lottie JSON) of each by content id. */
    private final Map<String, JsonObject> giftWrappings = new LinkedHashMap<>();
    private final Map<String, String> files = new HashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
        p2pSettings.addProperty("isP2PEnabled", true);
        p2pSettings.addProperty("isDefaultReceivingAccount", true);
        p2pSettings.addProperty("otherAccountsRegistered", false);
        p2pSettings.addProperty("hasDefaultReceivingAccount", true);
        for (String type : new String[]{"ACCOUNT", "PAYMENT", "MARKETING", "PRODUCT"}) {
            notifications.put(type, true);
        }
        settings.addProperty("language", "de");
        settings.addProperty("trackingEnabled", "UNKNOWN");
        settings.addProperty("automaticConfirmationLimit", "0.00");
        // The load from the partner bank that made the starting balance is the first entry of the history.
        addOrder("BANK_API_LOAD_PREPAID", "CREDIT", balance, "SUCCESSFUL", null, null).addProperty("merchantName", "Bank transfer");
        offer("coupon_merchant", "bakery-croissant", null);
        offer("coupon_melrivel", "melrivel-welcome", null);
        offer("stampcard", "coffee-card", 10);
        giftWrapping("Happy Birthday", null, null);
        giftWrapping("Congratulations", "Level 2", "Send money three times to unlock this gift.");
        challenge("Pay five times", "ACTIVE", -7, 14, 2, 5, "Three more payments and the badge is yours.");
        challenge("Send money to a friend", "ANNOUNCED", 3, 30, 0, 1, "Soon: send money to win.");
        challenge("Coffee week", "FINISHED", -30, -23, 5, 5, "Well done!");
        challenge("Shop local", "EXPIRED", -60, -46, 1, 3, "Next time!");
        challenge("Top up twice", "FINISHED", -90, -76, 2, 2, "Well done!");
        challenge("Split a bill", "EXPIRED", -120, -106, 0, 1, "Next time!");
        challenge("Pay at the kiosk", "REDEEMED", -150, -136, 3, 3, "Well done!");
        eBankingLogins.put("12345678", "ebanking");
        debitCards.add("123456789012");
        financialAccount(1, "CH93 0076 2011 6238 5295 7", "Private account");
        financialAccount(2, "CH56 0483 5012 3456 7800 9", "Savings account");
        bankAccounts.add(obj("iban", "CH44 3199 9123 0008 8901 2", "title", "Joint account", "type", "Current account", "lockStatusValue", "none"));
        bankAccounts.get(0).addProperty("id", 4);
        JsonObject card = obj("title", "Visa", "typeValue", "VISA", "cardNumber", "4111 xxxx xxxx 1111", "cardHolder", "Anna Muster");
        card.addProperty("id", 3);
        card.addProperty("expiryMonth", 8);
        card.addProperty("expiryYear", 2029);
        creditCards.put(3, card);
        registerIssuer();
        registerScheme();
        registerWhitelabel();
        registerFeedback();
        registerTwoFactor();
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        backend.log = System.out;
        // A walk's start option: "--incoming-request=PHONE,AMOUNT[,MESSAGE]" has another customer ask this one for money.
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("--incoming-request=")) {
                String[] request = args[i].substring("--incoming-request=".length()).split(",", 3);
                backend.receiveRequest(request[0], new BigDecimal(request[1]), request.length > 2 ? request[2] : null);
            }
        }
        System.out.println(backend.url());
        System.out.flush();
    }

    public static BackendServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(server);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not listen on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void close() {
        server.stop(0);
    }

    /** Lets the short-lived tokens issued so far run out, as they do on the real backend after their lifetime. */
    public synchronized void expireTokens() {
        tokens.values().removeIf(kind -> kind.endsWith("-short"));
    }

    /** Takes the backend down for maintenance, every request answered 503 with the notice; null brings it back. */
    public synchronized void maintenance(String notice) {
        maintenance = notice;
    }

    /** The state of the customer's direct debit connection (RELEASED, PROCESSING), null without one. */
    public synchronized String lsvState() {
        return lsvRegistered ? lsvState : null;
    }

    /** The IBAN of the customer's direct debit connection. */
    public synchronized String lsvIban() {
        return lsvIban;
    }

    public synchronized BigDecimal balance() {
        return balance;
    }

    /** The e-mail addresses a QR bill (ESR) was asked for, in order. */
    public synchronized List<String> esrEmails() {
        return new ArrayList<>(esrEmails);
    }

    /** Whether the customer allows pay later (the scheme backend's preference). */
    public synchronized boolean bnplEnabled() {
        return bnplEnabled;
    }

    /** The e-mail address the pay-later registration submitted, null before. */
    public synchronized String bnplEmail() {
        return bnplEmail;
    }

    /** The customer's MELRIVEL ID as stored, null when there is none. */
    public synchronized JsonObject obneVan() {
        return obneVan == null ? null : obneVan.deepCopy();
    }

    /** The log documents uploaded so far, each as its JSON text. */
    public synchronized List<String> uploadedLogs() {
        return new ArrayList<>(uploadedLogs);
    }

    /** The security contact the customer's security settings hold, null when none was set. */
    public synchronized String securityContact() {
        return settings.has("securityContactEmail") && !settings.get("securityContactEmail").isJsonNull()
                ? settings.get("securityContactEmail").getAsString() : null;
    }

    /** Counts {@code stamps} collected on the stamp card of the offer {@code messageTypeId} in the wallet, as paying at its merchant does. */
    public synchronized void collectStamps(String messageTypeId, int stamps) {
        wallet.values().stream().filter(m -> m.get("messageTypeId").getAsString().equals(messageTypeId))
                .forEach(m -> m.addProperty("stampCurrent", (m.has("stampCurrent") ? m.get("stampCurrent").getAsInt() : 0) + stamps));
    }

    /** The confirm limit (automatic approval) the customer's security settings hold. */
    /** The customer's details as the issuer answers them. */
    public synchronized JsonObject customerDetails() {
        return privateCustomer();
    }

    /** The new mobile number waiting for its SMS code, if any. */
    public synchronized String pendingMobileNumber() {
        return pendingMobileNumber;
    }

    /** The code the SMS for the pending mobile number carried, if any. */
    public synchronized String mobileNumberCode() {
        return mobileNumberCode;
    }

    /** The code the SMS of the open mobile number verification carried, if any. */
    public synchronized String verificationCode() {
        return verificationCode;
    }

    /** The white-label enrolment's last phone number check: its flow (registration or reboarding), issuer and number. */
    public synchronized List<String> registrationPhoneCheck() {
        return java.util.Arrays.asList(registrationFlow, registrationIssuer, pendingPhone);
    }

    /** The enrolment's last PIN step: the flow its credential was registered in, and the device re-registered with a new PIN. */
    public synchronized String registeredCredential() {
        return registeredCredential;
    }

    /** The app switch's last code challenge: its flow (registration or reboarding), id and challenge; null before. */
    public synchronized List<String> appSwitchChallenge() {
        return appSwitchChallenge;
    }

    /** The card reader's last challenge: its flow (registration or reboarding), card number and device id; null before. */
    public synchronized List<String> debitCardChallenge() {
        return debitCardChallenge;
    }

    /** The devices (their ids in the security core) that a bank login registered, in order. */
    public synchronized List<String> bankRegisteredDevices() {
        return new ArrayList<>(bankRegisteredDevices);
    }

    /** The code the enrolment's SMS carried, if any. */
    public synchronized String registrationOtp() {
        return registrationOtp;
    }

    /** Whether the customer's P2P settings hold P2P as active. */
    public synchronized boolean p2pEnabled() {
        return p2pSettings.get("isP2PEnabled").getAsBoolean();
    }

    /** A merchant asks to register the wallet for its payments; answers the registration's order uuid. */
    public synchronized String startUofRegistration() {
        String orderUuid = UUID.randomUUID().toString();
        uofRegistrations.put(orderUuid, "WAITING_AUTHORIZATION");
        return orderUuid;
    }

    /** The order state of a UOF registration, null for an unknown one. */
    public synchronized String uofRegistrationState(String orderUuid) {
        return uofRegistrations.get(orderUuid);
    }

    /** The merchant answers a UOF connection's registration (SUCCESSFUL or ERROR): a successful one's connection is active. */
    public synchronized void answerUofConnection(String connectionUuid, String state) {
        uofConnections.put(connectionUuid, state);
        JsonObject connection = uofConnectionList.get(connectionUuid);
        if (connection != null && state.equals("SUCCESSFUL")) {
            connection.addProperty("connectionState", "ACTIVE");
        } else if (connection != null) {
            uofConnectionList.remove(connectionUuid);
        }
    }

    /** A merchant connection the customer set up earlier, valid a year; answers the connection's uuid. */
    public synchronized String connectUofMerchant(String merchantName) {
        String orderUuid = startUofRegistration();
        uofMerchants.put(orderUuid, merchantName);
        OffsetDateTime now = OffsetDateTime.now();
        String connectionUuid = newUofConnection(orderUuid, now.toString(), now.plusYears(1).toString())
                .get("uofConnectionUuid").getAsString();
        uofRegistrations.put(orderUuid, "SUCCESSFUL");
        answerUofConnection(connectionUuid, "SUCCESSFUL");
        return connectionUuid;
    }

    /** A UOF connection's state (ACTIVE, EXPIRED, CANCELLED, PROCESSING), null for an unknown one. */
    public synchronized String uofConnectionState(String connectionUuid) {
        JsonObject connection = uofConnectionList.get(connectionUuid);
        return connection == null ? null : connection.get("connectionState").getAsString();
    }

    /** The connection of an authorized UOF registration, processing until its merchant answers. */
    private JsonObject newUofConnection(String orderUuid, String creationDate, String expirationDate) {
        String merchant = uofMerchants.getOrDefault(orderUuid, "Merchant");
        String connectionUuid = UUID.randomUUID().toString();
        JsonObject connection = obj("uofConnectionUuid", connectionUuid, "certificateUuid", UUID.randomUUID(),
                "merchantUuid", UUID.nameUUIDFromBytes(merchant.getBytes(StandardCharsets.UTF_8)), "merchantName", merchant,
                "merchantLogoUuid", UUID.nameUUIDFromBytes(("logo " + merchant).getBytes(StandardCharsets.UTF_8)),
                "creationDate", creationDate, "connectionState", "PROCESSING", "expirationDate", expirationDate);
        uofConnectionList.put(connectionUuid, connection);
        return connection;
    }

    /** How many requests came for a path ("/smartphone/service/..."), answered or not. */
    public synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** The version check's answer: OK_NO_UPDATE, UPDATE_OPTIONAL or UPDATE_REQUIRED. */
    public synchronized void clientUpdate(String type) {
        clientUpdateType = type;
    }

    /** Turns P2P off, as for a customer who has not activated it yet. */
    public synchronized void disableP2P() {
        p2pSettings.addProperty("isP2PEnabled", false);
    }

    /** The customer's mobile number. */
    public synchronized String mobileNumber() {
        return ownCustomer().get("phone").getAsString();
    }

    public synchronized String confirmLimit() {
        return settings.get("automaticConfirmationLimit").getAsString();
    }

    /** Another customer sends this one money as a gift, with a message; answers the order's uuid. */
    public synchronized String receiveGift(String senderPhone, BigDecimal amount, String message) {
        String orderUuid = receiveMoney(senderPhone, amount, message);
        orders.get(orderUuid).addProperty("p2pHasGiftWrapping", true);
        orders.get(orderUuid).addProperty("p2pGiftIsUnboxed", false);
        return orderUuid;
    }

    /** Another customer sends this one money, with a message; answers the order's uuid. */
    public synchronized String receiveMoney(String senderPhone, BigDecimal amount, String message) {
        balance = balance.add(amount);
        JsonObject order = addOrder("P2P_SEND_MONEY", "CREDIT", amount, "SUCCESSFUL", null, null);
        order.addProperty("p2pSenderMobileNr", senderPhone);
        order.addProperty("p2pInitiateMessage", message);
        return order.get("orderUuid").getAsString();
    }

    /** Another customer asks this one for money, with a message; answers the order's uuid. */
    public synchronized String receiveRequest(String requesterPhone, BigDecimal amount, String message) {
        JsonObject order = addOrder("P2P_REQUEST_MONEY", "DEBIT", amount, "P2P_WAITING_CONFIRMATION", null, null);
        order.addProperty("p2pRecipientMobileNr", requesterPhone);
        order.addProperty("p2pInitiateMessage", message);
        return order.get("orderUuid").getAsString();
    }

    /** The orders in the order they were made. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> all = new ArrayList<>();
        orders.values().forEach(order -> all.add(order.deepCopy()));
        return all;
    }

    /** Another customer, with the given mobile number: money sent to it is booked at once. */
    public synchronized void otherCustomer(String phone) {
        customersByPhone.put(phone, obj("uuid", UUID.randomUUID().toString(), "phone", phone));
    }

    /** A payment made to a merchant; answers the order's uuid. */
    public synchronized String payment(String merchant, BigDecimal amount) {
        balance = balance.subtract(amount);
        JsonObject order = addOrder("PAYMENT", "DEBIT", amount, "SUCCESSFUL", null, null);
        order.addProperty("merchantName", merchant);
        return order.get("orderUuid").getAsString();
    }

    /** An amount the operator books onto the account by hand; answers the order's uuid. */
    public synchronized String manualBooking(BigDecimal amount) {
        balance = balance.add(amount);
        return addOrder("MANUAL_BOOKING", "CREDIT", amount, "SUCCESSFUL", null, null).get("orderUuid").getAsString();
    }

    /** A merchant's reservation on the balance, held until the given day or, pre-authorised, until the merchant's update; answers the order's uuid. */
    public synchronized String reservation(String merchant, BigDecimal amount, java.time.LocalDate until, boolean preAuth) {
        JsonObject order = addOrder("PAYMENT", "DEBIT", amount, "RESERVED", null, null);
        order.addProperty("merchantName", merchant);
        order.addProperty("authorizedAmount", amount);
        order.addProperty("statusPendingUntilDate", until.toString());
        order.addProperty("paymentAuthorizationType", preAuth ? "PRE_AUTH" : "UNDEFINED");
        return order.get("orderUuid").getAsString();
    }

    /** A payment a registered merchant (UOF connection) charged, of the given kind (RECURRING ...); answers the order's uuid. */
    public synchronized String uofPayment(String merchant, BigDecimal amount, String uofTransactionType) {
        balance = balance.subtract(amount);
        JsonObject order = addOrder("PAYMENT_UOF", "DEBIT", amount, "SUCCESSFUL", null, null);
        order.addProperty("merchantName", merchant);
        order.addProperty("uofTransactionType", uofTransactionType);
        return order.get("orderUuid").getAsString();
    }

    /** A merchant's credit (a refund) in the given state; answers the order's uuid. */
    public synchronized String credit(String merchant, BigDecimal amount, String state) {
        JsonObject order = addOrder("CREDIT", "CREDIT", amount, state, null, null);
        order.addProperty("merchantName", merchant);
        return order.get("orderUuid").getAsString();
    }

    /** A load from the bank (direct debit, prefinanced direct debit, payment slip) in the given state; answers the order's uuid. */
    public synchronized String bankLoad(String type, BigDecimal amount, String state) {
        return addOrder(type, "CREDIT", amount, state, null, null).get("orderUuid").getAsString();
    }

    /** The merchant's page of an order's details (its SBS confirmation), which the order's details then name. */
    public synchronized void merchantOrderPage(String orderUuid, String url) {
        orders.get(orderUuid).addProperty("orderDetailsUrl", url);
    }

    /** The backend's processing moves an order on to the given state. */
    public synchronized void moveOrder(String orderUuid, String state) {
        orders.get(orderUuid).addProperty("orderState", state);
    }

    /** A purchase paid later through a credit provider; answers the order's uuid. */
    public synchronized String payLater(String merchant, BigDecimal amount, String creditProvider) {
        JsonObject order = addOrder("PAYMENT_DEFERRED", "DEBIT", amount, "SUCCESSFUL", null, null);
        order.addProperty("merchantName", merchant);
        order.addProperty("creditProviderName", creditProvider);
        return order.get("orderUuid").getAsString();
    }

    /** An order as the backend keeps it. */
    public synchronized JsonObject order(String orderUuid) {
        return orders.get(orderUuid).deepCopy();
    }

    /** The bug reports received so far, each with its form fields (files as their size in bytes). */
    /** The ids of the white-label user's default deposit and withdrawal sources. */
    public synchronized List<Integer> defaultAccounts() {
        return java.util.Arrays.asList(defaultDepositId, defaultWithdrawalId);
    }

    /** The ids of the white-label user's credit cards. */
    public synchronized List<Integer> creditCardIds() {
        return new ArrayList<>(creditCards.keySet());
    }

    /** The ids of the white-label user's bank accounts. */
    public synchronized List<Integer> financialAccountIds() {
        return new ArrayList<>(financialAccounts.keySet());
    }

    /** The white-label user is only weakly authenticated (not yet verified): the limits are those until verification. */
    public synchronized void weakAuthentication() {
        weaklyAuthenticated = true;
    }

    /** How many PIN resets a two-factor token authorized. */
    public synchronized int pinResets() {
        return pinResets;
    }

    public synchronized List<JsonObject> bugReports() {
        return new ArrayList<>(bugReports);
    }

    public synchronized JsonObject identificationSet() {
        return identificationSet == null ? null : identificationSet.deepCopy();
    }

    public synchronized List<JsonObject> reboardings() {
        return new ArrayList<>(reboardings);
    }

    public synchronized List<String> pinResetNumbers() {
        return new ArrayList<>(pinResetNumbers);
    }

    // ---------------------------------------------------------------- issuer API

    private void registerIssuer() {
        route("GET", "private/routing/v1/verifyPhoneNumber", c -> {
            pendingPhone = c.query.get("phoneNumber");
            return NO_CONTENT;
        });
        route("POST", "private/routing/v1/verifyPhoneNumber", c -> {
            String phone = first(c.str("phoneNumber"), c.str("mobileNumber"), pendingPhone);
            String tan = first(c.str("tan"), c.str("smsToken"), c.str("code"));
            if (tan != null && !tan.matches("\\d{4,8}")) {
                return businessError("customerservice.mobileNrSmsVerificationFailed", "The code is not valid.");
            }
            pendingPhone = phone;
            return obj("accountCheckResult", phone != null && customersByPhone.containsKey(phone) ? "KNOWN" : "UNKNOWN");
        });
        route("POST", "private/routing/v1/accountCheckWithAttributes", c ->
                obj("accountCheckResult", findCustomer(c) != null ? "KNOWN" : "UNKNOWN"));
        route("POST", "private/routing/v1/registerCustomer", c -> {
            String phone = first(c.str("mobileNumber"), c.str("phoneNumber"), pendingPhone, "+41790000000");
            JsonObject created = new JsonObject();
            created.addProperty("uuid", UUID.randomUUID().toString());
            created.addProperty("phone", phone);
            for (String field : new String[]{"firstName", "lastName", "birthday", "street", "houseNr", "poCode", "city",
                    "countryCode", "nationality", "email", "language", "pin"}) {
                String value = c.str(field);
                if (value != null) {
                    created.addProperty(field, value);
                }
            }
            customersByPhone.put(phone, created);
            customer = created;
            return newDevice(created);
        });
        route("POST", "private/routing/v1/reboard", c -> {
            reboardings.add(c.body);
            JsonObject known = findCustomer(c);
            if (known == null) {
                return businessError("customerservice.customerNotFound", "No customer with this phone number.");
            }
            // A customer who chose a PIN re-boards only with it.
            if (known.has("pin") && !known.get("pin").getAsString().equals(c.str("pin"))) {
                return businessError("common.pin_invalid", "The PIN is not correct.");
            }
            customer = known;
            return newDevice(known);
        });
        route("POST", "private/routing/v1/resetPinByPhoneNumber", c -> {
            pinResetNumbers.add(c.str("phoneNumber"));
            return NO_CONTENT;
        });
        route("POST|PUT", "tokens/v2/jwt/([^/]+)", c -> {
            // A refresh needs a long-lived token this server gave out; sign-in takes any credentials.
            if (c.method.equals("PUT") && !tokens.containsKey(String.valueOf(c.str("longLivedToken")))) {
                return new Status(401, error("common.token_expired", "The long-lived token is not valid."));
            }
            JsonObject answer = new JsonObject();
            answer.add("shortLivedToken", token(c.params.get(0) + "-short", 300));
            answer.add("longLivedToken", token(c.params.get(0) + "-long", 86400));
            answer.addProperty("category", "CAT2");
            answer.addProperty("lockState", "UNLOCKED");
            answer.addProperty("identificationState", "IDENTIFIED");
            answer.addProperty("agbVersion", 1);
            answer.addProperty("currentAgbVersion", 1);
            return answer;
        });
        route("PUT", "users/v2/([^/]+)/(resetPin|smartphone)", c -> NO_CONTENT);
        // The identification set the identification pager sends, kept as sent with its uuid, state and submission time.
        route("POST", "smartphone/secure/v4/privateCustomers/identificationSet", c -> {
            for (String field : new String[]{"firstName", "lastName", "birthday", "nationality", "street", "poCode", "city", "countryCode"}) {
                if (first(c.str(field), "").isEmpty()) {
                    return businessError("customerservice.pcIdentificationSetInvalidStateWhenCreating", "The identification set is not complete.");
                }
            }
            identificationSet = c.body.deepCopy();
            identificationSet.addProperty("uuid", UUID.randomUUID().toString());
            identificationSet.addProperty("state", "PENDING");
            identificationSet.addProperty("submissionTs", System.currentTimeMillis());
            return identificationSet;
        });
        route("GET", "smartphone/secure/v1/privateCustomers", c -> privateCustomer());
        route("PUT", "smartphone/secure/v1/privateCustomers", c -> {
            JsonObject own = ownCustomer();
            c.body.entrySet().forEach(e -> own.add(e.getKey(), e.getValue()));
            return privateCustomer();
        });
        route("POST", "smartphone/secure/v1/privateCustomers/securitySettings", c -> {
            // The confirm limit and its currency come with every change of the security settings.
            if (c.str("confirmLimitAmount") == null || c.str("limitsCurrency") == null) {
                return businessError("common.invalidSecuritySettings", "The confirm limit and its currency are required.");
            }
            settings.addProperty("automaticConfirmationLimit", c.str("confirmLimitAmount"));
            settings.addProperty("securityContactEmail", c.str("securityContactEmail"));
            return NO_CONTENT;
        });
        route("POST", "smartphone/melrivel-issuer/v1/privateCustomers/mobileNumber", c -> {
            // The new number waits for its SMS code; a number another customer has is refused.
            String number = c.str("mobileNumber");
            if (number == null || number.isEmpty() || customersByPhone.containsKey(number)) {
                return businessError("customerservice.invalidMobileNumber", "This mobile number cannot be used.");
            }
            pendingMobileNumber = number;
            // The SMS the issuer sends carries a new five-digit code.
            mobileNumberCode = String.format("%05d", new Random().nextInt(100000));
            return obj("orderState", "RECEIVED");
        });
        route("PUT", "smartphone/melrivel-issuer/v1/privateCustomers/mobileNumber", c -> {
            // The pending number becomes the customer's with the code its SMS carried; a cancel
            // drops it, a wrong code is refused and the number keeps waiting.
            if (pendingMobileNumber == null) {
                return businessError("customerservice.noMobileNumberChangePending", "No mobile number change is pending.");
            }
            if ("true".equals(c.str("cancelled"))) {
                pendingMobileNumber = null;
                mobileNumberCode = null;
                return obj("orderState", "CANCELED_BY_PRIVATECUSTOMER");
            }
            if (!mobileNumberCode.equals(c.str("confirmationPin"))) {
                return businessError("customerservice.mobileNrSmsVerificationFailed", "The code is not valid.");
            }
            JsonObject own = ownCustomer();
            if (own.has("phone")) {
                customersByPhone.remove(own.get("phone").getAsString());
            }
            own.addProperty("phone", pendingMobileNumber);
            customersByPhone.put(pendingMobileNumber, own);
            pendingMobileNumber = null;
            mobileNumberCode = null;
            return obj("orderState", "SUCCESSFUL");
        });
        route("POST", "smartphone/melrivel-issuer/v1/mobileNumberVerifications", c -> {
            // The number (the customer's own when none is sent) gets an SMS with a new five-digit
            // code under a new order.
            String number = first(c.str("mobileNumber"), ownCustomer().has("phone") ? ownCustomer().get("phone").getAsString() : null, "+41790000000");
            if (number == null || number.isEmpty()) {
                return businessError("customerservice.invalidMobileNumber", "This mobile number cannot be used.");
            }
            verificationOrder = UUID.randomUUID().toString();
            verificationNumber = number;
            verificationCode = String.format("%05d", new Random().nextInt(100000));
            verificationRetries = 3;
            return obj("orderUuid", verificationOrder, "remainingRetries", new JsonPrimitive(verificationRetries), "mobileNumber", number);
        });
        route("PUT", "smartphone/melrivel-issuer/v1/mobileNumberVerifications/([^/]+)", c -> {
            // The code of the order's SMS verifies its number; a wrong code is refused and costs a
            // retry.
            if (verificationOrder == null || !verificationOrder.equals(c.params.get(0))) {
                return businessError("customerservice.noMobileNumberVerificationPending", "No such mobile number verification.");
            }
            if (!verificationCode.equals(c.str("tan"))) {
                verificationRetries--;
                return businessError("customerservice.mobileNrSmsVerificationFailed", "The code is not valid.");
            }
            JsonObject answer = obj("orderUuid", verificationOrder, "remainingRetries", new JsonPrimitive(verificationRetries), "mobileNumber", verificationNumber);
            verificationOrder = null;
            verificationCode = null;
            return answer;
        });
        route("GET", "smartphone/melrivel-issuer/v1/customers/names", c ->
                obj("firstName", ownCustomer().has("firstName") ? ownCustomer().get("firstName").getAsString() : "",
                        "lastName", ownCustomer().has("lastName") ? ownCustomer().get("lastName").getAsString() : ""));
        route("GET", "smartphone/service/v8/privateCustomers/account", c -> {
            JsonObject answer = new JsonObject();
            answer.add("balance", money(balance));
            answer.addProperty("clientCategory", "CAT2");
            answer.add("language", settings.get("language"));
            answer.add("trackingEnabled", settings.get("trackingEnabled"));
            return answer;
        });
        route("GET", "smartphone/melrivel-issuer/v3/devices/configurations", c -> {
            JsonObject answer = new JsonObject();
            answer.add("expiringCertificates", new JsonArray());
            answer.add("activeCertificatesFingerprints", new JsonArray());
            return answer;
        });
        route("GET", "smartphone/service/v9/privateCustomers/loadingOptions", c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("canLoadEvoucher", true);
            JsonArray banks = new JsonArray();
            banks.add(obj("merchantUuid", PARTNER_BANK, "merchantName", "Partner Bank", "partnerBankType", "LSV_LIGHT"));
            answer.add("partnerBanks", banks);
            if (lsvRegistered) {
                answer.add("connection", obj("merchantUuid", PARTNER_BANK, "merchantName", "Partner Bank",
                        "partnerBankType", "LSV_LIGHT", "bankConnectionState", lsvState));
            }
            return answer;
        });
        route("GET", "smartphone/service/v1/privateCustomers/ibanTopUpDetails", c ->
                obj("recipientIban", "CH9300762011623852957", "reference", reference(),
                        "recipientAddress", "Melrivel AG, Bahnhofstrasse 1, 8001 Zurich"));
        route("GET", "smartphone/service/v1/privateCustomers/bankConnections/IBANValidity", c ->
                validIban(c.query.get("iban")) ? NO_CONTENT : businessError("common.invalidIBAN", "The IBAN is not valid."));
        route("POST", "smartphone/service/v1/privateCustomers/unload", c -> {
            BigDecimal amount = c.amount("amount");
            if (!validIban(c.str("iban"))) {
                return businessError("common.invalidIBAN", "The IBAN is not valid.");
            }
            amount = amount == null ? balance : amount;
            if (amount.compareTo(balance) > 0) {
                return businessError("accountservice.insufficientFunds", "The balance is too low.");
            }
            balance = balance.subtract(amount);
            addOrder("UNLOAD_PC", "DEBIT", amount, "SUCCESSFUL", null, null).addProperty("iban", c.str("iban"));
            return NO_CONTENT;
        });
        route("POST", "smartphone/secure/v2/privateCustomers/esrs", c -> {
            esrEmails.add(c.str("email"));
            return NO_CONTENT;
        });
        route("PUT", "smartphone/service/v1/privateCustomers/language", c -> {
            settings.add("language", c.body.has("language") ? c.body.get("language") : settings.get("language"));
            return NO_CONTENT;
        });
        route("PUT", "smartphone/registrationinfo/v4/privateCustomers/setPinWithSecurityContact", c -> {
            // The onboarding's PIN and security contact; nothing more is then required of the new customer.
            ownCustomer().addProperty("pin", c.str("newPin"));
            settings.addProperty("securityContactEmail", c.str("securityContactEmail"));
            JsonObject answer = new JsonObject();
            answer.add("registrationInfoRequired", new JsonArray());
            return answer;
        });
        route("POST", "smartphone/secure/v1/privateCustomers/tracking|smartphone/registrationinfo/v4/privateCustomers/tracking", c -> {
            if (c.body.has("trackingEnabled")) {
                settings.add("trackingEnabled", c.body.get("trackingEnabled"));
            }
            return NO_CONTENT;
        });
        route("POST", "smartphone/service/v3/privateCustomers/pushToken", c -> {
            settings.add("pushToken", c.body);
            return NO_CONTENT;
        });
        route("PUT", "smartphone/service/v8/privateCustomers/updateTermsAndConditions", c -> NO_CONTENT);
        route("POST", "smartphone/service/v1/privateCustomers/closeAccount", c -> {
            // An account with money left is not closed; the answer says how much must be unloaded.
            if (balance.signum() > 0) {
                return new Status(HttpURLConnection.HTTP_BAD_REQUEST, obj("accountBalance", balance, "closeAccountDaysToWait", 0));
            }
            if (customer != null) {
                customersByPhone.remove(customer.get("phone").getAsString());
                customer = null;
            }
            return NO_CONTENT;
        });
        route("GET", "smartphone/secure/v3/privateCustomers/prefinanceLimit", c -> obj("maxPrefinancedAmount", new BigDecimal("500.00"), "currency", CHF));
        // The customer's direct debit (LSV) connection to a partner bank, through which loads are
        // debited; a load up to its most is credited at once.
        route("GET", "smartphone/secure/v1/privateCustomers/bankConnections", c -> !lsvRegistered ? new JsonObject()
                : obj("bankConnection", obj("bankConnectionState", lsvState, "merchantName", "Partner Bank",
                        "iban", lsvIban, "maxAmount", LSV_MOST, "maxAmountCurrency", CHF)));
        // An LSV light registration: the IBAN at a partner bank, the photos of its bank card and the
        // customer's details; the bank then checks it, so the connection stays in processing.
        route("POST", "smartphone/secure/v1/privateCustomers/bankConnections", c -> {
            JsonObject connection = c.body.getAsJsonObject("bankConnection");
            String iban = connection == null || !connection.has("iban") ? null : connection.get("iban").getAsString();
            if (!validIban(iban)) {
                return businessError("common.invalidIBAN", "The IBAN is not valid.");
            }
            if (!PARTNER_BANK.equals(connection.has("merchantUuid") ? connection.get("merchantUuid").getAsString() : null)
                    || !documents.containsKey(connection.has("documentFaceUuid") ? connection.get("documentFaceUuid").getAsString() : "")
                    || !documents.containsKey(connection.has("documentBackUuid") ? connection.get("documentBackUuid").getAsString() : "")) {
                return businessError("common.invalidBankConnection", "The bank or the bank card photos are missing.");
            }
            lsvRegistered = true;
            lsvState = "PROCESSING";
            lsvIban = iban;
            return NO_CONTENT;
        });
        route("POST", "smartphone/file/v5/documents/content", c -> {
            String uuid = java.util.UUID.randomUUID().toString();
            JsonObject document = c.body.deepCopy();
            document.addProperty("docType", c.query.get("docType"));
            documents.put(uuid, document);
            return obj("uuid", uuid);
        });
        route("DELETE", "smartphone/service/v1/privateCustomers/lsvs", c -> {
            lsvRegistered = false;
            return NO_CONTENT;
        });
        route("POST", "smartphone/service/v1/orders/loadLsv", c -> {
            BigDecimal amount = c.amount("amount");
            if (!lsvRegistered || amount == null || amount.signum() <= 0 || amount.compareTo(LSV_MOST) > 0) {
                return businessError("accountservice.invalidAmount", "The amount is not valid.");
            }
            balance = balance.add(amount);
            addOrder("LOAD_LSV", "CREDIT", amount, "SUCCESSFUL", null, null).addProperty("iban", lsvIban);
            return obj("state", "OK", "maxAmount", LSV_MOST, "maxAmountCurrency", CHF);
        });
        route("GET", "smartphone/service/v1/refdata/poCodes", c -> {
            JsonArray codes = new JsonArray();
            String poCode = c.query.getOrDefault("poCode", "");
            if (poCode.matches("\\d{4}")) {
                codes.add(obj("poCode", poCode, "city", "Ort " + poCode));
            }
            JsonObject answer = new JsonObject();
            answer.add("codeInfoList", codes);
            return answer;
        });
    }

    // ---------------------------------------------------------------- scheme API

    private void registerScheme() {
        route("GET", "configurationservice/v2/configs", c -> obj("clientUpdateType", clientUpdateType));
        route("GET", "smartphone/service/v22/info", c -> obj("version", "22"));
        route("POST", "smartphone/service/v22/mobile/config", c -> {
            JsonObject beacon = obj("smartbeaconUuid", BEACON_UUID, "rssiThreshold", -70, "supportedPaymentMethod", "ALL");
            JsonArray beacons = new JsonArray();
            beacons.add(beacon);
            JsonObject module = new JsonObject();
            module.add("smartbeaconInfoList", beacons);
            JsonObject config = new JsonObject();
            config.add("smartBeaconModule", module);
            return config;
        });
        route("GET", "smartphone/service/v22/accountSummary", c -> {
            JsonObject answer = new JsonObject();
            answer.add("automaticConfirmationLimit", money(new BigDecimal(settings.get("automaticConfirmationLimit").getAsString())));
            answer.add("p2pSettings", p2pSettings);
            if (obneVan != null) {
                JsonObject address = obneVan.getAsJsonObject("defaultShippingAddress");
                answer.add("obneVanSummary", obj("firstName", address.get("firstName"), "lastName", address.get("lastName")));
            }
            // The badges won (those of the finished challenges): their count and the first three.
            JsonArray won = new JsonArray();
            challenges.values().stream()
                    .filter(challenge -> "FINISHED".equals(challenge.get("status").getAsString()) || "REDEEMED".equals(challenge.get("status").getAsString()))
                    .forEach(challenge -> won.add(obj("contentId", challenge.get("contentId").getAsString(), "title", challenge.get("title").getAsString(),
                            "badgeImageUrl", challenge.get("badgeImageUrl").getAsString())));
            JsonObject challengesSummary = obj("totalNumberOfBadges", new JsonPrimitive(won.size()));
            challengesSummary.add("latestBadges", firstOf(won, "3"));
            answer.add("challengesSummary", challengesSummary);
            return answer;
        });
        // The MELRIVEL ID: read, create or update (the whole record), delete, and the import of the issuer's data.
        route("GET|DELETE", "smartphone/service/twintidservice/v1/obnevan", c -> {
            if (obneVan == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("twintidservice.obneVanNotFound", "There is no MELRIVEL ID."));
            }
            if (c.method.equals("DELETE")) {
                obneVan = null;
                return NO_CONTENT;
            }
            return obj("obneVan", obneVan);
        });
        route("PUT", "smartphone/service/twintidservice/v1/obnevan", c -> {
            JsonElement record = c.body.get("obneVan");
            if (record == null || !record.isJsonObject()) {
                return businessError("twintidservice.invalidRequest", "The MELRIVEL ID is missing.");
            }
            for (String field : new String[]{"defaultShippingAddress", "defaultPhoneNumber", "source"}) {
                if (!record.getAsJsonObject().has(field)) {
                    return businessError("twintidservice.invalidRequest", "The MELRIVEL ID lacks its " + field + ".");
                }
            }
            obneVan = record.getAsJsonObject().deepCopy();
            return NO_CONTENT;
        });
        route("GET", "smartphone/service/twintidservice/v1/import", c -> {
            JsonObject customer = privateCustomer();
            if (!"CH".equals(customer.get("countryCode").getAsString())) {
                return businessError("twintidservice.countryNotAllowed", "The MELRIVEL ID is only available with a Swiss address.");
            }
            if (!"IDENTIFIED".equals(customer.get("identificationState").getAsString())) {
                return businessError("twintidservice.invalidUserState", "The identification is still being checked.");
            }
            String street = (customer.get("street").getAsString() + " "
                    + (customer.has("houseNr") ? customer.get("houseNr").getAsString() : "")).trim();
            JsonObject address = obj("firstName", customer.get("firstName"), "lastName", customer.get("lastName"),
                    "streetNameAndNumber", street, "postalCode", customer.get("poCode"), "city", customer.get("city"),
                    "countryName", "Switzerland");
            JsonObject phone = obj("value", ownCustomer().get("phone"));
            JsonArray addresses = new JsonArray();
            addresses.add(address);
            JsonArray phones = new JsonArray();
            phones.add(phone);
            JsonArray emails = new JsonArray();
            JsonObject record = obj("shippingAddresses", addresses, "defaultShippingAddress", address, "emails", emails,
                    "phoneNumbers", phones, "defaultPhoneNumber", phone, "vehicles", new JsonArray(), "source", "IMPORTED",
                    "domicile", address, "nationality", customer.get("nationality"), "dateOfBirth", customer.get("birthday"),
                    "registeredPhoneNumber", phone);
            if (customer.has("email")) {
                JsonObject email = obj("value", customer.get("email"));
                emails.add(email);
                record.add("defaultEmail", email);
            }
            return obj("obneVan", record);
        });
        route("POST", "smartphone/file/v5/documents/log", c -> {
            if (c.str("log") == null) {
                return businessError("fileservice.invalidRequest", "The log is missing.");
            }
            uploadedLogs.add(c.str("log"));
            return obj("uuid", UUID.randomUUID().toString());
        });
        route("GET", "smartphone/service/v22/p2p/p2pSettings", c -> p2pSettings);
        route("PUT", "smartphone/service/v22/p2p/p2pSettings", c -> {
            c.body.entrySet().forEach(e -> p2pSettings.add(e.getKey(), e.getValue()));
            // The app sends the settings as query parameters.
            c.query.forEach((key, value) -> p2pSettings.addProperty(key, Boolean.valueOf(value)));
            return p2pSettings;
        });
        route("GET", "smartphone/service/v22/privateCustomers/bnplPreferences", c -> bnplPreferences());
        route("PUT", "smartphone/service/v22/privateCustomers/bnplPreferences", c -> {
            JsonElement preferences = c.body.get("bnplPreferences");
            if (preferences == null || !preferences.isJsonObject() || !preferences.getAsJsonObject().has("enabled")) {
                return businessError("bnpl.invalidRequest", "The pay-later preference is missing.");
            }
            boolean enabled = preferences.getAsJsonObject().get("enabled").getAsBoolean();
            if (enabled && !bnplEligible()) {
                return businessError("bnpl.notEligible", "Pay later is not available for you.");
            }
            bnplEnabled = enabled;
            return NO_CONTENT;
        });
        route("GET", "smartphone/service/v22/privateCustomers/notificationSettings", c -> notificationSettings());
        route("PUT", "smartphone/service/v22/privateCustomers/notificationSettings", c -> {
            JsonElement categories = c.body.get("categories");
            if (categories != null && categories.isJsonArray()) {
                for (JsonElement e : categories.getAsJsonArray()) {
                    JsonObject category = e.getAsJsonObject();
                    notifications.put(category.get("type").getAsString(), category.get("enabled").getAsBoolean());
                }
            }
            return notificationSettings();
        });
        // P2P
        route("POST", "smartphone/service/v22/orders/p2p/send", c -> {
            BigDecimal amount = c.amount("amount");
            if (amount == null || amount.signum() <= 0) {
                return businessError("accountservice.invalidAmount", "The amount is not valid.");
            }
            if (amount.compareTo(balance) > 0) {
                return businessError("accountservice.insufficientFunds", "The balance is too low.");
            }
            balance = balance.subtract(amount);
            String receiver = c.str("moneyReceiverMobileNumber");
            // Money for a number no customer has is held until its owner registers (the app's result
            // screen calls it a reservation to an unregistered receiver); the sender can withdraw it.
            boolean known = customersByPhone.containsKey(receiver);
            String state = known ? "SUCCESSFUL" : "P2P_AWAITING_REGISTRATION_RECEIVER";
            JsonObject order = addOrder("P2P_SEND_MONEY", "DEBIT", amount, state, c.str("orderUuid"), receiver);
            order.addProperty("p2pInitiateMessage", c.str("message"));
            JsonElement attachment = c.body.get("p2pAttachment");
            JsonElement reference = attachment != null && attachment.isJsonObject() ? attachment.getAsJsonObject().get("contentReference") : null;
            if (reference != null && reference.isJsonObject() && "GIFT_CONTENT_ID".equals(reference.getAsJsonObject().get("source").getAsString())) {
                order.addProperty("p2pHasGiftWrapping", true);
                order.add("p2pInitiateContentReference", reference);
            }
            JsonObject answer = obj("orderUuid", order.get("orderUuid").getAsString(), "orderState", state);
            answer.addProperty("customerIsUnknownSendSMS", !known);
            return answer;
        });
        route("POST", "smartphone/service/v22/orders/p2p/requests", c -> requestMoney(c.body, null));
        route("POST", "smartphone/service/v22/orders/p2p/groupRequests", c -> {
            String groupUuid = first(c.str("groupUuid"), UUID.randomUUID().toString());
            JsonArray responses = new JsonArray();
            JsonElement requests = c.body.get("p2pRequests");
            if (requests != null && requests.isJsonArray()) {
                for (JsonElement request : requests.getAsJsonArray()) {
                    Object response = requestMoney(request.getAsJsonObject(), groupUuid);
                    if (response instanceof Status) {
                        return response;
                    }
                    responses.add((JsonElement) response);
                }
            }
            JsonObject answer = obj("groupUuid", groupUuid);
            answer.add("p2pResponses", responses);
            return answer;
        });
        route("PUT", "smartphone/service/v22/orders/([^/]+)/p2p/accept", c -> {
            JsonObject order = orders.get(c.params.get(0));
            if (order == null || !order.get("orderState").getAsString().startsWith("P2P_WAITING_CONFIRMATION")) {
                return businessError("accountservice.p2pRequestNotOpen", "This request can no longer be accepted.");
            }
            BigDecimal amount = order.get("requestedAmount").getAsBigDecimal();
            if (amount.compareTo(balance) > 0) {
                return businessError("accountservice.insufficientFunds", "The balance is too low.");
            }
            balance = balance.subtract(amount);
            order.addProperty("orderState", "SUCCESSFUL");
            order.addProperty("paidAmount", amount);
            order.addProperty("p2pReplyMessage", c.str("message"));
            return obj("orderUuid", c.params.get(0), "orderState", "SUCCESSFUL");
        });
        route("PUT", "smartphone/service/v22/uof/registrations/([^/]+)/cancellations", c -> {
            String orderUuid = c.params.get(0);
            String state = uofRegistrations.get(orderUuid);
            if (state == null) {
                return businessError("accountservice.orderNotFound", "No such order.");
            }
            // A registration still open is cancelled; a finished one keeps its state.
            if (state.equals("RECEIVED") || state.startsWith("WAITING_")) {
                state = "CANCELED_BY_APP";
                uofRegistrations.put(orderUuid, state);
            }
            return obj("orderUuid", orderUuid, "orderState", state);
        });
        // A UOF connection's registration state: none until the merchant answers. The app's monitor path is decoded
        // through hidden tables; this is the path the tests name.
        route("GET", "smartphone/service/v22/uof/connections/([^/]+)/registrationState", c -> {
            String state = uofConnections.get(c.params.get(0));
            JsonObject answer = obj("pollingInterval", 1000);
            if (state != null) {
                JsonObject registration = obj("registrationState", state);
                JsonObject connection = uofConnectionList.get(c.params.get(0));
                registration.add("connection", connection != null ? connection : obj("uofConnectionUuid", c.params.get(0)));
                answer.add("uofConnectionRegistrationState", registration);
            }
            return answer;
        });
        // The customer's UOF connections: listed, their preferred account changed, cancelled.
        route("GET", "smartphone/service/v22/uof/connections", c -> {
            JsonArray connections = new JsonArray();
            uofConnectionList.values().forEach(connections::add);
            JsonObject answer = new JsonObject();
            answer.add("connections", connections);
            return answer;
        });
        route("PUT", "smartphone/service/v22/uof/connections/([^/]+)", c -> {
            JsonObject connection = uofConnectionList.get(c.params.get(0));
            if (connection == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("smartphoneservice.error.uofConnectionNotFound", "No such connection."));
            }
            connection.addProperty("preferredFinancialAccountId", c.str("preferredFinancialAccountId"));
            return NO_CONTENT;
        });
        route("PUT", "smartphone/service/v22/uof/connections/([^/]+)/cancellations", c -> {
            JsonObject connection = uofConnectionList.get(c.params.get(0));
            if (connection == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("smartphoneservice.error.uofConnectionNotFound", "No such connection."));
            }
            // An active or processing connection is cancelled; an expired or cancelled one keeps its state.
            String state = connection.get("connectionState").getAsString();
            if (state.equals("ACTIVE") || state.equals("PROCESSING")) {
                connection.addProperty("connectionState", "CANCELLED");
            }
            return obj("state", connection.get("connectionState"), "connectionUuid", c.params.get(0));
        });
        // The app's signed certificate for a registration the customer authorized: its connection waits for the merchant.
        route("POST", "smartphone/service/v22/uof/registrations", c -> {
            String orderUuid = c.str("orderUuid");
            String state = orderUuid == null ? null : uofRegistrations.get(orderUuid);
            if (state == null) {
                return businessError("accountservice.orderNotFound", "No such order.");
            }
            if (!state.equals("WAITING_AUTHORIZATION")) {
                return businessError("smartphoneservice.error.uofRegistrationNotOpen", "This registration is no longer open.");
            }
            uofRegistrations.put(orderUuid, "WAITING_MERCHANT_UPDATE");
            return newUofConnection(orderUuid, c.str("creationDate"), c.str("expirationDate"));
        });
        route("PUT", "smartphone/service/v22/orders/([^/]+)/p2p/status", c -> {
            JsonObject order = orders.get(c.params.get(0));
            if (order == null) {
                return businessError("accountservice.orderNotFound", "No such order.");
            }
            String action = c.str("state");
            if ("WITHDRAW".equals(action) && "P2P_AWAITING_REGISTRATION_RECEIVER".equals(order.get("orderState").getAsString())) {
                balance = balance.add(order.get("requestedAmount").getAsBigDecimal());
            }
            if ("DECLINE".equals(action) || "WITHDRAW".equals(action)) {
                order.addProperty("orderState", "DECLINE".equals(action) ? "REJECTED" : "CANCELED_BY_PRIVATECUSTOMER");
            } else if ("REMIND".equals(action)) {
                order.addProperty("orderState", "P2P_WAITING_CONFIRMATION_REMINDED");
            } else if ("GIFT_UNBOXED".equals(action)) {
                order.addProperty("p2pGiftIsUnboxed", true);
            }
            if ("COMMENT".equals(action) || "DECLINE".equals(action) && c.str("message") != null) {
                order.addProperty("p2pReplyMessage", c.str("message"));
            }
            return obj("orderUuid", c.params.get(0));
        });
        // Orders
        route("GET", "smartphone/service/v22/orders", c -> {
            // Newest first, a page of `limit` entries; the page token is the number of entries
            // already given out, and the answer carries it only while more are left.
            JsonArray entries = new JsonArray();
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "50"));
            String token = c.query.getOrDefault("pageToken", "");
            int skip = token.isEmpty() ? 0 : Integer.parseInt(token);
            List<JsonObject> all = new ArrayList<>(orders.values());
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            int i = all.size() - 1 - skip;
            for (; i >= 0 && entries.size() < limit; i--) {
                JsonObject order = all.get(i);
                entries.add(order);
                if (order.has("groupUuid")) {
                    groups.computeIfAbsent(order.get("groupUuid").getAsString(), this::orderGroup);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("entries", entries);
            answer.addProperty("serverUpdateTime", OffsetDateTime.now().toString());
            JsonArray groupList = new JsonArray();
            groups.values().forEach(groupList::add);
            answer.add("groups", groupList);
            if (i >= 0) {
                answer.addProperty("pageToken", String.valueOf(skip + entries.size()));
            }
            return answer;
        });
        route("GET", "smartphone/service/v22/orders/([^/]+)", c -> {
            JsonObject order = orders.get(c.params.get(0));
            if (order == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("accountservice.orderNotFound", "No such order."));
            }
            JsonObject answer = order.deepCopy();
            answer.add("entries", new JsonArray());
            answer.add("coupons", new JsonArray());
            return answer;
        });
        route("GET", "smartphone/service/v22/orders/merchant_data/([^/]+)", c -> {
            JsonObject order = orders.get(c.params.get(0));
            return order == null ? new Status(HttpURLConnection.HTTP_NOT_FOUND, error("accountservice.orderNotFound", "No such order."))
                    : obj("merchantName", order.has("merchantName") ? order.get("merchantName").getAsString() : "");
        });
        // The receipt of a completed order, as an image (a plain placeholder: the receipt's layout is not in the tree).
        route("GET", "smartphone/service/v22/orders/([^/]+)/document/content", c -> {
            JsonObject order = orders.get(c.params.get(0));
            if (order == null || !"SUCCESSFUL".equals(order.get("orderState").getAsString())) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("accountservice.documentNotFound", "This order has no receipt."));
            }
            BufferedImage receipt = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D paper = receipt.createGraphics();
            paper.setColor(Color.WHITE);
            paper.fillRect(0, 0, 120, 200);
            paper.dispose();
            ByteArrayOutputStream gif = new ByteArrayOutputStream();
            try {
                ImageIO.write(receipt, "gif", gif);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Document("image/gif", gif.toByteArray());
        });
        // Payments
        route("POST", "smartphone/service/v22/qrCodes", c -> {
            Map<String, String> code = queryOf(c.str("qrCode"));
            if (code.containsKey("uof")) {
                // A merchant's code asking to register the wallet for its payments: a new UOF registration, valid a year.
                String orderUuid = startUofRegistration();
                uofMerchants.put(orderUuid, code.get("uof"));
                OffsetDateTime now = OffsetDateTime.now();
                JsonObject registration = obj("orderUuid", orderUuid, "certificateSigningRequest", "CSR " + orderUuid,
                        "creationDate", now.toString(), "expirationDate", now.plusYears(1).toString());
                registration.addProperty("merchantName", code.get("uof"));
                JsonObject answer = obj("identifier", "UOF");
                answer.add("uofRegistration", registration);
                return answer;
            }
            BigDecimal amount = code.containsKey("amount") ? new BigDecimal(code.get("amount")) : null;
            if (amount == null || amount.signum() <= 0) {
                return businessError("smartphoneservice.error.invalidqrcode", "This code cannot be used for a payment.");
            }
            JsonObject payment = newPayment(code.getOrDefault("merchant", "Merchant"), amount, c.str("orderUuid"));
            JsonObject answer = obj("identifier", "PAYMENT");
            answer.add("initiatePayment", payment);
            return answer;
        });
        route("POST", "smartphone/service/v22/pairings", c -> {
            String pairingUuid = UUID.randomUUID().toString();
            JsonObject payment = newPayment("Merchant " + c.str("major") + "/" + c.str("minor"), new BigDecimal("10.00"), null);
            payment.addProperty("pairingUuid", pairingUuid);
            pairings.put(pairingUuid, payment);
            JsonObject answer = obj("pairingUuid", pairingUuid, "pairingState", "PAIRED");
            answer.addProperty("beaconUuid", c.str("beaconUuid"));
            answer.add("merchantName", payment.get("merchantName"));
            answer.add("orderUuid", payment.get("orderUuid"));
            return answer;
        });
        route("GET", "smartphone/service/v22/payments/resynchronisations", c -> {
            JsonObject order = orders.get(c.query.get("orderUuid"));
            return order == null ? new Status(HttpURLConnection.HTTP_NOT_FOUND, error("accountservice.orderNotFound", "No such order.")) : paymentOf(order);
        });
        route("GET", "smartphone/service/v22/payments/([^/]+)", c -> {
            JsonObject order = orders.get(c.params.get(0));
            return order == null ? new Status(HttpURLConnection.HTTP_NOT_FOUND, error("accountservice.orderNotFound", "No such order.")) : paymentOf(order);
        });
        route("POST", "smartphone/service/v22/payments/confirmations", c -> {
            JsonObject order = orders.get(c.str("orderUuid"));
            if (order == null || !"WAITING_AUTHORIZATION".equals(order.get("orderState").getAsString())) {
                return businessError("smartphoneservice.error.orderNotConfirmable", "This payment can no longer be confirmed.");
            }
            BigDecimal amount = first(c.amount("amount"), order.get("requestedAmount").getAsBigDecimal());
            if (amount.compareTo(balance) > 0) {
                return businessError("accountservice.insufficientFunds", "The balance is too low.");
            }
            balance = balance.subtract(amount);
            order.addProperty("orderState", "SUCCESSFUL");
            order.addProperty("authorizedAmount", amount);
            order.addProperty("paidAmount", amount);
            JsonObject confirmation = obj("uuid", order.get("orderUuid").getAsString(), "confirmedAmountCurrency", CHF);
            confirmation.addProperty("confirmedAmount", amount);
            confirmation.addProperty("remainingAmount", balance);
            confirmation.addProperty("remainingAmountCurrency", CHF);
            confirmation.addProperty("isPartial", false);
            JsonObject answer = new JsonObject();
            answer.add("paymentConfirmation", confirmation);
            answer.add("paymentDetails", paymentOf(order));
            return answer;
        });
        route("POST", "smartphone/service/v22/payments/cancellations", c -> {
            JsonObject order = orders.get(c.str("orderUuid"));
            if (order == null && c.str("pairingUuid") != null && pairings.containsKey(c.str("pairingUuid"))) {
                order = orders.get(pairings.remove(c.str("pairingUuid")).get("orderUuid").getAsString());
            }
            if (order != null && !"SUCCESSFUL".equals(order.get("orderState").getAsString())) {
                order.addProperty("orderState", "CANCELED_BY_APP");
                order.addProperty("failureReason", c.str("failureReason"));
            }
            return NO_CONTENT;
        });
        // Loyalty subscriptions
        // The programs one can subscribe to, and the customer's subscriptions
        loyaltyProgram("Bakery card", "Collect a point with every bread.", "BARCODE", "NUMERIC");
        loyaltyProgram("Bookshop club", "Members read for less.", "NUMERIC", "NONE");
        route("GET", "smartphone/service/v22/(privateCustomers/)?loyalties", c -> {
            JsonArray list = new JsonArray();
            (c.params.isEmpty() ? programs : subscriptions).values().forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("loyalties", list);
            // The scheme API's list type names them so.
            answer.add("merchantLoyalties", list);
            return answer;
        });
        // A subscription is its program with the card's number, validity and status (active unless the request says).
        route("POST|PUT", "smartphone/service/v22/privateCustomers/loyalties/program/([^/]+)", c -> {
            JsonObject program = subscriptions.getOrDefault(c.params.get(0), programs.get(c.params.get(0)));
            JsonObject subscription = program == null ? new JsonObject() : program.deepCopy();
            subscription.addProperty("status", "ACTIVE");
            c.body.entrySet().forEach(e -> subscription.add(e.getKey(), e.getValue()));
            subscription.addProperty("programUuid", c.params.get(0));
            subscriptions.put(c.params.get(0), subscription);
            return subscription;
        });
        route("DELETE", "smartphone/service/v22/privateCustomers/loyalties/program/([^/]+)", c -> {
            subscriptions.remove(c.params.get(0));
            return NO_CONTENT;
        });
        route("GET", "smartphone/service/v22/privateCustomers/giftWrappings", c -> {
            JsonArray items = new JsonArray();
            giftWrappings.values().forEach(items::add);
            return obj("items", items);
        });
        route("GET", "smartphone/file/v5/files/([^/]+)/content", c -> {
            String file = files.get(c.params.get(0));
            return file == null || !"TEXT".equals(c.query.get("format"))
                    ? new Status(HttpURLConnection.HTTP_NOT_FOUND, error("fileservice.fileNotFound", "No such file.")) : file;
        });
        // Melrivel+ catalogue: the offers, the user's favorites among them and the featured cards
        route("GET", "smartphone/service/v22/privateCustomers/twintmore/items", c -> {
            JsonObject answer = obj("items", catalogue(false), "favorites", catalogue(true));
            JsonObject featured = moreItem("tickets", "Public transport", "icons/tickets.png", "Buy your ticket in the app.");
            featured.addProperty("label", "New");
            featured.addProperty("labelBackgroundColor", "#E5007D");
            JsonArray featuredItems = new JsonArray();
            featuredItems.add(featured);
            answer.add("featured", featuredItems);
            return answer;
        });
        route("GET", "smartphone/service/v22/privateCustomers/twintmore/favoriteItems", c -> obj("items", catalogue(true)));
        // The home stream: a P2P message for each payment received from another customer, newest first.
        route("GET", "smartphone/service/v22/privateCustomers/messages/homestream", c -> {
            JsonArray items = new JsonArray();
            for (JsonObject order : orders.values()) {
                if ("P2P_SEND_MONEY".equals(order.get("orderType").getAsString()) && "CREDIT".equals(order.get("transactionSide").getAsString())) {
                    String uuid = order.get("orderUuid").getAsString();
                    String sender = order.has("p2pSenderMobileNr") ? order.get("p2pSenderMobileNr").getAsString() : "";
                    String text = "CHF " + order.get("requestedAmount").getAsBigDecimal().setScale(2) + " from " + sender
                            + (order.has("p2pInitiateMessage") ? ": " + order.get("p2pInitiateMessage").getAsString() : "");
                    JsonObject message = obj("messageType", "p2p", "contentId", UUID.nameUUIDFromBytes(uuid.getBytes()).toString(),
                            "listId", "homestream-" + uuid, "messageTypeId", "p2p-" + uuid, "msgText", text,
                            "p2pMobilePhoneNumber", sender, "p2pTransactionId", uuid);
                    message.addProperty("messageCreateDate", OffsetDateTime.parse(order.get("ctlCreTs").getAsString()).toInstant().toEpochMilli());
                    message.add("p2pTransactionValue", order.get("requestedAmount"));
                    items.add(message);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = items.size() - 1; i >= 0; i--) {
                newestFirst.add(items.get(i));
            }
            return obj("items", newestFirst);
        });
        // Marketing messages: the offers of the marketplace (without third-party offers unless the
        // user opted in) that are not in the user's wallet yet, and the wallet.
        route("GET", "smartphone/service/v22/privateCustomers/messages/marketplace", c -> {
            JsonArray items = new JsonArray();
            marketplace.values().stream()
                    .filter(offer -> wallet.values().stream().noneMatch(m -> m.get("messageTypeId").equals(offer.get("messageTypeId"))))
                    .filter(offer -> !"false".equals(c.query.get("isOptin")) || "coupon_melrivel".equals(offer.get("messageType").getAsString()))
                    .forEach(items::add);
            return obj("items", items);
        });
        // Challenges: ongoing, upcoming or past by their dates; a finished one has won its badge.
        route("GET", "smartphone/service/v22/privateCustomers/messages/challenges/overview", c -> {
            OffsetDateTime now = OffsetDateTime.now();
            JsonArray ongoing = new JsonArray();
            JsonArray upcoming = new JsonArray();
            JsonArray past = new JsonArray();
            JsonArray badges = new JsonArray();
            for (JsonObject challenge : challenges.values()) {
                boolean started = !OffsetDateTime.parse(challenge.get("startDate").getAsString()).isAfter(now);
                boolean ended = OffsetDateTime.parse(challenge.get("endDate").getAsString()).isBefore(now);
                (ended ? past : started ? ongoing : upcoming).add(challenge);
                String status = challenge.get("status").getAsString();
                if ("FINISHED".equals(status) || "REDEEMED".equals(status)) {
                    badges.add(obj("contentId", challenge.get("contentId").getAsString(), "title", challenge.get("title").getAsString(),
                            "badgeImageUrl", challenge.get("badgeImageUrl").getAsString(), "description", challenge.get("motivationalMessage").getAsString()));
                }
            }
            JsonObject answer = obj("totalNumberOfPastChallenges", new JsonPrimitive(past.size()),
                    "totalNumberOfBadges", new JsonPrimitive(badges.size()));
            answer.add("ongoingChallenges", ongoing);
            answer.add("upcomingChallenges", upcoming);
            answer.add("pastChallenges", firstOf(past, c.query.get("numberOfPastChallenges")));
            answer.add("badges", firstOf(badges, c.query.get("numberOfBadges")));
            return answer;
        });
        // Past challenges, page by page (pages of numberOfChallenges, numbered from 0).
        route("GET", "smartphone/service/v22/privateCustomers/messages/challenges/past", c -> {
            int size = Integer.parseInt(c.query.get("numberOfChallenges"));
            int from = Integer.parseInt(c.query.get("pageNumber")) * size;
            JsonArray page = new JsonArray();
            challenges.values().stream()
                    .filter(challenge -> OffsetDateTime.parse(challenge.get("endDate").getAsString()).isBefore(OffsetDateTime.now()))
                    .skip(from).limit(size).forEach(page::add);
            return obj("pastChallenges", page);
        });
        // All the badges won (those of the finished challenges), page by page (pages of numberOfBadges, numbered from 0).
        route("GET", "smartphone/service/v22/privateCustomers/messages/badges", c -> {
            int size = Integer.parseInt(c.query.get("numberOfBadges"));
            int from = Integer.parseInt(c.query.get("pageNumber")) * size;
            JsonArray page = new JsonArray();
            challenges.values().stream()
                    .filter(challenge -> "FINISHED".equals(challenge.get("status").getAsString()) || "REDEEMED".equals(challenge.get("status").getAsString()))
                    .skip(from).limit(size)
                    .forEach(challenge -> page.add(obj("contentId", challenge.get("contentId").getAsString(), "title", challenge.get("title").getAsString(),
                            "badgeImageUrl", challenge.get("badgeImageUrl").getAsString(), "description", challenge.get("motivationalMessage").getAsString(),
                            "rewardingHeadline", "Badge won", "rewardDescriptionHtml", challenge.get("actionDescriptionHtml").getAsString())));
            return obj("badges", page);
        });
        route("GET", "smartphone/service/v22/privateCustomers/messages/challenge/([^/]+)", c -> {
            JsonObject challenge = challenges.get(c.params.get(0));
            return challenge == null ? new Status(HttpURLConnection.HTTP_NOT_FOUND, error("communicationservice.messageNotFound", "No such challenge.")) : obj("challenge", challenge);
        });
        route("GET", "smartphone/service/v22/privateCustomers/messages/wallet", c -> {
            JsonArray items = new JsonArray();
            wallet.values().forEach(items::add);
            return obj("items", items);
        });
        // A status update stores or activates an offer in the wallet, activates or removes a wallet message.
        route("PUT", "smartphone/service/v22/privateCustomers/messages/statuses", c -> {
            for (JsonElement element : c.body.getAsJsonArray("items")) {
                JsonObject update = element.getAsJsonObject();
                String status = update.get("status").getAsString();
                JsonObject offer = marketplace.get(update.get("messageTypeId").getAsString());
                JsonObject message = update.has("messageId") ? wallet.get(update.get("messageId").getAsString()) : null;
                if (offer != null && ("activateMarketplace".equals(status) || "storeWallet".equals(status))) {
                    message = offer.deepCopy();
                    message.addProperty("messageId", UUID.randomUUID().toString());
                    message.addProperty("messageStatus", "STORED");
                    wallet.put(message.get("messageId").getAsString(), message);
                }
                if (message != null && ("activateMarketplace".equals(status) || "activateWallet".equals(status))) {
                    message.addProperty("messageStatus", "ACTIVATED");
                    message.addProperty("messageActivationDate", LocalDate.now().toString());
                } else if (message != null && "removeWallet".equals(status)) {
                    wallet.remove(message.get("messageId").getAsString());
                }
            }
            return NO_CONTENT;
        });
    }

    // ---------------------------------------------------------------- feedback SDK (bug reports)

    private void registerFeedback() {
        // A multipart form: the report's text fields, the console log, screenshot and app icon.
        route("POST", "v1/bugReports", c -> {
            if (c.str("applicationToken") == null || c.str("applicationToken").isEmpty()) {
                JsonObject error = obj("id", UUID.randomUUID().toString(), "httpStatus", new JsonPrimitive(HttpURLConnection.HTTP_UNAUTHORIZED),
                        "title", "The application token is missing.");
                return new Status(HttpURLConnection.HTTP_UNAUTHORIZED, obj("error", error));
            }
            JsonObject report = c.body.deepCopy();
            bugReports.add(report);
            int serialNumber = bugReports.size();
            JsonObject summary = obj("title", c.str("title"), "reporterEmail", c.str("reporterEmail"),
                    "serialNumber", new JsonPrimitive(serialNumber));
            return obj("url", url() + "bugReports/" + serialNumber, "bugReport", summary);
        });
    }

    // ---------------------------------------------------------------- bank two-factor authorization

    // The app starts an authorization for an operation, the bank's page (authorizeUri) confirms it and
    // sends the browser back to the app's redirect with a code, and the app trades the code (with the
    // challenge and state it was given) for a token, once. A PIN reset needs a PIN_RESET token.
    private void registerTwoFactor() {
        route("POST", "exposed/issuers/([^/]+)/authorization", c -> {
            String type = c.query.get("authorizationType");
            if (type == null || !type.matches("PIN_RESET|TRANSACTION_AUTHORIZATION|REGISTRATION|REBOARDING|VALID_FUNDINGS")) {
                return businessError("whitelabel_twofactor_InvalidType", "Unknown authorization type.");
            }
            String uuid = UUID.randomUUID().toString();
            JsonObject authorization = obj("authorizationType", type, "authorizationUuid", uuid,
                    "authorizeUri", url() + "exposed/authorization/" + uuid + "/authorize", "clientId", "melrivel-wallet",
                    "codeChallenge", UUID.randomUUID().toString(), "codeChallengeMethod", "plain",
                    "issuerUuid", c.params.get(0), "redirectType", "WEB_VIEW", "redirectUri", "melrivel://twofactor/callback",
                    "responseType", "code", "scope", "openid", "state", UUID.randomUUID().toString(),
                    "nonce", UUID.randomUUID().toString());
            authorizations.put(uuid, authorization);
            return authorization;
        });
        route("GET", "exposed/authorization/([^/]+)/authorize", c -> {
            JsonObject authorization = authorizations.get(c.params.get(0));
            if (authorization == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("whitelabel_twofactor_AuthorizationNotFound", "No such authorization."));
            }
            String redirect = authorization.get("redirectUri").getAsString();
            if (!redirect.equals(c.query.get("redirect_uri")) || !authorization.get("clientId").getAsString().equals(c.query.get("client_id"))) {
                return businessError("whitelabel_twofactor_InvalidRequest", "The request does not match the authorization.");
            }
            String code = UUID.randomUUID().toString();
            authorization.addProperty("code", code);
            return new Status(HttpURLConnection.HTTP_MOVED_TEMP, redirect + "?code=" + code + "&state=" + c.query.getOrDefault("state", ""));
        });
        route("PUT", "exposed/authorization/([^/]+)/authorization", c -> {
            JsonObject authorization = authorizations.get(c.params.get(0));
            if (authorization == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("whitelabel_twofactor_AuthorizationNotFound", "No such authorization."));
            }
            if (!authorization.has("code") || !authorization.get("code").getAsString().equals(c.query.get("authorizationCode"))
                    || !authorization.get("codeChallenge").getAsString().equals(c.query.get("codeChallenge"))
                    || !authorization.get("state").getAsString().equals(c.query.get("state"))) {
                return businessError("whitelabel_twofactor_AuthorizationRefused", "The authorization was not confirmed.");
            }
            authorizations.remove(c.params.get(0));
            return token("twofactor-" + authorization.get("authorizationType").getAsString() + "-short", 300);
        });
        route("POST", "exposed/users/current/pin-reset", c -> {
            String bearer = c.authorization == null ? "" : c.authorization.replaceFirst("^Bearer ", "");
            if (tokenKind(bearer, "twofactor-PIN_RESET-short") == null) {
                return new Status(HttpURLConnection.HTTP_FORBIDDEN, error("whitelabel_twofactor_Missing", "A PIN reset needs a two-factor authorization."));
            }
            tokens.remove(bearer);
            pinResets++;
            return NO_CONTENT;
        });
    }

    // ---------------------------------------------------------------- white-label backend clients

    private void registerWhitelabel() {
        // The enrolment's phone number check sends a five-digit SMS code to the number; verify-otp takes only that code.
        route("POST", "public/(registration|reboarding)/issuers/([^/]+)/phone-numbers", c -> {
            String phone = first(c.str("phoneNumber"), c.str("mobileNumber"));
            if (phone == null || !phone.matches("\\+?\\d{9,15}")) {
                return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPhoneNumber", "The phone number is not valid.");
            }
            pendingPhone = phone;
            registrationFlow = c.params.get(0);
            registrationIssuer = c.params.get(1);
            registrationOtp = String.format("%05d", new Random().nextInt(100000));
            // The SMS goes to the server's log (a run's target/backend-server.log), where the user reads the code.
            if (log != null) {
                log.println("SMS to " + phone + ": " + registrationOtp);
            }
            registrationVerified = false;
            return obj("deviceUuid", UUID.randomUUID().toString());
        });
        route("POST", "public/(registration|reboarding)/devices/current/verify-otp", c -> {
            String otp = first(c.str("otp"), c.str("code"), "");
            registrationVerified = registrationOtp != null ? otp.equals(registrationOtp) : otp.matches("\\d{4,8}");
            return registrationVerified ? NO_CONTENT
                    : businessError("customerservice.mobileNrSmsVerificationFailed", "The code is not valid.");
        });
        // The PIN steps register the device's credential, or (re-boarding after a PIN reset) the device the reset kept,
        // once the SMS code was verified in the same flow.
        route("POST|PUT", "public/(registration|reboarding)/devices/current/(credential|uuid)", c -> {
            String device = "uuid".equals(c.params.get(1)) ? c.str("deviceUuid") : c.params.get(0);
            if (!registrationVerified || !c.params.get(0).equals(registrationFlow) || device == null) {
                return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid", "The device can not be registered.");
            }
            registeredCredential = device;
            return NO_CONTENT;
        });
        // The app switch's code challenge: its id (the bank app hands it back as the state) and the challenge, per flow.
        route("POST", "public/(registration|reboarding)/devices/current/code-challenge", c -> {
            byte[] challenge = new byte[32];
            new Random().nextBytes(challenge);
            appSwitchChallenge = java.util.Arrays.asList(c.params.get(0), UUID.randomUUID().toString(),
                    java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(challenge));
            return obj("challengeId", appSwitchChallenge.get(1), "challengeUrl", appSwitchChallenge.get(2));
        });
        // The e-banking login: the bank's contract number and password. A sign-up answers the user's accounts at the bank
        // (the financial accounts), a re-boarding the device's credentials; wrong credentials are refused.
        route("PUT", "public/(registration/ebanking/users|reboarding/ebanking/devices)/current", c -> {
            if (c.str("identifier") == null || !eBankingLogins.getOrDefault(c.str("identifier"), "").equals(c.str("code"))) {
                return businessError("whitelabel_boarding_InvalidCredentials", "The e-banking login is not valid.");
            }
            if (c.params.get(0).startsWith("reboarding")) {
                if (deviceId(c) == null) {
                    return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid", "The device can not be registered.");
                }
                bankRegisteredDevices.add(deviceId(c));
                return obj("deviceUuid", UUID.randomUUID().toString(), "devicePassword", UUID.randomUUID().toString());
            }
            eBankingRegistration = UUID.randomUUID().toString();
            JsonArray accounts = new JsonArray();
            for (Map.Entry<Integer, JsonObject> account : financialAccounts.entrySet()) {
                accounts.add(obj("accountId", String.valueOf(account.getKey()), "identifier", account.getValue().get("iban").getAsString(),
                        "description", account.getValue().get("title").getAsString()));
            }
            JsonObject answer = obj("registrationId", eBankingRegistration);
            answer.add("accounts", accounts);
            return answer;
        });
        route("POST", "public/registration/ebanking/users/current/accounts/([^/]+)/select", c -> {
            if (eBankingRegistration == null || !c.params.get(0).matches("\\d+") || !financialAccounts.containsKey(Integer.valueOf(c.params.get(0)))) {
                return businessError("whitelabel_boarding_AccountNotValid", "The account is not valid.");
            }
            if (deviceId(c) == null) {
                return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid", "The device can not be registered.");
            }
            bankRegisteredDevices.add(deviceId(c));
            return NO_CONTENT;
        });
        // The card reader's challenge for a debit card of the bank, once the SMS code was verified in the same flow; the request
        // carries the device's information (its id in the security core).
        route("PUT", "public/(registration|reboarding)/debitcard-challenge/users/current/challenge", c -> {
            String device = deviceId(c);
            if (!registrationVerified || !c.params.get(0).equals(registrationFlow) || device == null) {
                return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid", "The device can not be registered.");
            }
            if (!debitCards.contains(first(c.str("debitCardNumber"), ""))) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("whitelabel_boarding_DebitCardNotFound", "The debit card is not known."));
            }
            debitCardChallenge = java.util.Arrays.asList(c.params.get(0), c.str("debitCardNumber"), device);
            return NO_CONTENT;
        });
        // The bank app's answer to the app switch's code challenge: a sign-up registers the user (its accounts at the bank
        // are answered), a re-boarding the device (signed, at a date); either in the challenge's flow, with its id.
        route("PUT", "public/(registration/app-switch-oauth/users|reboarding/app-switch-oauth/devices)/current", c -> {
            String flow = c.params.get(0).startsWith("reboarding") ? "reboarding" : "registration";
            String device = deviceId(c);
            boolean signed = "registration".equals(flow) || c.str("signature") != null && c.str("date") != null;
            if (appSwitchChallenge == null || !appSwitchChallenge.get(0).equals(flow) || !appSwitchChallenge.get(1).equals(c.str("challengeId"))
                    || c.str("otpCode") == null || device == null || !signed) {
                return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid", "The device can not be registered.");
            }
            bankRegisteredDevices.add(device);
            if ("reboarding".equals(flow)) {
                return obj("deviceUuid", UUID.randomUUID().toString(), "devicePassword", UUID.randomUUID().toString());
            }
            JsonArray accountIds = new JsonArray();
            for (Integer account : financialAccounts.keySet()) {
                accountIds.add(String.valueOf(account));
            }
            JsonObject answer = obj("registrationId", UUID.randomUUID().toString());
            answer.add("accountIds", accountIds);
            return answer;
        });
        // The card reader's code for the debit card's challenge, with the PIN: a sign-up registers the user (its registration id
        // is answered), a re-boarding the device (its credentials); either in the challenge's flow, for the challenge's device.
        route("PUT", "public/(registration/debitcard/users|reboarding/debitcard/devices)/current", c -> {
            String flow = c.params.get(0).startsWith("reboarding") ? "reboarding" : "registration";
            String device = deviceId(c);
            if (debitCardChallenge == null || !debitCardChallenge.get(0).equals(flow) || !debitCardChallenge.get(2).equals(device)
                    || first(c.str("tokenDC"), "").isEmpty() || first(c.str("pin"), "").isEmpty()) {
                return businessError("whitelabel_boarding_bcv_ParameterOrFormatInvalid", "The device can not be registered.");
            }
            bankRegisteredDevices.add(device);
            return "reboarding".equals(flow) ? obj("deviceUuid", UUID.randomUUID().toString(), "devicePassword", UUID.randomUUID().toString())
                    : obj("registrationId", UUID.randomUUID().toString());
        });
        route("PUT", "public/(registration|reboarding)/([a-z0-9-]+)/(users|devices)/current(/challenge)?", c -> NO_CONTENT);
        route("GET", "public/(registration|reboarding)/kobil/users/current/(status|accounts)", c ->
                "status".equals(c.params.get(1)) ? obj("status", "DONE") : obj("accounts", new JsonArray()));
        route("POST", "public/registration/([a-z0-9-]+)/users/current/accounts/([^/]+)/select", c -> NO_CONTENT);
        route("GET", "external/devices/current", c -> obj("state", "ACTIVE"));
        route("GET", "external/users/current/limits", c -> limits());
        route("GET", "external/users/current/financialaccounts", c -> {
            JsonArray accounts = new JsonArray();
            for (JsonObject account : financialAccounts.values()) {
                accounts.add(withDefaults(account));
            }
            JsonArray cards = new JsonArray();
            for (JsonObject card : creditCards.values()) {
                cards.add(withDefaults(card));
            }
            JsonObject answer = new JsonObject();
            answer.add("accounts", accounts);
            answer.add("creditCards", cards);
            return answer;
        });
        // Money is deposited from a bank account only; it is withdrawn to a bank account or a credit card.
        route("PUT", "external/users/current/financialaccounts/defaults", c -> {
            Integer deposit = c.body.has("depositFinancialAccountId") ? c.body.get("depositFinancialAccountId").getAsInt() : null;
            Integer withdrawal = c.body.has("withdrawalFinancialAccountId") ? c.body.get("withdrawalFinancialAccountId").getAsInt() : null;
            if (deposit != null && !financialAccounts.containsKey(deposit)
                    || withdrawal != null && !financialAccounts.containsKey(withdrawal) && !creditCards.containsKey(withdrawal)) {
                return businessError("whitelabel_financialaccounts_InvalidDefault", "This account cannot be a default.");
            }
            defaultDepositId = deposit != null ? deposit : defaultDepositId;
            defaultWithdrawalId = withdrawal != null ? withdrawal : defaultWithdrawalId;
            return NO_CONTENT;
        });
        // The accounts at the user's bank that are not financial accounts yet.
        route("GET", "external/users/current/validfundings", c -> {
            JsonArray accounts = new JsonArray();
            for (JsonObject account : bankAccounts) {
                if (!financialAccounts.containsKey(account.get("id").getAsInt())) {
                    accounts.add(account);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("accounts", accounts);
            return answer;
        });
        // A card goes; a bank account goes unless it is the last one or the bank blocks its removal.
        route("DELETE", "external/financialaccounts/(\\d+)", c -> {
            Integer id = Integer.valueOf(c.params.get(0));
            if (creditCards.remove(id) != null) {
                defaultWithdrawalId = defaultWithdrawalId == id ? defaultDepositId : defaultWithdrawalId;
                return NO_CONTENT;
            }
            JsonObject account = financialAccounts.get(id);
            if (account == null) {
                return new Status(HttpURLConnection.HTTP_NOT_FOUND, error("whitelabel_financialaccounts_NotFound", "No such financial account."));
            }
            if (financialAccounts.size() == 1 || account.get("blocksRemoval").getAsBoolean()) {
                return businessError("whitelabel_financialaccounts_RemovalNotAllowed", "This account cannot be removed.");
            }
            financialAccounts.remove(account.get("id").getAsInt());
            int first = financialAccounts.keySet().iterator().next();
            defaultDepositId = financialAccounts.containsKey(defaultDepositId) ? defaultDepositId : first;
            defaultWithdrawalId = financialAccounts.containsKey(defaultWithdrawalId) || creditCards.containsKey(defaultWithdrawalId)
                    ? defaultWithdrawalId : first;
            return NO_CONTENT;
        });
        route("GET", "external/users/current/bnpl-profile", c -> bnplProfile());
        route("GET", "external/users/current/bnpl-eligibility", c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("eligible", bnplEligible());
            return answer;
        });
        route("POST", "external/users/current/submit-bnpl-personal-data", c -> {
            String email = c.str("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return businessError("customerservice.invalidEmail", "The e-mail address is not valid.");
            }
            bnplEmail = email;
            ownCustomer().addProperty("email", email);
            return NO_CONTENT;
        });
    }

    /**
     * The white-label user's limits: a strongly authenticated user has payment (P2M) and sending (P2P)
     * limits per day, month and year, per transaction and at most; a weakly authenticated one has
     * limits until verification. What is used is the successful debits of today, this month and this
     * year; the deposit limit counts this month's loads.
     */
    private JsonObject limits() {
        OffsetDateTime now = OffsetDateTime.now();
        JsonObject limits = new JsonObject();
        JsonObject deposit = obj("depositLimitCurrency", CHF, "defaultCurrency", CHF);
        deposit.addProperty("depositLimitAmount", new BigDecimal("10000"));
        deposit.addProperty("depositLimitAmountMaximum", new BigDecimal("30000"));
        deposit.addProperty("depositLimitAmountUsed", used("CREDIT", "LOAD", now.withDayOfMonth(1).toLocalDate()));
        limits.add("depositLimits", deposit);
        if (weaklyAuthenticated) {
            JsonObject weak = obj("weakLimitPeriodP2mCurrency", CHF, "weakLimitPeriodP2pCurrency", CHF,
                    "weakLimitPeriodTotalCurrency", CHF, "weakLimitTransactionP2mCurrency", CHF, "weakLimitTransactionP2pCurrency", CHF);
            BigDecimal p2m = used("DEBIT", "PAYMENT", null);
            BigDecimal p2p = used("DEBIT", "P2P_SEND_MONEY", null);
            weak.addProperty("weakLimitPeriodP2mAmount", new BigDecimal("500"));
            weak.addProperty("weakLimitPeriodP2mAmountUsed", p2m);
            weak.addProperty("weakLimitPeriodP2pAmount", new BigDecimal("500"));
            weak.addProperty("weakLimitPeriodP2pAmountUsed", p2p);
            weak.addProperty("weakLimitPeriodTotalAmount", new BigDecimal("1000"));
            weak.addProperty("weakLimitPeriodTotalAmountUsed", p2m.add(p2p));
            weak.addProperty("weakLimitTransactionP2mAmount", new BigDecimal("200"));
            weak.addProperty("weakLimitTransactionP2pAmount", new BigDecimal("200"));
            limits.add("weakLimits", weak);
            return limits;
        }
        JsonObject strong = obj("defaultCurrency", CHF);
        String[][] kinds = {{"P2m", "PAYMENT", "1000", "5000", "20000", "3000"}, {"P2p", "P2P_SEND_MONEY", "500", "2000", "10000", "500"}};
        for (String[] kind : kinds) {
            java.time.LocalDate[] starts = {now.toLocalDate(), now.withDayOfMonth(1).toLocalDate(), now.withDayOfYear(1).toLocalDate()};
            String[] periods = {"Day", "Month", "Year"};
            for (int i = 0; i < 3; i++) {
                strong.addProperty("strongLimit" + periods[i] + kind[0] + "Amount", new BigDecimal(kind[2 + i]));
                strong.addProperty("strongLimit" + periods[i] + kind[0] + "AmountUsed", used("DEBIT", kind[1], starts[i]));
            }
            strong.addProperty("strongLimitTransaction" + kind[0] + "Amount", new BigDecimal(kind[5]));
            strong.addProperty("strongLimitMonth" + kind[0] + "AmountMaximum", new BigDecimal(kind[3]));
        }
        limits.add("strongLimits", strong);
        return limits;
    }

    /** An account or card as the list gives it: whether it is the default deposit and withdrawal source. */
    private JsonObject withDefaults(JsonObject source) {
        JsonObject answer = source.deepCopy();
        answer.addProperty("defaultDepositAccountFlag", source.get("id").getAsInt() == defaultDepositId);
        answer.addProperty("defaultWithdrawalAccountFlag", source.get("id").getAsInt() == defaultWithdrawalId);
        return answer;
    }

    private void financialAccount(int id, String iban, String title) {
        JsonObject account = obj("iban", iban, "title", title, "lockStatusValue", "none");
        account.addProperty("id", id);
        account.addProperty("blocksRemoval", false);
        account.addProperty("restrictsRemoval", false);
        financialAccounts.put(id, account);
    }

    /** The successful orders of one side whose type contains {@code typePart}, since {@code from} (all without). */
    private BigDecimal used(String side, String typePart, java.time.LocalDate from) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : orders.values()) {
            if (side.equals(order.get("transactionSide").getAsString()) && order.get("orderType").getAsString().contains(typePart)
                    && "SUCCESSFUL".equals(order.get("orderState").getAsString())
                    && (from == null || !OffsetDateTime.parse(order.get("ctlCreTs").getAsString()).toLocalDate().isBefore(from))) {
                sum = sum.add(order.get("paidAmount").getAsBigDecimal());
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- helpers of the handlers

    private JsonObject newDevice(JsonObject owner) {
        String deviceUuid = UUID.randomUUID().toString();
        String password = UUID.randomUUID().toString().replace("-", "");
        devices.put(deviceUuid, password);
        JsonObject answer = obj("devicePassword", password, "deviceUuid", deviceUuid);
        answer.addProperty("privateCustomerUuid", owner.get("uuid").getAsString());
        answer.addProperty("financialAccountId", "FA-" + owner.get("uuid").getAsString().substring(0, 8));
        return answer;
    }

    private JsonObject findCustomer(Call c) {
        String phone = first(c.str("mobileNumber"), c.str("phoneNumber"), pendingPhone);
        return phone == null ? null : customersByPhone.get(phone);
    }

    private JsonObject ownCustomer() {
        if (customer == null) {
            customer = obj("uuid", UUID.randomUUID().toString(), "phone", "+41790000000");
        }
        return customer;
    }

    private JsonObject privateCustomer() {
        JsonObject own = ownCustomer();
        JsonObject answer = new JsonObject();
        String[][] fields = {{"birthday", LocalDate.of(1990, 1, 1).toString()}, {"city", ""}, {"countryCode", "CH"},
                {"firstName", ""}, {"lastName", ""}, {"nationality", "CH"}, {"poCode", ""}, {"street", ""}};
        for (String[] field : fields) {
            answer.add(field[0], own.has(field[0]) ? own.get(field[0]) : new com.google.gson.JsonPrimitive(field[1]));
        }
        for (String field : new String[]{"email", "houseNr"}) {
            if (own.has(field)) {
                answer.add(field, own.get(field));
            }
        }
        answer.add("trackingEnabled", settings.get("trackingEnabled"));
        answer.add("language", settings.get("language"));
        answer.addProperty("clientCategory", "CAT2");
        answer.addProperty("identificationState", "IDENTIFIED");
        answer.addProperty("agbVersion", 1);
        JsonObject securityData = obj("confirmLimitAmount", settings.get("automaticConfirmationLimit").getAsString(),
                "limitsCurrency", CHF, "pinStatus", "ACTIVE");
        if (settings.has("securityContactEmail")) {
            securityData.add("contactEmail", settings.get("securityContactEmail"));
        }
        answer.add("securityData", securityData);
        return answer;
    }

    /** Pay later is offered to adult customers (18 or older by their birthday) living in Switzerland. */
    private boolean bnplEligible() {
        JsonObject customer = privateCustomer();
        return "CH".equals(customer.get("countryCode").getAsString())
                && !LocalDate.parse(customer.get("birthday").getAsString()).plusYears(18).isAfter(LocalDate.now());
    }

    /** The pay-later preference; the portal links are given once pay later is allowed. */
    private JsonObject bnplPreferences() {
        JsonObject preferences = new JsonObject();
        preferences.addProperty("enabled", bnplEnabled);
        JsonObject answer = new JsonObject();
        answer.add("bnplPreferences", preferences);
        if (bnplEnabled) {
            answer.addProperty("bnplPortalLink", url() + "bnpl/portal");
            answer.addProperty("activateUofLink", url() + "bnpl/automatedPayments");
        }
        return answer;
    }

    /** The pay-later profile: the customer's name, birthday, address and phone as the issuer holds them. */
    private JsonObject bnplProfile() {
        JsonObject customer = privateCustomer();
        JsonObject own = ownCustomer();
        String street = customer.get("street").getAsString();
        if (customer.has("houseNr")) {
            street = (street + " " + customer.get("houseNr").getAsString()).trim();
        }
        JsonObject answer = obj("firstName", customer.get("firstName").getAsString(),
                "lastName", customer.get("lastName").getAsString(),
                "dateOfBirth", customer.get("birthday").getAsString(),
                "streetNameAndNumber", street);
        answer.addProperty("postalCode", customer.get("poCode").getAsString());
        answer.addProperty("city", customer.get("city").getAsString());
        answer.addProperty("countryCode", customer.get("countryCode").getAsString());
        answer.addProperty("phoneNumber", own.has("phone") && !own.get("phone").isJsonNull() ? own.get("phone").getAsString() : "");
        answer.addProperty("issuerName", "Melrivel");
        return answer;
    }

    private JsonObject notificationSettings() {
        JsonArray categories = new JsonArray();
        notifications.forEach((type, enabled) -> {
            JsonObject category = obj("type", type);
            category.addProperty("enabled", enabled);
            categories.add(category);
        });
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        return answer;
    }

    private Object requestMoney(JsonObject request, String groupUuid) {
        JsonElement requested = request.get("requestedAmount");
        BigDecimal amount = requested == null ? null
                : new BigDecimal((requested.isJsonObject() ? requested.getAsJsonObject().get("amount") : requested).getAsString());
        if (amount == null || amount.signum() <= 0) {
            return businessError("accountservice.invalidAmount", "The amount is not valid.");
        }
        String sender = request.has("moneySenderMobileNumber") ? request.get("moneySenderMobileNumber").getAsString() : null;
        String orderUuid = request.has("orderUuid") ? request.get("orderUuid").getAsString() : null;
        JsonObject order = addOrder("P2P_REQUEST_MONEY", "CREDIT", amount, "P2P_WAITING_CONFIRMATION", orderUuid, sender);
        order.addProperty("p2pSenderMobileNr", sender);
        if (groupUuid != null) {
            order.addProperty("groupUuid", groupUuid);
        }
        JsonObject answer = obj("orderUuid", order.get("orderUuid").getAsString(), "orderState", "P2P_WAITING_CONFIRMATION");
        answer.addProperty("receiverMobileNumber", ownCustomer().get("phone").getAsString());
        answer.addProperty("customerIsUnknownSendSMS", sender == null || !customersByPhone.containsKey(sender));
        return answer;
    }

    private JsonObject newPayment(String merchant, BigDecimal amount, String orderUuid) {
        JsonObject order = addOrder("PAYMENT", "DEBIT", amount, "WAITING_AUTHORIZATION", orderUuid, null);
        order.addProperty("merchantName", merchant);
        order.addProperty("merchantUuid", UUID.nameUUIDFromBytes(merchant.getBytes(StandardCharsets.UTF_8)).toString());
        return paymentOf(order);
    }

    private JsonObject paymentOf(JsonObject order) {
        String state = order.get("orderState").getAsString();
        JsonObject payment = obj("status", "SUCCESSFUL".equals(state) ? "SUCCESSFUL"
                : "WAITING_AUTHORIZATION".equals(state) ? "WAITING_CONFIRMATION" : "CANCELED");
        payment.addProperty("couponsPossible", false);
        payment.addProperty("shouldRedirectToReceiptUrl", false);
        payment.add("orderUuid", order.get("orderUuid"));
        payment.add("amount", order.get("requestedAmount"));
        payment.addProperty("currency", CHF);
        payment.addProperty("availableAmount", balance);
        payment.addProperty("availableAmountCurrency", CHF);
        payment.addProperty("paymentPossible", balance.compareTo(order.get("requestedAmount").getAsBigDecimal()) >= 0 ? "YES" : "NO");
        payment.addProperty("confirmationNeeded", true);
        payment.add("merchantUuid", order.get("merchantUuid"));
        payment.add("merchantName", order.get("merchantName"));
        payment.add("orderType", order.get("orderType"));
        return payment;
    }

    private JsonObject addOrder(String type, String side, BigDecimal amount, String state, String orderUuid, String counterpart) {
        String uuid = orderUuid != null ? orderUuid : UUID.randomUUID().toString();
        String now = OffsetDateTime.now().toString();
        JsonObject order = obj("ctlModTs", now, "ctlCreTs", now);
        order.addProperty("orderUuid", uuid);
        order.addProperty("requestedAmount", amount);
        if ("SUCCESSFUL".equals(state)) {
            order.addProperty("authorizedAmount", amount);
            order.addProperty("paidAmount", amount);
        }
        order.addProperty("currency", CHF);
        order.addProperty("orderType", type);
        order.addProperty("orderState", state);
        order.addProperty("transactionSide", side);
        if (counterpart != null && type.equals("P2P_SEND_MONEY")) {
            order.addProperty("p2pRecipientMobileNr", counterpart);
        }
        orders.put(uuid, order);
        return order;
    }

    /** A group of orders (a group request) as the order list gives it: its total and the initiator's share. */
    private JsonObject orderGroup(String groupUuid) {
        BigDecimal total = BigDecimal.ZERO;
        String created = null;
        for (JsonObject order : orders.values()) {
            if (order.has("groupUuid") && groupUuid.equals(order.get("groupUuid").getAsString())) {
                total = total.add(order.get("requestedAmount").getAsBigDecimal());
                created = created == null ? order.get("ctlCreTs").getAsString() : created;
            }
        }
        JsonObject group = obj("groupUuid", groupUuid, "ctlCreTs", created);
        group.add("totalAmount", money(total));
        group.add("initiatorAmount", money(BigDecimal.ZERO));
        return group;
    }

    private JsonObject token(String kind, int lifetimeSeconds) {
        String token = kind + "." + UUID.randomUUID();
        tokens.put(token, kind);
        JsonObject jwt = obj("token", token);
        jwt.addProperty("tokenLifetime", lifetimeSeconds);
        return jwt;
    }

    /** The token itself if the server gave it out as a token of this kind, else null. */
    private String tokenKind(String token, String kind) {
        String issued = tokens.get(token);
        return issued != null && issued.endsWith(kind) ? token : null;
    }

    private static boolean validIban(String iban) {
        if (iban == null) {
            return false;
        }
        String normal = iban.replace(" ", "").toUpperCase();
        if (!normal.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String rearranged = normal.substring(4) + normal.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char ch : rearranged.toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        return new java.math.BigInteger(digits.toString()).mod(java.math.BigInteger.valueOf(97)).intValue() == 1;
    }

    private String reference() {
        String uuid = ownCustomer().get("uuid").getAsString().replace("-", "");
        return String.valueOf(Math.abs(uuid.hashCode()));
    }

    private static JsonObject money(BigDecimal amount) {
        JsonObject money = new JsonObject();
        money.addProperty("amount", amount);
        money.addProperty("currency", CHF);
        return money;
    }

    private void loyaltyProgram(String title, String description, String type, String credentialType) {
        String id = UUID.randomUUID().toString();
        programs.put(id, obj("programUuid", id, "programTitle", title, "programDescription", description,
                "programTitleTheme", "DARK", "programType", type, "programBarcodeType", "EAN_13", "credentialType", credentialType,
                "addLoyaltyTitle", "Add " + title, "addLoyaltyInputLabel", "Card number", "addLoyaltyButtonLabel", "Add card"));
        if (!credentialType.equals("NONE")) {
            programs.get(id).addProperty("addLoyaltyCredentialLabel", "Card PIN");
        }
    }

    private static JsonArray catalogue(boolean favoritesOnly) {
        JsonArray items = new JsonArray();
        items.add(moreItem("parking", "Parking", "icons/parking.png", "Pay for parking by the minute."));
        if (!favoritesOnly) {
            items.add(moreItem("vouchers", "Vouchers", "icons/vouchers.png", "Buy and send shop vouchers."));
            items.add(moreItem("donations", "Donations", "icons/donations.png", "Give to a charity."));
        }
        return items;
    }

    private static JsonObject moreItem(String type, String title, String iconPath, String description) {
        JsonObject item = obj("messageTypeId", type, "iconPath", iconPath, "title", title,
                "inAppLink", "https://www.wallet.example/more/" + type, "description", description);
        item.addProperty("isStaged", false);
        return item;
    }

    /** A challenge of the customer running from {@code startDay} to {@code endDay} (days from today), {@code taken} of {@code required} actions done. */
    private void challenge(String title, String status, int startDay, int endDay, int taken, int required, String motivation) {
        String messageId = UUID.nameUUIDFromBytes(title.getBytes(StandardCharsets.UTF_8)).toString();
        JsonObject challenge = obj("contentId", "content-" + messageId, "messageId", messageId, "status", status,
                "typeId", "payments", "startDate", OffsetDateTime.now().plusDays(startDay).toString(),
                "endDate", OffsetDateTime.now().plusDays(endDay).toString(),
                "actionsTakenCount", new JsonPrimitive(taken), "actionsRequiredCount", new JsonPrimitive(required),
                "motivationalMessage", motivation, "actionDescriptionHtml", "<p>" + title + " with the app.</p>", "title", title,
                "badgeTheme", "MiddleBlue", "badgeImageUrl", "badges/" + messageId + ".png",
                "bannerImageUrl", "banners/" + messageId + ".png", "bannerDescriptionHtml", "<p>" + title + "</p>");
        challenges.put(messageId, challenge);
    }

    /** The first {@code count} elements of {@code all} (all of them without a count). */
    private static JsonArray firstOf(JsonArray all, String count) {
        JsonArray first = new JsonArray();
        for (int i = 0; i < all.size() && (count == null || i < Integer.parseInt(count)); i++) {
            first.add(all.get(i));
        }
        return first;
    }

    /**
     * A gift wrapping, locked when it names what unlocks it; its animation is a placeholder shape
     * stored as the file of its content id.
     */
    private void giftWrapping(String title, String unlockingTitle, String unlockingDescription) {
        String contentId = UUID.nameUUIDFromBytes(title.getBytes(StandardCharsets.UTF_8)).toString();
        JsonObject gift = obj("contentId", contentId, "title", title);
        gift.addProperty("isStaged", false);
        gift.addProperty("unlocked", unlockingTitle == null);
        if (unlockingTitle != null) {
            gift.addProperty("unlockingTitle", unlockingTitle);
            gift.addProperty("unlockingDescription", unlockingDescription);
            gift.addProperty("unlockingInAppLinkLabel", "Send money");
            gift.addProperty("unlockingInAppLink", "melrivel://ch.melrivel.wallet/p2p/send");
        }
        giftWrappings.put(contentId, gift);
        files.put(contentId, "{\"v\":\"5.7.4\",\"nm\":\"" + title + "\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,"
                + "\"layers\":[{\"ty\":1,\"ind\":1,\"ip\":0,\"op\":30,\"st\":0,\"sw\":100,\"sh\":100,\"sc\":\"#d0d0d0\","
                + "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[50,50]},\"a\":{\"a\":0,\"k\":[50,50]},\"s\":{\"a\":0,\"k\":[100,100]}}}]}");
    }

    /** The gift wrappings' content ids, in the order the backend offers them. */
    public synchronized List<String> giftWrappingIds() {
        return new ArrayList<>(giftWrappings.keySet());
    }

    /** A marketplace offer (SAS message data); its content id is derived from its message type id. */
    private void offer(String messageType, String messageTypeId, Integer stampTotalRequired) {
        JsonObject offer = obj("messageType", messageType, "messageTypeId", messageTypeId,
                "contentId", UUID.nameUUIDFromBytes(messageTypeId.getBytes(StandardCharsets.UTF_8)).toString());
        if (stampTotalRequired != null) {
            offer.addProperty("stampTotalRequired", stampTotalRequired);
            // A stamp card starts without stamps.
            offer.addProperty("stampCurrent", 0);
        }
        marketplace.put(messageTypeId, offer);
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) keyValues[i], (JsonElement) value);
            } else {
                object.addProperty((String) keyValues[i], value == null ? null : String.valueOf(value));
            }
        }
        return object;
    }

    private static JsonObject error(String messageKey, String message) {
        return obj("messageKey", messageKey, "message", message);
    }

    /** The id in the security core of the device whose information a request carries; null without one. */
    private static String deviceId(Call c) {
        JsonElement information = c.body.get("deviceInformation");
        JsonElement id = information != null && information.isJsonObject() ? information.getAsJsonObject().get("issuerDeviceId") : null;
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    private static Status businessError(String messageKey, String message) {
        return new Status(HttpURLConnection.HTTP_BAD_REQUEST, error(messageKey, message));
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static Map<String, String> queryOf(String text) {
        Map<String, String> query = new HashMap<>();
        if (text == null) {
            return query;
        }
        int start = text.indexOf('?');
        for (String pair : text.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    // ---------------------------------------------------------------- routing

    private void route(String methods, String path, Handler handler) {
        Map<String, Handler> byMethod = routes.computeIfAbsent(Pattern.compile("/(?:" + path + ")/?"), p -> new HashMap<>());
        for (String method : methods.split("\\|")) {
            byMethod.put(method, handler);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Status answer;
        try {
            answer = dispatch(exchange);
        } catch (RuntimeException e) {
            // A request the server cannot read is a server fault, answered as plain text.
            answer = new Status(HttpURLConnection.HTTP_INTERNAL_ERROR, "Internal Server Error: " + e);
        }
        if (log != null) {
            log.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + answer.code);
        }
        if (answer.code == HttpURLConnection.HTTP_MOVED_TEMP) {
            exchange.getResponseHeaders().set("Location", (String) answer.body);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_TEMP, -1);
            exchange.close();
            return;
        }
        if (answer.body instanceof Document) {
            Document document = (Document) answer.body;
            exchange.getResponseHeaders().set("Content-Type", document.contentType);
            exchange.sendResponseHeaders(answer.code, document.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(document.bytes);
            }
            return;
        }
        boolean text = answer.body instanceof String;
        byte[] bytes = answer.body == null ? new byte[0]
                : (text ? (String) answer.body : new Gson().toJson(answer.body)).getBytes(StandardCharsets.UTF_8);
        if (answer.body != null) {
            exchange.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        }
        exchange.sendResponseHeaders(answer.code, answer.code == HttpURLConnection.HTTP_NO_CONTENT ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Status dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        calls.merge(path, 1, Integer::sum);
        if (maintenance != null) {
            return new Status(HttpURLConnection.HTTP_UNAVAILABLE, obj("message", maintenance));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")
                && !authorization.substring(7).trim().equals(tokenKind(authorization.substring(7).trim(), "-short"))
                && !path.startsWith("/tokens/")) {
            return new Status(401, error("common.token_expired", "The token is not valid."));
        }
        boolean pathKnown = false;
        for (Map.Entry<Pattern, Map<String, Handler>> route : routes.entrySet()) {
            Matcher matcher = route.getKey().matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            Handler handler = route.getValue().get(method);
            if (handler == null) {
                continue;
            }
            Call call = new Call(method, readBody(exchange));
            call.authorization = authorization;
            for (int i = 1; i <= matcher.groupCount(); i++) {
                call.params.add(matcher.group(i));
            }
            call.params.removeIf(p -> p == null);
            call.query.putAll(queryOf("?" + (exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery())));
            Object result = handler.apply(call);
            return result instanceof Status ? (Status) result : new Status(HttpURLConnection.HTTP_OK, result);
        }
        return pathKnown ? new Status(HttpURLConnection.HTTP_BAD_METHOD, error("common.methodNotAllowed", method + " " + path))
                : new Status(HttpURLConnection.HTTP_NOT_FOUND, error("common.notFound", method + " " + path));
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data; boundary=")) {
                return readForm(new String(bytes, StandardCharsets.ISO_8859_1),
                        contentType.substring("multipart/form-data; boundary=".length()));
            }
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            return new JsonObject();
        }
    }

    /** A multipart form's fields: text parts as strings, other parts as their size in bytes. */
    private static JsonObject readForm(String body, String boundary) {
        JsonObject form = new JsonObject();
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                continue;
            }
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            String headers = part.substring(0, headersEnd);
            if (headers.contains("Content-Type: text/plain") || headers.contains("Content-Type: application/json")) {
                form.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                form.addProperty(name.group(1), content.length());
            }
        }
        return form;
    }
}
