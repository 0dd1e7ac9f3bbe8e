package app.mobile.core.models;

/** One movie of a city's movie list. */
public class Movie {
    public String edgeBanner = "";
    public String title = "";
    public String language = "";
    public String screenFormat = "";
    public String censor = "";
    public String code = "";
}
