/*
 * Pull-to-refresh list that extends MagListView and reacts when the user releases the header or
 * footer drag. Past a threshold, it shows a looping loading animation at a fixed 60dp height. It
 * then either asks the page adapter to refresh or load the next page, or ends the gesture at once
 * through onTopBack or onUpdateBottom. The isHasMore flag is shared by both handlers and makes
 * each one finish immediately instead of calling the adapter.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.gusuiliuhome.R;

public class LocalListView extends MagListView {
    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * When true, both release handlers skip the adapter call and close the header or footer right
     * away.
     */
    public boolean isHasMore=false;
    @Override
    public boolean onTopUp(float percentage) {
        // Scaling by 1.2 lowers the trigger to about 0.83: a pull of 0.85 gives 1.02 and
        // refreshes, while 0.8 gives 0.96 and cancels.
        if (percentage*1.2f >= 1) {
            ((ImageView)topBox.findViewById(net.gusuiliuhome.R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
            ((AnimationDrawable) ((ImageView)topBox.findViewById(net.gusuiliuhome.R.id.array)).getDrawable()).start();
            ViewGroup.LayoutParams lp = topBox.getLayoutParams();
            lp.height = IUtil.dip2px(getContext(),60);
            topBox.setLayoutParams(lp);
            ((TextView)topBox.findViewById(net.gusuiliuhome.R.id.tips)).setText("加载中...");
            // With no adapter there is nothing to reload, so the header reports completion
            // straight away.
            if (getPageAdapter() == null) {
                onTopBack(true, "刷新完成");
            } else {
                if(isHasMore){
                    onTopBack(true, "刷新完成");
                }else{
                    getPageAdapter().refresh();
                }
            }
            return true;
        }
        else {
            onTopBack(false,"取消刷新");
            return true;
        }
    }

    @Override
    public boolean onBottomUp(float percentage) {
        // The footer triggers at 0.8, a lower bar than the header's scaled threshold.
        if (percentage >= 0.8) {
            if (footBox == null) {
                return true;
            }
            ((ImageView)footBox.findViewById(net.gusuiliuhome.R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
            ((AnimationDrawable) ((ImageView)footBox.findViewById(net.gusuiliuhome.R.id.array)).getDrawable()).start();
            ViewGroup.LayoutParams lp = footBox.getLayoutParams();
            lp.height = IUtil.dip2px(getContext(),60);
            footBox.setLayoutParams(lp);
            footBox.findViewById(net.gusuiliuhome.R.id.tips).setVisibility(View.GONE);
            if (isHasMore) {
                onUpdateBottom(0);
            } else {
                // If the adapter reports no further pages, the footer is collapsed instead of
                // requesting next.
                if(getPageAdapter()==null||!getPageAdapter().hasMore()){
                    onUpdateBottom(0);
                }else{
                    getPageAdapter().next();
                }
            }
            return true;
        }
        else {
            // A short pull collapses the footer and returns false, unlike the header path, which
            // always returns true.
            onUpdateBottom(0);// 初始位置
            return false;
        }
    }
}
