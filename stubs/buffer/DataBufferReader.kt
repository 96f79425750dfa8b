// Stand-in for an unidentified library reader over a DataBuffer (app.bridge.StateHolder kind 29) under this name.
package buffer

class DataBufferReader(@JvmField val buffer: DataBuffer)
