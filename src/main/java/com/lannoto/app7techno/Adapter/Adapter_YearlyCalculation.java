/*
 * Feeds a ListView with one row per Gs_Yearwisecalculation, showing its month, principal, interest
 * and balance strings in the same list_view_design_monthly layout as the monthly table. getView
 * inflates that layout only when no recycled view is offered. It caches the four text views and
 * the row layout in a ViewHolder stored as the view's tag. Rows alternate between white and the
 * ColorLightGrey colour by position.
 */
package com.lannoto.app7techno.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoto.app7techno.Model.Gs_Yearwisecalculation;
import com.lannoto.app7techno.R;

import java.util.ArrayList;

public class Adapter_YearlyCalculation extends BaseAdapter {

    /**
     * The caller's list, kept by reference; getCount and getView read it on every call.
     */
    ArrayList<Gs_Yearwisecalculation> rows;
    LayoutInflater inflater;
    Activity myactivity;

    public Adapter_YearlyCalculation(Activity myactivity, ArrayList<Gs_Yearwisecalculation> rows) {
        this.rows = rows;
        this.myactivity = myactivity;
        inflater = myactivity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not taken
            // from the list.
            convertView = inflater.inflate(R.layout.list_view_design_monthly, null);

            viewHolder.tvmonth = convertView
                    .findViewById(R.id.tv_month);

            viewHolder.tvprincipal = convertView
                    .findViewById(R.id.tv_principal);

            viewHolder.tvinterest = convertView
                    .findViewById(R.id.tv_interest);

            viewHolder.tvbalance = convertView
                    .findViewById(R.id.tv_balance);

            viewHolder.lvMain = convertView
                    .findViewById(R.id.monthly_lv_main);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // Even positions (0, 2, 4) get white and odd ones ColorLightGrey. Both branches set a
        // colour, so a recycled row never keeps the shade of the position it showed before.
        if(position % 2 == 0) {
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.lvMain.setBackgroundResource(R.color.ColorLightGrey);
        }

        viewHolder.tvmonth.setText(rows.get(position).getMonth());
        viewHolder.tvinterest.setText(rows.get(position).getInterest());
        viewHolder.tvprincipal.setText(rows.get(position).getPrincipal());
        viewHolder.tvbalance.setText(rows.get(position).getBalance());

        return convertView;
    }

    private class ViewHolder {
        TextView tvmonth,tvprincipal,tvinterest,tvbalance;
        LinearLayout lvMain;
    }
}
