/*
 * Gathers shared constants into nested interfaces so callers reach them by group name, for example
 * PAGE_URL.USERS_LOGIN or BUNDLE_KEYS.EVENT_ID. Interface fields are implicitly public, static and
 * final, and nested interfaces are implicitly static, so nothing is ever instantiated. The groups
 * hold integer codes (requests, views, errors, tasks, fragments, drawer items), string keys
 * (preferences, bundle entries, validations, parameters) and endpoint strings built on one base
 * address. Several groups reuse member names, such as FORGOT_PASSWORD, EVENT_ID and APP_LINK, so
 * references must name the group.
 */
package galbeza.framework.utility;

public interface AppConstants {

    String DEF_REGULAR_FONT = "OpenSans-Regular.ttf";
    String APP_LINK="https://drive.google.com/file/d/EXAMPLE_FILE_ID/view?usp=sharing";
    /**
     * Holds the same string as PREF_KEYS.USER_AUTH_TOKEN, so either constant names the same stored
     * entry.
     */
    String USER_TOKEN="userToken";

    /**
     * Distinct codes 1 to 8, so one result handler can tell which request returned.
     */
    interface REQUEST_CODES {
        int GOOGLE_SIGHN_IN=1;
        int REQ_DONE=2;
        int WEB_VIEW = 3;
        int REQ_WISH_LIST=4;
        int EDIT_EVENT =5;
        int SHARE=6;
        int FORGOT_PASSWORD=7;
        int MANAGE_WISH_LIST=8;

    }

    /**
     * Distinct codes 1 to 14 that name the screen or path a view was reached from.
     */
    interface VIEW_CODES {
        int NEW_EVENT_CRETED=1;
        int MY_EVENT_MANAGE_BUTTON=2;
        int RECEIVED_EVENT_VIEW_WISHLIST_BUTTON=3;
        int CREATE_EVENT_ONLY_PREVIEW=4;
        int FROM_PREVIEW_NEW_EVENT_CRETED=5;
        int FROM_MY_EVENTS=6;
        int FROM_MY_EVENT_PREVIEW=7;
        int FROM_RECEVIED_EVENTS=8;
        int FROM_RECEIVED_EVENTS_PREVIEW=9;
        int FROM_GENRAL_WISHLIST=10;
        int FROM_VIEW_WISHLIST=11;
        int FROM_VIEW_GENERAL_WISHLIST=12;
        int FROM_FRIENDS_G_WISHLIST=13;
        int FROM_MY_G_WISHLIST=14;

    }

    interface PARAMS {
        String LAT = "latitude";
        String LNG = "longitude";
    }

    interface VALIDATIONS {
        String EMPTY = "empty";
        String MOBILE = "mobile";
        String EMAIL = "email";
    }

    /**
     * Starts at 0 for the unknown case; the others run 1 to 4.
     */
    interface ERROR_CODES {
        int UNKNOWN_ERROR = 0;
        int NO_INTERNET_ERROR = 1;
        int NETWORK_SLOW_ERROR = 2;
        int URL_INVALID = 3;
        int DEVELOPMENT_ERROR = 4;
    }


