/*
 * Looks up the fourteen display views and the four clickable views of NoHezuoActivity's layout and
 * writes them into the activity's fields. Each clickable view gets a debouncing listener that
 * calls onViewClicked with the tapped view, so the activity's switch on getId picks the branch.
 * unbind nulls every field it set and detaches all four listeners; a second call throws.
 */
package com.ixdarix.yykywd.ui.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yykywd.R;

public class NoHezuoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and then used to detect a repeated unbind.
     */
    private NoHezuoActivity target;

    /**
     * The four clickable views are kept only so that unbind can remove their listeners.
     */
    private View yewugenjinView;
    private View yeshezuoView;
    private View hezuoshibaiView;
    private View ywgzlcView;

    public NoHezuoActivity_ViewBinding(NoHezuoActivity target) {
        // Uses the activity's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public NoHezuoActivity_ViewBinding(final NoHezuoActivity target, View source) {
        this.target = target;
        // Each required lookup throws with the quoted field name if the id is missing from the
        // layout or the view has another type.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
        target.tvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tvTopname'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
        target.tvRests = Utils.findRequiredViewAsType(source, R.id.tv_rests, "field 'tvRests'", TextView.class);
        target.rvUdate = Utils.findRequiredViewAsType(source, R.id.rv_udate, "field 'rvUdate'", RecyclerView.class);
        target.tvCreatetime2 = Utils.findRequiredViewAsType(source, R.id.tv_createtime2, "field 'tvCreatetime2'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        target.tvPostname2 = Utils.findRequiredViewAsType(source, R.id.tv_postname2, "field 'tvPostname2'", TextView.class);
        target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.tv_describe2, "field 'tvDescribe2'", TextView.class);
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
        View view;
        // One lookup serves both the field and the listener; the description names both so that a
        // failure message points at each.
        view = Utils.findRequiredView(source, R.id.bt_yewugenjin, "field 'btYewugenjin' and method 'onViewClicked'");
        target.btYewugenjin = Utils.castView(view, R.id.bt_yewugenjin, "field 'btYewugenjin'", Button.class);
        yewugenjinView = view;
        // The tapped view p0 is forwarded, which is what lets a single handler serve all four
        // controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the continue-visit button.
        view = Utils.findRequiredView(source, R.id.yeshezuo, "field 'yeshezuo' and method 'onViewClicked'");
        target.yeshezuo = Utils.castView(view, R.id.yeshezuo, "field 'yeshezuo'", Button.class);
        yeshezuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the cooperation-failure button.
        view = Utils.findRequiredView(source, R.id.bt_hezuoshibai, "field 'btHezuoshibai' and method 'onViewClicked'");
        target.btHezuoshibai = Utils.castView(view, R.id.bt_hezuoshibai, "field 'btHezuoshibai'", Button.class);
        hezuoshibaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This clickable target is a LinearLayout container, not a Button, so the cast uses
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_ywgzlc, "field 'llYwgzlc' and method 'onViewClicked'");
        target.llYwgzlc = Utils.castView(view, R.id.ll_ywgzlc, "field 'llYwgzlc'", LinearLayout.class);
        ywgzlcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoHezuoActivity target = this.target;
        // Reaching here with no target means unbind already ran, and it fails rather than
        // repeating the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any re-entrant or later call hit the check
        // above.
        this.target = null;

        // Nulling the bound fields leaves the activity with no references into the torn-down view
        // tree.
        target.tvNumber = null;
        target.tvCreatetime = null;
        target.tvTopname = null;
        target.tvName = null;
        target.tvTimeEnd = null;
        target.tvGoal = null;
        target.tvRests = null;
        target.rvUdate = null;
        target.tvCreatetime2 = null;
        target.tvName2 = null;
        target.tvPhone2 = null;
        target.tvPostname2 = null;
        target.tvDescribe2 = null;
        target.tvRemark2 = null;
        target.btYewugenjin = null;
        target.yeshezuo = null;
        target.btHezuoshibai = null;
        target.llYwgzlc = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listener.
        yewugenjinView.setOnClickListener(null);
        yewugenjinView = null;
        yeshezuoView.setOnClickListener(null);
        yeshezuoView = null;
        hezuoshibaiView.setOnClickListener(null);
        hezuoshibaiView = null;
        ywgzlcView.setOnClickListener(null);
        ywgzlcView = null;
    }
}
