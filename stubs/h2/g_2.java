// Stand-in for Compose UI's FocusOwner under its shrunk name (a type only here).
package h2;

public interface g_2 {
}
