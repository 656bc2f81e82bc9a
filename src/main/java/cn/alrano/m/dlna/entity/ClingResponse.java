/*
 * The message is null on success and holds Cling's message on failure.
 */
package cn.alrano.m.dlna.entity;

/**
 * 控制动作的结果: 失败时带原因
 */
public class ClingResponse implements IResponse<String> {
    private final String mMessage;

    public ClingResponse(String message) {
        mMessage = message;
    }

    @Override
    public String getResponse() {
        return mMessage;
    }
}
