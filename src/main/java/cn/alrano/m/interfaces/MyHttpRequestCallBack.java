/*
 * Two callbacks: onSuccess receives the result as a T, onFailure an exception and a message.
 */
package cn.alrano.m.interfaces;

/**
 * 网络请求回调
 */
public interface MyHttpRequestCallBack<T> {

    void onSuccess(T t);

    void onFailure(Exception e, String msg);
}
