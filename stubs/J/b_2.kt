// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl: its block gets the composer wrapped in a B.u_2
package J

import B.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class b_2 internal constructor(private val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))

    override fun invoke(c: Composer, changed: Int): Any? = lambda.invoke(u_2(c), changed)

    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = lambda.invoke(p1, u_2(c), changed)

    fun h(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2 as Composer, p3 as Int)
}
