/*
 * Lists saved loans (ModelProfile) with name, amount and EMI. Both numbers are formatted in
 * dollars or in rupees, according to the currency read from AndroidUtils.loginSharedPreferences
 * when the adapter is built. The view icon opens Loan_Details for the row's LoanID, with a
 * shared-element transition on the toolbar, the icon and the row layout. The delete icon instead
 * goes through the ViewHolder's onClick to setItemClick and on to the listener set with
 * setOnItemClickListener. That listener must be set before any delete tap.
 */
package com.lannoto.app7techno.Adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Constant.CurrencyFormat;
import com.lannoto.app7techno.Databasehelper.DatabaseHelper;
import com.lannoto.app7techno.Design.Loan_Details;
import com.lannoto.app7techno.Model.ModelProfile;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    List<ModelProfile> dataList;
    Context context;
    public AdapterView.OnItemClickListener onItemClickListener;
    DatabaseHelper DBHelper;

    /**
     * The screen's title view, shared into the transition so it animates into Loan_Details.
     */
    TextView toolbar;
    /**
     * Scratch fields overwritten on each bind; they hold only the values of the row bound most
     * recently.
     */
    Double amountValue,emiValue;
    String strCurrency;

    public ProfileAdapter(Context context, List<ModelProfile> dataList, TextView toolbar) {
        this.context = context;
        this.dataList = dataList;
        this.toolbar = toolbar;
        DBHelper = new DatabaseHelper(context);
        // Read once here, so a later currency change shows only in a newly built adapter. Any
        // value other than "$", including a missing preference, takes the rupee branch in
        // onBindViewHolder.
        strCurrency = AndroidUtils.loginSharedPreferences.getString(AndroidUtils.currency,"");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_list_design, viewGroup, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Both strings must parse as numbers, for example "250000" becomes 250000.0. A non-numeric
        // or null value throws while the row is being bound.
        amountValue = Double.parseDouble(dataList.get(position).getAmount());
        emiValue = Double.parseDouble(dataList.get(position).getEMI());
        viewHolder.txtLoanName.setText(dataList.get(position).getLoanname());
        // "$" uses CurrencyFormat.formatDollar and every other currency uses
        // CurrencyFormat.format, each with its own symbol prefixed.
        if(strCurrency.equals("$")){
            viewHolder.txtAmount.setText("$"+CurrencyFormat.formatDollar(amountValue));
            viewHolder.txtEMI.setText("$"+CurrencyFormat.formatDollar(emiValue));

        }else{
            viewHolder.txtAmount.setText("₹"+CurrencyFormat.format(amountValue));
            viewHolder.txtEMI.setText("₹"+CurrencyFormat.format(emiValue));
        }


        viewHolder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pair ties a view to a transition name. The target layout must use the same
                // names for the views to animate across.
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<View, String>(toolbar, "screen_name");
                pairs[1] = new Pair<View, String>(viewHolder.imgView, "recycler_view");
                pairs[2] = new Pair<View, String>(viewHolder.lvMain, "list_item");

                ActivityOptions options = null;
                // Scene transitions need API 21. The branch casts context to Activity, so the
                // adapter must be built with an Activity there. On older versions options stays
                // null and the activity starts without an animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Get access to the activity
                    Activity activity = (Activity) context;
                    // Apply the activity, view and animation name
                    options = ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
                }

                Intent intent = new Intent(context, Loan_Details.class);
                // Only the row's LoanID travels in the intent, under the key "LoanID".
                intent.putExtra("LoanID", dataList.get(position).getLoanID());

                context.startActivity(intent, options != null ? options.toBundle() : null);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtLoanName,txtAmount,txtEMI;
        /**
         * Looked up with the same id as lvMain, so both fields refer to one view.
         */
        public View viewForeground;
        ImageView imgDelete,imgView;
        RelativeLayout lvMain;

        ProfileAdapter adapter;

        public ViewHolder(@NonNull View view, ProfileAdapter adapter) {
            super(view);

            txtLoanName = view.findViewById(R.id.profile_list_design_tv_loan_name);
            txtAmount = view.findViewById(R.id.activity_loan_profile_tv_amount);
            txtEMI = view.findViewById(R.id.activity_loan_profile_tv_emi);
            viewForeground = view.findViewById(R.id.profile_list_design_lv_main);
            imgDelete = view.findViewById(R.id.profile_list_delete_icon);
            imgView = view.findViewById(R.id.profile_list_view_icon);
            lvMain = view.findViewById(R.id.profile_list_design_lv_main);

            this.adapter = adapter;

            // Only the delete icon reports to the item listener; the view icon's listener is set
            // in onBindViewHolder.
            imgDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            adapter.setItemClick(this);
        }
    }

    private void setItemClick(ViewHolder viewHolder) {
        // The position is read at tap time, so it matches the row's current place even after
        // earlier rows were removed.
        onItemClickListener.onItemClick(null, viewHolder.itemView, viewHolder.getAdapterPosition(), viewHolder.getItemId());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
