// Stand-in for an unidentified library buffer type (app.bridge.StateHolder kind 29) under this name; only its type is used.
package buffer

class DataBuffer
