/*
 * A generic holder for a device object; ClingDevice implements it for Cling.
 */
package cn.alrano.m.dlna.entity;

public interface IDevice<T> {
    T getDevice();
}
