package app.api;

/** Addresses of the server calls whose code builds its URL from a constant. */
public final class ApiUrls {
    private ApiUrls() {
    }

    // ---- Login and session (issue 3)
    public static final String loginUrl = "http://portal.example/api/login.aspx?";
    /** changepassword.aspx?MobileNo=&OldPassword=&NewPassword= answers [{Status, Message}]. */
    public static final String changePasswordUrl = "http://portal.example/api/changepassword.aspx?";
    /** designapi.aspx?ClientIDs=&type=<screen> answers [{Status, Message, <the screen's design keys>}]. */
    public static final String designUrl = "http://reports.example/designapi.aspx?ClientIDs=YOUR_CLIENT_ID&type=";
    /** verifytpin.aspx?MobileNo=[&Tpass=] answers [{Status, Message}]: True for an active member (and the right T-PIN). */
    public static final String verifyTPinUrl = "http://portal.example/api/verifytpin.aspx?";
    /** signuptype.aspx answers [{Member_Type, Member_id}], the member type a sign-up gets. */
    public static final String signupTypeUrl = "http://portal.example/api/signuptype.aspx";
    /** signup.aspx?MemberType=&Name=&MobileNo=&Email=&Password= answers [{Status, Message}]. */
    public static final String signupUrl = "http://portal.example/api/signup.aspx?";

    // ---- Distributor home (issue 4)

    // ---- Distributor members, wallet and fund requests (issues 5, 6)

    // ---- Tokens (issue 7)

    // ---- Retailer home (issue 8)

    // ---- Recharge and plans (issue 9): operatorLookupUrl, browsePlanUrl

    // ---- Bill payments (issue 10)

    // ---- Money transfer (issue 11): stateListUrl

    // ---- Reports (issue 12)

    // ---- E-services, PAN, IFSC, support (issue 13)

    // ---- Movies and tracking (issue 14)
    /** [{City, ProviderId}] */
    public static final String movieCityUrl = "http://portal.example/api/moviecity.aspx?";
    /** ?City=&ProviderId= : {errorcode, moviedetail:[{language, edge_banner, title, screenFormat, censor, code}]} */
    public static final String movieListUrl = "http://portal.example/api/movielist.aspx?";
    /** ?code= : {Errorcode, MovieLength, MovieLanguage, NameCategory, Trailer} */
    public static final String movieDetailUrl = "http://portal.example/api/moviedetail.aspx?";
}
