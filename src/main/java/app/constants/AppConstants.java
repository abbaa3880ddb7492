/*
 * Collects the app's shared enumerations and a few static constants as nested types of one holder
 * that cannot be instantiated. Every enum pairs each constant with a fixed string or integer code
 * read through a getter. Several enums add static lookups that scan values() and fall back to
 * NONE, -1 or null when nothing matches. Some enums take display text from
 * ValmeraApplication.context string resources, read once when that enum is first loaded, so the
 * context must already be set by then. A number of enums expose setters, and these change the
 * single shared constant for the whole process.
 */
package app.constants;

import co.valmera.app.ValmeraApplication;
import co.edvin.yaakj.R;

/**
 * Final, and with the private constructor below it serves only as a container of nested enums,
 * interfaces and static fields.
 */
public final class AppConstants {
    /**
     * Default yes/no flag. It refers to TriState, declared further down, which Java loads on first
     * access whatever the declaration order.
     */
    public static final TriState DEFAULT_FLAG = TriState.YES;
    /**
     * Sentinel id held as a boxed Long, so compare it with equals() against other Long ids.
     */
    public static final Long INVALID_ID = -1L;


    private AppConstants() {
    }

    /**
     * Each rating's float equals its ordinal, so values()[n].getValue() is n for n from 0 to 5;
     * for example values()[3] is THREE with 3.0f.
     */
    public enum StarRating {
        ZERO (0.0f),
        ONE (1.0f),
        TWO (2.0f),
        THREE (3.0f),
        FOUR (4.0f),
        FIVE (5.0f);

        private final float value;

        StarRating(float value) {
            this.value=value;
        }

        public float getValue() {
            return this.value;
        }
    }

    /**
     * getValue returns a camel-case key that differs from name(); for example QUIZ_POLL gives
     * "quizPoll". No reverse lookup exists here, so mapping a key back needs a scan of values().
     */
    public enum PollType{
        QUIZ_POLL("quizPoll"),
        POLL("poll"),
        BLANK_POLL("blankPoll");

        private String value;

        PollType(String value){
            this.value=value;
        }

        public String getValue(){
            return this.value;
        }
    }

    public enum ResultStatus {
        SUCCESS("success"),
        FAILURE("failure"),
        PENDING("pending");

        private String value;

        ResultStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Durations in milliseconds, one day being 86400000. MONTH (2592000000) and THREE_MONTHS
     * (7776000000) both exceed Integer.MAX_VALUE (2147483647), which is why the field and the
     * getter are long; narrowing either to int would overflow.
     */
    public enum TimeRange {
        TODAY(0L),//0 * 24 * 60 * 60 * 1000
        YESTERDAY(86400000L),//1 * 24 * 60 * 60 * 1000
        WEEK(604800000L),//7 * 24 * 60 * 60 * 1000
        FIFTEEN_DAYS(1296000000L),//15 * 24 * 60 * 60 * 1000
        MONTH(2592000000L),//30 * 24 * 60 * 60 * 1000
        THREE_MONTHS(7776000000L);//90 * 24 * 60 * 60 * 1000

        private long time;

        TimeRange(long time) {
            this.time = time;
        }

        public long getValue() {
            return this.time;
        }
    }

    /**
     * CREATED_AT yields the same "createdAt" string as FilterField.CREATED_AT and
     * LeadSortOption.RECENTLY_ADDED.
     */
    public enum SortKey {
        CREATED_AT("createdAt"),
        SUBMISSION_DATE("submissionDate");

        private String value;

        SortKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Values are readable labels with spaces rather than keys, and COURSE_WITH_EXPIRY_DATE's label
     * "Course Expiry Date" does not echo its constant name, so text matching must go through
     * getValue().
     */
    public enum ValidityType {
        SINGLE_VALIDITY("Single Validity"),
        LIFETIME_VALIDITY("Lifetime Validity"),
        COURSE_WITH_EXPIRY_DATE("Course Expiry Date"),
        MULTIPLE_VALIDITY("Multiple Validity");

        private final String value;

