package server;

import org.json.JSONArray;
import org.json.JSONObject;

/** The replacement server's endpoints for movies (issue 14). */
final class Movies {
    private Movies() {
    }

    static void register(PortalServer server) {
        JSONObject movies = server.state.data.optJSONObject("movies");
        // moviecity.aspx : [{City, ProviderId}] of the cities that show movies
        server.on("moviecity.aspx", call -> {
            JSONArray cities = new JSONArray();
            JSONArray all = movies.getJSONArray("cities");
            for (int i = 0; i < all.length(); i++) {
                JSONObject city = all.getJSONObject(i);
                JSONObject row = new JSONObject();
                State.put(row, "City", city.getString("City"));
                State.put(row, "ProviderId", city.getString("ProviderId"));
                cities.put(row);
            }
            return cities;
        });
        // movielist.aspx?City=&ProviderId= : the movies that city shows, or errorcode 404
        server.on("movielist.aspx", call -> {
            JSONObject answer = new JSONObject();
            JSONArray all = movies.getJSONArray("cities");
            for (int i = 0; i < all.length(); i++) {
                JSONObject city = all.getJSONObject(i);
                if (city.getString("City").equalsIgnoreCase(call.param("City"))
                        && city.getString("ProviderId").equals(call.param("ProviderId"))) {
                    JSONArray shown = new JSONArray();
                    JSONArray codes = city.getJSONArray("movies");
                    for (int j = 0; j < codes.length(); j++) {
                        JSONObject movie = movies.getJSONObject("catalogue").getJSONObject(codes.getString(j));
                        JSONObject row = new JSONObject();
                        for (String key : new String[]{"language", "edge_banner", "title", "screenFormat", "censor"}) {
                            State.put(row, key, movie.getString(key));
                        }
                        State.put(row, "code", codes.getString(j));
                        shown.put(row);
                    }
                    State.put(answer, "errorcode", "200");
                    State.put(answer, "moviedetail", shown);
                    return answer;
                }
            }
            State.put(answer, "errorcode", "404");
            State.put(answer, "message", "No movies for this city");
            return answer;
        });
        // moviedetail.aspx?code= : the movie's length, language, category and trailer, or Errorcode 404
        server.on("moviedetail.aspx", call -> {
            JSONObject movie = movies.getJSONObject("catalogue").optJSONObject(call.param("code"));
            JSONObject answer = new JSONObject();
            if (movie == null) {
                State.put(answer, "Errorcode", "404");
                return answer;
            }
            State.put(answer, "Errorcode", "200");
            State.put(answer, "MovieLength", movie.getString("length"));
            State.put(answer, "MovieLanguage", movie.getString("language"));
            State.put(answer, "NameCategory", movie.getString("category"));
            State.put(answer, "Trailer", movie.getString("trailer"));
            return answer;
        });
    }
}
