// Stand-in for androidx.activity's OnBackPressedDispatcherOwner under its shrunk name (the owner AppUtils passes to addCallback).
package b

import androidx.activity.OnBackPressedDispatcherOwner

interface m_2 : OnBackPressedDispatcherOwner