        ValidityType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum ActionType {
        DEFAULT ("default"),
        DROPDOWN ("dropdown"),
        URL ("url");

        private String value;

        ActionType(String value) {
            this.value=value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Strings mostly mirror the names in lowercase, with two exceptions: DROPDOWN maps to
     * "drop_down" and MULTI_LEVEL_DROPDOWN to "multi_dropdown".
     */
    public enum QuestionType {
        SINGLE_SELECT("single_select"),
        MULTI_SELECT("multi_select"),
        INPUT("input"),
        DROPDOWN("drop_down"),
        MULTI_LEVEL_DROPDOWN("multi_dropdown");

        private final String value;

        QuestionType(String value) {
            this.value=value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Each state code equals the constant's ordinal, 0 through 11 in declaration order. Inserting
     * a constant in the middle shifts the ordinals away from the codes unless the codes are
     * renumbered too.
     */
    public enum DownloadState {
        DOWNLOAD_START(0),
        DOWNLOAD_IN_PROGRESS(1),
        DOWNLOAD_PAUSE(2),
        DOWNLOAD_RESUME(3),
        DOWNLOAD_FAILED(4),
        DOWNLOAD_SUCCESS(5),
        DOWNLOAD_REMOVE(6),
        DOWNLOAD_CANCEL(7),
        DOWNLOAD_QUEUED(8),
        FILE_ALREADY_DOWNLOADED(9),
        DOWNLOAD_UNKNOWN(10),
        DOWNLOAD_ALREADY_IN_PROGRESS(11);


        private final int state;

        DownloadState(int state) {
            this.state = state;
        }

        public int getState() {
            return this.state;
        }

    }

    /**
     * Provider codes 0, 1 and 2 follow declaration order.
     */
    public enum LiveClassProvider {
        AMS(0), AGORA(1), HUNDRED_MS(2);

        private final int liveClassType;

        LiveClassProvider(int liveClassType) {
            this.liveClassType = liveClassType;
        }

        public int getLiveClassType() {
            return liveClassType;
        }
    }

    /**
     * getEventType returns the camel-case key; for example LINK_STUDENT_EVENT gives "linkStudent".
     */
    public enum EventType {
        LOGIN_EVENT("login"), LINK_STUDENT_EVENT("linkStudent");

        private final String eventType;

        EventType(String eventType) {
            this.eventType = eventType;
        }

        public String getEventType() {
            return eventType;
        }
    }

    /**
     * SUBJECTIVE is declared first but has code 1, while OTHER has 0. Here ordinal() and
     * getValue() therefore disagree, and only getValue() gives the code.
     */
    public enum TestType {
        SUBJECTIVE(1),OTHER(0), TESTBOOK(2);
        private final int value;

        TestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Values use hyphens; for example YOUTUBE_LIVE gives "youtube-live".
     */
    public enum YoutubeMode {
        YOUTUBE_LIVE("youtube-live"), YOUTUBE_HOSTED("youtube-hosted");

        private String value;

        YoutubeMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum ItemAction {
        ADD("add"), SEEN("seen"), DELETE("delete");
        private String value;

        ItemAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Codes 0 to 2, with NOT_UPLOADED as 0.
     */
    public enum UploadStatus {
        NOT_UPLOADED(0), UPLOAD_SUCCESSFULLY(1), UPLOAD_FAILED(2);
        private final int value;

        UploadStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Each message is fetched from ValmeraApplication.context while this enum class initializes,
     * on its first use. If the context is still null at that moment, getString throws and the enum
     * fails to load with ExceptionInInitializerError. The messages also stay in whatever locale
     * was active at that moment.
     */
    public enum PlayServicesError {
        PLAY_SERVICES_MISSING(0, ValmeraApplication.context.getString(R.string.play_services_missing)), ERROR_CODE_7(1, ValmeraApplication.context.getString(R.string.api_error_code)), OTHER_ERROR_CODES(2, ValmeraApplication.context.getString(R.string.api_error_code_others));

        private int value;
        private String message;

        /**
         * Takes the numeric code and the already resolved message. Both fields are non-final but
         * have no setters, so they keep the values set here.
         */
        PlayServicesError(int i, String string) {
            value = i;
            message = string;
        }

        public String getMessage() {
            return message;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Codes 0 to 2 follow declaration order, with EMULATOR as 2.
     */
    public enum DeviceVerification {
        UNVERIFIED(0), VERIFIED(1), EMULATOR(2);

        private int value;


        DeviceVerification(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * YES_VALUE is 1 and NO_VALUE is 0, read from TriState. Because they come from a method call
     * they are not compile-time constants, so they cannot serve as switch case labels; they are
     * computed when the interface initializes.
     */
    public interface YesNoFlags {
        int YES_VALUE = TriState.YES.getValue();
        int NO_VALUE = TriState.NO.getValue();
    }

    /**
     * Holds the same 1 and 0 as YesNoFlags, computed the same way, so either interface gives
     * identical numbers.
     */
    public interface YesNoCodes {
        int YES_VALUE = TriState.YES.getValue();
        int NO_VALUE = TriState.NO.getValue();
    }

    public enum InputType {
        RADIO("radio"), CHECK("check"), RANGE("range");

        private String value;

        InputType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each card pairs a type string with a numeric id. Ids 1 to 56 run in declaration order, so
     * for every constant except NONE the id equals the ordinal; NONE has ordinal 0 but id -1.
     * Several type strings differ from the constant name; for example WEB_VIEW is "WEBVIEW", LIVE
     * is "LIVE_SESSION" and UPCOMING_LIVE_CLASSES is "CAROUSEL_CARDS_WITH_TEXT_4".
     */
    public enum CardType2 {
        NONE("NONE", -1),
        ACTION_CAROUSEL("ACTION_CAROUSEL", 1),
        BANNER_CAROUSEL("BANNER_CAROUSEL", 2),
        CAROUSEL_CARDS_WITH_TEXT_1("CAROUSEL_CARDS_WITH_TEXT_1", 3),
        CAROUSEL_CARDS_WITH_TEXT_2("CAROUSEL_CARDS_WITH_TEXT_2", 4),
        CAROUSEL_CARDS_WITH_TEXT_3("CAROUSEL_CARDS_WITH_TEXT_3", 5),
        CAROUSEL_EVENTS("CAROUSEL_EVENTS", 6),
        CONTENT_CAROUSEL("CONTENT_CAROUSEL", 7),
        CONTINUE("CONTINUE", 8),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG", 9),
        COURSE_LISTING_FILTER_SORT_1("COURSE_LISTING_FILTER_SORT_1", 10),
        EMPTY_RESOURCE("EMPTY_RESOURCE", 11),
        FEEDBACK_CONTENT_RATING("FEEDBACK_CONTENT_RATING", 12),
        FEEDBACK_INPUT("FEEDBACK_INPUT", 13),
        FEEDBACK_OPTIONS("FEEDBACK_OPTIONS", 14),
        FEEDBACK_STAR("FEEDBACK_STAR", 15),
        FIXED("FIXED", 16),
        FOCUS_CONTENT("FOCUS_CONTENT", 17),
        IMAGE_CAROUSEL_TITLE_TAG("IMAGE_CAROUSEL_TITLE_TAG", 18),
        INFO_1("INFO_1", 19),
        INFO_2("INFO_2", 20),
        LISTING_WITHOUT_FILTER_SORT("LISTING_WITHOUT_FILTER_SORT", 21),
        PAYMENT_CAROUSEL_CARDS("PAYMENT_CAROUSEL_CARDS", 22),
        SHARE("SHARE", 23),
        STAGGERED_TEXT("STAGGERED_TEXT", 24),
        TEXT_LIST("TEXT_LIST", 25),
        STATS("STATS", 26),
        WEB_VIEW("WEBVIEW", 27),
        LIVE("LIVE_SESSION", 28),
        EZ_CREDIT("EZ_CREDIT", 29),
        JW_INLINE_LIST("JW_INLINE_LIST", 30),
        ONBOARDING_PROGESS("ONBOARDING_PROGESS", 31),
        GAMES_LISTING("GAMES_LISTING", 32),
        SIMPLE_CTA_HEADING("SIMPLE_CTA_HEADING", 33),
        LISTING_VIDEOS("LISTING_VIDEOS", 34),
        SHARE_APP_NEW("SHARE_NEW", 35),
        COURSE_IMAGE_CAROUSEL_NEW("COURSE_IMAGE_CAROUSEL_NEW", 36),
        SAFETY_NET_CARD("SAFETY_ATTESTATION", 37),
        STATS_TILES_CARD("STATS_TILES", 38),
        UPCOMING_LIVE_CLASSES("CAROUSEL_CARDS_WITH_TEXT_4", 39),
        PURCHASE_COURSE_DESIGN_CARD("INFO_3", 40),
        MY_DOWNLOADS("MY_DOWNLOAD_FIXED", 41),
        PURCHASE_COURSE_DESIGN_CARD_NEW("INFO_4", 42),
        CAROUSEL_PURCHASE_CARD_V2("CAROUSEL_PURCHASE_CARD_V2",43),
        COURSE_IMAGE_CAROUSEL_V2("COURSE_IMAGE_CAROUSEL_V2",44),
        CAROUSEL_CATEGORIES_CARD("CAROUSEL_CATEGORIES_CARD",45),
        STATS_TILES_CARD_V2("STATS_TILES_V2",46),
        ACTION_CAROUSEL_V2("ACTION_CAROUSEL_V2",47),
        SHARE_APP_NEW_V2("SHARE_NEW_V2",48),
        RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW("INFO_5", 49),
        CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT("CAROUSEL_CARDS_WITH_TEXT_4_Announcement", 50),
        STATS_TILES_HORIZONTAL("STATS_TILES_HORIZONTAL", 51),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2", 52),
        CONTENT_LISTING("CONTENT_LISTING", 53),
        MYSCHEDULE_CARD("myschedule_card", 54),
        WEBVIEW_V2("WEBVIEW_V2", 55),
        BUY_NOW_PAYMENT_CARD("INFO_6", 56);


        private int value;
        private String type;

        CardType2(String type, int value) {
            this.value = value;
            this.type = type;
        }

        /**
         * Linear scan of values() by numeric id. Any id without a match, such as 0 or 57, yields
         * NONE, and -1 also yields NONE because that is NONE's own id.
         */
        public static CardType2 getInstance(final int index) {
            for (final CardType2 cardType : CardType2.values()) {
                if (cardType.getValue() == index) {
                    return cardType;
                }
            }
            return CardType2.NONE;
        }

        /**
         * Case-insensitive match on the type string that returns the id; for example "webview"
         * gives 27. Unknown text or null returns -1, the same id NONE carries, because
         * equalsIgnoreCase(null) is false.
         */
        public static int valueOfType(String type) {
            for (CardType2 cardType : CardType2.values()) {
                if (cardType.getType().equalsIgnoreCase(type)) {
                    return cardType.getValue();
                }
            }
            return -1;
        }

        /**
         * Unlike valueOfType, this compares with equals, so case must match exactly. "WEBVIEW"
         * gives WEB_VIEW, while "webview", "WEB_VIEW" or null give NONE.
         */
        public static CardType2 getInstance(final String type) {
            for (final CardType2 cardType : CardType2.values()) {
                if (cardType.getType().equals(type)) {
                    return cardType;
                }
            }
            return CardType2.NONE;
        }


        public String getType() {
            return type;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ViewMode {
        COUNT("count"), VIEW("view");

        private String value;

        ViewMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Codes start at 1, so no constant has 0.
     */
    public enum AttachmentType {


        WITHOUT_ATTACHMENT(1),
        WITH_ATTACHMENT(2);

        private int value;

        AttachmentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * LIVE maps to "liveClasses" rather than to a lowercase form of its name.
     */
    public enum CourseTab {
        OVERVIEW("overview"),
        CONTENT("content"),
        STUDENTS("students"),
        ANNOUNCEMENTS("announcements"),
        UPDATES("updates"),
        LIVE("liveClasses");

        private String value;

        CourseTab(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * STUDY_MATERIAL (7) is declared before LIVE_VIDEOS (6), so ordinal and value match for the
     * first six constants only. Use getValue() for the code.
     */
    public enum DashboardSection {
        ATTENDANCE(0),
        STUDENTS(1),
        ASSIGNMENTS(2),
        ANNOUNCEMENTS(3),
        TESTS(4),
        VIDEOS(5),
        STUDY_MATERIAL(7),
        LIVE_VIDEOS(6);

        private int value;

        DashboardSection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes run from 1 to 5, so 0 matches no constant.
     */
    public enum ContentType {
        FOLDER(1),
        VIDEO(2),
        DOCUMENT(3),
        TEST(4),
        LIVE(5);

        private int value;

        ContentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum NavTab {
        BATCHES("batches"),
        HOME("home"),
        STORE("store"),
        CHATS("chats"),
        REPORTS("reports"),
        PROFILE("profile");

        /**
         * Public and non-final, so any code can read or reassign it directly. A reassignment
         * changes the tab string of the single shared constant everywhere.
         */
        public String value;

        NavTab(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    public enum RequestFilter {
        CURRENT("current"),
        REQUESTED("requested");

        private String value;

        RequestFilter(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SortOrder {
        RECENT(0),
        NAME_ASC(1),
        NAME_DESC(2),
        LENGTH(3);

        private int value;

        SortOrder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values are capitalised labels; for example PERFORMANCE gives "Performance".
     */
    public enum ProfileSection {
        INFO("Info"),
        BATCHES("Batches"),
        COURSES("Courses"),
        PERFORMANCE("Performance"),
        PAYMENTS("Payments"),
        ASSIGNMENTS("Assignments");

        private String value;

        ProfileSection(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum FilterField {
        NAME("name"),
        CREATED_AT("createdAt"),
        TITLE("title");

        private String value;

        FilterField(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Mutates the shared enum constant, so the new string is seen by every later getValue()
         * call in the process until it is set again.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Display names come from string resources at class load, so ValmeraApplication.context must
     * be set first, as with PlayServicesError.
     */
    public enum ResponderType {
        BY_STUDENT(ValmeraApplication.context.getString(R.string.by_student), 0),
        BY_TUTOR(ValmeraApplication.context.getString(R.string.by_tutor), 1);

        private String name;
        private int index;

        ResponderType(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Maps by a fixed rule rather than by the index field: 1 gives BY_STUDENT, and every other
         * int, including 0, gives BY_TUTOR.
         */
        public static ResponderType findStatusByValue(int value) {
            if (value == 1) {
                return BY_STUDENT;
            } else {
                return BY_TUTOR;
            }
        }

        /**
         * BY_STUDENT gives 1, and any other argument, null included, gives 0. Feeding the result
         * to findStatusByValue returns the original constant for both BY_STUDENT and BY_TUTOR.
         */
        public static int findValueByType(ResponderType type) {
            if (type == ResponderType.BY_STUDENT) {
                return 1;
            } else {
                return 0;
            }
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Both setters change the shared constant itself. Because toString follows the name field,
         * a setName call alters how this constant prints everywhere.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the localized name instead of the constant name, so String.valueOf and string
         * concatenation show the display text. name() still gives BY_STUDENT or BY_TUTOR.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Same shape as ResponderType, with names from resources read at class load. There is no
     * lookup method, so callers match by getIndex(): 0 for FIRST and 1 for LAST.
     */
    public enum InstallmentOption {
        FIRST(ValmeraApplication.context.getString(R.string.first_installment), 0),
        LAST(ValmeraApplication.context.getString(R.string.all_installments), 1);

        private String name;
        private int index;

        InstallmentOption(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Names are fixed English strings rather than resources, so this enum does not depend on the
     * application context.
     */
    public enum ActiveStatus {
        ACTIVE("Active", 0),
        INACTIVE("Inactive", 1);

        private String name;
        private int index;

        ActiveStatus(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Maps 1 to ACTIVE and every other int, 0 and negatives included, to INACTIVE, without
         * consulting the index field.
         */
        public static ActiveStatus findStatusByValue(int index) {
            if (index == 1) {
                return ACTIVE;
            } else {
                return INACTIVE;
            }
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Keys are camel-case, with IS_CO_OWNER spelled "isCoowner". setValue mutates the shared
     * constant.
     */
    public enum MemberPermission {
        IS_OWNER("isOwner"),
        IS_CO_OWNER("isCoowner"),
        CAN_MANAGE_STUDENTS("canManageStudents");

        private String value;

        MemberPermission(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Each mode has a localized display name, resolved from resources at class load, and a
     * lowercase code that stays fixed, such as "cash" or "dd".
     */
    public enum PaymentMode {
        CARD(ValmeraApplication.context.getString(R.string.card), "card"),
        CASH(ValmeraApplication.context.getString(R.string.cash), "cash"),
        CHEQUE(ValmeraApplication.context.getString(R.string.cheque), "cheque"),
        OTHERS(ValmeraApplication.context.getString(R.string.others), "others"),
        DD(ValmeraApplication.context.getString(R.string.demand_draft), "dd");

        private String name;
        private String value;

        PaymentMode(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Looks up by display name, not by code, and ignores case. Unknown text or null returns
         * null, so callers must check the result. Passing a code such as "cash" matches only if
         * the localized name happens to equal it.
         */
        public static PaymentMode valueOfName(String name) {
            for (PaymentMode mode : values()) {
                if (mode.getName().equalsIgnoreCase(name)) {
                    return mode;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * The setters rewrite the shared constant, which changes what valueOfName matches and what
         * getValue returns for every later caller.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum FeeStatus {
        UNPAID("unpaid"),
        UPCOMING("upcoming"),
        PAID("paid");

        private String value;

        FeeStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum ReactEvent {
        BACKGROUND("BACKGROUND"),
        QUIT("QUIT"),
        FORCE_QUIT("FORCE_QUIT"),
        FOREGROUND("FOREGROUND"),
        RELOAD_NATIVE_SCREEN("RELOAD_NATIVE_SCREEN");

        private String value;

        ReactEvent(String value) {
            this.value = value;
        }

        /**
         * Exact, case-sensitive match on the value string, which equals the constant name for
         * every ReactEvent. No match, or null input, returns null rather than throwing as
         * Enum.valueOf would.
         */
        public static ReactEvent valueOfType(String type) {
            for (ReactEvent event : values()) {
                if (event.getValue().equals(type)) {
                    return event;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }

    public enum TestScreen {
        INSTRUCTIONS("INSTRUCTIONS"),
        TEST("TEST"),
        REPORT("REPORT"),
        SOLUTIONS("SOLUTIONS"),
        TEST_LISTING_SCREEN("TEST_LISTING_SCREEN");

        private String value;

        TestScreen(String value) {
            this.value = value;
        }

        /**
         * Same rule as ReactEvent.valueOfType: case-sensitive, and null for unknown or null input.
         * Since each value equals its constant name, valid names give the same result as
         * valueOf().
         */
        public static TestScreen valueOfState(String state) {
            for (TestScreen screen : values()) {
                if (screen.getValue().equals(state)) {
                    return screen;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Here the first argument is the code and the second the localized label, the reverse of
     * PaymentMode's argument order. The label is read from resources when the enum loads.
     */
    public enum DojTrigger {
        DATE_OF_JOINING("DATE_OF_JOINING", ValmeraApplication.context.getString(R.string.doj)),
        NUMBER_OF_DAYS_AFTER_DOJ("NUMBER_OF_DAYS_AFTER_DOJ", ValmeraApplication.context.getString(R.string.doj_days)),
        NUMBER_OF_MONTHS_AFTER_DOJ("NUMBER_OF_MONTHS_AFTER_DOJ", ValmeraApplication.context.getString(R.string.doj_months));

        private String value;
        private String name;

        DojTrigger(String value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Matches the code string, not the label, and is case-sensitive. It returns null when
         * nothing matches, including for null input.
         */
        public static DojTrigger valueOfTrigger(String type) {
            for (DojTrigger trigger : values()) {
                if (trigger.getValue().equals(type)) {
                    return trigger;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum AppMessage {
        UPDATE_MODE ("UPDATE_MODE"),
        INTERRUPTION ("INTERRUPTION"),
        SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG");

        private String value;

        AppMessage(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Codes 0 and 1. Names are fixed strings, not resources.
     */
    public enum TaxType {
        S_C_GST("CGST + SGST", 0),
        IGST("IGST", 1);

        private String name;
        private int value;

        TaxType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the constant whose code equals the argument: 0 gives S_C_GST, 1 gives IGST, and
         * any other int gives null. A setValue call changes what this lookup matches for the rest
         * of the process.
         */
        public static TaxType valueOfGST(int value) {
            for (TaxType tax : values()) {
                if (tax.getValue() == value) {
                    return tax;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public enum TaxMode {
        NO_TAX("Tax amount", 0),
        FEES_INCLUDING_TAX("Tax amount(inc.)", 1),
        FEES_EXCLUDING_TAX("Tax amount(excl.)", 2);

        private String name;
        private int value;

        TaxMode(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Same scan as TaxType.valueOfGST: 2 gives FEES_EXCLUDING_TAX, and values outside 0 to 2
         * give null.
         */
        public static TaxMode valueOfTax(int value) {
            for (TaxMode tax : values()) {
                if (tax.getValue() == value) {
                    return tax;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * value holds a key string, for example "createdAt" for RECENTLY_ADDED, and name holds
     * localized text read from resources at class load.
     */
    public enum LeadSortOption {
        RECENTLY_ADDED("createdAt", ValmeraApplication.context.getString(R.string.recently_added)),
        LATEST_MODIFIED("modifiedAt", ValmeraApplication.context.getString(R.string.latest_modified)),
        FOLLOWUP_DATE_TIME("followUpAt", ValmeraApplication.context.getString(R.string.followup_date_and_time));

        private String value;
        private String name;

        LeadSortOption(String value, String name) {
            this.value = value;
            this.name = name;
        }


        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Day numbers 0 to 6 start at Sunday and equal the ordinals. ShortDay declares the same seven
     * days in the same order, so a WeekDay ordinal indexes ShortDay.values() to the matching
     * abbreviation; for example 3 gives "Wed".
     */
    public enum WeekDay {
        SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6);
        private int dayNumber;

        WeekDay(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public int getDayNumber() {
            return dayNumber;
        }

        /**
         * Mutates the shared constant. After a call, getDayNumber no longer equals the ordinal for
         * that day.
         */
        public void setDayNumber(int dayNumber) {
            this.dayNumber = dayNumber;
        }
    }

    /**
     * The constants use mixed case, unlike the other enums, and each value equals its constant
     * name.
     */
    public enum ContentCategory {
        Course("Course"),
        Subject("Subject"),
        Faculty("Faculty"),
        Category("Category"),
        Structure("Structure");

        private String value;

        ContentCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Codes are 0, 1, 2, 4 and 5; no constant uses 3.
     */
    public enum TestProvider {
        OFFLINE(0),
        PRO_PROFS(1),
        CLP_CMS(2),
        TB_CMS(4),
        DIY_CLASS_TEST(5);

        private int value;

        TestProvider(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Chooses text by code: 1 gives "ProProfs", 2 "CLP_CMS", 4 "TB_CMS", 5
            // "DIY_CLASS_TEST", and anything else "Offline". Only OFFLINE has code 0, so each
            // constant gets its own label, but PRO_PROFS prints as "ProProfs" rather than its
            // constant name.
            return this.value == 1 ? "ProProfs" : (this.value == 2 ? "CLP_CMS" : (this.value == 4 ? "TB_CMS" : (this.value == 5 ? "DIY_CLASS_TEST" : "Offline")));
        }
    }

    /**
     * Each code is the ordinal plus one, from Online at 1 to Subjective at 4.
     */
    public enum TestMode {
        Online(1),
        Offline(2),
        Practice(3),
        Subjective(4);

        private final int value;

        TestMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String toDisplayString() {
            // Label chosen by code, falling through to "Subjective Test" for anything other than 1
            // to 3. For example, Offline (2) shows "Class Test".
            return this.value == 1 ? "Online Test" : (this.value == 2 ? "Class Test" : this.value == 3 ? "Practice Test" : "Subjective Test");
        }

        @Override
        public String toString() {
            // Returns the constant's own name for codes 1 to 3 and "Subjective" otherwise, so for
            // these four constants it agrees with name().
            return this.value == 1 ? "Online" : (this.value == 2 ? "Offline" : this.value == 3 ? "Practice" : "Subjective");
        }
    }

    /**
     * Values equal the constant names. setValue can change a value for the shared constant.
     */
    public enum NotificationType {
        NEW_MESSAGE("NEW_MESSAGE"),
        NEW_PUSH("NEW_PUSH"),
        BATCH_ANNOUNCEMENT("BATCH_ANNOUNCEMENT"),
        BATCH_ATTENDANCE("BATCH_ATTENDANCE"),
        CLASS_FEEDBACK("CLASS_FEEDBACK"),
        TEST_MARKS("TEST_MARKS"),
        OFFLINE_PAY("OFFLINE_PAY"),
        BATCH_TEST("BATCH_TEST"),
        BATCH_TIMING("BATCH_TIMING"),
        RESOURCE_ADDED("RESOURCE_ADDED");

        private String value;

        NotificationType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * SMS_REMINDER maps to "TUTOR_SMS_REMINDER"; the other values equal their constant names.
     */
    public enum PushType {
        BATCH_REQUEST("BATCH_REQUEST"),
        PREMIUM_EXPIRY_REMIND("PREMIUM_EXPIRY_REMIND"),
        NEW_SIGN_UP("NEW_SIGN_UP"),
        FEES_PAID_ONLINE("FEES_PAID_ONLINE"),
        SMS_REMINDER("TUTOR_SMS_REMINDER"),
        HELP_SUPPORT("HELP_SUPPORT"),
        HELP_SUPPORT_CHAT("HELP_SUPPORT_CHAT");

        private String value;

        PushType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum ShortDay {
        SUNDAY("Sun"),
        MONDAY("Mon"),
        TUESDAY("Tue"),
        WEDNESDAY("Wed"),
        THURSDAY("Thu"),
        FRIDAY("Fri"),
        SATURDAY("Sat");

        private String dayString;

        ShortDay(String dayString) {
            this.dayString = dayString;
        }

        public String getDayString() {
            return dayString;
        }

        public void setDayString(String dayString) {
            this.dayString = dayString;
        }
    }

    /**
     * The constructor argument is stored in updateStatus and read back by getUpdateStatus; ADD
     * gives "add".
     */
    public enum UpdateAction {
        ADD ("add"),
        DELETE ("delete");

        private String updateStatus;

        UpdateAction(String value) {
            this.updateStatus=value;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }
    }

    /**
     * Codes 1 to 3, so 0 matches no constant.
     */
    public enum JoinResponse {
        ACCEPT_TUTOR(1),
        REJECT_TUTOR(2),
        REJECT_STUDENT(3);

        private int value;

        JoinResponse(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 to 3, then 8 for STUDY_GROUP; no constant holds 4 to 7.
     */
    public enum CourseType {
        BATCH(1),
        INDIVIDUAL(2),
        ONLINE_COURSE(3),
        STUDY_GROUP(8);

        private int value;

        CourseType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Each gateway maps to a short code; for example RAZORPAY gives "rzp", while WALLET's code is
     * its full lowercase name.
     */
    public enum PaymentGateway {
        RAZORPAY("rzp"),
        TAZAPAY("tzp"),
        WALLET("wallet"),
        RAPIDPAY("rpd");

        private String value;

        PaymentGateway(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Keys are snake_case, but IFSC_CODE is "ifsc_Code" with a capital C, so exact comparisons
     * must keep that case.
     */
    public enum BankDetailField {
        EMAIL("email"),
        BENEFICIARY_NAME("beneficiary_name"),
        IFSC_CODE("ifsc_Code"),
        ACCOUNT_NUMBER("account_number"),
        AADHAR_NUMBER("aadhar_number"),
        PAN_NUMBER("pan_number"),
        NEW_EMAIL_ID("new_email_id"),
        RELATIONSHIP_WITH_BENEFICIARY("relationship_with_beneficiary"),
        REASON_OF_CHANGE("reason_of_change");

        private String value;

        BankDetailField(String value){
            this.value=value;
        }

        public String getValue() {
            return value;
        }
    }


    public enum CallerIdProvider {
        DEFAULT("default"),
        TRUECALLER("truecaller");

        private String value;

        CallerIdProvider(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * DROP_DOWN maps to "DROPDOWN"; every other value equals its constant name.
     */
    public enum FieldType {
        DOCUMENT_UPLOAD("DOCUMENT_UPLOAD"),
        MOBILE("MOBILE"),
        DROP_DOWN("DROPDOWN"),
        SMS("SMS"),
        CHAT("CHAT"),
        DATE("DATE"),
        RADIO("RADIO"),
        NUMBER("NUMBER"),
        EMAIL("EMAIL"),
        PERCENT("PERCENT"),
        TEXT("TEXT"),
        WARD("WARD"),
        PARENT("PARENT"),
        STUDENT("STUDENT"),
        URL_LINK("URL_LINK");

        private String value;

        FieldType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ChatType {
        ONE_2_ONE(1),
        GROUP(2),
        BROADCAST(3);

        private int value;

        ChatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Roles 0 to 3 follow declaration order, with GUEST as 0.
     */
    public enum UserRole {
        GUEST(0),
        STUDENT(1),
        PARENT(2),
        TUTOR(3);

        private int value;

        UserRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each value equals its constant name.
     */
    public enum FeatureAccess {

        ADD_STUDENT ("ADD_STUDENT"),
        ASSIGN_TEST ("ASSIGN_TEST"),
        ADD_ASSIGNMENT ("ADD_ASSIGNMENT"),
        MAKE_ANNOUNCEMENT ("MAKE_ANNOUNCEMENT"),
        MARK_ATTENDANCE ("MARK_ATTENDANCE"),
        ADD_BATCH_MATERIAL ("ADD_BATCH_MATERIAL"),
        BATCH_SETTINGS ("BATCH_SETTINGS"),
        ADD_TIMETABLE_EVENT ("ADD_TIMETABLE_EVENT"),
        STORE_BOTTOM ("STORE_BOTTOM"),
        STORE_CENTER ("STORE_CENTER"),
        CHAT ("CHAT"),
        PAYMENTS("PAYMENTS"),
        ENQUIRY("ENQUIRY"),
        APP_DOWNLOADS("APP_DOWNLOADS"),
        HOME_CENTER("HOME_CENTER"),
        HOME_BOTTOM("HOME_BOTTOM"),
        NOTIFICATION_CENTER("NOTIFICATION_CENTER"),
        NOTIFICATION_BOTTOM("NOTIFICATION_BOTTOM"),
        FEE_PAYMENT("FEE_PAYMENT");

        private String value;

        FeatureAccess(String value){
            this.value=value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * BOTH has its own code, 2. The codes are not a bit mask, since MOBILE is 0.
     */
    public enum ContactChannel {
        MOBILE(0),
        EMAIL(1),
        BOTH(2);

        private final int value;

        ContactChannel(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * YES is declared first but carries 1, with NO at 0 and INVALID at -1, so the ordinals 0, 1
     * and 2 differ from the values. DEFAULT_FLAG and both yes/no interfaces read these numbers.
     */
    public enum TriState {
        YES(1),
        NO(0),
        INVALID(-1);

        private final int value;

        TriState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * BATCH is 3 here, as in ScopeLevel, but COURSE is 4 here and 2 in ScopeLevel, so codes cannot
     * be exchanged between the two enums.
     */
    public enum EntityType {
        BATCH(3),
        COURSE(4);

        private int value;

        EntityType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EntityKind {
        BATCH("batch"),
        COURSE("course");

        private String value;

        EntityKind(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ScopeLevel {
        ORG(1),
        COURSE(2),
        BATCH(3),
        MULTIPLE_COURSE(4);

        private int value;

        ScopeLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LoginMode {
        MODE_LOGGED_OUT(0),
        MODE_LOGGED_IN(1);

        private final int mType;

        LoginMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Types 0 to 5 equal the ordinals.
     */
    public enum ShareTarget {
        WHATSAPP(0),
        FACEBOOK(1),
        TELEGRAM(2),
        LINKEDIN(3),
        TWITTER(4),
        MOREAPPS(5);

        private final int mType;

        ShareTarget(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Types 0 to 3 equal the ordinals, with plain PLAYER_ACTION as 0.
     */
    public enum PlayerAction {
        PLAYER_ACTION(0),
        PLAYER_ACTION_PAUSE(1),
        PLAYER_ACTION_RESUME(2),
        PLAYER_ACTION_STOP(3);

        private final int mType;

        PlayerAction(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * UNKNOWN is declared last but has type 0, while the others run from 1 to 6 in order. Ordinal
     * and getType() therefore differ for every constant.
     */
    public enum AppLifecycleState {
        BACKGROUND(1),
        FOREGROUND(2),
        ACTIVE(3),
        INACTIVE(4),
        APP_LAUNCH(5),
        TERMINATE(6),
        UNKNOWN(0);

        private final int mType;

        AppLifecycleState(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }

    }
}
