/*
 * Holds the app-wide constants and shared state in one class made only of static fields, with no
 * methods. It has request and intent keys, relative and absolute URLs, display text, color codes,
 * date patterns and provider tags. It also has mutable slots: listener references, a Context and
 * boolean or int flags that one part of the app sets and another reads. Nearly every field is
 * non-final, so any code can reassign it. URLs built from BASE_URL, IMG_URL or CLAREBASE_URL are
 * computed once, when the class initializes, and do not follow later reassignment of their base.
 */
package com.bralario.config;

import android.content.Context;

import com.bralario.eko.listener.TransactionsListener;
import com.bralario.listener.BalUpdateListener;
import com.bralario.listener.CaseListener;
import com.bralario.listener.DeleteListener;
import com.bralario.plan.planlistener.SelectListener;
import com.bralario.rbldmr.listener.TabRefershListener;
import com.bralario.secure.PinListener;

/**
 * Every member is a static field with no getter or setter, so reads and writes go straight to the
 * field and become visible to all code that touches the class.
 */
public class AppConfig {
    /**
     * No initializer, so this starts false until some code sets it.
     */
    public static boolean LOG;

    public static String DOMAIN = "DOMAIN_MSV";
    public static final String CALCULATE_DISCOUNT_LIST_URL = "calculatediscount";


    public static String CUST = "CUST";

    public static final String DMR6_TYPE = "DMR6";

    /**
     * Starts null and stays null until assigned, so readers must cope with null before any screen
     * stores a Context here.
     */
    public static Context CONTEXTDATA;

    public static String PAY_URL = "ws/getPayUData";
    public static String PAYU_SUCCESS_URL = "callbackPayUSuccess.ashx";
    public static String PAYU_FAIL_URL = "callbackPayUFail.ashx";

    /**
     * Each listener slot starts null and holds one reference at a time. Assigning a new listener
     * replaces the previous one, so only the most recently registered listener for a slot is
     * reachable through it.
     */
    public static BalUpdateListener BALUPDATELISTENER_MENU;
    public static BalUpdateListener BALUPDATELISTENER_REMAINING;
    public static BalUpdateListener BALUPDATELISTENER_RBL;
    public static BalUpdateListener BALUPDATELISTENER_IPAY;
    public static BalUpdateListener BALUPDATELISTENER_SP;
    public static BalUpdateListener BALUPDATELISTENER;
    public static BalUpdateListener BALUPDATELISTENER_EKO;
    public static BalUpdateListener BALUPDATELISTENER_LIMIT_RBL;
    public static BalUpdateListener BALUPDATELISTENER_LIMIT_IPAY;
    public static TabRefershListener TAB_REFERSH_LISTENER;
    public static TabRefershListener TAB_REFERSH_LISTENER_IPAY;
    public static TransactionsListener TRANSACTIONS_LISTENER;
    public static DeleteListener DELETELISTENER;
    public static CaseListener CASELISTENER;

    /**
     * Key names for profile fields, used as plain string keys; renaming a value breaks every
     * lookup written with the old text.
     */
    public static String USERNAME = "username";
    public static String MOBILE = "mobile";
    public static String EMAIL = "email";
    public static String AUTH = "auth";
    public static String NAME = "name";
    public static String FNAME = "fname";
    public static String MNAME = "mname";
    public static String LNAME = "lname";
    public static String DOB = "dob";
    public static String ADDRESS = "address";
    public static String PINCODE = "pincode";
    public static String CITY = "city";
    public static String TALUK = "taluk";
    public static String DISTRICT = "district";
    public static String PANCARD_NO = "pancard";
    public static String GSTIN = "gstin";
    public static String STATE = "state";
    public static String STATECODE = "statecode";

    /**
     * PARAM_PANCARD_NO and PANCARD_NO both hold "pancard", and the GSTIN and Aadhaar number pairs
     * also share values. Changing one field of a pair without the other makes the two names stop
     * matching the same key.
     */
    public static String PARAM_PANCARD_NO = "pancard";
    public static String PARAM_GSTIN_NO = "gstin";
    public static String PARAM_AADHAAR_NUMBER = "aadhaarnumber";

