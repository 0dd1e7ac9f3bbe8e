package app.api;

/** Addresses of the server calls whose code builds its URL from a constant. */
public final class ApiUrls {
    private ApiUrls() {
    }

    // ---- Login and session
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

    // ---- Distributor home
    /** distibutorbalance.aspx?MobileNo=&Tpass= answers [{Status, Message, Wallet_Balance, Total_Token}]. */
    public static final String distributorBalanceUrl = "http://portal.example/api/distibutorbalance.aspx?";
    /** supportquery.aspx?MobileNo=&Tpass=&Query= answers [{Status, Message}]. */
    public static final String supportQueryUrl = "http://portal.example/api/supportquery.aspx?";

    // ---- Distributor members, wallet and fund requests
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

    // ---- Tokens
    /** MobileNo=&Tpass=&memberid=all|<id>: {Status, History:[...]}, the tokens given to the members. */
    public static final String tokenReportUrl = "http://portal.example/api/tokenreport.aspx?";
    /** MobileNo=&Tpass=&memberid=&No_OF_Token=: [{Status, Message}], gives the member tokens. */
    public static final String addTokenUrl = "http://portal.example/api/addtoken.aspx?";
    /** MobileNo=&Tpass=: {History:[{Nunber_OF_Token, Amount, Date, Txn_ID}]}, the tokens bought from the wallet. */
    public static final String selfTokenReportUrl = "http://portal.example/api/selftokenreport.aspx?";
    /** MobileNo=&Tpass=&No_OF_Token=: [{Status, Message}], buys tokens from the wallet (as AddSelfTokenFragment). */
    public static final String addSelfTokenUrl = "https://portal.example/api/addselftoken.aspx?";
    /** member_id=&txnid=: [{Status, Customer_Name, Address, Contact_Person_Name, Pin_Code, State, Email_Id, Mobile_No, Message}]. */
    public static final String tokenAddressUrl = "https://recharge-portal.example/api/tokenaddress.aspx?";

    // ---- Retailer home
    /** balance.aspx?MobileNo=&Tpass= answers [{Status, Message, Wallet_Balance}]: the member's wallet. */
    public static final String balanceUrl = "http://portal.example/api/balance.aspx?";

    // ---- Recharge and plans
    /** getoperator.aspx?ClientIDs=&mobile= answers {Status:"sucess", Operator, Operatorcode, Circle, Circlecode}. */
    public static final String operatorLookupUrl = "http://portal.example/api/getoperator.aspx?ClientIDs=29";
    /** getplan.aspx?ClientIDs=&circleId=&operatorCode= answers {Status:"sucess", RechargeDetails:[...]}. */
    public static final String browsePlanUrl = "http://portal.example/api/getplan.aspx?ClientIDs=29";
    /** rechargestatus.aspx?memberid=&tpass=&txnid= answers [{Error_Code, Message}]. */
    public static final String rechargeStatusUrl = "https://portal.example/api/rechargestatus.aspx?";

    // ---- Bill payments
    /** bbpsprovider.aspx?MobileNo=&Tpass=&Type= answers {Status, History:[{biller_name, biller_id, bill_details_input_parameters}]}. */
    public static final String billProviderUrl = "http://portal.example/api/bbpsprovider.aspx?";
    /** bbpsrequest.aspx?memberid=&tpass=&kno=&board_code=&Optional1=&Optional2= answers [{Status, Name, Bill_Due_Date, Bill_Amount, Request_id, Message}]. */
    public static final String billRequestUrl = "http://portal.example/api/bbpsrequest.aspx?";
    /** bbpsbillpay.aspx?memberid=&tpass=&kno=&Request_id= answers [{Status, Message}]. */
    public static final String billPayUrl = "http://portal.example/api/bbpsbillpay.aspx?";
    /** insurancepremium.aspx?memberid=&tpass=&board_code=&PolicyNo=&DOB= answers [{Status, Message, Customer_Name ... RequestId, DOB}]. */
    public static final String insurancePremiumUrl = "http://portal.example/api/insurancepremium.aspx?";

    // ---- Money transfer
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

    // ---- Reports
    /** ?MobileNo=&Tpass=&type=<report name>&fromdate=&todate=&status=&view= : [{Txn_Id, Date, Amount, Status, Details}] or [{Status, Message}] */
    public static final String reportUrl = "http://reports.example/api/reporthistory.aspx?";

    // ---- E-services, PAN, IFSC, support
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

    // ---- Movies and tracking
    /** [{City, ProviderId}] */
    public static final String movieCityUrl = "http://portal.example/api/moviecity.aspx?";
    /** ?City=&ProviderId= : {errorcode, moviedetail:[{language, edge_banner, title, screenFormat, censor, code}]} */
    public static final String movieListUrl = "http://portal.example/api/movielist.aspx?";
    /** ?code= : {Errorcode, MovieLength, MovieLanguage, NameCategory, Trailer} */
    public static final String movieDetailUrl = "http://portal.example/api/moviedetail.aspx?";
}
