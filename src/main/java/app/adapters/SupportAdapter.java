/*
 * Binds support contacts into rows showing name, type, email and mobile, and makes each row open
 * the phone dialer with the contact's mobile number. Views are inflated with context, while the
 * dial intent is started from activity, so the adapter keeps both.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.models.ListRow;
import com.dralatro.mahaesetu.R;

import java.util.ArrayList;

/** Support contacts: name, type, mail and mobile; a tap dials the mobile number. */
public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.Holder> {
    public final Context context;
    public final ArrayList<ListRow> members;
    public final FragmentActivity activity;

    public SupportAdapter(Context context, ArrayList<ListRow> members, FragmentActivity activity) {
        this.context = context;
        this.members = members;
        this.activity = activity;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, type, email, mobile;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_support_name);
            type = view.findViewById(R.id.txt_support_type);
            email = view.findViewById(R.id.txt_support_email);
            mobile = view.findViewById(R.id.txt_support_mobile);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_support, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListRow member = members.get(position);
        holder.name.setText(member.memberName);
        holder.type.setText(member.memberType);
        holder.email.setText(member.emailId);
        holder.mobile.setText(member.mobileNumber);
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user. The lambda captures member at bind time, and each rebind sets a fresh
        // listener, so a recycled row always dials its current contact.
        holder.itemView.setOnClickListener(view ->
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.mobileNumber))));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
