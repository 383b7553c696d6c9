/*
 * Collects photos of a signed cooperation application, plus a remark, and uploads them to the
 * business apply endpoint for the visit whose id arrives in the launch bundle. Photos come from
 * the camera or the gallery through a TakePhoto proxy, whose permission checks go through invoke
 * and come back through onRequestPermissionsResult. Each picked image is appended both to
 * fileList, for upload, and to mPicList, for the grid. Saving asks for confirmation, shows a
 * progress dialog that cannot be cancelled and hands the files to UploadUtil, whose reply is
 * posted to a main-thread Handler and parsed there. On success the earlier visit screens are
 * finished through their static intance fields and the signing screen opens; leaving without
 * backflag first asks the server to reset the visit.
 */
package com.ixdarix.yykywd.ui.work;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.ixdarix.yykywd.bean.WorkResetvisitInfo;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter;
import com.ixdarix.yykywd.listenter.TakePhotoListenter;
import com.ixdarix.yykywd.listenter.ToolbarListenter;
import com.ixdarix.yykywd.util.DialogUtil;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.util.ToastUtil;
import com.ixdarix.yykywd.util.UploadUtil;
import com.ixdarix.yykywd.widght.CustomGridView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
 * 合作申请书 确定后   数据上传界面
 *
 */
