/*
 * Builds every endpoint address by reading the current server address and appending a fixed path.
 * Nothing is cached, so a server switch applies to every address built afterwards. Paths under
 * /api/ and /h5/ are built the same way, and the two polling settings are plain mutable ints that
 * any caller can change.
 */
package zhx.application.global;

import zhx.application.common.utils.HelperUtil;

/**
 * Server addresses and app-wide constants. Every address is built on {@link #SERVER_URL()}, the switchable
 * server address kept in SharedPreferences (HelperUtil.HELPER_TEST_URL).
 */
public class GlobalConstants {

    /** EventBus code of the "message changed" event. */
    public static final Integer MESSAGEEVENT = 0x1001;

    /** Polling of the international flight query: how many times, and the wait between two, in ms. */
    public static int REQUEST_COUNT = 10;
    public static int DURATION_TIME = 1000;

    /**
     * Read through HelperUtil on every call; an address a caller stored earlier keeps the server
     * it was built with.
     */
    public static String SERVER_URL() {
        return HelperUtil.getSeverUrl();
    }

    /**
     * The server address must not end in '/', since each path is appended directly and starts with
     * one.
     */
    public static String APPUPDATE() {
        return SERVER_URL() + "/api/appupdate";
    }

    public static String CHECKININFOLIST() {
        return SERVER_URL() + "/api/checkininfolist";
    }

    /**
     * Separate from CHECKPASSWORD2 and CHECK_PASSWORD; the three names differ only in suffix or
     * hyphen, and each maps to its own path.
     */
    public static String CHECKPASSWORD() {
        return SERVER_URL() + "/api/checkpassword";
    }

    public static String CHECKPASSWORD2() {
        return SERVER_URL() + "/api/checkpassword2";
    }

    public static String CHECK_AUTHCODE() {
        return SERVER_URL() + "/api/check-authcode";
    }

    /**
     * Not the same endpoint as CHECK_AUTHCODE above, despite the similar name.
     */
    public static String CHECK_CODE() {
        return SERVER_URL() + "/api/check-code";
    }

    public static String CHECK_MSG_PUSH() {
        return SERVER_URL() + "/api/check-msg-push";
    }

    public static String CHECK_PASSWORD() {
        return SERVER_URL() + "/api/check-password";
    }

    public static String CITIES() {
        return SERVER_URL() + "/api/cities";
    }

    public static String CITIES_DYNAMIC() {
        return SERVER_URL() + "/api/cities-dynamic";
    }

    public static String CMB_INSURANCE_PAY() {
        return SERVER_URL() + "/api/cmb-insurance-pay";
    }

    /**
     * Distinct from H5_COMMIT_FLIGHT_ORDER, which is under /h5/ and ends in -order.
     */
    public static String COMMIT_FLIGHT() {
        return SERVER_URL() + "/api/commit-flight";
    }

    public static String CONTACTS() {
        return SERVER_URL() + "/api/contacts";
    }

    public static String DEVICETOKEN() {
        return SERVER_URL() + "/api/devicetoken";
    }

    public static String EDIT_PASSWORD() {
        return SERVER_URL() + "/api/edit-password";
    }

    public static String GETLOGINUSER() {
        return SERVER_URL() + "/api/getloginuser";
    }

    public static String GETNOTECODEP() {
        return SERVER_URL() + "/api/getnotecodep";
    }

    public static String GP_SHARE_TICKET() {
        return SERVER_URL() + "/api/gp-share-ticket";
    }

    /**
     * Sits among the /api/ addresses but points under /h5/.
     */
    public static String INSURANCE_DESC() {
        return SERVER_URL() + "/h5/insurance-desc";
    }

    /** Log-in of the app's own log-in screen. */
    public static String LOGIN() {
        return SERVER_URL() + "/api/login";
    }

    public static String NEWAIRLINES4SALE() {
        return SERVER_URL() + "/api/newairlines4sale";
    }

    public static String PASSENGERS() {
        return SERVER_URL() + "/api/passengers";
    }

    public static String POST_ADDRESS() {
        return SERVER_URL() + "/api/post-address";
    }

    public static String PRE_SEARCH_FLIGHT() {
        return SERVER_URL() + "/api/pre-search-flight";
    }

    /**
     * Unrelated to H5_QUERY_Flight, whose path lives under /h5/.
     */
    public static String QUERYFLIGHT() {
        return SERVER_URL() + "/api/queryflight";
    }

    public static String QUERYMSGLIST() {
        return SERVER_URL() + "/api/querymsglist";
    }

    public static String REGISTER_IDENTITY() {
        return SERVER_URL() + "/api/register-identity";
    }

