/*
 * Drives the retailer's service screens under Robolectric against a local PortalServer that each
 * test starts fresh and stops afterwards, so server state from one test does not carry into the
 * next. The login in the setup yields the intent that opens the retailer home, which only the
 * navigation test uses. The other tests host a single fragment through show and then read its
 * views, its dialogs or the server's recorded state. Answers that arrive asynchronously are
 * awaited with TestApp.waitUntil. Error messages raised as dialogs are read through
 * latestDialogMessage, which skips the loading dialog shown while a request runs.
 */
package com.dralatro.mahaesetu.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.AadharPanLinkFragment;
import app.screens.BankDetailsFragment;
import app.screens.CastCertificateFragment;
import app.screens.CheckVoterStatusFragment;
import app.screens.FoodLicenseFragment;
import app.screens.GstEnrollmentFragment;
import app.screens.MemberFormFragment;
import app.screens.PanCardVerificationFragment;
import app.screens.PassportStepFragment;
import app.screens.PhotoUploadFragment;
import app.screens.MobileVerificationFragment;
import app.screens.SupportDataFragment;
import app.screens.UdyogAadharStepperFragment;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.TestApp;
import com.dralatro.mahaesetu.activity.HistoryActivity;
import com.dralatro.mahaesetu.activity.MainActivity;
import com.kofigyan.stateprogressbar.StateProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Started before each test and stopped after it; tests also read its state and its cleartext
     * record to check what the screens sent.
     */
    private PortalServer server;

    /**
     * Intent returned by the login step, used to build MainActivity as the retailer home.
     */
    private Intent home;

    @Before
    public void startServerAndLogIn() {
        server = PortalServer.start();
        // Logs in after the server has started, since the home intent depends on a session with
        // that server.
        home = TestApp.login("9876500001", "ravi@123");
    }

    /**
     * Opens each named service from the home and expects a fragment registered under that same
     * name as its tag. "Reports" instead starts HistoryActivity as a separate activity, so it is
     * checked through the next started intent rather than through the fragment manager.
     */
    @Test
    public void eachServiceOpensFromTheRetailerHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        for (String name : List.of("PAN Card", "IFSC Verification", "Aadhar Pan Link", "Voter Status", "GST Enrollment",
                "Cast Certificate", "Food License", "Passport", "Udyog Aadhar", "Applicant Form", "Photo Upload",
                "Mobile Verification", "Support")) {
            activity.openService(name);
            // The service name is the assertion message, so a failure reports which service did
            // not appear.
            assertTrue(name, TestApp.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(name) != null));
        }
        activity.openService("Reports");
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Hosts the fragment in a bare activity; commitNow runs the transaction at once, so the
     * fragment's view exists when show returns and callers can click its buttons right away.
     */
    private static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The message of the first dialog shown after the loading dialog. */
    private static String latestDialogMessage() {
        // Waiting past any ProgressDialog keeps a still-latest loader from being mistaken for the
        // answer.
        assertTrue(TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * An empty input must be refused on the field itself. A valid number fills the holder's and
     * father's names. An unknown number raises the server's message as a dialog.
     */
    @Test
    public void panVerificationShowsTheHolderOrTheServersMessage() {
        PanCardVerificationFragment pan = show(new PanCardVerificationFragment());
        pan.verifyButton.performClick();
        assertEquals("Please Enter PAN Card Number", pan.panLayout.getError().toString());

        pan.panInput.setText("ABCPD1234E");
        pan.verifyButton.performClick();
        assertTrue(TestApp.waitUntil(() -> pan.detailLayout.getVisibility() == View.VISIBLE));
        assertEquals("RAVI PATIL", pan.nameText.getText().toString());
        assertEquals("SURESH PATIL", pan.fatherNameText.getText().toString());
        // The verification endpoint's name must not appear in the server's cleartext record.
        assertFalse(server.cleartext.contains("pancardverificationapi.aspx"));

        pan.panInput.setText("ZZZZZ9999Z");
        // Editing the input alone leaves the earlier details shown.
        assertEquals(View.VISIBLE, pan.detailLayout.getVisibility());
        pan.verifyButton.performClick();
        assertEquals("Invalid PAN Number", latestDialogMessage());
    }

    @Test
    public void ifscLookupShowsTheBranchOrTheServersMessage() {
        BankDetailsFragment bank = show(new BankDetailsFragment());
        bank.ifscInput.setText("SBIN0000575");
        // verify is called directly rather than through a button click, so this test exercises the
        // lookup itself.
        bank.verify();
        assertTrue(TestApp.waitUntil(() -> bank.detailsLayout.getVisibility() == View.VISIBLE));
        assertEquals("Pune Main", bank.branchText.getText().toString());
        assertEquals("State Bank of India", bank.bankNameText.getText().toString());

        bank.ifscInput.setText("XXXX0000000");
        // The server refuses the unknown code, and its message comes back only as a dialog.
        bank.verify();
        assertEquals("Invalid IFSC Code", latestDialogMessage());
    }

    @Test
    public void informationPagesShowTheirTexts() {
        // Each information page must render exactly two visible texts; the GST page is hosted a
        // second time to check that one of them is its heading.
        for (Fragment page : List.of(new AadharPanLinkFragment(), new CheckVoterStatusFragment(), new GstEnrollmentFragment())) {
            show(page);
            assertEquals(2, TestApp.visibleTexts(page.getView()).size());
        }
        assertTrue(TestApp.visibleTexts(show(new GstEnrollmentFragment()).getView()).contains("GST Enrollment"));
    }

    @Test
    public void steppersMoveThroughTheirSteps() {
        CastCertificateFragment cast = show(new CastCertificateFragment());
        View next = cast.getView().findViewById(R.id.btn_next);
        // Four clicks on Next bring the cast certificate stepper to its document section and hide
        // the first section. One Previous click then returns to the section shown before the
        // documents.
        for (int i = 0; i < 4; i++) {
            next.performClick();
        }
        assertEquals(View.VISIBLE, cast.getView().findViewById(R.id.lay_document).getVisibility());
        assertEquals(View.GONE, cast.getView().findViewById(R.id.lay_personal_information).getVisibility());
        cast.getView().findViewById(R.id.btn_previous).performClick();
        assertEquals(View.VISIBLE, cast.getView().findViewById(R.id.lay_other_information).getVisibility());

        // For each of these three steppers, one Next click must move the progress bar to state 2
        // and enable Previous.
        for (Fragment stepper : List.of(new FoodLicenseFragment(), new PassportStepFragment(), new UdyogAadharStepperFragment())) {
            show(stepper);
            stepper.getView().findViewById(R.id.btn_next).performClick();
            StateProgressBar bar = stepper.getView().findViewById(R.id.statprogress_bar);
            assertEquals(2, bar.getCurrentStateNumber());
            assertTrue(stepper.getView().findViewById(R.id.btn_previous).isEnabled());
        }
    }

    @Test
    public void photoActionOpensTheGalleryOrTheCamera() {
        PhotoUploadFragment photo = show(new PhotoUploadFragment());
        photo.getView().findViewById(R.id.btn_choose_photo).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Action", shadowOf(picker).getTitle().toString());
        // Item index 1 of the picker is the camera choice; the started intent's action proves the
        // camera was requested rather than the gallery.
        shadowOf(picker).clickOnItem(1);
        Intent camera = shadowOf(photo.getActivity()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    @Test
    public void applicantFormIsRefusedWhileIncompleteAndClearedWhenSent() {
        MemberFormFragment form = show(new MemberFormFragment());
        Button submit = form.getView().findViewById(R.id.btn_form_submit);
        form.nameText.setText("Sakshi More");
        submit.performClick();
        assertEquals("Please Enter Father Name", latestDialogMessage());

        form.fatherText.setText("Ramesh More");
        form.dobText.setText("12/03/1995");
        form.genderText.setText("Female");
        form.mobileText.setText("9822012345");
        form.addressText.setText("5 Tilak Road, Pune");
        form.pinText.setText("411030");
        form.aadhaarText.setText("123412341234");
        submit.performClick();
        assertTrue(TestApp.waitUntil(() -> form.successLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, form.memberFormLayout.getVisibility());
        // An empty name proves the fields are reset after a successful send.
        assertEquals("", form.nameText.getText().toString());
        assertEquals(1, server.state.list("applications").length());
    }

    @Test
    public void supportListsTheUplineAndTheDesk() {
        SupportDataFragment support = show(new SupportDataFragment());
        assertTrue(TestApp.waitUntil(() -> support.adapter != null));
        assertEquals("Sunita Deshmukh", support.members.get(0).memberName);
        assertEquals("Maha eSetu Support", support.members.get(support.members.size() - 1).memberName);
        RecyclerView list = support.recyclerView;
        assertEquals(support.members.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void otpDialogRefusesAWrongOtpAndAcceptsTheSentOne() throws Exception {
        MobileVerificationFragment status = show(new MobileVerificationFragment());
        status.getView().findViewById(R.id.btn_send_otp).performClick();
        assertTrue(TestApp.waitUntil(() -> status.dialog != null && status.dialog.isShowing()));
        Dialog dialog = status.dialog;
        dialog.findViewById(R.id.btn_submit_otp).performClick();
        assertEquals("Enter OTP", status.otpLayout.getError().toString());

        status.otpEdit.setText("000000");
        dialog.findViewById(R.id.btn_submit_otp).performClick();
        assertTrue(TestApp.waitUntil(() -> "False".equals(status.statusValue)));
        assertTrue(TestApp.visibleTexts(status.getActivity().findViewById(android.R.id.content)).contains("Error !"));
        assertTrue(dialog.isShowing());

        // Reads the OTP the server issued for the logged-in mobile number from its stored state,
        // so the test submits exactly the sent code.
        status.otpEdit.setText(server.state.data.getJSONObject("services").getJSONObject("otps").getString("9876500001"));
        dialog.findViewById(R.id.btn_submit_otp).performClick();
        assertTrue(TestApp.waitUntil(() -> "True".equals(status.statusValue)));
        assertFalse(dialog.isShowing());
        assertEquals("Mobile Number Verified", latestDialogMessage());
    }
}
