package app.screens;

public class ErrorIgnoringListener implements c.h.a.a.k.c_2 {
    public ErrorIgnoringListener(ErrorCallbackHolder e) {
        super();
    }

    @Override
    public void c(Exception e) {

    }
}
