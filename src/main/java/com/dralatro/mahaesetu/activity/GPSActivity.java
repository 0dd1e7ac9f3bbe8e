/*
 * Keeps the user on this screen until the device's location setting is switched on. onCreate
 * connects a shared Google Play services location client and, once fine-location permission is
 * held, asks the Settings API whether high-accuracy location can be met; when resolution is
 * required, the system enable dialog pops up. The dialog's outcome arrives in onActivityResult,
 * where acceptance finishes the activity and refusal runs the check again. A broadcast receiver
 * watching provider changes repeats the same check whenever GPS is turned off while the activity
 * is alive. The static locationClient is built in onCreate, rebuilt after a permission grant if it
 * is null, and released in onDestroy.
 */
package com.dralatro.mahaesetu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsApi;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

public class GPSActivity extends AppCompatActivity {

    /**
     * Static and shared by every instance. It is built and connected in onCreate, recreated in
     * onRequestPermissionsResult when null, and disconnected and set to null in onDestroy, so it
     * holds a client only between those calls.
     */
    public static GoogleApiClient locationClient;

    /**
     * Registered in onCreate for the providers-changed action and unregistered in onDestroy.
     * onReceive runs on the main thread because no handler is given at registration.
     */
    private BroadcastReceiver gpsSwitchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                // Only the GPS provider is checked. Turning it off posts recheckRunnable 10 ms
                // later on a Handler bound to the current looper, which re-runs
                // checkLocationSettings and so brings the enable dialog back; turning it on only
                // logs.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    new Handler().postDelayed(recheckRunnable, 10);
                    Log.e("About GPS", "GPS is Disabled in your device");
                } else {
                    Log.e("About GPS", "GPS is Enabled in your device");
                }
            }
        }
    };

    /**
     * Posted by the receiver, it runs checkLocationSettings on this same activity instance through
     * the static recheckLocationSettings.
     */
    public Runnable recheckRunnable = new Runnable() {

        @Override
        public void run() {
            recheckLocationSettings(GPSActivity.this);
        }

    };

    public static void recheckLocationSettings(GPSActivity activity) {
        activity.checkLocationSettings();
    }

    //Method check status of location settings
    public final void checkLocationSettings() {
        // Describes high-accuracy updates every 30000 ms, accepted as often as every 5000 ms. The
        // Settings API checks whether the device settings can satisfy such a request; it does not
        // start updates.
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(30000);
        request.setFastestInterval(5000);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(request);
        SettingsApi settingsApi = LocationServices.SettingsApi;
        // setAlwaysShow(true) marks location as required for this request, and setNeedBle(false)
        // keeps Bluetooth Low Energy out of the check.
        PendingResult<LocationSettingsResult> result = settingsApi.checkLocationSettings(locationClient,
                new LocationSettingsRequest.Builder().addAllLocationRequests(requests)
                        .setAlwaysShow(true)
                        .setNeedBle(false).build()
        );
        //set result callback
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            //method call onResult after location settings check
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                //response from location data
                final Status status = locationSettingsResult.getStatus();
                //if response status code is 6 i.e. LocationSettingResolution
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    // Request code 1 routes the dialog's result to case 1 of onActivityResult. Any
                    // status other than RESOLUTION_REQUIRED, success included, leaves this
                    // callback with nothing to do.
                    try {
                        //Asking GPS device enable through dialog
                        status.startResolutionForResult(GPSActivity.this, 1);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        getSupportActionBar().hide();
        // Each registration here is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(gpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        //setup location service API
        builder.addApi(LocationServices.API);
        locationClient = builder.build();
        locationClient.connect();

        // Below Android 6.0 (API 23) permissions are granted at install time, so the check runs at
        // once. On newer versions it runs now only if fine location is already granted; otherwise
        // it runs after the grant in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // the rationale is queried, but the permission is requested either way
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                // Request code 3 is the one matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        3);
            } else {
                checkLocationSettings();
            }
        } else {
            checkLocationSettings();
        }
    }

    /**
     * Unregisters first, then disconnects and clears the static client, so a later permission
     * result or a new instance finds null and builds a fresh client.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(gpsSwitchStateReceiver);
        locationClient.disconnect();
        locationClient = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3: {
                // An empty grantResults (the request was interrupted) or a denial does nothing,
                // leaving the screen open without a settings check.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Rebuilt only when null, for example after onDestroy cleared it; otherwise
                    // the client from onCreate is reused.
                    if (locationClient == null) {
                        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                        builder.addApi(LocationServices.API);
                        locationClient = builder.build();
                        locationClient.connect();
                    }
                    checkLocationSettings();
                }
                return;
            }
        }
    }

    //Method call after Pop up of GPS enable dialog
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {

        switch (requestCode) {

            case 1:

                switch (resultCode) {
                    // Location was switched on, so the screen closes.
                    case Activity.RESULT_OK:
                        Log.e("Settings", "Result OK");
                        finish();
                        break;
                    // The dialog was dismissed, so the check runs again and the dialog reappears
                    // while resolution is still required, until location is enabled or the user
                    // leaves the activity.
                    case Activity.RESULT_CANCELED:
                        Log.e("Settings", "Result Cancel");
                        checkLocationSettings();
                        break;
                }
                break;
        }
    }
}
