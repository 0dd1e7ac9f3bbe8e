package app.api;

/** Addresses of the server calls whose code builds its URL from a constant. */
public final class ApiUrls {
    private ApiUrls() {
    }

    // ---- Login and session (issue 3)
    public static final String loginUrl = "http://portal.example/api/login.aspx?";
    /** changepassword.aspx?MobileNo=&OldPassword=&NewPassword= answers [{Status, Message}]. */
    public static final String changePasswordUrl = "http://portal.example/api/changepassword.aspx?";

    // ---- Distributor home (issue 4)

    // ---- Distributor members, wallet and fund requests (issues 5, 6)

    // ---- Tokens (issue 7)

    // ---- Retailer home (issue 8)
    /** balance.aspx?MobileNo=&Tpass= answers [{Status, Message, Wallet_Balance}]: the member's wallet. */
    public static final String balanceUrl = "http://portal.example/api/balance.aspx?";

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
