/*
 * Paging callbacks a MagListView holds; the test's implementation logs refresh and next calls.
 */
package net.duohuo.magappx.common.view;

public interface PageAdapter {
    void refresh();
    void next();
    boolean hasMore();
}
