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

    // ---- Movies and tracking (issue 14)
}
