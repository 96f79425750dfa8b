// Stand-in for androidx.activity's PickVisualMedia.ImageAndVideo under its shrunk name: a = the instance.
package f;

public final class b_2 implements d_2 {
    public static final b_2 a = new b_2();
}
