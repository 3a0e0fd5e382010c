/*
 * Maps MobileDeviceCharacteristicsInfo to and from a one-key JSON object, using a String delegate
 * adapter from Moshi. fromJson ignores unknown keys and clears mask bit 0 if deviceCharacteristic
 * appears. It then uses the plain constructor, or the cached reflective default-arguments
 * constructor so that an absent key takes the declared default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileDeviceCharacteristicsInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MobileDeviceCharacteristicsInfo>() {
	private val options: JsonReader.Options =
			JsonReader.Options.of("deviceCharacteristic")

	private val deviceCharacteristicAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "deviceCharacteristic")

	@Volatile private var cachedConstructor:
			Constructor<MobileDeviceCharacteristicsInfo>? = null

	override fun fromJson(reader: JsonReader): MobileDeviceCharacteristicsInfo? {
		reader.beginObject()
		var deviceCharacteristic: String? = null
		// Only bit 0 is used, and it stays set when the key is missing.
		var mask: Int = -1
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					deviceCharacteristic = this.deviceCharacteristicAdapter.fromJson(reader)
					mask = mask and 0xfffffffe.toInt()
				}
			}
		}
		reader.endObject()
		// 0xfffffffe means the key was read, even as JSON null. An empty object {} keeps the mask
		// at -1, so the reflective path runs with bit 0 set and the default applies.
		if (mask == 0xfffffffe.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly.
			return MobileDeviceCharacteristicsInfo(
					 deviceCharacteristic
			   )
		} else {
			// Some parameters with defaults are missing, use the synthetic
			// default-arguments constructor with the mask.
			val localConstructor: Constructor<MobileDeviceCharacteristicsInfo> =
				this.cachedConstructor ?: MobileDeviceCharacteristicsInfo::class.java.getDeclaredConstructor(
					String::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					this.cachedConstructor = it
				}
			return localConstructor.newInstance(
					 deviceCharacteristic,
					 mask,
					 /*DefaultConstructorMarker*/null
			   )
		}
	}

	override fun toJson(writer: JsonWriter, value: MobileDeviceCharacteristicsInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("deviceCharacteristic")
		this.deviceCharacteristicAdapter.toJson(writer, value.deviceCharacteristic)
		writer.endObject()
	}

	/**
	 * Capacity 53 is 21 + 31 + 1, the exact length of the built text.
	 */
	override fun toString(): String = buildString(53) {
		append("GeneratedJsonAdapter(").append("MobileDeviceCharacteristicsInfo").append(')')
	}
}
