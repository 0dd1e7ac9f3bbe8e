package app.screens;

import c.h.a.a.k.d_2;

public class VoidResponseListener2 implements d_2 {


    public VoidResponseListener2(SubmitHandler submitHandler) {

    }

    @Override
    public void d(Object response) {

    }
}
