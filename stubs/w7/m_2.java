// Stand-in for kotlinx.serialization's SerialDescriptorForNullable (internal in the library) under its shrunk
// name: a = the original descriptor.
package w7;

public abstract class m_2 implements u7.d_2 {
    public u7.d_2 a;
}
