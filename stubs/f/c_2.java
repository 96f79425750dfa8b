// Stand-in for androidx.activity's PickVisualMedia.ImageOnly under its shrunk name: a = the instance.
package f;

public final class c_2 implements d_2 {
    public static final c_2 a = new c_2();
}
