/*
 * Checks MoneyRulerValueFormatter's output for a default and a configured formatter. It also
 * checks that a ClickableMarker passes clicks to its listener and that the same listener object
 * comes back after a Parcel round trip.
 */
package ke.tang.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulerTest {

    // A caller's marker, as the ruler's user hands it in
    static class DotMarker extends ClickableMarker {
        /**
         * DotMarker's drawing, bounds and value methods do nothing, so the test exercises only
         * ClickableMarker's own click and Parcel handling.
         */
        DotMarker(OnMarkerClickListener listener) {
            super(listener);
        }

        DotMarker(Parcel parcel) {
            super(parcel);
        }

        @Override
        public void getBounds(Rect rect) {
        }

        @Override
        public int value() {
            return 0;
        }

        @Override
        public void onAttach(View v) {
        }

        @Override
        public void onDraw(Canvas canvas) {
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Test
    public void moneyFormatterScalesAndOffsetsValue() {
        // The default formatter turns 3 into "1,500", with a thousands separator.
        assertEquals("1,500", new MoneyRulerValueFormatter().formatValue(3));
        // With 1000 and 250, the value 2 gives 2 × 1000 + 250 = 2250, shown as "2,250".
        assertEquals("2,250", new MoneyRulerValueFormatter(1000, 250).formatValue(2));
    }

    @Test
    public void markerPassesClicksAndKeepsListenerThroughParcel() {
        List<Marker> clicked = new ArrayList<>();
        OnMarkerClickListener listener = clicked::add;
        DotMarker marker = new DotMarker(listener);
        // This marker shares the listener but is never clicked, so the list must hold only the
        // first marker.
        new DotMarker(listener); // a second marker shares the listener
        marker.performClick();
        assertEquals(List.of(marker), clicked);

        Parcel parcel = Parcel.obtain();
        marker.writeToParcel(parcel, 0);
        // Rewinds the parcel so the constructor reads from where writing began.
        parcel.setDataPosition(0);
        DotMarker restored = new DotMarker(parcel);
        // assertSame requires the very listener object, not an equal copy, to survive the round
        // trip.
        assertSame(listener, restored.getOnMarkerClickListener());
        restored.performClick();
        // The restored marker, not the original, is handed to the listener as the second click.
        assertSame(restored, clicked.get(1));
    }

}
