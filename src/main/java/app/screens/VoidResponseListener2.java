/*
 * Takes a SubmitHandler and a task result but ignores both, so onSuccess has no effect.
 */
package app.screens;

import com.google.android.gms.tasks.OnSuccessListener;

public class VoidResponseListener2 implements OnSuccessListener {


    public VoidResponseListener2(SubmitHandler submitHandler) {

    }

    @Override
    public void onSuccess(Object response) {

    }
}
