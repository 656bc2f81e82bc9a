/*
 * Three no-argument callbacks, setStart, setStop and setCom, for implementers to fill in.
 */
package cn.alrano.m.interfaces;

public interface SystemMessageListener {
    void setStart();
    void setStop();
    void setCom();
}
