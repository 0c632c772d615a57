/*
 * Displays a remote PDF. onCreate reads the URL and title from the intent, then creates a
 * RemotePDFViewPager that downloads the file and reports back through this activity's
 * DownloadFile.Listener methods. On success, a PDFPagerAdapter is built for the downloaded file
 * and the pager replaces the contents of remotePdfRoot. On failure, the progress bar is hidden and
 * an error toast appears. onDestroy closes the adapter if one was created.
 */
package com.melmemex.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmemex.app.R;
import com.melmemex.app.framework.activity.ActivityUtils;
import com.melmemex.app.utils.AppTools;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFViewAct extends Activity implements DownloadFile.Listener {

    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    @BindView(R.id.title_back)
    LinearLayout titleBack;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;

    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.pdfView)
    PDFViewPager pdfView;

    /**
     * Set from the "contract_url" extra and passed to the pager without a check, so a missing
     * extra leaves it null.
     */
    String url = "";
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("contract_url");
        title = intent.getStringExtra("title");
        newsTitle.setText(title);
        initEvent();
        setDownloadListener();

    }


    private void initEvent() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(PDFViewAct.this);
            }
        });
    }


    protected void setDownloadListener() {
        Log.e("=====", "url: "+url);
        // The pager is given this activity as its listener, so onSuccess or onFailure arrives
        // later, after the download ends.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        // Gives the new pager the same id as the layout's pdfView.
        remotePDFViewPager.setId(R.id.pdfView);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter receives only the file name extracted from the URL, not the URL or
        // destinationPath, so it opens the downloaded copy by that name.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }


    private void updateLayout() {
        // Removes every current child of the root, so after a successful download the pager is the
        // root's only child.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        pbBar.setVisibility(View.GONE);
        Log.e("=======", "failure: " + url);
        AppTools.toast("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapter only exists once the download has succeeded
        if (adapter != null) {
            adapter.close();
        }
    }
}
