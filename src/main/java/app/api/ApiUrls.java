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
    // Each takes ClientIDs=&MobileNo=&Tpass= and the parameters named; lists answer {Status, History:[...]}, actions
    // answer [{Status, Message}].
    /** &fromdate=&todate= (dd/MM/yyyy, both may be empty): the distributor's members. */
    public static final String myMemberUrl = "http://portal.example/api/distibutormymember.aspx?";
    public static final String deactiveMemberUrl = "http://portal.example/api/distibutordeactivemember.aspx?";
    /** {History:[{Member_Name, Member_ID}]}: the members for the member pickers. */
    public static final String memberListUrl = "http://portal.example/api/Distributormemberwall.aspx?";
    /** {History:[{Member_Type}]}: the types the distributor may register. */
    public static final String memberTypeUrl = "http://portal.example/api/distibutormembertype.aspx?";
    /** &Member_Type=&Name=&Father_Name=&Mother_Name=&DOB=&Gender=&Mobile_Number=&Email_Id=&Address=&Aadhaar=&State=&District=&Taluka= */
    public static final String newRegistrationUrl = "http://portal.example/api/distibutornewregistration.aspx?";
    /** &memberid= the distributor's own id, all, or a member id: wallet ledger rows. */
    public static final String walletTransactionUrl = "http://portal.example/api/distibutorwallettransaction.aspx?";
    public static final String loginHistoryUrl = "http://portal.example/api/distibutorloginhistory.aspx?";
    /** &memberid=all|<id>&type=retailer|all: the members' fund requests (all: the distributor's own too). */
    public static final String retailerFundRequestUrl = "http://portal.example/api/distibutorretailerfundrequest.aspx?";
    /** [{Bank_name}]: the distributor's own banks. */
    public static final String bankListUrl = "http://portal.example/api/distibutorbanklist.aspx?";
    /** &From_Bank=&Payment_Mode=&Wallet_Type=&Amount=&Reference_No=&Remark=&Check_Date= */
    public static final String fundRequestUrl = "http://portal.example/api/distibutorfundrequest.aspx?";
    /** &Bank_name=&Account_Holder=&Account_No=&IFSC= */
    public static final String addSelfBankUrl = "http://portal.example/api/distibutoraddselfbank.aspx?";
    /** &memberid=<member id or mobile>&Amount=&Remark= */
    public static final String fundTransferUrl = "http://portal.example/api/distibutorfundtransfer.aspx?";
    /** {History:[{UPI_ID, UPI_Name}]}: where Add Money pays. */
    public static final String upiIdUrl = "http://portal.example/api/distibutorupiid.aspx?";
    /** &Amount=&Txn_Id=&Status=: the UPI payment's outcome. */
    public static final String addMoneyUrl = "http://portal.example/api/distibutoraddmoney.aspx?";

    // ---- Tokens (issue 7)

    // ---- Retailer home (issue 8)

    // ---- Recharge and plans (issue 9): operatorLookupUrl, browsePlanUrl

    // ---- Bill payments (issue 10)

    // ---- Money transfer (issue 11): stateListUrl

    // ---- Reports (issue 12)

    // ---- E-services, PAN, IFSC, support (issue 13)
    /** ?member_id=&ifsc= : [{Status, Message, Branch, City, Distict, State, Contact_No, Bank_Name, Bank_Code, IFSC_Code, Address}] */
    public static final String ifscUrl = "http://portal.example/api/ifscverification.aspx?";
    /** ?MobileNo=&Tpass= : {Status, Support_Data:[{Member_Name, Member_Type, Email_ID, Mobile_Number}]} */
    public static final String supportDataUrl = "http://portal.example/api/supportdata.aspx?";
    /** ?MobileNo=&Tpass= : sends an OTP to the member's mobile, [{Status, Message}] */
    public static final String memberOtpUrl = "http://portal.example/api/memberotp.aspx?";
    /** ?MobileNo=&otp= : [{Status, Message}] */
    public static final String verifyMemberOtpUrl = "http://portal.example/api/verifymemberotp.aspx?";
    /** ?MobileNo=&Tpass=&Name=... : [{Status, Message}] */
    public static final String applicantFormUrl = "http://portal.example/api/applicantform.aspx?";

    // ---- Movies and tracking (issue 14)
    /** [{City, ProviderId}] */
    public static final String movieCityUrl = "http://portal.example/api/moviecity.aspx?";
    /** ?City=&ProviderId= : {errorcode, moviedetail:[{language, edge_banner, title, screenFormat, censor, code}]} */
    public static final String movieListUrl = "http://portal.example/api/movielist.aspx?";
    /** ?code= : {Errorcode, MovieLength, MovieLanguage, NameCategory, Trailer} */
    public static final String movieDetailUrl = "http://portal.example/api/moviedetail.aspx?";
}
