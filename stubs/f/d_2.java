// Stand-in for androidx.activity's PickVisualMedia.VisualMediaType under its shrunk name (a type only).
package f;

public interface d_2 {
}
