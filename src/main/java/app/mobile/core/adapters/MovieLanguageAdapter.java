/*
 * Shows a row of language chips and filters the activity's shown movie list to the chosen chip.
 * select rebuilds activity.shownMovies from the full movies list. Position 0 keeps every movie,
 * and any other position keeps the movies whose language equals that chip's text. A tap selects
 * the chip's position, then redraws this adapter for the highlight and the movie adapter for the
 * new list. The constructor selects position 0, so shownMovies is filled before either list is
 * first drawn.
 */
package app.mobile.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.mobile.core.models.Movie;
import com.dralatro.mahaesetu.R;
import com.dralatro.mahaesetu.activity.MovieListActivity;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The language chips of a city's movie list: "All" and each language. A chip shows that language's
 * movies (all of them for "All") in the movie list adapter.
 */
public class MovieLanguageAdapter extends RecyclerView.Adapter<MovieLanguageAdapter.ChipHolder> {
    public final MovieListActivity activity;
    public final ArrayList<String> languages;
    public final JSONArray movieDetails;
    public final RecyclerView.Adapter<?> movieAdapter;
    public final ArrayList<Movie> movies;
    /**
     * Position of the highlighted chip; onBindViewHolder marks only this chip as selected.
     */
    public int selected;

    public MovieLanguageAdapter(MovieListActivity activity, ArrayList<String> languages, JSONArray movieDetails,
                            RecyclerView.Adapter<?> movieAdapter, ArrayList<Movie> movies) {
        this.activity = activity;
        this.languages = languages;
        this.movieDetails = movieDetails;
        this.movieAdapter = movieAdapter;
        this.movies = movies;
        select(0);
    }

    /** Shows the movies of the language at this position. */
    public void select(int position) {
        selected = position;
        // The list is emptied first so a new choice replaces the old one rather than adding to it.
        activity.shownMovies.clear();
        for (Movie movie : movies) {
            // With languages ["All", "Hindi"], position 1 keeps only movies whose language equals
            // "Hindi" exactly (case counts), while position 0 skips the check.
            if (position == 0 || movie.language.equals(languages.get(position))) {
                activity.shownMovies.add(movie);
            }
        }
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        ChipHolder(View itemView) {
            super(itemView);
            chip = (TextView) itemView;
        }
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        holder.chip.setText(languages.get(position));
        holder.chip.setSelected(position == selected);
        holder.chip.setOnClickListener(view -> {
            // The position is read at tap time, not taken from the bind call, so the right chip is
            // selected even after the holder was rebound.
            select(holder.getAdapterPosition());
            // Both adapters are redrawn whole: this one to move the highlight, the movie one
            // because shownMovies changed.
            notifyDataSetChanged();
            movieAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
