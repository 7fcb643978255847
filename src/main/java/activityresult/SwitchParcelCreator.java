/*
 * Rebuilds objects from a Parcel, or makes typed arrays, for one of two types chosen by the kind
 * passed at construction. Both methods switch on the same kind, so array and element types always
 * agree.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import kotlin.jvm.internal.Intrinsics;
// Kind 0 creates ActivityResult instances, any other kind creates ParcelImpl instances.
public final class SwitchParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int resultCode = parcel.readInt();
                // Reads in the order ActivityResult.writeToParcel writes: the code, then the flag.
                // The intent is read only when the flag is nonzero, so changing either side's
                // order breaks the other.
                Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(intent, resultCode);
            }

            default:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];

            default:
                return new ParcelImpl[size];
        }
    }
}
