// Stand-in for Compose UI's SessionMutex.Session under its shrunk name: a = the job, b = the value.
package app.scan

class r_2(@JvmField val a: k7.u0_2, @JvmField val b: Any?)
