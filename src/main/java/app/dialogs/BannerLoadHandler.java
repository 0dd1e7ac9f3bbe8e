/*
 * Volley success callback for the banner request. It parses the response text as a JSON object,
 * puts its description into the marquee TextView and adds one slider slide for each element of its
 * image array on the hosting activity. The activity passed in must be a MoneyTransferActivity,
 * because its bannerImages map and bannerSlider are reached only through casts. The slider's
 * transformer, indicator, description animation and 4000 ms duration are set after all slides have
 * been added.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.dralatro.mahaesetu.activity.MoneyTransferActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerLoadHandler implements Response.Listener<String> {
    public final ProgressDialog progressDialog;
    public final TextView cashoutMarqueeMsg;
    public final Activity activity;
    public BannerLoadHandler(ProgressDialog progressDialog, TextView cashoutMarqueeMsg, Activity activity) {
        this.progressDialog = progressDialog;
        this.cashoutMarqueeMsg = cashoutMarqueeMsg;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON.
        progressDialog.dismiss();
        String url = null;
        // If the discription or image key is missing, the method stops here, so no slides are
        // added and no slider settings are applied.
        try {
            final JSONObject jsonObject = new JSONObject(response);
            String description = jsonObject.getString("discription");
            cashoutMarqueeMsg.setText(description);
            JSONArray jsonArray = jsonObject.getJSONArray("image");
            for (int i=0; i<jsonArray.length(); i++) {
                // This inner try lets a malformed array element be skipped while later elements
                // still produce slides.
                try {
                    JSONObject imageObject = jsonArray.getJSONObject(i);
                    url = imageObject.getString("image");
                    String imageName = imageObject.getString("image_name");
                    ((MoneyTransferActivity) activity).bannerImages = new HashMap<String, String>();
                    ((MoneyTransferActivity) activity).bannerImages.put(imageName, url);

                    // Each element replaces bannerImages with a map holding one entry, so this
                    // loop runs once per element; after the outer loop the map holds only the last
                    // image parsed.
                    for (String name : ((MoneyTransferActivity) activity).bannerImages.keySet()) {
                        TextSliderView textSliderView = new TextSliderView(activity);
                        textSliderView.description(name);
                        textSliderView.image(((MoneyTransferActivity) activity).bannerImages.get(name));
                        textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                        textSliderView.setOnSliderClickListener((MoneyTransferActivity) activity);
                        // Each slide carries a bundle with its name under the key extra, which the
                        // activity's click listener can read back.
                        textSliderView.bundle(new Bundle());
                        textSliderView.getBundle().putString("extra", name);
                        // add the slide to the slider
                        ((MoneyTransferActivity) activity).bannerSlider.addSlider(textSliderView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            ((MoneyTransferActivity) activity).bannerSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            ((MoneyTransferActivity) activity).bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            ((MoneyTransferActivity) activity).bannerSlider.setCustomAnimation(new DescriptionAnimation());
            ((MoneyTransferActivity) activity).bannerSlider.setDuration(4000);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