    public static String AADHAAR_NUMBER = "aadhaarnumber";
    /**
     * PARAM_PANCOPY and PANCOPY share "pancopy", and PARAM_PROFILE and PROFILEIMAGE share
     * "profileimage"; keep each pair in step.
     */
    public static String PARAM_PANCOPY = "pancopy";
    public static String AADHAARCOPY = "aadhaarcopy";
    public static String PARAM_AADHAAR_FRONT = "aadhaarcopyfront";
    public static String PARAM_AADHAAR_BACK = "aadhaarcopyback";
    public static String PANCOPY = "pancopy";
    public static String PARAM_GSTFILE = "gstfile";
    public static String PARAM_PROFILE ="profileimage";
    public static String PARAM_SHOP ="shopimage";
    public static String PARAM_PASSPORT ="passportphoto";
    public static String PROFILEIMAGE = "profileimage";


    // Intent Request Parameter Values
    public static String INTENT_CUSTOMER_NAME ="";

    // Intent Return Fields
    public static String INTENT_TXN = "txn";
    /**
     * Intent extra keys. ID and INTENT_ID are both "id", and INTENT_BID and BID below are both
     * "bid", so a value put under one name is read back under the other.
     */
    public static String UNIQUEREFID = "uniqueRefId";
    public static String INTENT_T_ID = "tid";
    public static String ID = "id";
    public static String INTENT_ID = "id";
    public static String INTENT_NAME="acname";
    public static String INTENT_NO="acno";
    public static String INTENT_IFSC="ifsc";
    public static String INTENT_BANK="bank";
    public static String INTENT_MOB="mob";
    public static String INTENT_AMT="amt";
    public static String INTENT_AGENT="agent";
    public static String BID="bid";
    public static String INTENT_BENCODE="bencode";
    public static String INTENT_IS_IMPS_SCHEDULED = "is_imps_scheduled";


    public static String USER_LOGOUT = "logout";
    public static String USER_TOKEN = "00";
    /**
     * These paths start with a slash and carry no host, so they only form a full URL once appended
     * to a base without a trailing slash.
     */
    public static String FUND_TRANSFER_STATEMENT_URL = "/fundtransferstatement";
    public static String FUND_RECEIVED_STATEMENT_URL = "/fundreceivedstatement";
    public static String DMRFUND_TRANSFER_STATEMENT_URL = "/fundtransferstatementdmr";
    public static String DMRFUND_RECEIVED_STATEMENT_URL = "/fundreceivedstatementdmr";
    /**
     * The IPAY intent keys reuse the same text as the generic INTENT_ keys ("ifsc", "bencode",
     * "bank", "acname", "acno"), so extras written with either set land on the same key.
     */
    public static String IPAY_INTENT_IFSC = "ifsc";
    public static String IPAY_INTENT_BENCODE = "bencode";
    public static String IPAY_INTENT_BANK = "bank";
    public static String IPAY_INTENT_BENEFICIARY_ID = "beneficiary_id";
    /**
     * A string, not a boolean; code that checks it must compare text such as "false".equals(...),
     * because it cannot test it as a flag.
     */
    public static String IPAY_INTENT_BENEFICIARY_REMOVE="false";
    public static String IPAY_INTENT_OTPREFERENCE = "otpReference";
    public static String IPAY_INTENT_ORGACNO = "orgackno";
    public static String IPAY_INTENT_NAME="acname";
    public static String IPAY_INTENT_NO="acno";
    /**
     * 60 * 60 evaluates to the int 3600 and is then widened to long. By the inline note this is
     * one hour counted in seconds.
     */
    public static long CACHEEXPIRATION = 60 * 60; // 1 hour

    /**
     * A relative path beginning with a dot, so it resolves against whatever parent directory the
     * caller joins it to.
     */
    public static final String PATH_IMAGE = ".recharge/Images";
    public static String APPVERSION = "APP_VERSION";
    public static String DEVHIT = "DEVHIT";
    public static String DEVPARAM = "DEVPARAM";
    public static String OPCODE = "OPCODE";
    public static String OPNAME = "OPNAME";
    public static String OPICON = "OPICON";
    /**
     * Both store prefixes end in "id=", so the package name must be appended directly to complete
     * the link.
     */
    public static String MARKET_PLAY_STORE = "market://details?id=";
    public static String PLAY_STORE = "http://play.google.com/store/apps/details?id=";
    public static String DMR = "DMR ";
    public static String MORE_DMR_FUND_TRANSFER_STATEMENT = "DMR Fund Transfer Statement";
    public static String MORE_DMR_FUND_RECEIVED_STATEMENT = "DMR Fund Received Statement";
    public static String MORE_FUND_TRANSFER_STATEMENT = "Fund Transfer Statement";
    public static String MORE_FUND_RECEIVED_STATEMENT = "Fund Received Statement";
    public static String IMG_URL = "https://www.portal.example";
    public static String ICON_FORMAT = ".png";
    public static String ICON_FORMAT_JPG = ".jpg";

