// Stand-in for the core's io.nekohasekai.libbox.ExchangeContext (not served): one local DNS exchange; it keeps what it is answered.
package io.nekohasekai.libbox;

public class ExchangeContext {
    public Func cancel;
    public byte[] rawAnswer;
    public String answer;
    public int rcode = -1;
    public int errno;

    public void onCancel(Func callback) {
        this.cancel = callback;
    }

    public void rawSuccess(byte[] result) {
        this.rawAnswer = result;
    }

    public void success(String result) {
        this.answer = result;
    }

    public void errorCode(int code) {
        this.rcode = code;
    }

    public void errnoCode(int code) {
        this.errno = code;
    }
}
