/*
 * Lists generated PDF files by name and path, each row offering delete and share. Delete removes
 * the file from storage and from the list, then rebinds every row. Share turns the file into a
 * content URI from the FileProvider authority "<package>.provider" and opens a chooser for an
 * ACTION_SEND of type application/pdf. A tap on the row itself goes through setItemClick to the
 * listener set with setOnItemClickListener, which must be set first.
 */
package com.lannoto.app7techno.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Model.ModelPDF;
import com.lannoto.app7techno.R;

import java.io.File;
import java.util.List;

public class UserPDFAdapter extends RecyclerView.Adapter<UserPDFAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference, so the delete action removes entries from the caller's
     * own list as well.
     */
    List<ModelPDF> pdfList;
    Context context;
    public AdapterView.OnItemClickListener onItemClickListener;

    public UserPDFAdapter(Context context, List<ModelPDF> pdfList) {
        this.context = context;
        this.pdfList = pdfList;
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    @NonNull
    @Override
    public UserPDFAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_pdf_item, viewGroup, false);
        return new UserPDFAdapter.ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserPDFAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.txtName.setText(pdfList.get(position).getPdfName());
        viewHolder.txtPath.setText(pdfList.get(position).getPdfPath());


        viewHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from the list whatever delete() returns.
                File fdelete = new File(pdfList.get(position).getPdfPath());
                fdelete.delete();
                // The listeners capture position at bind time. notifyDataSetChanged rebinds every
                // row, so the rows after the removed one get listeners with their shifted
                // positions.
                pdfList.remove(position);
                notifyDataSetChanged();
            }
        });

        viewHolder.txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File applicationFile = new File(pdfList.get(position).getPdfPath());
                Uri fileUri;
                // The authority must match a provider declared for this package, or getUriForFile
                // throws IllegalArgumentException. The file must also lie under a path that
                // provider exposes.
                fileUri =
                        FileProvider.getUriForFile(context,
                                context.getPackageName() + ".provider", applicationFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Required when the context is not an Activity, which would otherwise make
                // startActivity throw.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick the receiving app; "PDF" is its title.
                context.startActivity(Intent.createChooser(intent, "PDF"));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtName, txtPath, txtDelete, txtShare;
        UserPDFAdapter adapter;

        public ViewHolder(@NonNull View view, UserPDFAdapter adapter) {
            super(view);

            txtName = view.findViewById(R.id.user_pdf_txt_name);
            txtPath = view.findViewById(R.id.user_pdf_txt_path);
            txtDelete = view.findViewById(R.id.user_pdf_txt_delete);
            txtShare = view.findViewById(R.id.user_pdf_txt_share);


            this.adapter = adapter;

            // The row-level listener fires for taps outside the delete and share views, which have
            // their own listeners.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            adapter.setItemClick(this);
        }
    }

    private void setItemClick(UserPDFAdapter.ViewHolder viewHolder) {
        // The position is read at tap time, so it stays correct after deletions above this row.
        onItemClickListener.onItemClick(null, viewHolder.itemView, viewHolder.getAdapterPosition(), viewHolder.getItemId());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
