// Stand-in for kotlinx.coroutines' Job under its shrunk name.
package k7

import kotlinx.coroutines.Job

interface u0_2 : Job