    interface PAGE_URL {
        /**
         * Every endpoint below is built by concatenating onto this value, so changing it moves all
         * of them.
         */
        String BASE_URL="https://203.0.113.10:8080/jugoapi";
        String USERS_LOGIN = BASE_URL + "/user/login";
        String USERS_SIGNUP = BASE_URL + "/user/signup";
        String FILE_UPLOAD = BASE_URL + "/fileUpload";
        String UPDATE_PROFILE =BASE_URL + "/user/update";
        String GET_BASIC_DETAIL=BASE_URL + "/user/getBasicDetails";
        String CHECK_USERNAME=BASE_URL + "/user/checkUsername";
        String GET_MY_EVENTS = BASE_URL + "/event/getByUser";
        /**
         * Same path as GET_MY_EVENTS, so both constants resolve to one endpoint.
         */
        String GET_ALL_EVENTS = BASE_URL + "/event/getByUser";
        String GET_ALL_EVENTS_TYPE = BASE_URL + "/eventTemplates/";
        /**
         * Ends with a query parameter and no value, so the caller appends the template id, e.g.
         * GET_DESIGN + 5.
         */
        String GET_DESIGN = BASE_URL + "/design/?eventTemplateId=";
        String EVENT_CREATE = BASE_URL + "/event/create";
        String FETCH_COMMON_DATA = BASE_URL + "/common/getCommonData";
        /**
         * Ends with "?eventId=", so the event id must be appended before the request is made.
         */
        String DELETE_EVENT = BASE_URL + "/event/delete?eventId=";
        String EVENT_UPDATE = BASE_URL + "/event/update";
        String GET_SHARED_EVENTS = BASE_URL + "/event/getReceived";
        String FETCH_PRODUCTS = BASE_URL + "/product/fetch";
        String UPDATE_GENERAL_WISH_LIST = BASE_URL + "/user/updateWishlist";
        String UPDATE_WISH_LIST = BASE_URL + "/event/updateWishlist";
        String ADD_SHARED_INVITE = BASE_URL + "/event/addToShared?eventId=";
        /**
         * Typed Object and set by a method call, so it is not a compile-time constant: it is
         * computed when PAGE_URL is initialised, and callers need string concatenation or
         * toString() to get the text.
         */
        Object VIEW_WISHLIST = viewWishlistUrl();
        String ADD_TO_BROUGHT_ITEMS=BASE_URL + "/wishlist/addToBoughtItems";
        String GET_GENERAL_EVENTS=BASE_URL + "/user/getWishlist?userId=";
        String FORGOT_PASSWORD=BASE_URL+"/user/forgotPassword";
        String ADD_TO_BROUGHT_ITEMS_GENERAL_ITEM=BASE_URL + "/user/addToBoughtItems";


        /**
         * Returns BASE_URL plus the fetch-for-event path with an open eventId parameter; static
         * methods in interfaces need Java 8 or later.
         */
        static Object viewWishlistUrl(){
            return BASE_URL + "/wishlist/fetchForEvent?eventId=";
        }
    }

    interface JSON_FILES {
        /**
         * Relative prefix shared by every file path below, e.g. MEDICINE is "json/medicine.json".
         */
        String folder = "json/";
        String MEDICINE = folder + "medicine.json";
        String PAST_CURRENT_ILLNESS = folder + "past_current_illness.json";
        String SYSTEM_REVIEW = folder + "system_review.json";
        String FURTHER_ANALIST = folder + "further_anylysis.json";
        String DIAGNOSIS = folder + "diagnosis.json";
        String ALLERGIES = folder + "allergies.json";
        String QUALIFICATION = folder + "qualifications.json";

    }

    interface RESULT_CODE {
        int RESULT_DONE = 1;
    }

    /**
     * Key names, not stored values; KEY_LOGIN and IS_LOGIN are different strings, so they address
     * two separate entries.
     */
    interface PREF_KEYS {
        String ACCESS_CODE = "access";
        String KEY_USERNAME = "username";
        String KEY_PASSWORD = "password";
        String KEY_LOGIN = "IsUserLoggedIn";
        String MEDIA_LIST = "mediaPath";
        String MEDIA_STORED = "mediaMap";
        String IS_LOGIN = "is_Login";
        String COMMON_DATA = "commonData";
        String USER_DATA="userData";
        String USER_KEYS="userKeys";
        String USER_AUTH_TOKEN="userToken";
        String EVENT_ID="event_id";
        /**
         * Shadows the outer APP_LINK inside this interface; this one is only the key name
         * "appLink".
         */
        String APP_LINK = "appLink";
    }