    /**
     * OFFSET_COMPARE is an int for numeric checks. The offset and row values are strings, so they
     * can go into request parameters as text without conversion.
     */
    public static int OFFSET_COMPARE = 20;
    public static String OFFSET_LAST = "10";
    public static String OFFSET_NO = "0";
    public static String ROWS_NO = "50";
    public static String OTP_DELIMITER = ":";
    /**
     * The leading space lets the sign be appended to an amount directly, for example "250" +
     * SIGN_CR gives "250 CR".
     */
    public static String SIGN_CR = " CR";
    public static String SIGN_DR = " DR";
    /**
     * A pattern for SimpleDateFormat, where MM means month and mm would mean minutes; swapping the
     * case changes the output.
     */
    public static String DD_MM_YYYY = "dd-MM-yyyy";
    /**
     * Literal text "null", the same text Java produces when concatenating a null reference, for
     * example "" + null. It is useful to compare against strings that came from such
     * concatenation.
     */
    public static String NULL = "null";

    public static String OTC_CODE = "OTC";
    public static String IFSC = "IFSC";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * Java runs these static initializers in textual order, so BASE_URL must stay declared before
     * the URLs built from it. If a derived URL moved above it, it would read null and become
     * "null/getpgsettings". Reassigning BASE_URL at runtime does not rebuild the derived URLs.
     */
    public static String BASE_URL="https://www.recharge.example/ws/mobile/v5";
    public static String GET_PG_SETTINGS_URL =AppConfig.BASE_URL+"/getpgsettings";
    public static String GET_AEPS_SETTINGS_URL =AppConfig.BASE_URL+"/getsettingsaepsxlite";
    public static String GET_AEPS_DEVICELIST_URL =AppConfig.BASE_URL+"/getsettingsaeps";
    public static String GET_DMT_KYC_DEVICE_LIST_URL =AppConfig.BASE_URL+"/getdmtkycdevicelist";
    /**
     * Provider tags for money-transfer flows. IPAY is "DMR_IPAY" while IPAY_TYPE is the bare
     * "IPAY", so the two are not interchangeable in comparisons.
     */
    public static String IPAY = "DMR_IPAY";
    public static String IPAY_TYPE = "IPAY";
    public static final String DMRSIX_VALIDATE_OP = "DMR6ACVERIFY";
    /**
     * DMRSIX_TRANSFER_OP holds the same text as DMR6_TYPE ("DMR6"), so a value matching one also
     * matches the other.
     */
    public static final String DMRSIX_TRANSFER_OP = "DMR6";
    public static String SPAISA = "DMR_SPAISA";
    public static String RBL = "DMR_RBL";
    public static String CLARE = "DMR_CLARE";
    /**
     * Flags with explicit true defaults, and without initializers default false. Any code can flip
     * them, and the new value persists for the life of the process.
     */
    public static boolean PAYMENT_MODE = true;
    public static boolean CALL_MODE;
    public static boolean SHOW_DIALOG = true;
    public static boolean SHOW_DIALOG_FALSE;
    public static final String YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss";
    public static boolean DMRBAL_LOAD = true;
    public static boolean BAL_LOAD = true;
    public static boolean LOAD = true;

    public static String AEPS = "AEPS";

