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
    /** MobileNo=&Tpass=&memberid=all|<id>: {Status, History:[...]}, the tokens given to the members. */
    public static final String tokenReportUrl = "http://portal.example/api/tokenreport.aspx?";
    /** MobileNo=&Tpass=&memberid=&No_OF_Token=: [{Status, Message}], gives the member tokens. */
    public static final String addTokenUrl = "http://portal.example/api/addtoken.aspx?";
    /** MobileNo=&Tpass=: {History:[{Nunber_OF_Token, Amount, Date, Txn_ID}]}, the tokens bought from the wallet. */
    public static final String selfTokenReportUrl = "http://portal.example/api/selftokenreport.aspx?";
    /** MobileNo=&Tpass=&No_OF_Token=: [{Status, Message}], buys tokens from the wallet (as AddSelfTokenFragment). */
    public static final String addSelfTokenUrl = "https://portal.example/api/addselftoken.aspx?";
    /** member_id=&txnid=: [{Status, Customer_Name, Address, Contact_Person_Name, Pin_Code, State, Email_Id, Mobile_No, Message}]. */
    public static final String tokenAddressUrl = "http://recharge-portal.example/api/tokenaddress.aspx?";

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
