package activityresult

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityResultTest {
    private fun roundTrip(result: ActivityResult): ActivityResult {
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ActivityResult.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun resultSurvivesAParcel() {
        val back = roundTrip(ActivityResult(Intent("pick").putExtra("level", "d1"), -1))
        assertEquals(-1, back.resultCode)
        assertEquals("d1", back.data!!.getStringExtra("level"))
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", roundTrip(ActivityResult(null, 0)).toString())
        assertNull(roundTrip(ActivityResult(null, 5)).data)
    }
}
