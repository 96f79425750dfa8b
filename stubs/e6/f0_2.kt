// Stand-in for Tink's AesSivKey proto class under its shrunk name (only its class literal is used).
package e6

class f0_2
