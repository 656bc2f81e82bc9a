/*
 * A generic result carrier; T is the payload, such as String or PositionInfo.
 */
package cn.alrano.m.dlna.entity;

public interface IResponse<T> {
    T getResponse();
}
