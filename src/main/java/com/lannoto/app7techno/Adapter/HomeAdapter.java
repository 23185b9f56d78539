/*
 * Binds ModelHome items to home_item cards in a RecyclerView, each with a title, an icon and a
 * fixed colour for positions 0 to 6. A tap on a card goes from the ViewHolder's onClick to the
 * adapter's setItemClick. That method hands the card view, its adapter position and its item id to
 * the AdapterView.OnItemClickListener set through setOnItemClickListener, with null as the parent
 * argument. The listener must be set before the first tap, since setItemClick calls it without
 * checking.
 */
package com.lannoto.app7techno.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Model.ModelHome;
import com.lannoto.app7techno.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {


    /**
     * The caller's list, kept by reference; getItemCount and onBindViewHolder read it directly.
     */
    List<ModelHome> dataList;
    Context context;
    public AdapterView.OnItemClickListener onItemClickListener;

    public HomeAdapter(Context context, List<ModelHome> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The adapter itself is passed in so each holder can route its clicks back through
        // setItemClick.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item, viewGroup, false),this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        viewHolder.txtDashboard.setText(dataList.get(position).getTitle());

        // The drawable id is applied as the ImageView's background rather than as its image
        // source.
        viewHolder.imgIcon.setBackgroundResource(dataList.get(position).getImage());

        // Each of positions 0 to 6 has its own colour. Position 7 or later matches no branch, so
        // it keeps the layout's colour or, in a recycled holder, the colour of the item that
        // holder showed before.
        if(position == 0){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#f06261"));
        }
        else if(position == 1){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#7250ef"));
        }
        else if(position == 2){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#ef855b"));
        }
        else if(position == 3){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#26b7ee"));
        }
        else if(position == 4){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#545fee"));
        }

        else if(position == 5){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#8dcb42"));
        }

        else if(position == 6){
            viewHolder.lvMain.setBackgroundColor(Color.parseColor("#e3ab06"));
        }




    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtDashboard;
        ImageView imgIcon;
        RelativeLayout lvMain;

        /**
         * Back reference used only to forward clicks to the owning adapter.
         */
        HomeAdapter adapter;

        public ViewHolder(@NonNull View view, HomeAdapter adapter) {
            super(view);

            txtDashboard = view.findViewById(R.id.home_item_title);
            imgIcon = view.findViewById(R.id.home_item_imageview);
            lvMain = view.findViewById(R.id.home_item_lv_main);

            this.adapter = adapter;

            // The whole card is the click target, not just the title or icon.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            adapter.setItemClick(this);
        }
    }

    private void setItemClick(ViewHolder viewHolder) {
        // The position is read at tap time through getAdapterPosition, so it reflects inserts or
        // removals made since the card was bound.
        onItemClickListener.onItemClick(null, viewHolder.itemView, viewHolder.getAdapterPosition(), viewHolder.getItemId());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
