// androidx.activity.ComponentActivity
package b

import androidx.activity.ComponentActivity
import androidx.lifecycle.T_2

open class m_2 : ComponentActivity(), T_2
