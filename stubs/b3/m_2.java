// Stand-in for Compose UI's DelegatableNode under its shrunk name (a type only).
package b3;

public interface m_2 {
}
