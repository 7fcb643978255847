/*
 * Checks that ActivityResult survives being written to an Android Parcel and read back under
 * Robolectric. It also checks that SwitchParcelCreator(1) reads back a ParcelImpl wrapping a
 * VersionedParcelable.
 */
package activityresult

import android.content.Intent
import android.os.Parcel
import androidx.versionedparcelable.ParcelImpl
import androidx.versionedparcelable.VersionedParcel
import androidx.versionedparcelable.VersionedParcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class Score(val points: Int) : VersionedParcelable

// ParcelImpl finds the reader and writer of a VersionedParcelable under the name <class>Parcelizer.
object ScoreParcelizer {
    /**
     * Field id 1 matches the id that write uses; 0 is the value read when the field is absent.
     */
    @JvmStatic fun read(parcel: VersionedParcel) = Score(parcel.readInt(0, 1))

    @JvmStatic fun write(score: Score, parcel: VersionedParcel) = parcel.writeInt(score.points, 1)
}

@RunWith(RobolectricTestRunner::class)
class ActivityResultTest {
    private fun roundTrip(result: ActivityResult): ActivityResult {
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        // Rewinds so that reading starts where writing began; without it, createFromParcel would
        // read from the end.
        parcel.setDataPosition(0)
        return ActivityResult.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun resultSurvivesAParcel() {
        val back = roundTrip(ActivityResult(Intent("pick").putExtra("level", "d1"), -1))
        assertEquals(-1, back.resultCode)
        assertEquals("d1", back.data!!.getStringExtra("level"))
        // Code 0 prints as RESULT_CANCELED, and null data stays null.
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", roundTrip(ActivityResult(null, 0)).toString())
        assertNull(roundTrip(ActivityResult(null, 5)).data)
    }

    @Test
    fun otherKindsReadAParcelImpl() {
        val parcel = Parcel.obtain()
        ParcelImpl(Score(3)).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Written by ParcelImpl and read through the creator, Score's points come back through
        // ScoreParcelizer.
        val back = SwitchParcelCreator(1).createFromParcel(parcel) as ParcelImpl
        assertEquals(3, back.getVersionedParcel<Score>().points)
    }
}