    public static String RESEND_EMAIL_AUTHCODE() {
        return SERVER_URL() + "/api/resend-email-authcode";
    }

    public static String RESET_PASSWORD() {
        return SERVER_URL() + "/api/reset-password";
    }

    public static String SEARCHMORECABIN() {
        return SERVER_URL() + "/api/searchmorecabin";
    }

    public static String SEARCH_HISTORY_FLIGHT() {
        return SERVER_URL() + "/api/search-history-flight";
    }

    public static String SEARCH_POP_CONTENT() {
        return SERVER_URL() + "/api/search-pop-content";
    }

    public static String SEARCH_PROVIDER() {
        return SERVER_URL() + "/api/search-provider";
    }

    public static String SELECTFLIGHT() {
        return SERVER_URL() + "/api/selectflight";
    }

    public static String SERVICE_ADD_MY_EVALUATION() {
        return SERVER_URL() + "/api/service-add-my-evaluation";
    }

    /**
     * A log-in path distinct from LOGIN and H5_Login.
     */
    public static String SERVICE_FAST_LOGIN() {
        return SERVER_URL() + "/api/service-fast-login";
    }

    public static String SERVICE_PROVIDER_EVALUATION() {
        return SERVER_URL() + "/api/service-provider-evaluation";
    }

    public static String SERVICE_PROVIDER_TAG() {
        return SERVER_URL() + "/api/service-provider-tag";
    }

    public static String SERVICE_QUERY_EVALUATION_DETAIL() {
        return SERVER_URL() + "/api/service-query-evaluation-detail";
    }

    public static String SERVICE_VERIFICATION_CODE() {
        return SERVER_URL() + "/api/service-verification-code";
    }

    /**
     * Its sibling UEL_ONE_CALENDAR differs only by one in place of goback in the path.
     */
    public static String UEL_GOBACK_CALENDAR() {
        return SERVER_URL() + "/api/uel-goback-calendar";
    }

    public static String UEL_ONE_CALENDAR() {
        return SERVER_URL() + "/api/uel-one-calendar";
    }

    public static String URL_AIRLINE_SUPPORT() {
        return SERVER_URL() + "/api/url-airline-support";
    }

    /**
     * Differs from CHECK_PASSWORD and CHECKPASSWORD by the url- prefix in its path.
     */
    public static String URL_CHECK_PWD() {
        return SERVER_URL() + "/api/url-check-pwd";
    }

    public static String URL_REGISTER_INIT() {
        return SERVER_URL() + "/api/url-register-init";
    }

    public static String USER_IDENTITY() {
        return SERVER_URL() + "/api/user-identity";
    }

    public static String V2_GP_ELE_TICKET() {
        return SERVER_URL() + "/api/v2-gp-ele-ticket";
    }

    /**
     * From here on, every address points under /h5/ rather than /api/.
     */
    public static String H5_ALREADY_Flight() {
        return SERVER_URL() + "/h5/h5-already-flight";
    }

    public static String H5_COMMIT_FLIGHT_ORDER() {
        return SERVER_URL() + "/h5/h5-commit-flight-order";
    }

    public static String H5_FLIGHTMANAGE_INIT() {
        return SERVER_URL() + "/h5/h5-flightmanage-init";
    }

    public static String H5_ININT_PAGE_TWO() {
        return SERVER_URL() + "/h5/h5-inint-page-two";
    }

    /**
     * Under /h5/, unlike LOGIN, which uses /api/login.
     */
    public static String H5_Login() {
        return SERVER_URL() + "/h5/h5-login";
    }

    public static String H5_ORDERMANAGE_ORDER_DETAIL() {
        return SERVER_URL() + "/h5/h5-ordermanage-order-detail";
    }

    public static String H5_QUERY_Flight() {
        return SERVER_URL() + "/h5/h5-query-flight";
    }

    public static String H5_SUCCESSURL_URLLOCATION() {
        return SERVER_URL() + "/h5/h5-successurl-urllocation";
    }

    public static String HELP_CENTER_DETAIL() {
        return SERVER_URL() + "/h5/help-center-detail";
    }

    /**
     * A second insurance address under /h5/, separate from INSURANCE_DESC.
     */
    public static String INSURANCE_APP_RETURN() {
        return SERVER_URL() + "/h5/insurance-app-return";
    }

    public static String MYKEFU() {
        return SERVER_URL() + "/h5/mykefu";
    }

    public static String POLICY_INFORMATION() {
        return SERVER_URL() + "/h5/policy-information";
    }

    public static String SUPPLIER() {
        return SERVER_URL() + "/h5/supplier";
    }

    public static String ZCXX() {
        return SERVER_URL() + "/h5/zcxx";
    }
}