    public static String YOUR_ACCOUNT_BALANCE = "Your Account Balance is \n \u20B9 ";
    public static String CMS = "CMS";
    public static String LPG_Gas = "LPG Gas";
    public static String Gas = "Gas";
    public static String Education_Fees = "Education Fees";
    public static String Housing_Society = "Housing Society";
    public static String Landline = "Landline";
    public static String Broadband = "Broadband";
    public static String Water = "Water Bill";
    public static String Electricity = "Electricity";
    public static String Municipal_Services = "Municipal Services";
    public static String Municipal_Taxes = "Municipal Taxes";
    public static String Hospital = "Hospital";
    public static String Clubs_and_Associations = "Clubs and Associations";
    public static String Life_Insurance = "Life Insurance";
    public static String Health_Insurance = "Health Insurance";
    public static String Mutual_Fund = "Mutual Fund";
    public static String Credit_Card = "Credit Card";
    public static String Subscription_Fees = "Subscription Fees";
    public static String TRAFFIC_CHALLAN = "Traffic Challan";
    public static String Gift_Vouchers = "Gift Vouchers";
    public static String Hotel = "Hotel";
    public static String FASTag = "FASTag";
    public static String Movie_Tickets = "Movie Tickets";
    public static String Payouts = "Payouts";
    /**
     * UTILITIES and Utilities hold the identical text "Utilities".
     */
    public static String UTILITIES = "Utilities";
    public static String Utilities = "Utilities";

    public static String AMT = "amt";

    /**
     * Unset ints, so each starts at 0 until assigned.
     */
    public static int HISTORY_SIZE_COMPARE;
    public static int NOTIFICATION;
    public static int USER_SIZE_COMPARE;

    public static String SMS_ORIGIN = "ONE";

    public static String RBL_ACCOUNTNO = "Bank Account Number : ";
    public static String RBL_IFSCCODE = "Bank IFSC Code : ";
    public static String RBL_BANKNAME = "Bank Name : ";
    public static String RBL_AMOUNT = "Amount : ";
    public static String RBL_TRANSID = "Trans ID : ";
    public static String RBL_STATUS = "Status : ";
    public static String RBL_TIME = "Timestamp : ";
    public static String RBL_TYPE = "Transfer Type : ";
    public static String RBL_INTENT_ORGACNO = "orgackno";
    public static String RBL_INTENT_NAME="acname";
    public static String RBL_INTENT_NO="acno";
    public static String RBL_INTENT_IFSC="ifsc";
    public static String RBL_INTENT_BANK="bank";
    public static String RBL_INTENT_TYPE="type";
    public static String RBL_INTENT_AMT="amount";
    public static String RBL_INTENT_TRANSID="tranid";
    public static String RBL_INTENT_BENCODE="bencode";

    public static String Account_Balance = "Account Balance is \n \u20B9 ";
    public static String ACCOUNT_BAL = "Balance : \u20B9 ";
    /**
     * Color strings in the forms android.graphics.Color.parseColor accepts: six hex digits
     * (#RRGGBB) or eight with a leading alpha byte (#AARRGGBB). For example "#ff43ba02" has alpha
     * ff, so it is fully opaque.
     */
    public static String REFUND = "#9C27B0";
    public static String SUCCESS = "#ff43ba02";
    public static String FAILED = "#ffff4444";
    public static String PENDING = "#ff33b5e5";
    public static String WARNING = "#f4b400";
    public static String WHITE = "#FFFFFF";
    public static String CANCEL = "#FFA9A7A8";
    public static String CONTINUE = "#22BB00";
    /**
     * Status labels. Matching is by exact string, so "REFUND" and "ADDREFUND" are distinct values
     * and a contains-style check on "REFUND" would also match "ADDREFUND".
     */
    public static String REFUND_TEXT = "REFUND";
    public static String ADDREFUND_TEXT = "ADDREFUND";
    public static String PENDING_TEXT = "PENDING";
    public static String SUCCESS_TEXT = "SUCCESS";
    public static String FAILED_TEXT = "FAILED";
    public static String RUPEE_SIGN = "\u20B9 ";
    public static String AUTHTOKEN = "authtoken";

    /**
     * "Authorization" is the standard HTTP header name, while AUTH_TYPE and AUTHTOKEN are plain
     * key names.
     */
    public static String AUTHORIZATION = "Authorization";
    public static String AUTH_TYPE = "auth_type";
    public static String USER_PAYMENT_REQUEST = "User Payment\nRequest";
    public static String INTENT_BID = "bid";
    public static boolean BANK_ID_MODE = true;
    public static String MAIN = "Main ";

