/*
 * Shows the page images of one saved scan and lets the user delete the record, share or save the
 * selected image, or export all pages as a PDF. initHeaderView loads the record named by the "id"
 * extra, splits its img field on ";", and shows the first image in the PhotoView; loadData,
 * initView and setData then build a horizontal thumbnail strip. curImg, set by thumbnail taps,
 * picks the image for share and save. Saving and PDF export run on worker threads, report back
 * through runOnUiThread and share one progress dialog.
 */
package com.elmelix.scan.ui.file;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.db.FileInfo;
import com.elmelix.scan.db.ScanFileUtil;
import com.elmelix.scan.ui.ocr.CheckNumUtil;
import com.elmelix.scan.ui.pic.ImageEntity;
import com.elmelix.scan.ui.pic.ImgAdapter;
import com.elmelix.scan.util.DateTimeUtil;
import com.elmelix.scan.util.FileUtil;
import com.elmelix.scan.util.ScreenUtil;
import com.elmelix.scan.util.ShareUtil;
import com.elmelix.scan.widget.TitleBar;
import com.elmelix.scan.widget.dialog.AlertDialog;
import com.elmelix.scan.widget.dialog.MyProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String fileName;
    /**
     * Holds the raw split result and is what manipulatePdf reads; mData is built from it but skips
     * empty segments.
     */
    private String[] imgPaths;
    private String filePath;
    /**
     * Thumbnail entries; at most one has chose set, and it is the one shown in the PhotoView.
     */
    private List<ImageEntity> mData;
    private MyProgressDialog progressDialog;


    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setWhiteStatusBar();
        ScreenUtil.setMargins(titleBar,0,ScreenUtil.getStatusHeight(this),0,0);
        progressDialog = new MyProgressDialog(this, "请稍候");
        // The id defaults to 0 when the extra is absent. If no record is found, the method returns
        // at once, leaving mData unset and the title bar without title or listeners.
        long id = getIntent().getLongExtra("id", 0);
        FileInfo fileInfo = ScanFileUtil.getInstance().queryFileInfo(id);
        if (fileInfo==null)return;
        fileName = fileInfo.getName();
        filePath = fileInfo.getPath();
        // String.split drops trailing empty strings, so "a.jpg;b.jpg;" gives two paths, while
        // "a.jpg;;b.jpg" gives three, with an empty one in the middle.
        imgPaths = fileInfo.getImg().split(";");
        mData=new ArrayList<>();
        for (String path :imgPaths) {
            // An empty segment is skipped; later paths and the title bar setup still run.
            if (isEmpty(path))continue;
            mData.add(new ImageEntity(path));
        }
        // Guards against a record with no usable path, where there is nothing to mark or show.
        if (mData.size()>0){
            mData.get(0).setChose(true);
            Glide.with(this).load(mData.get(0).getImg()).into(img);
        }

        titleBar.setTitleText(fileName);
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(view -> {
            finish();
        });
        titleBar.isShowRightTextView(true);
        titleBar.setRightText("删除");
        titleBar.setOnRightClickListener(view -> {
            AlertDialog alertDialog=new AlertDialog(this);
            alertDialog.builder();
            alertDialog.setTitle("删除");
            alertDialog.setMsg("确定删除吗？");
            alertDialog.setNegativeButton("取消",view1 -> {
                alertDialog.dismiss();
            });
            alertDialog.setPositiveButton("确认",view1 -> {
                alertDialog.dismiss();
                // Deletes by the id from the intent; finish then returns to FileActivity, whose
                // onResume reloads the list.
                ScanFileUtil.getInstance().deleteFileInfo(id);
                finish();
            });
            alertDialog.show();
        });
    }

    @Override
    protected void loadData() {
        initView();
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        setData();
    }

    @Override
    protected void setData() {
        ImgAdapter imgAdapter = new ImgAdapter(R.layout.img_item, mData);
        recyclerView.setAdapter(imgAdapter);
        // A tap on the current thumbnail does nothing. Otherwise the old choice is cleared and the
        // new one marked, and notifyDataSetChanged redraws every thumbnail so the old highlight
        // goes away. For example, with entry 0 chosen, tapping entry 2 leaves only entry 2 chosen
        // and sets curImg to 2.
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mData.get(position).isChose()){
                return;
            }
            for (ImageEntity i: mData) {
                if (i.isChose()){
                    i.setChose(false);
                }
            }
            mData.get(position).setChose(true);
            adapter.notifyDataSetChanged();
            curImg=position;
            Glide.with(this).load(mData.get(position).getImg()).into(img);
        });
    }


    /**
     * Starts at 0 to match the first entry, which initHeaderView marks as chosen; it indexes
     * mData.
     */
    private int curImg = 0;
    @OnClick({R.id.img_send, R.id.img_pdf, R.id.img_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_send:
                try {
                    // A NullPointerException raised here is caught and nothing is shown to the
                    // user.
                    ShareUtil.shareImage(this,mData.get(curImg).getImg());
                }catch (NullPointerException e){
                }

                break;
            case R.id.img_pdf:
                // The export runs only inside the callback given to CheckNumUtil.
                new CheckNumUtil(this,"B",()->{
                    // The name is the PDF directory plus the current timestamp, so exports made at
                    // different times get different files.
                    String pdfName=FileUtil.getPdfDirectory(this)+DateTimeUtil.getCurrentTimeTimestamp()+".pdf";
                    // Reading images and writing the PDF happen off the UI thread; a failure shows
                    // a toast and closes the progress dialog on the UI thread.
                    new Thread(() -> {
                        try {
                            manipulatePdf(pdfName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(() -> {
                                showShortToast("导出错误，请检查源文件是否存在！");
                                progressDialog.dismiss();
                            });
                        }
                    }).start();
                });
                break;
            case R.id.img_save:


                new Thread(() -> {
                    try {
                        // This code runs on a worker thread, so the dialog has to be shown through
                        // runOnUiThread.
                        runOnUiThread(() -> progressDialog.show());
                        String path = mData.get(curImg).getImg();
                        File imgFile = new File(path);
                        ContentValues values = new ContentValues();
                        // This row only registers the image by name and type (the media store takes no
                        // file path from an app). insertImage below adds a second entry, a copy of
                        // the picture named timestamp plus file name.
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, path);
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // Copies the file into the media store under the timestamp followed by the
                        // file name, for example the timestamp then "a.jpg".
                        MediaStore.Images.Media.insertImage(getContentResolver(), imgFile.getAbsolutePath(), DateTimeUtil.getCurrentTimeTimestamp() + imgFile.getName(), null);
                        // Asks the media scanner to index the original file at its own path.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                        runOnUiThread(() -> {
                            showShortToast("保存成功！");
                            progressDialog.dismiss();
                        });
                    } catch (FileNotFoundException | NullPointerException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            showShortToast("保存失败！");
                            progressDialog.dismiss();
                        });
                    }

                }).start();

                break;
        }
    }

    /**
     * Builds a PDF at dest with one page per entry of imgPaths, each page sized to its image with
     * zero margins. It is called from a worker thread, so all UI work is posted with
     * runOnUiThread.
     */
    protected void manipulatePdf(String dest) throws Exception {


        runOnUiThread(() -> progressDialog.show());
        // The first image is read before the document exists because its size sets the page the
        // document opens with. If it cannot be read, the method throws before any output file is
        // created.
        Image firstImage = Image.getInstance(imgPaths[0]);
        float w = firstImage.getWidth(), h = firstImage.getHeight();
        Document doc = new Document(new Rectangle(w, h), 0, 0, 0, 0);
        FileOutputStream out = new FileOutputStream(dest);
        PdfWriter.getInstance(doc, out);
        doc.open();

        try {
            for (int i=0;i<imgPaths.length;i++){
                Image image = Image.getInstance(imgPaths[i]);
                w = image.getWidth();
                h = image.getHeight();
                // A new page size applies only to pages begun after it is set, so it has to come
                // before newPage.
                doc.setPageSize(new Rectangle(w, h));
                // One page per image, in order: the first image fills the page that open()
                // began, and each later image starts a new one. For example, three images give
                // pages 1 to 3.
                doc.newPage();
                // PDF coordinates start at the bottom-left, so with the page exactly the image's
                // size the image covers the whole page.
                image.setAbsolutePosition(0, 0);
                doc.add(image);
            }
        } catch (Exception e) {
            // An unreadable image: the open file is closed and the partial PDF removed.
            out.close();
            new File(dest).delete();
            // Rethrown so the caller's catch shows the error toast and closes the dialog.
            throw e;
        }
        // Writes the end of the PDF and closes the writer; the file is complete only after this.
        doc.close();
        // On success, the user is offered to share the new file at dest.
        runOnUiThread(() -> {
            progressDialog.dismiss();
            AlertDialog alertDialog=new AlertDialog(this);
            alertDialog.builder();
            alertDialog.setTitle("导出成功");
            alertDialog.setMsg("是否发送至其他应用");
            alertDialog.setNegativeButton(getResources().getString(R.string.cancel),view -> {
                alertDialog.dismiss();
            });
            alertDialog.setPositiveButton("确定",view -> {
                alertDialog.dismiss();
                ShareUtil.sharePdf(this,dest);
            });
            alertDialog.show();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.file_detail_activity;
    }
}
