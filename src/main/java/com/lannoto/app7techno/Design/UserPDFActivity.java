/*
 * Lists the PDF files saved in an EMIPDF folder on external storage and opens a tapped one in
 * another app. onCreate picks the folder by Android version and turns each matching file into a
 * ModelPDF row in pdfList. It then either hands that list to UserPDFAdapter or shows the empty
 * view. The click listener is attached only after the adapter exists and reads paths from the same
 * pdfList the adapter holds, so positions match rows. viewPdf wraps the path in a FileProvider
 * content URI and starts a viewer.
 */
package com.lannoto.app7techno.Design;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoto.app7techno.Adapter.UserPDFAdapter;
import com.lannoto.app7techno.Model.ModelPDF;
import com.lannoto.app7techno.R;
import com.lannoto.app7techno.Utility.AndroidUtils;
import com.lannoto.app7techno.Utility.BackButton;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class UserPDFActivity extends AppCompatActivity {

    RecyclerView rcPDF;
    UserPDFAdapter adapter;
    TextView txtTitle;
    ImageView imgBack;
    /**
     * Root of the listing; onCreate sets its path according to the Android version.
     */
    File folder;
    File[] allFiles;
    List<ModelPDF> pdfList;
    LinearLayout lvNoData;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_p_d_f);

        rcPDF = (RecyclerView) findViewById(R.id.user_pdf_recyclerview);
        lvNoData = (LinearLayout) findViewById(R.id.user_pdf_lv_no_data);
        txtTitle = (TextView) findViewById(R.id.toolbar_txt_title);
        imgBack = (ImageView) findViewById(R.id.toolbar_img_back);
        txtTitle.setText("View PDF");
        // ShowAd shows any interstitial already held in the shared static field. InterstitialAd
        // then starts loading the next one for later screens.
        AndroidUtils.ShowAd(UserPDFActivity.this);
        AndroidUtils.InterstitialAd(UserPDFActivity.this);


        pdfList = new ArrayList<>();
        BackButton.BackMethod(imgBack, UserPDFActivity.this);

        // Above Android 10 (API 29) the folder sits under the public Documents directory; on 10
        // and below it sits at the root of external storage.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/EMIPDF/");
        } else
            folder = new File(Environment.getExternalStorageDirectory().toString() + "/EMIPDF/");

        if (folder.exists()) {
            // Only names ending in lowercase ".pdf" pass, so "report.PDF" is skipped; rows keep
            // whatever order listFiles returns.
            allFiles = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".pdf");

                }
            });
            // A folder the app may not read lists as null, and shows the same empty view.
            if (allFiles == null) {
                allFiles = new File[0];
            }

            // pdfList starts in the order of allFiles; the adapter then removes deleted rows from it.
            for (int i = 0; i < allFiles.length; i++) {
                ModelPDF modelPDF = new ModelPDF();
                modelPDF.setPdfName(allFiles[i].getName());
                modelPDF.setPdfPath(allFiles[i].getAbsolutePath());
                pdfList.add(modelPDF);
            }

            if (allFiles.length > 0) {
                lvNoData.setVisibility(View.GONE);
                rcPDF.setVisibility(View.VISIBLE);

                LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                rcPDF.setLayoutManager(llm);
                adapter = new UserPDFAdapter(UserPDFActivity.this, pdfList);
                rcPDF.setAdapter(adapter);

                adapterClick();
            } else {
                lvNoData.setVisibility(View.VISIBLE);
                rcPDF.setVisibility(View.GONE);
            }


        } else {
            // A missing folder ends on the same no-data view as an empty one.
            lvNoData.setVisibility(View.VISIBLE);
            rcPDF.setVisibility(View.GONE);
        }


    }

    /**
     * Call only after adapter is created; the click maps the position into pdfList, the adapter's
     * own list, which a delete keeps in step with the rows.
     */
    private void adapterClick() {

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewPdf(pdfList.get(position).getPdfPath());
            }
        });
    }

    /**
     * getUriForFile needs the authority to be the package name plus ".provider", matching a
     * FileProvider the app declares, and it throws if the file lies outside that provider's
     * configured paths.
     */
    private void viewPdf(String path) {
        File file = new File(path);

        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(uri, "application/pdf");
        // setFlags replaces all flags, so it comes first and the addFlags calls add to it. The
        // read grant lets the viewer open the content URI, and no-history keeps the viewer out of
        // the back stack once the user leaves it.
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles application/pdf, startActivity throws and a short toast is
        // shown instead.
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(UserPDFActivity.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }

    }


}
