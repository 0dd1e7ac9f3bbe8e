/*
 * Play services task failure listener whose onFailure ignores the exception; the host fragment
 * argument is discarded.
 */
package app.screens;

public class ErrorIgnoringListener implements com.google.android.gms.tasks.OnFailureListener {
    public ErrorIgnoringListener(ErrorReportingFragment host) {
        super();
    }

    @Override
    public void onFailure(Exception e) {

    }
}
