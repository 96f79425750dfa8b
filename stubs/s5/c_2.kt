// Stand-in for Tink's DeterministicAead under its shrunk name.
package s5

interface c_2 : com.google.crypto.tink.DeterministicAead
