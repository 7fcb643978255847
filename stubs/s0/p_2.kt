// androidx.compose.ui.text.MultiParagraphIntrinsics minIntrinsicWidth (kind 1) and maxIntrinsicWidth (kind 0) lazy lambdas.
package s0

class p_2(private val owner: Any, private val kind: Int) : () -> Float {
    // The owner is the project's merged class (ProgressState); its paragraph infos are in the field tertiary.
    override fun invoke(): Float {
        val infos = owner.javaClass.getField("tertiary").get(owner) as List<*>
        val widths = infos.map { (it as r_2).a.let { p -> if (kind == 1) p.minIntrinsicWidth else p.maxIntrinsicWidth } }
        return widths.maxOrNull() ?: 0f
    }
}