    public static String MORE_SETTLEMENT ="Settlement";
    public static String ADD_SETTLEMENT_ACCOUNT_URL = "/addsettlementaccount";
    public static String GET_SETTLEMENT_ACCOUNTS_URL = "/getsettlementaccounts";
    public static String DO_SETTLEMENT_URL = "/dosettlement";
    public static String DELETE_SETTLEMENT_ACCOUNT_URL = "/deletesettlementaccount";
    public static String Data_Card = "Data Card";
    public static String BILL = "BILL";
    public static String APP_COLOR = "#4878ef";
    public static String JSON = "json";
    public static String HOLD_TIMEOUT = "hold_timeout";
    /**
     * An HTML line break, so text joined with BR only shows separate lines when rendered as HTML.
     */
    public static String BR = "<br/>";
    public static String CARD = "\uf0d6 Card Balance \u20B9 ";
    public static String LIMIT = "\uf283 Transfer Limit Available \u20B9 ";
    public static String SELECTTYPE = "type";
    public static String BILL_OF = "Bill pay of ";
    public static String RECHARGE_OF = "Recharge of ";
    public static String PLEASEWAIT = "please wait...";
    public static String TO = "to";
    public static String CHANNEL = "channel";
    public static String DENOMINATION = "denomination";

    /**
     * Role values differ in case ("user" versus "Vendor", "Dealer" and the rest), and
     * String.equals is case-sensitive, so comparisons must use the exact spelling.
     */
    public static String ROLE = "role";
    public static String ROLE_USER = "user";
    public static String NOTES = "notes";
    public static String ROLE_VENDOR = "Vendor";
    public static String ROLE_MDEALER = "MDealer";
    public static String ROLE_SDEALER = "SDealer";
    public static String ROLE_DEALER = "Dealer";
    public static String ROLE_MEMBER = "Member";
    public static String FROM = "from";
    public static String V = "v";
    public static String TITLE = "title";
    public static String Prepaid = "Prepaid";
    public static String Postpaid = "Postpaid";
    public static String DTH = "DTH";
    public static String Metro = "Metro";
    public static String DTHCONNS = "DTH CONNECTION";
    /**
     * Home tile labels with embedded \n, splitting each label over two lines wherever the text
     * view honors line breaks.
     */
    public static String ELECTRICITY_HOME = "Electricity\nBill Pay";
    public static String GAS_HOME = "Gas\nBill Pay";
    public static String WATER_HOME = "Water\nBill Pay";
    public static String MONEY_TRANSFER_HOME = "Money Transfer";
    public static String CASH_WITHDRAWAL_HOME = "Cash\nWithdrawal";
    public static String WALLET_RECHARGE = "Wallets";
    public static String CASHBACK = "CashBack Recharge";
    public static String PAN_HOME = "PAN\nApplication";
    public static String AADHAAR_HOME = "Aadhaar\nCard";
    public static String TRAFFIC_HOME = "Traffic\nChallan";
    public static String QR_CODE_SCAN_HOME = "Accept\nPayment";
    public static String SCAN_TO_PAY_HOME = "Wallet\nTransfer";
    public static String WHATSAPP_CHAT = "WhatsApp\nChat";
    public static String INSURANCE_HOME = "Premium\nPayments";
    public static String GOOGLE_PLAY_STORE_HOME = "Google\nPlay";
    public static String BUS_HOME = "Bus\nTicket";
    public static String TRAIN_HOME = "Train\nTicket";
    public static String HOTEL_HOME = "Hotel\nTicket";
    public static String DTH_CONN_HOME = "New DTH\nConnection";
    public static String MOBILE_HOME = "Mobile\nRecharge";
    public static String DTH_HOME = "DTH\nRecharge";
    public static String DATACARD_HOME = "DataCard\nRecharge";
    public static String BROADBAND_HOME = "Broadband\nRecharge";
    public static String POSTPAID_HOME = "Postpaid\nRecharge";
    public static String LANDLINE_HOME = "Landline\nBill Pay";
    public static String Cable_TV = "Cable TV";

    public static String PACKAGEID = "packageid";
    public static String OUTLETNAME = "outletname";
    public static String OUTLETID = "outletid";
    public static String ACCOUNTNO = "accountno";
    public static String BENEID = "beneid";
    public static String NUMBER = "number";
    public static String AMOUNT = "amount";
    public static String BANK_CODE = "bank_code";
    public static String CLIENT_REF_ID = "client_ref_id";
    public static String TXNID = "txnid";
    public static String KEY = "key";

