package app.screens;

import app.dialogs.AppUtils;

/** My Wallet Transaction: the same statement for the distributor's own wallet, with no member picker. */
public class WalletTransactionFragment extends MemberWalletTransactionFragment {
    @Override
    public void loadMembers() {
        memberSelection = AppUtils.memberId;
    }
}
