// androidx.compose.ui.node.DelegatableNode
package j0

import androidx.compose.ui.node.DelegatableNode

interface m_2 : DelegatableNode