    public static String TRANSFERER = "transferer";
    public static String BENEMOBILE = "benemobile";
    public static String ACNAME = "acname";
    public static String ACNO = "acno";
    public static String CL_IFSC = "ifsc";
    public static String UPIHANDLE = "upihandle";
    public static String LATLONG = "latlong";
    /**
     * Fixed identifier strings that must be kept character for character; any change breaks
     * equality checks against values received or sent elsewhere.
     */
    public static String CHEQUE = "9a999fde-5c51-448d-afac-64e0847bd73a";
    public static String RTGS = "718b86e4-44c0-428a-8529-d727f66c06bd";
    public static String IMPS_MODE = "c0c2727a-73c8-42cf-8e4e-30a71131571f";
    public static String NEFT = "e2b25763-a79a-4c98-b21d-6c08d6c0819b";
    public static String PAYORDER = "84d65155-2553-40f4-b2a4-1d09566df31a";
    public static String ONLINE = "a0772dad-7927-4fe9-8c7e-28f9559272e8";
    public static String CASH = "611c726a-8daf-4852-be9f-e5f474920cac";
    public static String DD = "6c594ac3-046b-4baf-ab11-863ec44f6fdd";
    public static String CREDIT = "7ae8d48c-e6ea-4b60-9d9e-c97979f4ebfa";
    public static String IDPROOFTYPE = "idprooftype";
    public static String IDPROOFNUMBER = "idproofnumber";

    /**
     * User-facing prompts for circle and operator selection.
     */
    public static String Select_Circle = "Select Circle";
    public static String Select_Operator = "Select Operator";
    public static String MPLAN_URL= "MPLAN_URL";
    public static String MPLAN_CIRCLE= "MPLAN_CIRCLE";
    public static String MPLAN_DTH_OP = "MPLAN_DTH_OP";
    public static String MPLAN_OP= "MPLAN_OP";
    /**
     * The explicit null matches the default, so this slot is empty until a selection screen
     * registers a listener.
     */
    public static SelectListener SELECTLISTENER = null;
    public static String TYPE = "TYPE";
    public static String MN = "mn";
    public static String PROVIDERTYPE = "providertype";
    public static String INPUT_NUMBER = "INPUTNUMBER";
    public static String TYPE_MOBILE = "MOBILE";
    public static String TYPE_DTH = "DTH";
    public static String TYPE_ALL = "ALL";
    /**
     * MPLAN_CIRCLE_R and MPLAN_OP_R carry the same text as MPLAN_CIRCLE and MPLAN_OP, so either
     * name addresses the same key.
     */
    public static String MPLAN_TOKEN_R="MPLAN_TOKEN";
    public static String MPLAN_CIRCLE_R="MPLAN_CIRCLE";
    public static String MPLAN_OP_R="MPLAN_OP";
    public static String MPLAN_NO_R="MPLAN_NO";
    public static String SIMPLE_ROFFER="SIMPLE_ROFFER";
    public static String SIMPLE="SIMPLE";
    public static String ROFFER="ROFFER";

    /**
     * The order URL and callback path are relative, with no leading slash, unlike most paths here,
     * so the base they join must end with a slash.
     */
    public static String RAZORPAY_URL ="generatororderrazorpay";
    public static String RAZORPAY_GET_CALLBACKPGAPP ="integrations/Razorpay/razorpay.ashx";
    /**
     * These three names match the fields Razorpay returns after checkout, so the exact spelling
     * must be preserved.
     */
    public static String RAZORPAY_PAYMENT_ID = "razorpay_payment_id";
    public static String RAZORPAY_ORDER_ID = "razorpay_order_id";
    public static String RAZORPAY_SIGNATURE = "razorpay_signature";



    /**
     * Separate listener slots for the CLARE flow, also null until assigned.
     */
    public static BalUpdateListener BALUPDATELISTENER_MONEY_CLARE=null;
    public static TransactionsListener TRANSACTIONS_LISTENER_CLARE=null;
    /**
     * CLAREBASE_URL is relative, with no host, and the DMT URLs below are fixed at class
     * initialization as "/ws/dmt" plus their suffix. For example GETBEN_URL is
     * "/ws/dmt/getbeneficiaries", and later changes to CLAREBASE_URL do not reach them.
     */
    public static String CLAREBASE_URL="/ws/dmt";
    public static String GETBEN_URL=CLAREBASE_URL+"/getbeneficiaries";
    public static String ADDBEN_URL=CLAREBASE_URL+"/addbeneficiary";
    public static String VERIFY_BANK_AC=CLAREBASE_URL+"/verifybankaccount";
    public static String VERIFY_UPI_AC=CLAREBASE_URL+"/verifyupi";

