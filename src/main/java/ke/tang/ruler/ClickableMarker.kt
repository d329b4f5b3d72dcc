package ke.tang.ruler

import android.os.Parcel
import java.util.UUID
import java.util.WeakHashMap

abstract class ClickableMarker : Marker {

    // Maps each listener to the cache keys of its markers so a marker restored from a parcel gets
    // its listener back
    companion object onMarkerClickListenerCaches : WeakHashMap<OnMarkerClickListener, MutableSet<String>>()

    override var x = 0f
    override var y = 0f

    var onMarkerClickListener: OnMarkerClickListener? = null
        set(value) {
            // Drops this marker's key from every listener first, so a marker never has more
            // than one cache entry.
            val keys = onMarkerClickListenerCaches.filterValues {
                cacheKey in it
            }.keys
            keys.forEach {
                onMarkerClickListenerCaches[it]?.remove(cacheKey)
            }
            field = value
            if (value != null)
                onMarkerClickListenerCaches.getOrPut(value) { mutableSetOf() }.add(cacheKey)
        }

    internal val cacheKey: String

    constructor(
        onMarkerClickListener: OnMarkerClickListener?
    ) {
        this.cacheKey = UUID.randomUUID().toString()
        this.onMarkerClickListener = onMarkerClickListener
    }

    constructor(parcel: Parcel) {
        // Reads the key written by writeToParcel, so the restored marker shares the cache key of
        // the one that was saved.
        this.cacheKey = parcel.readString()!!
        // The cache is weak, so if the listener was collected, no entry matches and the listener
        // stays null.
        onMarkerClickListenerCaches.filterValues {
            cacheKey in it
        }.keys.forEach {
            onMarkerClickListener = it
        }
    }

    override fun performClick() {
        onMarkerClickListener?.onMarkerClick(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cacheKey)
    }

}
