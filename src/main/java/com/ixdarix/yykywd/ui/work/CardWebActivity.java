/*
 * Shows the current user's name card as a web page, with a bottom bar for editing the card and
 * sharing it to WeChat. initView fetches the user's card data only to keep the position text,
 * which later goes into the share title next to the name stored in Hawk. getUrl builds the card
 * page address from the user id and also serves as the shared link. Each share first loads a
 * bundled image through Glide as a bitmap, then shares with that bitmap, or with none if the load
 * fails. onResume reloads the page so edits show on return.
 */
package com.ixdarix.yykywd.ui.work;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yykywd.BusinessPeopleInfoKt;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.BaseWebActivity;
import com.ixdarix.yykywd.bean.CenterCarInfo;
import com.ixdarix.yykywd.config.HttpUrl;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.WxShareUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class CardWebActivity extends BaseWebActivity implements View.OnClickListener {

    Button btRevise;
    Button btSharewx;
    Button btSharepyq;

    /**
     * Position text from the card request; it is set only when the response code is 1, so a share
     * before that uses the initial null.
     */
    private String position;

    @Override
    public void initView() {
        setBackArrow();
        setTitle("对外名片");
        getIntent();

        Map<String, String> map = new TreeMap<>();
        map.put("uid", BusinessPeopleInfoKt.getUid());
        // The sign is computed before its own entry is added, so it covers the uid entry alone.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postCenterCar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<CenterCarInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CenterCarInfo centerCarInfo) {
                        Logger.e("我的名片" + centerCarInfo.toString());
                        // Other response codes, and request errors, leave position unchanged.
                        if (centerCarInfo.getCode() == 1) {
                            position = centerCarInfo.getData().getPosition();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public String getUrl() {
        // For example, uid 42 gives BASE_H5_URL followed by h5bus/namecard?uid=42; the same string
        // is the link sent in every share.
        return HttpUrl.BASE_H5_URL + "h5bus/namecard?uid=" + BusinessPeopleInfoKt.getUid();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the card page whenever the screen comes back to the foreground, for example
        // after returning from ReviseCardActivity, so edited details appear.
        mAgentWeb.getWebCreator().getWebView().reload();
    }

    @Override
    public View getBottomView() {
        // Inflated without a parent; the three buttons all route to onClick below, which picks the
        // action by view id.
        View view = View.inflate(mActivity, R.layout.view_bottom_card, null);
        btRevise = view.findViewById(R.id.bt_revise);
        btSharewx = view.findViewById(R.id.bt_sharewx);
        btSharepyq = view.findViewById(R.id.bt_sharepyq);
        btRevise.setOnClickListener(this);
        btSharewx.setOnClickListener(this);
        btSharepyq.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_revise:
                startAct(ReviseCardActivity.class);
                break;
            case R.id.bt_sharewx:
                // The image loads asynchronously, so the share runs later in a callback rather
                // than in onClick; the title joins the stored name, two spaces and the position.
                Glide.with(this)
                        // 获取bitmap 要加入asBitmap()
                        .asBitmap()
                        .load(R.mipmap.wxfenxiang)
                        .into(new SimpleTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition/*可忽略*/) {
                                      // The last argument is the WeChat scene: 0 a friend (this
                                      // button), 1 Moments (the button below), on both paths.
                                      WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", getUrl(), Hawk.get("name") + "  " + position, "示例专属个人名片", bitmap, 0);
                                  }

                                  @Override
                                  public void onLoadFailed(Drawable errorDrawable) {
                                      // On a failed image load the same share is still sent, just
                                      // with a null thumbnail.
                                      super.onLoadFailed(errorDrawable);
                                      WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", getUrl(), Hawk.get("name") + "  " + position, "示例专属个人名片", null, 0);
                                  }
                              }
                        );
                break;
            case R.id.bt_sharepyq:

                // Same flow as the friend share, differing only in the scene argument.
                Glide.with(this)
                        // 获取bitmap 要加入asBitmap()
                        .asBitmap()
                        .load(R.mipmap.wxfenxiang)
                        .into(new SimpleTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition/*可忽略*/) {
                                      WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", getUrl(), Hawk.get("name") + "  " + position, "示例专属个人名片", bitmap, 1);
                                  }

                                  @Override
                                  public void onLoadFailed(Drawable errorDrawable) {
                                      super.onLoadFailed(errorDrawable);
                                      WxShareUtils.shareWeb(mActivity, "YOUR_WECHAT_APP_ID", getUrl(), Hawk.get("name") + "  " + position, "示例专属个人名片", null, 1);
                                  }
                              }
                        );
                break;
        }
    }
}
