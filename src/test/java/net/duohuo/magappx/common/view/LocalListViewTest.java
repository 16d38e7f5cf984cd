/*
 * Drives a LocalListView through three down-move-up gestures of 100, 9 and -100 pixels, with the
 * test itself as page adapter. After each gesture it logs the adapter calls, the header tip text
 * and the header height, then checks the whole log.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalListViewTest implements PageAdapter {
    String calls = "";

    public void refresh() { calls += "r"; }

    public void next() { calls += "n"; }

    public boolean hasMore() { return true; }

    @Test
    public void pullsRefreshAndLoadMore() {
        var list = new LocalListView(org.robolectric.RuntimeEnvironment.getApplication(), null);
        list.setPageAdapter(this);
        TextView tips = list.topBox.findViewById(net.gusuiliuhome.R.id.tips);
        for (int dy : new int[] {100, 9, -100}) {
            for (int action : new int[] {0, 2, 1}) {
                // Actions 0, 2 and 1 are down, move and up; the down sits at y 0, the others at
                // dy.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 0 : dy, 0));
            }
            // Records the header's tip and height after each gesture.
            calls = calls + tips.getText() + list.topBox.getLayoutParams().height;
        }
        assertEquals("r加载中...60取消刷新0n取消刷新0", calls);
    }
}
