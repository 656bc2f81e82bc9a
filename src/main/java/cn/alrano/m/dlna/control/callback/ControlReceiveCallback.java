/*
 * Adds receive for queries that return data, such as position info.
 */
package cn.alrano.m.dlna.control.callback;

import cn.alrano.m.dlna.entity.IResponse;

public interface ControlReceiveCallback extends ControlCallback {
    void receive(IResponse response);
}
