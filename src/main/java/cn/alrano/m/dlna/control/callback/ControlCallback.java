/*
 * The outcome of one control action; fail carries Cling's message.
 */
package cn.alrano.m.dlna.control.callback;

import cn.alrano.m.dlna.entity.IResponse;

public interface ControlCallback {
    void success(IResponse response);

    void fail(IResponse response);
}
