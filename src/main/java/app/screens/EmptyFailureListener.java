/*
 * A Play services task failure listener whose constructor takes a RemoteDataFragment but does not
 * store it.
 */
package app.screens;

public class EmptyFailureListener implements com.google.android.gms.tasks.OnFailureListener
{
    public EmptyFailureListener(RemoteDataFragment parent) {}

    // failures are ignored
    @Override
    public void onFailure(Exception exception) {}
}
