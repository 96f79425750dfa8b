// Stand-in for the core's io.nekohasekai.libbox.NetworkInterface (not served): one interface handed to the core.
package io.nekohasekai.libbox;

public class NetworkInterface {
    public String name;
    public int index;
    public StringIterator addresses;

    public void setName(String value) { name = value; }
    public void setIndex(int value) { index = value; }
    public void setAddresses(StringIterator value) { addresses = value; }
}
