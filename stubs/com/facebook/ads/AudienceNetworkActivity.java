// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk); the served 5.8.0 does not match the calls the app makes.
// The activity that shows a full-screen network ad. No ad is ever loaded here, so it closes at once.
// The access$NNN methods are the accessors, under the names the app calls, by which an
// AudienceNetworkActivityApi reaches this activity's own Activity implementations.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class AudienceNetworkActivity extends Activity {
    /**
     * Audience Network's activity shows the ad named in its intent; this stub finishes right after
     * creation and ignores the intent, so no ad screen ever appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    private void superOnCreate(Bundle b) {
        super.onCreate(b);
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnStop() {
        super.onStop();
    }

    private void superOnSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
    }

    private void superFinish() {
        super.finish();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    private void superOnConfigurationChanged(Configuration c) {
        super.onConfigurationChanged(c);
    }

    private boolean superOnTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    public static void access$001(AudienceNetworkActivity a, Bundle b) {
        a.superOnCreate(b);
    }

    public static void access$101(AudienceNetworkActivity a) {
        a.superOnStart();
    }

    public static void access$201(AudienceNetworkActivity a) {
        a.superOnPause();
    }

    public static void access$301(AudienceNetworkActivity a) {
        a.superOnResume();
    }

    public static void access$401(AudienceNetworkActivity a) {
        a.superOnStop();
    }

    public static void access$501(AudienceNetworkActivity a, Bundle b) {
        a.superOnSaveInstanceState(b);
    }

    public static void access$601(AudienceNetworkActivity a) {
        a.superFinish();
    }

    public static void access$701(AudienceNetworkActivity a) {
        a.superOnDestroy();
    }

    public static void access$801(AudienceNetworkActivity a) {
        a.superOnBackPressed();
    }

    public static void access$901(AudienceNetworkActivity a, Configuration c) {
        a.superOnConfigurationChanged(c);
    }

    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) {
        return a.superOnTouchEvent(e);
    }

    public static void access$1101(AudienceNetworkActivity a, int requestCode, int resultCode, Intent data) {
        a.superOnActivityResult(requestCode, resultCode, data);
    }

    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer,
            String[] args) {
        a.superDump(prefix, fd, writer, args);
    }
}
