package app.screens;

/** The owner of a Play services task's success listener (VoidResponseListener2): only its type is used. */
public class SubmitHandler {
}
