// Stand-in for the core's io.nekohasekai.libbox.Func (not served): a no-argument callback, e.g. an exchange's cancel.
package io.nekohasekai.libbox;

public interface Func {
    void invoke() throws Exception;
}