    /**
     * Every value here is distinct, so no two keys overwrite each other when stored in one
     * key-value container.
     */
    interface BUNDLE_KEYS {
        String NUMBER = "number";
        String USER_ID = "userId";
        String TITLE="title";
        String FROM_RECIEVED_INVITES="fromRecievedInvites";
        String FINISH_PARENT="finishParent";
        String FROM_CREATE="fromCreate";
        String EVENT_DATE_TIME="eventDateTime";
        String EVENT_CREATED="event_created";
        String EVENT_CREATED_SHOWCASE="eventCretedShowcase";
        String SHOW_UDATE_BUTTON="showUpdateButtton";
        String MY_INVITES="myInvite";
        String KEY_CARD_DETAIL="cardDetail";
        String KEY_SERIALIZABLE_OBJECT = "KEY_SERIALIZABLE_OBJECT";
        String KEY_SERIALIZABLE_OBJECT_EVENT_REQUEST = "eventRequest";
        String KEY_SERIALIZABLE_OBJECT_DESIGNS = "designs";
        String KEY_SERIALIZABLE_OBJECT_MY_EVENTS_DATA = "myEventData";
        String EVENT_RECEIVED = "eventReceived";
        String GIFTS = "gifts";
        String BOUGHT_ITEMS = "brought_items";
        String KEY_SERIALIZABLE_OBJECT_SELETED_WISH_LIST = "selected_list";
        String EDIT_EVENT_TYPE = "editEventType";
        String IMAGE_URL = "image_url";
        String VIEW_ONLY = "view_only";
        String ALL_EVENT_DATA ="allEventData" ;
        String KEYWORD="key_word";
        String MEDIA_PATH = "media_path";
        /**
         * Differs from PREF_KEYS.EVENT_ID ("eventId" versus "event_id"), so the two are not
         * interchangeable.
         */
        String EVENT_ID = "eventId";
        String UPDATE_URL_CHANGE = "updateUrlChange";
        String OPEN_SEARCH = "open_search";
        String EXTRA_BUNDLE = "bundle";
        String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    }

    /**
     * Codes are distinct but listed out of numeric order; they span 1 to 26 and no entry takes 14.
     */
    interface TASK_CODES {
        int GET_MY_EVENT = 10;
        int GET_ALL_EVENT = 7;
        int USER_LOGIN = 2;
        int USER_SIGNUP = 1;
        int UPLOAD_IMAGE = 3;
        int USER_SELECT_EVENT_TYPE = 4;
        int USER_GET_EVENT_DESIGN = 5;
        int USER_CREATE_EVENT = 6;
        int USER_UPLOAD_FILE = 8;
        int USER_UPDATE_EVENT = 11;
        int GET_SHARED_EVENT = 12;
        int FETCH_PRODUCTS= 9;
        int UPDATE_PROFILE= 16;
        int FETCH_COMMON_DATA=15;
        int ADD_SHARED_EVENT=13;
        int ADD_TO_BROUGHT=17;
        int DELETE_EVENT=18;
        int UPDATE_WISH_LIST=19;
        int FETCH_PRODUCTS_MORE=20;
        int FORGOT_PASSWORD=21;
        int GET_RECEIVED_EVENT=22;
        int USER_CHECK=23;
        int GET_GENERAL_EVENT=24;
        int UPDATE_GENERAL_WISHLIST=25;
        int GET_BASIC_DETAIL=26;
    }

    /**
     * Short tags that tell the four media kinds apart.
     */
    interface MEDIA_TYPES {
        String IMAGE = "img";
        String AUDIO = "audio";
        String VIDEO = "video";
        String GIF = "gif";
    }

    /**
     * Distinct ids 1 to 12, one per fragment kind.
     */
    public interface FRAGMENT_TYPES {
        int SELECT_EVENT_TYPE = 1;
        int ENTER_EVENT_DETAIL = 2;
        int PREVIEW_INVITE = 3;
        int SELECT_EVENT_DESIGN_TYPE = 4;
        int WISH_LIST = 5;
        int PREVIEW_DESIGN = 6;
        int SHOPPING = 7;
        int MY_EVENT = 8;
        int VIEW_WISHLIST = 9;
        int EDIT_PROFILE = 10;
        int VIEW_GENERAL_WISHLIST = 11;
        int VIEW_USER_DETAIL=12;
    }

    /**
     * Each drawer interface pairs a label with a click id; the six ids run from HOME at 1 to
     * Term_and_condition at 6, and the repeated member names must be qualified, e.g.
     * HOME.DRAWERNAME.
     */
    public interface ABOUT_US {
        String DRAWERNAME = "About Us";
        int CLICKID = 2;
    }

    public interface HOME {
        String DRAWERNAME = "Home";
        int CLICKID = 1;
    }

    public interface Our_Services {
        String DRAWERNAME = "Our Services";
        int CLICKID = 3;
    }


    public interface All_Artist {
        String DRAWERNAME = "All Artists";
        int CLICKID = 4;
    }

    public interface Contact_us {
        String DRAWERNAME = "Contact us";
        int CLICKID = 5;
    }

    public interface Term_and_condition {
        String DRAWERNAME = "Term & Conditions";
        int CLICKID = 6;
    }

}
