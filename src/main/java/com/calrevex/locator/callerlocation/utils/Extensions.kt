/*
 * Extension helpers that toggle view visibility, look up a contact name by phone number, and
 * geocode a country name to coordinates or coordinates to addresses. Results come back through
 * callbacks, not return values. The geocoder helpers branch between the API 33 listener overload
 * and the older blocking call, and they log failures instead of rethrowing them.
 */
package com.calrevex.locator.callerlocation.utils

import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.calrevex.locator.callerlocation.R
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun View.isVisible(isVisible: Boolean) {
    // False uses GONE rather than INVISIBLE, so the view also gives up its layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun AppCompatActivity.getContactNameByNumber(phoneNumber: String, callback: (contactName: String) -> Unit) {

    // Uri.encode keeps characters such as + or spaces inside one path segment of the PhoneLookup
    // filter URI.
    val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
    val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

    var contactName: String? = null
    CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
        val cursor = async {
            contentResolver.query(uri, projection, null, null, null)
        }.await()

        // The callback runs on the main thread. A null cursor yields the unknown string, but a
        // cursor with no rows is closed without calling back.
        withContext(Dispatchers.Main) {
            cursor?.let {
                if (it.moveToFirst()) {
                    contactName = it.getString(0)
                    callback(contactName!!)
                }
                it.close()
            } ?: callback(getString(R.string.unknown))
        }
    }
}
fun AppCompatActivity.getLatLngFromCountryName(countryName: String, latLng: (latLng: LatLng) -> Unit) {
    val geocoder = Geocoder(this, Locale.getDefault())
    var address: Address? = null

    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+, the listener delivers up to five matches asynchronously, and only the
            // first is used.
            geocoder.getFromLocationName(countryName, 5) { addresses ->
                if (addresses.isNotEmpty()) {
                    address = addresses.iterator().next()
                    address?.let {
                        latLng(LatLng(it.latitude, it.longitude))
                    } ?: Log.d("address", "address is null")
                } else {
                    Log.d("address", "addresses list is empty")
                }
            }
        } else {
            // Before API 33, this blocks the caller's thread, and a null or empty result skips the
            // callback without logging.
            val addresses = geocoder.getFromLocationName(countryName, 5)
            if (addresses != null && addresses.isNotEmpty()) {
                address = addresses.iterator().next()
                address?.let {
                    latLng(LatLng(it.latitude, it.longitude))
                } ?: Log.d("address", "address is null")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        Log.d("address", "exception: $e")
    } catch (e: RuntimeException) {
        e.printStackTrace()
        Log.d("address", "exception: $e")
    }
}
fun AppCompatActivity.getAddressFromLatLng(latLng: LatLng, callback: (List<Address>) -> Unit) {
    val geocoder = Geocoder(this, Locale.getDefault())
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The coroutine only registers the listener, so its up to eight results skip the
            // empty-list check used below.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 8){
                        callback(it)
                    }
                } catch (e: IOException) {
                    Log.d("exception", e.toString())
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val addresses: MutableList<Address>? = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 8)
                    // Null or empty results, and IOException below, both yield emptyList(), so
                    // this branch always calls back unless another exception escapes.
                    if (addresses!= null && addresses.isNotEmpty()) {
                        callback(addresses.toList())
                    } else {
                        callback(emptyList())
                    }
                } catch (e: IOException) {
                    Log.d("exception", e.toString())
                    callback(emptyList())
                }
            }
        }
    } catch (e: IOException) {
        // These outer catches only see errors thrown while launching, because geocoding failures
        // surface inside the coroutines.
        e.printStackTrace()
        Log.d("address", "exception: $e")
    } catch (e: RuntimeException) {
        e.printStackTrace()
        Log.d("address", "exception: $e")
    }
}

fun runOnBackgroundThread(callback: () -> Unit) {
    // Each call creates a fresh IO scope that nothing cancels, and exceptions from callback are
    // not caught here.
    CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
        callback()
    }
}
