/*
 * Shows ModelOtherApp entries in a RecyclerView with a Glide-loaded icon, a name and a
 * description. The entry whose package name equals this app's own is hidden. Tapping any other
 * entry opens its app link through an ACTION_VIEW intent started from the stored Context.
 */
package com.lannoto.app7techno.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannoto.app7techno.Model.ModelOtherApp;
import com.lannoto.app7techno.R;

import java.util.List;

public class OtherAppAdapter extends RecyclerView.Adapter<OtherAppAdapter.MyViewHolder> {

    List<ModelOtherApp> otherAppList;
    Context context;
    String strSellerID,strFlag;
    public AdapterView.OnItemClickListener onItemClickListener;

    public OtherAppAdapter(Context context, List<ModelOtherApp> otherAppList) {
        this.context = context;
        this.otherAppList = otherAppList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.other_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Glide decodes the icon at 800×800 and shows the ic_app mipmap until the load completes.
        // DiskCacheStrategy.ALL keeps both the downloaded data and the resized result on disk.
        Glide.with(context)
                .load(otherAppList.get(position).getImageLink())
                .override(800, 800)
                .placeholder(R.mipmap.ic_app)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgIcon);

        holder.txtTitle.setText(otherAppList.get(position).getName());
        holder.txtDesc.setText(otherAppList.get(position).getDescription());


        // Matching the running app's package hides its own listing. The else branch restores
        // VISIBLE, because a recycled holder may still be GONE from an earlier position.
        if (otherAppList.get(position).getPackageName().equals(context.getPackageName())) {
            holder.clMain.setVisibility(View.GONE);
        } else {
            holder.clMain.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, so it always reads the link of the position this
        // holder currently shows.
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(otherAppList.get(position).getAppLink()));
                // Required when the context is not an Activity, which would otherwise make
                // startActivity throw.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherAppList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgIcon;
        TextView txtTitle, txtDesc;
        ConstraintLayout clMain;

        public MyViewHolder(@NonNull View view) {
            super(view);

            imgIcon = view.findViewById(R.id.other_app_img_icon);

            txtTitle = view.findViewById(R.id.other_app_txt_title);
            txtDesc = view.findViewById(R.id.other_app_txt_desc);
            clMain = view.findViewById(R.id.other_app_item_cl_main);

        }
    }
}
