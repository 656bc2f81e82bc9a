/*
 * A single no-argument callback, loadMore, for an implementer to supply.
 */
package cn.alrano.m.interfaces;

/**
 * 加载更多 接口
 */
public interface OnLoadMoreListener {
    void loadMore();
}
