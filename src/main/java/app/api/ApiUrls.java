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
    /** getoperator.aspx?ClientIDs=&mobile= answers {Status:"sucess", Operator, Operatorcode, Circle, Circlecode}. */
    public static final String operatorLookupUrl = "http://portal.example/api/getoperator.aspx?ClientIDs=29";
    /** getplan.aspx?ClientIDs=&circleId=&operatorCode= answers {Status:"sucess", RechargeDetails:[...]}. */
    public static final String browsePlanUrl = "http://portal.example/api/getplan.aspx?ClientIDs=29";
    /** rechargestatus.aspx?memberid=&tpass=&txnid= answers [{Error_Code, Message}]. */
    public static final String rechargeStatusUrl = "http://portal.example/api/rechargestatus.aspx?";

    // ---- Bill payments (issue 10)

    // ---- Money transfer (issue 11): stateListUrl

    // ---- Reports (issue 12)

    // ---- E-services, PAN, IFSC, support (issue 13)

    // ---- Movies and tracking (issue 14)
}
