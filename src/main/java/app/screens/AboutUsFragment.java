/*
 * Draws the about-us screen from styling strings held in AppUtils. Each empty string keeps the
 * layout's default or a string resource, and each non-empty one overrides it. The background
 * gradient needs both colours. The image loads through Picasso, with a placeholder until it
 * arrives.
 */
package app.screens;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralatro.mahaesetu.R;
import com.squareup.picasso.Picasso;

import app.dialogs.AppUtils;

/** About us: the about-us design (background, header, image and details), or defaults where it is empty. */
public class AboutUsFragment extends Fragment {
    public TextView headerText, detailsText;
    public ImageView aboutImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        headerText = view.findViewById(R.id.txt_about_us_header);
        detailsText = view.findViewById(R.id.txt_about_us_details);
        aboutImage = view.findViewById(R.id.img_about_us);

        // The gradient is set only when both colours are non-empty. Each must be a form
        // Color.parseColor accepts, such as "#FF8800"; any other form throws.
        if (!AppUtils.aboutUsMainBg1.equals("") && !AppUtils.aboutUsMainBg2.equals(""))
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(AppUtils.aboutUsMainBg1), Color.parseColor(AppUtils.aboutUsMainBg2)}));
        // An empty header falls back to the about_header_default resource; any other value is
        // shown as given.
        headerText.setText(AppUtils.aboutUsHeaderBottomText.equals("") ? getString(R.string.about_header_default) : AppUtils.aboutUsHeaderBottomText);
        if (!AppUtils.aboutUsHeaderBottomTextColor.equals(""))
            headerText.setTextColor(Color.parseColor(AppUtils.aboutUsHeaderBottomTextColor));
        detailsText.setText(AppUtils.aboutUsDetailsText.equals("") ? getString(R.string.about_details_default) : AppUtils.aboutUsDetailsText);
        if (!AppUtils.aboutUsDetailsTextColor.equals(""))
            detailsText.setTextColor(Color.parseColor(AppUtils.aboutUsDetailsTextColor));
        // With no image address the view keeps what the layout sets; otherwise boom_about shows
        // while Picasso loads.
        if (!AppUtils.aboutUsImage.equals(""))
            Picasso.with(getContext()).load(AppUtils.aboutUsImage).placeholder(R.drawable.boom_about).into(aboutImage);
        return view;
    }
}
