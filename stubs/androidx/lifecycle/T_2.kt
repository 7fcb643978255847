// androidx.lifecycle.ViewModelStoreOwner
package androidx.lifecycle

interface T_2 : ViewModelStoreOwner
