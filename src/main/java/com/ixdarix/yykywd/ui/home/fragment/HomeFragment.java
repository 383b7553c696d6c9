/*
 * Drives the home screen: on start it requests the list of business lines and the report titles.
 * It turns the lines into a tab bar with one BusinessLinesFragment page per line, plus a leading
 * page with id 0, and shows the joined report titles in one text view. Both requests send a signed
 * map, run off the main thread and deliver their results on the main thread; pull-to-refresh
 * repeats them after a delay. Each successful line response builds a new tab adapter and resets
 * the pager to its first page. Taps on the ticker, the more label and the card icon open other
 * screens, throttled by OnClickFlagUtil.
 */
package com.ixdarix.yykywd.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.adapter.CommonTabPagerAdapter;
import com.ixdarix.yykywd.base.BaseFragment;
import com.ixdarix.yykywd.bean.IndexLineInfo;
import com.ixdarix.yykywd.bean.IndexReportInfo;
import com.ixdarix.yykywd.http.ApiService;
import com.ixdarix.yykywd.ui.YewutongzhiActivity;
import com.ixdarix.yykywd.ui.home.SimpleFragmentPagerAdapter;
import com.ixdarix.yykywd.ui.work.CardWebActivity;
import com.ixdarix.yykywd.util.Md5Util2;
import com.ixdarix.yykywd.util.OnClickFlagUtil;
import com.ixdarix.yykywd.widght.CustomViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeFragment extends BaseFragment {
    public static final String TAG = "HomeFragment";
    @BindView(R.id.xblyout)
    XTabLayout xblyout;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.viewfilipper)
    ViewFlipper viewfilipper;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_text)
    TextView tvText;
    private SimpleFragmentPagerAdapter mAdapter;
    private CommonTabPagerAdapter tablyoutAdapter;
    /**
     * Position and id of the page the adapter most recently created, which need not be the page on
     * screen; written only inside getFragment.
     */
    private int positionType;
    private String idType;
    /**
     * Holds the lines from the latest successful line response; it is assigned just before
     * initTablayout reads it.
     */
    private List<IndexLineInfo.DataBean> lineList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        initRefresh();

    }

    private void initRefresh() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 1500 ms before reissuing both requests; finishRefresh runs right after
                // they start, so the refresh indicator closes without waiting for the responses.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        postIndexReport(true);
                        postIndexLine();
                        smartrefreshlayout.setDisableContentWhenRefresh(true);
                        smartrefreshlayout.finishRefresh();
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void initData() {
        // The two requests are independent, and each updates its own views when its response
        // arrives, so their order does not matter.
        postIndexLine();
        postIndexReport(true);


    }

    private void initTablayout() {
        // Two parallel lists: index 0 is the extra first tab with id 0, and index i+1 holds line
        // i's name and id. For example, lines with ids 5 and 8 give ids [0, 5, 8] for positions 0,
        // 1 and 2.
        final List<String> list = new ArrayList<>();
        list.add(0, "全部");
        final List<Integer> idInteger = new ArrayList<>();
        idInteger.add(0, 0);

        for (int i = 0; i < lineList.size(); i++) {
            list.add(lineList.get(i).getName());
            idInteger.add(lineList.get(i).getId());

        }
        // The page count comes from the title list, so the pager has one page per title.
        tablyoutAdapter = new CommonTabPagerAdapter(getChildFragmentManager(), list.size(), list, getActivity());
        tablyoutAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // The adapter calls this when it needs a page. The line id goes to the page as a
                // string under the key "BusinessLinesFragment"; in the example above, position 2
                // receives "8".
                BusinessLinesFragment fragment = BusinessLinesFragment.newInstance(position);
                Bundle bundle = new Bundle();
                positionType = position;
                idType = idInteger.get(position) + "";
                bundle.putString("BusinessLinesFragment", idInteger.get(position) + "");
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        // The tab layout is attached after the adapter so it can take its tabs from the pager;
        // item 0 is then selected.
        vp.setAdapter(tablyoutAdapter);
        xblyout.setupWithViewPager(vp);
        vp.setCurrentItem(0);
    }

    //主页业务线状态
    private void postIndexLine() {

        Map<String, String> map = new TreeMap<>();

        // The sign is computed over the map before the sign entry is added, and this map is
        // otherwise empty, so only the sign is sent. TreeMap keeps its keys sorted, so createSign
        // always sees them in the same order.
        map.put("sign", Md5Util2.createSign(map));
        // The call runs on an IO thread, and its result is delivered on the main thread, where the
        // tabs can be built.
        ApiService.getInstance().api.postIndexLine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexLineInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexLineInfo indexLineInfo) {
                        Logger.e("首页业务线状态" + indexLineInfo.toString());
                        // Only code 1 is treated as success; other codes and errors leave the
                        // existing tabs in place.
                        if (indexLineInfo.getCode() == 1) {
                            lineList = indexLineInfo.getData();
                            initTablayout();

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

    //主页播报状态
    private void postIndexReport(boolean isRefresh) {


        Map<String, String> map = new TreeMap<>();

        // The uid from Hawk is joined with "", so a missing value is sent as the text "null"; the
        // TreeMap orders the keys num, page, uid before signing.
        map.put("uid", Hawk.get("uid") + "");
        map.put("page", "1");
        // Page 1 with a size of 10000 asks for the whole report list in one response.
        map.put("num", "10000");
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api.postIndexReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IndexReportInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndexReportInfo indexReportInfo) {

                        Logger.e("业务播报列表--标题" + indexReportInfo.toString());

                        if (indexReportInfo.getCode() == 1) {
                            List<IndexReportInfo.DataBean> data = indexReportInfo.getData();
                            // Puts ten spaces after every title, including the last: titles "A"
                            // and "B" become "A", ten spaces, "B", ten spaces. An empty list
                            // clears the text.
                            StringBuffer sb = new StringBuffer();

                            for (int i = 0; i < data.size(); i++) {
                                sb.append(data.get(i).getTitle() + "          ");
                            }
                            tvText.setText(sb.toString());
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

    @OnClick({R.id.iv_cardmessage, R.id.tv_btyetzmore, R.id.tv_text})
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is dropped before any screen opens.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_text:
            // The ticker text and the more label both open the same notice screen.
            case R.id.tv_btyetzmore:
                startAct(YewutongzhiActivity.class);
                break;
            case R.id.iv_cardmessage:
                Intent intent = new Intent();
                // The web screen is given its page address under the extra key "url".
                intent.putExtra("url", "https://api.example/h5bus/namecard?uid=");
                startAct(intent, CardWebActivity.class, null);
                break;
        }
    }
}
