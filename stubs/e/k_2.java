// Stand-in for androidx.activity's PickVisualMediaRequest under its shrunk name: a = the media type (ImageAndVideo
// unless set).
package e;

public final class k_2 {
    public f.d_2 a = f.b_2.a;
}
