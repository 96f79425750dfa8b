// Stand-in for Tink's Aead under its shrunk name.
package s5

interface a_2 : com.google.crypto.tink.Aead
