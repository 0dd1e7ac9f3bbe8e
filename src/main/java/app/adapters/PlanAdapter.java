/*
 * Lists the recharge plans of one tab with amount, validity and description. A tap stores the
 * chosen amount in the static AppUtils.savedAmount and finishes the hosting screen, so the screen
 * that comes back can read the amount. The context must be an Activity, because the click handler
 * casts it to one.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.mahaesetu.R;

import java.util.List;

import app.dialogs.AppUtils;
import app.models.ListRow;

/** The plans of one Browse plans tab; a tap hands the plan's amount back to the recharge form. */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
    public final Context context;
    public final List<ListRow> plans;

    public PlanAdapter(Context context, List<ListRow> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListRow plan = plans.get(position);
        // Some tabs keep the amount as planName, the others as plan.
        String amount = plan.plan.isEmpty() ? plan.planName : plan.plan;
        holder.amountText.setText("\u20B9 " + amount);
        holder.validityText.setText(plan.validity);
        holder.descriptionText.setText(plan.description);
        holder.itemView.setOnClickListener(view -> {
            // The same string that is displayed is stored, without the rupee prefix, and it is set
            // before finish so the value is ready when the previous screen resumes.
            AppUtils.savedAmount = amount;
            ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView amountText, validityText, descriptionText;

        public Holder(View view) {
            super(view);
            amountText = view.findViewById(R.id.txt_amount);
            validityText = view.findViewById(R.id.txt_validity);
            descriptionText = view.findViewById(R.id.txt_description);
        }
    }
}
