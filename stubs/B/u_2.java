// Stands for androidx.compose.runtime.Composer (ComposerImpl): the real composer wrapped, with its minified members
package B;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class u_2 implements Composer {
    private final Composer c;
    // getApplier(), getCompoundKeyHash() and getInserting(), read as fields. The last two are set
    // again after each group call below.
    public final e_2 a;
    public int P;
    public boolean O;

    public u_2(Composer c) {
        this.c = c;
        this.a = new e_2((Applier) c.getApplier());
        this.P = c.getCompoundKeyHash();
        this.O = c.getInserting();
    }

    public u_2 U(int key) {
        c.startRestartGroup(key);
        P = c.getCompoundKeyHash();
        O = c.getInserting();
        return this;
    }

    public B0_2 s() {
        ScopeUpdateScope scope = c.endRestartGroup();
        P = c.getCompoundKeyHash();
        O = c.getInserting();
        return scope == null ? null : new B0_2(scope);
    }

    public boolean g(Object value) {
        return c.changed(value);
    }

    public boolean h(boolean value) {
        return c.changed(value);
    }

    public boolean i(Object value) {
        return c.changedInstance(value);
    }

    public boolean e(int value) {
        return c.changed(value);
    }

    public boolean f(long value) {
        return c.changed(value);
    }

    public boolean d(float value) {
        return c.changed(value);
    }

    public boolean y() {
        return c.getSkipping();
    }

    public boolean x() {
        return c.getDefaultsInvalid();
    }

    public void N() {
        c.skipToGroupEnd();
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    public void P() {
        c.startDefaults();
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    public void r() {
        c.endDefaults();
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    public void S(int key) {
        c.startReplaceGroup(key);
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    // Called as O(key, 0, dataKey, null): a movable group keyed by dataKey.
    public void O(int key, int kind, Object dataKey, Object data) {
        c.startMovableGroup(key, dataKey);
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    // q(false) ends a replace or movable group, q(true) a node.
    public void q(boolean isNode) {
        if (isNode) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    public void V() {
        c.startReusableNode();
        P = c.getCompoundKeyHash();
        O = c.getInserting();
    }

    public void m(Function0 factory) {
        c.createNode(factory);
    }

    public void e0() {
        c.useNode();
    }

    // The slot sentinel Composer.Empty is handed out as n_2.a, which the callers compare with.
    public Object I() {
        Object value = c.rememberedValue();
        return value == Composer.Companion.getEmpty() ? n_2.a : value;
    }

    public void b0(Object value) {
        c.updateRememberedValue(value);
    }

    public x0_2 n() {
        return new x0_2(c.getCurrentCompositionLocalMap());
    }

    @Override
    public Applier<?> getApplier() {
        return c.getApplier();
    }

    @Override
    public boolean getInserting() {
        return c.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return c.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return c.getDefaultsInvalid();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return c.getRecomposeScope();
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return c.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return c.getCompoundKeyHash();
    }

    @Override
    public void startReplaceableGroup(int p0) {
        c.startReplaceableGroup(p0);
    }

    @Override
    public void endReplaceableGroup() {
        c.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int p0) {
        c.startReplaceGroup(p0);
    }

    @Override
    public void endReplaceGroup() {
        c.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int p0, Object p1) {
        c.startMovableGroup(p0, p1);
    }

    @Override
    public void endMovableGroup() {
        c.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        c.startDefaults();
    }

    @Override
    public void endDefaults() {
        c.endDefaults();
    }

    @Override
    public Composer startRestartGroup(int p0) {
        // Compiled composables carry on with the composer this returns.
        c.startRestartGroup(p0);
        return this;
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        // A block registered through this composer gets the composer wrapped again when it
        // recomposes.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope == null) {
            return null;
        }
        return block -> scope.updateScope((composer, changed) -> block.invoke(new u_2(composer), changed));
    }

    @Override
    public void insertMovableContent(MovableContent<?> p0, Object p1) {
        c.insertMovableContent(p0, p1);
    }

    @Override
    public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> p0) {
        c.insertMovableContentReferences(p0);
    }

    @Override
    public void sourceInformation(String p0) {
        c.sourceInformation(p0);
    }

    @Override
    public void sourceInformationMarkerStart(int p0, String p1) {
        c.sourceInformationMarkerStart(p0, p1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        c.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        c.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean p0) {
        c.deactivateToEndGroup(p0);
    }

    @Override
    public void skipCurrentGroup() {
        c.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        c.startNode();
    }

    @Override
    public void startReusableNode() {
        c.startReusableNode();
    }

    @Override
    public <T> void createNode(Function0<? extends T> p0) {
        c.createNode(p0);
    }

    @Override
    public void useNode() {
        c.useNode();
    }

    @Override
    public void endNode() {
        c.endNode();
    }

    @Override
    public void startReusableGroup(int p0, Object p1) {
        c.startReusableGroup(p0, p1);
    }

    @Override
    public void endReusableGroup() {
        c.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        c.disableReusing();
    }

    @Override
    public void enableReusing() {
        c.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return c.getCurrentMarker();
    }

    @Override
    public void endToMarker(int p0) {
        c.endToMarker(p0);
    }

    @Override
    public <V, T> void apply(V p0, Function2<? super T, ? super V, Unit> p1) {
        c.apply(p0, p1);
    }

    @Override
    public Object joinKey(Object p0, Object p1) {
        return c.joinKey(p0, p1);
    }

    @Override
    public Object rememberedValue() {
        return c.rememberedValue();
    }

    @Override
    public void updateRememberedValue(Object p0) {
        c.updateRememberedValue(p0);
    }

    @Override
    public boolean changed(Object p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(boolean p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(char p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(byte p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(short p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(int p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(float p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(long p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changed(double p0) {
        return c.changed(p0);
    }

    @Override
    public boolean changedInstance(Object p0) {
        return c.changedInstance(p0);
    }

    @Override
    public void recordUsed(RecomposeScope p0) {
        c.recordUsed(p0);
    }

    @Override
    public void recordSideEffect(Function0<Unit> p0) {
        c.recordSideEffect(p0);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return c.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(CompositionLocal<T> p0) {
        return c.consume(p0);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] p0) {
        c.startProviders(p0);
    }

    @Override
    public void endProviders() {
        c.endProviders();
    }

    @Override
    public void startProvider(ProvidedValue<?> p0) {
        c.startProvider(p0);
    }

    @Override
    public void endProvider() {
        c.endProvider();
    }

    @Override
    public CompositionData getCompositionData() {
        return c.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        c.collectParameterInformation();
    }

    @Override
    public CompositionContext buildContext() {
        return c.buildContext();
    }

    @Override
    public CoroutineContext getApplyCoroutineContext() {
        return c.getApplyCoroutineContext();
    }

    @Override
    public ControlledComposition getComposition() {
        return c.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        c.disableSourceInformation();
    }
}
