// Stands for the one type R8 gave androidx.compose.runtime.Composer.Companion.Empty and StructuralEqualityPolicy
package B

interface f0_2
