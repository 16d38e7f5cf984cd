/*
 * Turns drags past the list's top or bottom edge into growing header and footer boxes, both
 * inflated from one layout. On release the pull distance, as a fraction of 60dp, goes to the
 * subclass through onTopUp or onBottomUp. onTopBack and onUpdateBottom let it reset the boxes
 * afterwards.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.gusuiliuhome.R;

public abstract class MagListView extends ListView {
    protected View topBox, footBox;
    private PageAdapter pageAdapter;
    private float downY, pulled;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View top = inflate(context, R.layout.pull_box, null);
        View foot = inflate(context, R.layout.pull_box, null);
        topBox = top.findViewById(R.id.box);
        footBox = foot.findViewById(R.id.box);
        addHeaderView(top);
        addFooterView(foot);
    }

    public PageAdapter getPageAdapter() {
        return pageAdapter;
    }

    public void setPageAdapter(PageAdapter pageAdapter) {
        this.pageAdapter = pageAdapter;
    }

    public abstract boolean onTopUp(float percentage);

    public abstract boolean onBottomUp(float percentage);

    public void onTopBack(boolean success, String tip) {
        ((TextView) topBox.findViewById(R.id.tips)).setText(tip);
        setHeight(topBox, 0);
    }

    public void onUpdateBottom(int height) {
        setHeight(footBox, height);
    }

    private void setHeight(View box, float height) {
        // Negative heights clamp to zero, so only one of the two boxes shows during a drag.
        box.getLayoutParams().height = (int) Math.max(height, 0);
        box.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // A move counts as a pull if it keeps the current pull's direction or the list cannot
        // scroll further that way.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dy != 0 && (pulled * dy > 0 || !canScrollList(dy > 0 ? -1 : 1))) {
            pulled = dy;
            setHeight(topBox, dy);
            setHeight(footBox, -dy);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && pulled != 0) {
            // For example, 120px pulled at density 2 gives 120 / 120 = 1.0.
            float percentage = pulled / IUtil.dip2px(getContext(), 60);
            if (pulled > 0) {
                onTopUp(percentage);
            } else {
                onBottomUp(-percentage);
            }
            pulled = 0;
        } else {
            // Downs and ordinary scrolling moves reset the origin, so a pull is measured from
            // where the edge was reached.
            downY = ev.getY();
        }
        return super.onTouchEvent(ev);
    }
}
