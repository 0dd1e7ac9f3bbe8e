/*
 * A flat row of string columns that many server lists share, each list filling only the columns it
 * has. Every field starts as an empty string. Fields are public and can be set directly. Setters
 * cover only some of them, and several setters with different names write to the same field.
 */
package app.models;

/**
 * One row of any list the server sends (plans, members, tokens, wallet and fund request rows, banners,
 * support contacts): each list fills the columns it has.
 */
public class ListRow {
    /**
     * The "" defaults let callers compare with "" or display a column without a null check, unless
     * something assigns null to it.
     */
    public String address = "";
    public String amount = "";
    public String city = "";
    public String credit = "";
    public String currentWallet = "";
    public String date = "";
    public String debit = "";
    public String description = "";
    public String emailId = "";
    public String firstName = "";
    public String heading = "";
    public String image = "";
    public String landLine = "";
    public String landmark = "";
    public String lastName = "";
    public String memberId = "";
    public String memberName = "";
    public String memberType = "";
    public String mobileNumber = "";
    /**
     * The myRequest and retailerRequest columns are separate sets. No setter here writes them, so
     * their values come only from direct assignment.
     */
    public String myRequestCheckDate = "";
    public String myRequestFromBank = "";
    public String myRequestFundAmount = "";
    public String myRequestMemberId = "";
    public String myRequestMemberName = "";
    public String myRequestPaymentMode = "";
    public String myRequestStatus = "";
    public String myRequestToBank = "";
    public String myRequestToMember = "";
    public String myRequestTransactionNumber = "";
    public String numberOfToken = "";
    public String pinCode = "";
    public String plan = "";
    public String planName = "";
    public String retailerRequestCheckDate = "";
    public String retailerRequestChequeOrDdNumber = "";
    public String retailerRequestFromBank = "";
    public String retailerRequestFundAmount = "";
    public String retailerRequestId = "";
    public String retailerRequestMemberId = "";
    public String retailerRequestMemberName = "";
    public String retailerRequestPaymentMode = "";
    public String retailerRequestPaymentProof = "";
    public String retailerRequestStatus = "";
    public String retailerRequestToBank = "";
    public String retailerRequestToMember = "";
    public String state = "";
    public String txnId = "";
    public String validity = "";
    public String status = "";
    public String type = "";
    public String aepsKyc = "";

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAepsKyc(String aepsKyc) {
        this.aepsKyc = aepsKyc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Writes memberId, the same field as setMemberId, so history rows and member rows share one
     * column.
     */
    public void setHistoryMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
    }

    /**
     * The setter is spelled with a capital M, but the field it writes is landmark.
     */
    public void setLandMark(String landmark) {
        this.landmark = landmark;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * If both this and setHistoryMemberId are called on one row, the last call wins.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Stores into numberOfToken; the setter's name differs from the field's.
     */
    public void setNoOfToken(String numberOfToken) {
        this.numberOfToken = numberOfToken;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The support setters write the general columns: this one writes emailId, the same field as
     * setEmailId.
     */
    public void setSupportEmail(String emailId) {
        this.emailId = emailId;
    }

    /**
     * memberName is written only by this setter.
     */
    public void setSupportMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Same field as setMemberType, so a support contact's type reads back through memberType.
     */
    public void setSupportMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * Same field as setMobileNumber, so a support contact's number reads back through
     * mobileNumber.
     */
    public void setSupportMobile(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
