// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): how an evaluation ended (code 0: scored).
package com.constraint;

public class ResultBody {
    private final int code;
    private final String message;

    public ResultBody(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