    /**
     * "getBalance" keeps mixed case, unlike its siblings; paths may be case-sensitive on the
     * server, so keep the spelling.
     */
    public static String BALANCE_URL=CLAREBASE_URL+"/getBalance";
    public static String GET_TRANSACTION_URL=CLAREBASE_URL+"/gettransactions";
    public static String DELETE_BEN_URL=CLAREBASE_URL+"/deletebeneficiary";
    public static String INITIATEIMPS_URL=CLAREBASE_URL+"/initiateimps";

    /**
     * Messages per HTTP status code: 404 not found, 500 server error, 503 unavailable, 504 gateway
     * timeout. ERROR is a generic fallback.
     */
    public static String ERROR404 = "The requested resource could not be found but may be available in the future.";
    public static String ERROR500 = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    /**
     * Contains <br/> tags and typographic quotes, so it only displays as intended when rendered as
     * HTML.
     */
    public static String ERROR503 = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
    public static String ERROR504 = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String ERROR = "Internal Server Error";
    /**
     * An unset int shared across the app, starting at 0.
     */
    public static int POSITION;

    public static String DIRECTORY ="Oops! Failed create  Android File Upload directory";

    /**
     * Operator codes kept as strings. The RBL codes are final while the IPAY ones are not, so only
     * the IPAY codes can be reassigned at runtime.
     */
    public static String IPAY_VALIDATE_OP = "504";

    public static final String RBL_VALIDATE_OP = "166";
    public static final String RBL_TRANSFER_OP = "89";
    /**
     * The rupee amounts live only in this text; changing a charge elsewhere does not update the
     * message.
     */
    public static String VALID_TEXT = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String IPAY_TRANSFER_OP = "503";
    public static final String RBL_OTP_VERIFY = "Otp verification...";
    public static String FORMAT = "format";

    /**
     * Relative QR and UPI order paths, each with a leading slash, ready to append to a base URL.
     */
    public static String GENERATE_MYQR_ICICI_URL="/generatemyqr_icici";
    public static String GENERATE_ORORDER_UPI_URL="/generatororderupinative_v3";
    public static String GENERATE_ORORDER_M_ROB_UPI_URL="/generatororderupinative_mg";

    public static String GENERATE_MYQR_CASHFREE_URL="/generatemyqr_cashfree";
    public static String GENERATE_ORORDER_UPI_CASH_FREE_URL="/generatororderupinative_v6";
    public static String DOMAIN_AEPS = "www.recharge.example";
    public static String SHA_256 = "";

    public static String TELEGRAM = "@examplesupport";
    /**
     * The literal TEXT sits in the phone parameter and the URL ends with "text=". A caller needs
     * to put a number in place of TEXT and append an URL-encoded message.
     */
    public static String WHSAPP = "https://api.whatsapp.com/send?phone=TEXT&text=";

    /**
     * Begins with "?", so appending it yields a valid query only when the target URL has no query
     * string yet.
     */
    public static String TYPE_PDF = "?type=pdf";
    public static String OPENING_TEXT = "OPENING BAL";
    public static String TRANID = "tranid";


    /**
     * PIN endpoints derived from BASE_URL at class initialization, for example BASE_URL +
     * "/resetpin". They depend on BASE_URL being declared earlier and do not track its later
     * changes.
     */
    public static String RESETPIN_URL = AppConfig.BASE_URL+"/resetpin";
    public static String RESETPINVERIFY_URL = AppConfig.BASE_URL+"/resetpinverify";
    public static String VERIFYPIN_URL = AppConfig.BASE_URL+"/verifypin";
    public static String ENABLEPIN_URL = AppConfig.BASE_URL+"/enablepin";
    public static String ENABLEPINVERIFY_URL = AppConfig.BASE_URL+"/enablepinverify";
    public static String DISABLEPIN_URL = AppConfig.BASE_URL+"/disablepin";
    public static String DISABLEPINVERIFY_URL = AppConfig.BASE_URL+"/disablepinverify";
    public static BalUpdateListener BALUPDATELISTENER_LOC = null;





