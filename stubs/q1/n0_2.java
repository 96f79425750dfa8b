// Stand-in for the type of Compose runtime's Composer.Empty under its shrunk name.
package q1;

public interface n0_2 {
}
