// Stand-in for kotlinx.serialization's @JsonNames annotation under its shrunk name: names().
package x7;

public interface d_2 extends kotlinx.serialization.json.JsonNames {
}
