// Stand-in for kotlinx.coroutines' Job as the shrunk type that launch (k7.z_2.p) returns.
package k7

import kotlinx.coroutines.Job

interface i1_2 : Job