    public static String GOOGLE_PLAY_STORE = "Google Play";
    /**
     * Built from IMG_URL with a trailing slash, so an invoice identifier can be appended directly.
     */
    public static String PRINT_INVOICE_URL = AppConfig.IMG_URL + "/Public/Invoice/";
    public static String PRINT_AEPS_INVOICE_URL = AppConfig.IMG_URL + "/Public/InvoiceAEPS/";

    public static String Insurance = "Insurance Payment API";

    public static String SHARE = "I love using Example Recharge a mobile recharge b2b, it's simple and incredible. You should try it here:\n";


    public static String VER = "version";

    public static String VERSION = "Version ";
   /**
    * Unlike LIMIT, this label ends without a rupee sign, so any amount shown after it carries no
    * currency symbol unless the caller adds one.
    */
   public static String EKO_LIMIT = "\uf283 Transfer Limit Available";
    public static String EKO = "DMR_EKO";

    /**
     * A version string, not a number, so comparing versions needs parsing rather than string
     * order; as text, "10.0" sorts before "2.0".
     */
    public static String VERSION_NAME = "2.0";
    public static  String Banking="Banking";
    public static String GOOGLE_PLAY_STORE_CODE = "999";
    public static String PAYMENT_REQUEST = "Payment\nRequest";
    public static int TIME_SEC = 3000;
    /**
     * Null until a PIN screen registers a listener.
     */
    public static PinListener MPIN=null;

    /**
     * Relative KYC endpoints sharing the "/ws/ipaykycv2" prefix, written out in full rather than
     * derived from a base field.
     */
    public static String IPAYKYC_V2="/ws/ipaykycv2/initiate";

    public static String VALIDATE="/ws/ipaykycv2/validate";
    public static String OTPREFERENCEID= "otpReferenceID";
    public static String HASH= "hash";
    public static String FINGPAY_AEPS_REPORT= "/getaeptxns";

    /**
     * Absolute external links opened as-is, unlike the relative endpoint paths nearby.
     */
    public static String PANCARD = "https://pan.example/portallogin/login";
    public static String AADHAAR_MITRA = "https://myaadhaar.uidai.gov.in";
    public static String BANKACCOUNT_NO = "bankAccountNo";
    public static String BANKIFSC = "bankIfsc";
    public static String PROVIDERTYPES_URL = "/providertypes";
    public static String V5="V5";
    public static String DTH_TOLLFREE = "Tollfree Numbers";
    public static String Flight = "Flight";
    public static String Antivirus = "Antivirus";
    public static String Train = "Train";
    public static String   BBPS_SERVICES= "BBPS\nServices";
    public static String Bus_Ticket = "Bus Ticket";
    public static String LOANS_HOME = "Loan\nRepayment";
    public static String LOAN = "Loan";
    public static String DTHCONN = "DTHCONN";
    public static String ADDRESSADD = "Address";
    /**
     * A relative path with slashes on both ends, meant to sit between a base URL and a file name.
     */
    public static String PROFILE_IMAGE_PATH = "/Images/";



    public static String ROLL_BAR = "0";


    public static String OP = "op";
    public static String CUSTMN = "custmn";
    public static String TEXT = "text";

    /**
     * The ten keys follow the pattern "field" + n for n from 1 to 10, so code could build them as
     * "field" + i and still match these values.
     */
    public static String FIELD1 = "field1";
    public static String FIELD2 = "field2";
    public static String FIELD3 = "field3";
    public static String FIELD4 = "field4";
    public static String FIELD5 = "field5";
    public static String FIELD6 = "field6";
    public static String FIELD7 = "field7";
    public static String FIELD8 = "field8";
    public static String FIELD9 = "field9";
    public static String FIELD10 = "field10";
    /**
     * Request key names for bill data, request id, reason and PIN, sent as plain parameter names.
     */
    public static  String VIEWBILLDATA="viewbilldata";
    public static  String REQID="reqid";
    public static  String REASON="reason";
    public static  String PIN="pin";

    /**
     * Camel-case "captureType", unlike most keys here, which are lower case; the exact casing must
     * match the reader's key.
     */
    public static String CAPTURETYPE="captureType";
}
