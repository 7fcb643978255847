// androidx.lifecycle.ViewTreeViewModelStoreOwner: the parent walk (l) and tag lookup (m) lambdas of findViewTreeViewModelStoreOwner
package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class U_2 {
    public static final Function1<View, View> l = ViewTreeViewModelStoreOwner$findViewTreeViewModelStoreOwner$1.INSTANCE;
    public static final Function1<View, ViewModelStoreOwner> m = ViewTreeViewModelStoreOwner$findViewTreeViewModelStoreOwner$2.INSTANCE;
}
