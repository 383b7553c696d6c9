/*
 * Lets the user enter a contract number, amount and optional remark for one business, attach
 * photos from the camera or gallery, and upload them together in one signed multipart request. The
 * business id comes from the launching bundle. Photos arrive through TakePhoto's takeSuccess and
 * go into fileList and mPicList, which back the grid. Saving checks the fields, asks for
 * confirmation, then hands the files to UploadUtil. UploadUtil's onUploadDone posts the raw reply
 * to handler, which parses it and, on success, closes two earlier contract screens and opens the
 * receivables screen.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.adapter.MoreGridViewAdapter2;
import com.ixdarix.yykywd.adapter.MoreGvBean;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.bean.WorkBusinessapplyInfo;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.listenter.TakePhotoListenter;
import com.ixdarix.yykywd.util.DialogUtil;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;
import com.ixdarix.yykywd.util.UploadUtil;
import com.ixdarix.yykywd.widght.CustomGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 上传合同信息
 */
public class UploadHtmessageActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, UploadUtil.OnUploadProcessListener {

    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;


    /**
     * Shows mPicList in the grid; the item click listener treats the last child view as the
     * add-photo tile.
     */
    MoreGridViewAdapter2 mGridViewAddImgAdapter;
    private final int REQUEST_CODE = 1;
    /*拍照*/
    private TakePhoto takePhoto;
    /**
     * Held only while TakePhoto waits on a runtime permission answer, so
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam;
    /**
     * Camera capture target and its file; initPickPhoto replaces both before every camera shot.
     */
    private Uri uri;
    private File file;
    private File photo;
    /**
     * Files sent on save; takeSuccess appends here and to mPicList together, so the same index
     * names the same photo in both.
     */
    private List<File> fileList = new ArrayList<File>();
    private List<MoreGvBean> mPicList = new ArrayList<MoreGvBean>();
    private MDialogConfig mDialogConfig;
    /**
     * Business id from the launching bundle; it stays null if none was passed and is then sent as
     * the text "null".
     */
    private String id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_htmessage;
    }


    @Override
    public void initView() {
        initToolbar(); //返回箭头
        initPickPhoto();

        // Neither back nor an outside touch closes the progress dialog, so it stays up until
        // handler dismisses it once the upload replies.
        mDialogConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .isCancelable(false)
                .setBackgroundWindowColor(getResources().getColor(R.color.transparent))
                .setCornerRadius(20f)
                .setStrokeWidth(2f)
                .setProgressWidth(3)
                .setProgressRimColor(Color.GRAY)
                .setProgressRimWidth(4)
                .setProgressColor(Color.GRAY)
                .setTextSize(15)
                .setPadding(40, 10, 40, 10)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
    }

    @Override
    public void initData() {
        initGetIntent();
        initAdapter();
    }

    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
        }
    }


    private void initPickPhoto() {
        // A new capture target for each camera shot (onCamera calls this again), so no shot
        // overwrites an earlier capture on disk.
        file = new File(Environment.getExternalStorageDirectory(), "/yykysd/" + System.currentTimeMillis() + ".jpg");
        // The camera writes into this folder, so it is created first if it is missing.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        uri = Uri.fromFile(file);
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("上传合同信息");
    }

    private void initAdapter() {
        mGridViewAddImgAdapter = new MoreGridViewAdapter2(mActivity, mPicList, new MoreGridViewAdapter2.DeleteItemListenter() {
            @Override
            public void onDeleteItemListenter(int position) {
                // Drops the file at the deleted grid position, relying on fileList and mPicList
                // sharing indexes.
                fileList.remove(position);
            }
        });
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only a click on the last child view opens the picker, and not once mPicList holds
            // 100 pictures, so adding one at a time stops at 100.
            if (position == parent.getChildCount() - 1) {
                if (mPicList.size() != 100) {
                    showDiloag();
                }
            }
        });
    }

    private void showDiloag() {
        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
            @Override
            public void onCamera() {
                // Makes a fresh timestamped target for this shot before handing its uri to the
                // camera.
                initPickPhoto();
                takePhoto.onPickFromCapture(uri);
            }

            @Override
            public void onPic() {
                takePhoto.onPickFromGallery();
            }
        });
    }

    //-------------拍照开始-------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restores its saved state before the base class's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see camera and gallery results to call takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result, then lets PermissionManager resume or drop the call that
        // invoke saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and bound through TakePhotoInvocationHandler, so its pick calls go
            // through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression is set on every call, not only at creation: images are limited to 300 * 1024
        // = 307200 bytes and 800 pixels.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(300 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath()); // 原始路径
        Logger.i("takeSuccess：" + result.getImage().getCompressPath()); // 压缩路径
        Logger.i("takeSuccess：" + result.getImage().getFromType());// 原始途径
        // The original file is the one uploaded; the compressed path is only logged.
        photo = new File(result.getImage().getOriginalPath());  //原始路径
        fileList.add(photo);
        mPicList.add(new MoreGvBean(photo.toString(), "", ""));
        mGridViewAddImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i("操作被取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the permission was requested and not yet answered, so the request is kept for
        // onRequestPermissionsResult; any type is returned unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    //------------拍照结束------


    @Override
    public void onUploadDone(int responseCode, String message) {
        // UploadUtil reports here; the raw body goes to handler as a what = 1 message, so the UI
        // work runs in handleMessage.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // Ignores repeat taps, then checks number, amount and photos in that order, stopping with
        // a toast at the first one missing.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(etNumber.getText())) {
            ToastUtil.showShort("请添加合同编号");
            return;
        }
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtil.showShort("请添加合同款额");
            return;
        }
        if (fileList == null | fileList.size() == 0) {
            ToastUtil.showShort("请上传合同照片");
            return;
        }
        // A new uploader is made for each save and reports back through onUploadDone.
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadProcessListener(this);
        DialogUtil.showReturnTips(mActivity, "", "保存后，可在“添加回款”模块中，跟进此业务", "确定", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                MProgressDialog.showProgress(mActivity, "数据上传中...", mDialogConfig);

                //上传文件
                Map<String, String> params = new TreeMap<>();
                // String.valueOf gives "null" for a missing uid, and that text is sent and signed
                // as is.
                params.put("uid", String.valueOf((Object) Hawk.get("uid")) + "");
                params.put("bid", id + "");
                params.put("remark", etRemark.getText().toString().trim());
                params.put("number", etNumber.getText().toString().trim());
                params.put("money", etMoney.getText().toString().trim() + "");
                String sign = Md5Util2.createSign(params);
                params.put("sign", sign);
                // Every file is sent under the one part name file[].
                uploadUtil.uploadFileMore(fileList, "file[]", HttpUrl.BASE_URL + "business/work/business_pact", params);
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what = 1 messages, which onUploadDone posts, are handled.
            if (msg.what == 1) {
                Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                String result = (String) msg.obj;
                // Gson returns null for an empty body and throws on a non-JSON one (a failed upload,
                // a server error page): the progress dialog then closes and the failure is shown.
                WorkBusinessapplyInfo info;
                try {
                    info = new Gson().fromJson(result, WorkBusinessapplyInfo.class);
                } catch (JsonParseException e) {
                    info = null;
                }
                if (info == null) {
                    MProgressDialog.dismissProgress();
                    ToastUtil.showShort("网络异常，请稍后重试");
                } else if (info.getCode() == 1) {
                    // Code 1 is success: any earlier contract screens still open are finished,
                    // then the receivables screen opens for the same business with intentflag
                    // "10".
                    if (SignedContractActivity.intance != null) {
                        SignedContractActivity.intance.finish();
                    }
                    if (QuerySignedctActivity.intance != null) {
                        QuerySignedctActivity.intance.finish();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id + "");
                    bundle.putString("intentflag", "10");
                    startAct(QueryReceivableActivity.class, true, bundle);
                    MProgressDialog.dismissProgress();
                } else {
                    // Any other code closes the dialog and shows the server's msg.
                    MProgressDialog.dismissProgress();
                    ToastUtil.showShort(info.getMsg());
                }
            }
            super.handleMessage(msg);
        }
    };
}