public class CustomerCall3Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, UploadUtil.OnUploadProcessListener {
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Grid adapter over mPicList; its delete callback keeps fileList in step by removing the same
     * index.
     */
    MoreGridViewAdapter2 mGridViewAddImgAdapter;
    private File photo;
    private MDialogConfig mDialogConfig;//上传动画
    /**
     * Capture target for the next camera shot, with uri pointing at it; initPickPhoto replaces
     * both before each shot.
     */
    private File file;
    private Uri uri; //获取的URI
    /**
     * Files sent on save, in pick order; they stay parallel to mPicList because takeSuccess
     * appends to both lists together.
     */
    private List<File> fileList = new ArrayList<>();
    private List<MoreGvBean> mPicList = new ArrayList<>();
    /**
     * Visit id from the launch bundle, sent as bid; without it, "" + id turns null into the
     * four-letter text "null".
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_call3;
    }

    /**
     * The dialog built here can be closed neither by touching outside nor by back, so it stays up
     * until code dismisses it after the upload reply.
     */
    @Override
    public void initView() {
        initToolbar();
        initPickPhoto();

        //请求框设置信息
        mDialogConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)//点击空白是否消失
                .isCancelable(false)//点击返回键取消
                .setBackgroundWindowColor(getResources().getColor(R.color.transparent))
                .setCornerRadius(20)
                .setStrokeWidth(2)
                .setProgressWidth(3)//进度框宽度
                .setProgressRimColor(Color.GRAY)//进度圆圈的底色
                .setProgressRimWidth(4)//进度圆圈的宽度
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
    /**
     * False unless the launch bundle carries true, so by default both back paths lead through the
     * server reset.
     */
    private boolean backflag = false;
    @Override
    public void onBackPressed() {
        // Like the toolbar arrow: without backflag the screen closes only once the server has
        // reset the visit.
        if (backflag) {
            super.onBackPressed();
        } else {
            postWorkResetvisit(true);
        }
    }
    private void initToolbar() {
        // Same rule as onBackPressed: finish directly only when backflag is set.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                if (backflag) {
                    finish();
                } else {
                    postWorkResetvisit(true);
                }
            }
        });
        setTitle("客户拜访");
    }

    @Override
    public void initData() {
        initGetIntent();
        initAdapter();
    }

    /**
     * A bundle without the backflag key leaves backflag at its default of false.
     */
    private void initGetIntent() {
        if (getBundle() != null) {
            id = getBundle().getString("id");
            if (getBundle().containsKey("backflag")) {
                backflag = getBundle().getBoolean("backflag");
            }
        }
    }
    /**
     * Sends uid and bid to reset the visit and finishes only when the server answers code 1. The
     * flag argument is not read; a failed reset leaves the screen open and says so.
     */
    private void postWorkResetvisit(boolean flag) {
        Map<String, String> params = new TreeMap<>();
        params.put("uid", "" + Hawk.get("uid"));
        params.put("bid", "" + id);
        // TreeMap keeps keys sorted, so the signature covers uid and bid in key order; sign itself
        // is put in only afterwards and is not part of its own input.
        String sign = Md5Util2.createSign(params);
        params.put("sign", sign);
        ApiService.getInstance().api.postWorkResetvisit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())

                .subscribe(new Observer<WorkResetvisitInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkResetvisitInfo info) {
                        Logger.e("清除数据" + info.toString());
                        // A reply with any other code is only logged and the screen stays open.
                        if (info.getCode() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 拍照保存的文件
     */
    private void initPickPhoto() {
        // A new capture target for each camera shot (onCamera calls this again), so no shot
        // overwrites an earlier one.
        file = new File(Environment.getExternalStorageDirectory(), "/yykysd/" + System.currentTimeMillis() + ".jpg");
        // Creates the folder first so the capture file can be written into it.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        uri = Uri.fromFile(file);
    }

    private void initAdapter() {
        mGridViewAddImgAdapter = new MoreGridViewAdapter2(mActivity,mPicList, new MoreGridViewAdapter2.DeleteItemListenter() {
            @Override
            public void onDeleteItemListenter(int position) {
                // Deleting the grid item at position drops the file at the same index, which
                // matches because takeSuccess adds to both lists at once.
                fileList.remove(position);
            }
        });
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last child of the grid opens the picker, and only while
                // mPicList does not hold exactly 100 entries.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() != 100) {
                        showDiloag();
                    }
                }
            }
        });
    }
    //请选择图片Diloag
    private void showDiloag() {
        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
            @Override
            public void onCamera() {
                initPickPhoto();
                takePhoto.onPickFromCapture(uri);
            }

            @Override
            public void onPic() {
                takePhoto.onPickFromGallery();
            }
        });
    }


    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto proxy is built and given its saved state before the base class's onCreate
        // runs.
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
        // Camera and gallery results go through TakePhoto, which reports back via takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The outcome is matched with the invokeParam saved in invoke, so the call that waited for
        // permission can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(CustomerCall3Activity.this, type, invokeParam, this);
    }

    /**
     * The proxy is created only once, but the compression limits (300 * 1024 = 307200 bytes and
     * 800 pixels) are applied again on every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl makes its calls pass through invoke for a permission check
            // first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder().setMaxSize(300 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // The original image path is kept for upload and for the grid; the compressed path is only
        // logged.
        photo = new File(result.getImage().getOriginalPath());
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
    public void initUpload(int position) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means the system is still asking the user; invokeParam is stored for
        // onRequestPermissionsResult to resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // Only the reply text travels to handler, tagged what = 1; responseCode is not copied into
        // the message.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Created with the activity on the main thread, so it binds to the main Looper and
     * handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                String json = (String) msg.obj;
                Gson gson = new Gson();
                // An empty or non-JSON body (a failed upload, a server error page) gives no info:
                // the progress dialog closes and the failure is shown.
                WorkBusinessapplyInfo info;
                try {
                    info = gson.fromJson(json, WorkBusinessapplyInfo.class);
                } catch (JsonParseException e) {
                    info = null;
                }
                if (info == null) {
                    MProgressDialog.dismissProgress();
                    ToastUtil.showShort("网络异常，请稍后重试");
                    return;
                }
                ToastUtil.showShort(info.getMsg());
                // Code 1 ends the visit flow: the toast above has already shown the server's msg.
                if (info.getCode() == 1) {
                    //关闭客户拜访流程中的页面
                    if (CustomerCallActivity.intance != null) CustomerCallActivity.intance.finish();
                    if (CustomerCall2Activity.intance != null) CustomerCall2Activity.intance.finish();
                    if (NoHezuoActivity.intance != null) NoHezuoActivity.intance.finish();

                    //跳转待签页面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ""+id);
                    bundle.putString("intentflag","10");
                    startAct(QuerySignedctActivity.class, true, bundle);
                } else {
                    MProgressDialog.dismissProgress();
                }
            }
            super.handleMessage(msg);

        }
    };

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // Ignores a tap that OnClickFlagUtil judges too soon after the previous one.
        if (OnClickFlagUtil.isFastClick()) return;
        boolean isOK = (fileList.size() == 0) | (fileList == null);
        // With no picked photo nothing is uploaded and the user is asked for one.
        if (isOK) {
            ToastUtil.showShort("请上传合作申请书照片");
            return;
        }
        final UploadUtil uploadUtil = new UploadUtil();
        // A new uploader is built for each save and reports its result to onUploadDone.
        uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态

        //保存后，可在“待签合同”模块中，跟进此业务
        DialogUtil.showReturnTips(mActivity, "", "保存后，可在“待签合同”模块中，跟进此业务", "确定", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                MProgressDialog.showProgress(mActivity,"数据上传中...",mDialogConfig);
                Map<String, String> params = new TreeMap<>();
                params.put("uid", "" + Hawk.get("uid"));
                params.put("bid", "" + id);
                params.put("remark", etRemark.getText().toString().trim());
                // The signature covers uid, bid and remark in sorted key order, before sign itself
                // is added.
                String sign = Md5Util2.createSign(params);
                params.put("sign", sign);
                String targetUrl = HttpUrl.BASE_URL + "business/work/business_apply";
                // All files go under the single multipart field name file[] together with the
                // signed params.
                uploadUtil.uploadFileMore(fileList, "file[]", targetUrl, params);
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);

    }



}
