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
    /** dmtstatelist.aspx answers {details:{result:[{state_name, state_code}]}}. */
    public static final String stateListUrl = "http://portal.example/api/dmtstatelist.aspx";
    /** dmtbanner.aspx?memberid=&tpass= answers {discription, image:[{image, image_name}]}. */
    public static final String moneyTransferBannerUrl = "http://portal.example/api/dmtbanner.aspx?";
    /** dmtprofile.aspx?memberid=&tpass= answers [{Status, Name, Id, Image, Message}]. */
    public static final String moneyTransferProfileUrl = "http://portal.example/api/dmtprofile.aspx?";
    /** dmtremitter.aspx?memberid=&tpass=&Mobile_no= answers [{Status, Name, Message}]; Status False: not registered. */
    public static final String remitterLookupUrl = "http://portal.example/api/dmtremitter.aspx?";
    /** dmtbeneficiarylist.aspx?memberid=&tpass=&Mobile_no= answers [{Beneficiary_Id, Name, Account, IFSC}]. */
    public static final String beneficiaryListUrl = "http://portal.example/api/dmtbeneficiarylist.aspx?";
    /** dmtaddbeneficiary.aspx?memberid=&tpass=&Mobile_no=&Name=&Account_no=&IFSC= answers [{Error_Code, Message}]. */
    public static final String addBeneficiaryUrl = "http://portal.example/api/dmtaddbeneficiary.aspx?";
    /** dmtsendotp.aspx?memberid=&tpass=&Mobile_no= sends an OTP to the remitter; answers [{Status, Message}]. */
    public static final String sendOtpUrl = "http://portal.example/api/dmtsendotp.aspx?";
    /** dmtverifyotp.aspx?memberid=&tpass=&Mobile_no=&OTP= answers [{Status, Message}]. */
    public static final String verifyOtpUrl = "http://portal.example/api/dmtverifyotp.aspx?";
    /** dmttransfer.aspx?memberid=&tpass=&Mobile_no=&Beneficiary_Id=&Amount= answers [{Error_Code, Message}]. */
    public static final String moneyTransferUrl = "http://portal.example/api/dmttransfer.aspx?";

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
