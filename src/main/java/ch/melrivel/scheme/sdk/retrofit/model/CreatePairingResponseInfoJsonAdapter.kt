/*
 * Converts CreatePairingResponseInfo to and from JSON with Moshi, handing each property to a child
 * adapter obtained once at construction. fromJson reads the object into local variables and
 * records in a bit mask which of the eight optional properties were present. It then builds the
 * instance either directly or through the reflective defaults constructor. toJson writes all ten
 * properties in a fixed order. The key for pairingUuid is not a literal: decodeName in the
 * companion produces it at runtime by running a keyed cipher over a fixed char array while holding
 * DecoderState.lock.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import support.DecoderState

public class CreatePairingResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatePairingResponseInfo>() {
  /**
   * The order here decides the when branches in fromJson: index 0 is the decoded name bound to
   * pairingUuid, and indexes 1 to 9 follow the literals in sequence.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      decodeName(TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
          -1299696224 + (Process.myTid() shr 22)), "pairingState",
      "beaconUuid", "merchantUuid", "merchantName", "branchName", "merchantLogoUuid",
      "merchantLoyalties", "terminalUuid", "orderUuid")

  /**
   * Used only for pairingUuid, with a lookup name that comes from decodeName; all the other UUID
   * properties share beaconUuidAdapter.
   */
  private val uuidAdapter: JsonAdapter<UUID> =
      moshi.adapter<UUID>(UUID::class.java, emptySet(),
          decodeName((ViewConfiguration.getTapTimeout() shr 16).toChar(),
              ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } -
                  1299696225))

  private val pairingStateAdapter: JsonAdapter<PairingStateInfo> =
      moshi.adapter<PairingStateInfo>(PairingStateInfo::class.java, emptySet(), "pairingState")

  private val beaconUuidAdapter: JsonAdapter<UUID> =
      moshi.adapter<UUID>(UUID::class.java, emptySet(), "beaconUuid")

  /**
   * Shared by merchantName and branchName.
   */
  private val merchantNameAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "merchantName")

  private val merchantLoyaltiesAdapter: JsonAdapter<List<MerchantLoyaltyResponseInfo>> =
      moshi.adapter<List<MerchantLoyaltyResponseInfo>>(Types.newParameterizedType(
          List::class.java, MerchantLoyaltyResponseInfo::class.java), emptySet(),
          "merchantLoyalties")

  /**
   * Caches the synthetic defaults constructor after its first lookup in fromJson. Concurrent first
   * calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CreatePairingResponseInfo>? = null

  public override fun fromJson(reader: JsonReader): CreatePairingResponseInfo? {
    // Decoded again on every call; used as both the JSON name and the property name in the null
    // and missing errors for pairingUuid.
    val uuidName = decodeName(TextUtils.indexOf("", "", 0).toChar(), -1282919008 + Color.rgb(0, 0, 0))
    var uuid: UUID? = null
    var pairingState: PairingStateInfo? = null
    var beaconUuid: UUID? = null
    var merchantUuid: UUID? = null
    var merchantName: String? = null
    var branchName: String? = null
    var merchantLogoUuid: UUID? = null
    var merchantLoyalties: List<MerchantLoyaltyResponseInfo>? = null
    var terminalUuid: UUID? = null
    var orderUuid: UUID? = null
    // Starts with all bits set. Reading an optional property clears its bit, from 4 for index 2 up
    // to 512 for index 9, so the bits left set mark parameters that take their defaults. Bits 0
    // and 1 are never cleared because pairingUuid and pairingState have no defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index, or -1 for an unknown name. If a key repeats, the
      // later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required property fails here, while an absent one fails
          // after endObject with missingProperty.
          uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(uuidName, uuidName, reader)
        }
        1 -> {
          pairingState = pairingStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairingState", "pairingState", reader)
        }
        2 -> {
          // Optional values may be null. The bit is cleared even then, so an explicit null
          // replaces the default instead of falling back to it.
          beaconUuid = beaconUuidAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          merchantUuid = beaconUuidAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          merchantName = merchantNameAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          branchName = merchantNameAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          merchantLogoUuid = beaconUuidAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          merchantLoyalties = merchantLoyaltiesAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          terminalUuid = beaconUuidAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          orderUuid = beaconUuidAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
      }
    }
    reader.endObject()
    // Clearing 4+8+…+512 = 1020 from -1 gives -1021, which is reached only when all eight optional
    // keys appeared. If only orderUuid was absent, mask is -1021 + 512 = -509, so the else branch
    // lets the constructor default orderUuid.
    if (mask == -1021) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CreatePairingResponseInfo(
          pairingUuid = uuid ?: throw Util.missingProperty(uuidName, uuidName, reader),
          pairingState = pairingState ?: throw Util.missingProperty("pairingState", "pairingState", reader),
          beaconUuid = beaconUuid,
          merchantUuid = merchantUuid,
          merchantName = merchantName,
          branchName = branchName,
          merchantLogoUuid = merchantLogoUuid,
          merchantLoyalties = merchantLoyalties,
          terminalUuid = terminalUuid,
          orderUuid = orderUuid
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
      val localConstructor: Constructor<CreatePairingResponseInfo> =
          this.constructorRef ?:
          CreatePairingResponseInfo::class.java.getDeclaredConstructor(UUID::class.java,
              PairingStateInfo::class.java, UUID::class.java, UUID::class.java, String::class.java,
              String::class.java, UUID::class.java, List::class.java, UUID::class.java,
              UUID::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask and a null for the marker parameter, matching the Int
      // and DEFAULT_CONSTRUCTOR_MARKER types in the lookup above.
      return localConstructor.newInstance(
          uuid ?: throw Util.missingProperty(uuidName, uuidName, reader),
          pairingState ?: throw Util.missingProperty("pairingState", "pairingState", reader),
          beaconUuid,
          merchantUuid,
          merchantName,
          branchName,
          merchantLogoUuid,
          merchantLoyalties,
          terminalUuid,
          orderUuid,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws, so callers that need null output must wrap the adapter with nullSafe(),
   * as the message says.
   */
  public override fun toJson(writer: JsonWriter, value: CreatePairingResponseInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key for pairingUuid is decoded again here with its own seed and offset expressions
    // rather than reused from fromJson.
    writer.name(decodeName(Drawable.resolveOpacity(0, 0).toChar(),
        (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 1299696224))
    uuidAdapter.toJson(writer, value.pairingUuid)
    writer.name("pairingState")
    pairingStateAdapter.toJson(writer, value.pairingState)
    writer.name("beaconUuid")
    beaconUuidAdapter.toJson(writer, value.beaconUuid)
    writer.name("merchantUuid")
    beaconUuidAdapter.toJson(writer, value.merchantUuid)
    writer.name("merchantName")
    merchantNameAdapter.toJson(writer, value.merchantName)
    writer.name("branchName")
    merchantNameAdapter.toJson(writer, value.branchName)
    writer.name("merchantLogoUuid")
    beaconUuidAdapter.toJson(writer, value.merchantLogoUuid)
    writer.name("merchantLoyalties")
    merchantLoyaltiesAdapter.toJson(writer, value.merchantLoyalties)
    writer.name("terminalUuid")
    beaconUuidAdapter.toJson(writer, value.terminalUuid)
    writer.name("orderUuid")
    beaconUuidAdapter.toJson(writer, value.orderUuid)
    writer.endObject()
  }

  /**
   * The 21-character prefix, the 25-character class name and one parenthesis give the capacity of
   * 47.
   */
  public override fun toString(): String = buildString(capacity = 47) {
      append("GeneratedJsonAdapter(").append("CreatePairingResponseInfo").append(')')
    }

  public companion object {
    /**
     * cipherLong, cipherInt and cipherChar are mutable public fields XORed into every decoded
     * character, so changing any of them changes every name that decodeName returns. Only the low
     * 16 bits of their combined value survive the narrowing to Char.
     */
    @JvmField
    public var cipherLong: Long = 6349440207671531970L

    @JvmField
    public var cipherInt: Int = 0

    @JvmField
    public var cipherChar: Char = '\u0000'

    /**
     * The data and both keys are fixed, so only seed and offset differ between call sites. The
     * 11-character result is interned, so equal results share one String instance.
     */
    private fun decodeName(seed: Char, offset: Int): String = decode(
        charArrayOf('\uc5fb', '\u6e4c', '\u8f6f', '\u3208', '\u95d8', '\u5f5b', '\ude66', '\ubb7a', '\uc4b5',
            '\u3c68', '\u3bdd'),
        seed, offset,
        charArrayOf('\ua0cc', '\u8835', '\u7ab2', '\u9ccd'),
        charArrayOf('\u19c2', '\u64d8', '\ube3a', '\u581d')).intern()

    // Decodes a character array with the keyed stream cipher, using the shared state under its lock.
    private fun decode(data: CharArray, seed: Char, offset: Int, keyA: CharArray, keyB: CharArray): String {
      // The lock guards DecoderState.index and temp, which are shared fields. Without it,
      // concurrent decodes would overwrite each other's position.
      return synchronized(DecoderState.lock) {
        // Working copies leave the caller's key arrays unchanged.
        val stateA = keyA.clone()
        val stateB = keyB.clone()
        // The seed is XORed into the first word of keyA and the offset is added to the third word
        // of keyB, so each pair of arguments yields its own key stream.
        stateA[0] = (seed.code xor stateA[0].code).toChar()
        stateB[2] = (stateB[2].code + offset).toChar()
        val length = data.size
        val output = CharArray(length)
        DecoderState.index = 0
        while (DecoderState.index < length) {
          // Positions cycle through four slots: at index 0 the step reads slot 2 and writes slot
          // 3, and at index 1 it reads slot 3 and writes slot 0.
          val nextIndex = (DecoderState.index + 2) % 4
          val targetIndex = (DecoderState.index + 3) % 4
          // The remainder of the multiply by 32718, plus the stateB word, modulo 65535 becomes the
          // new key-stream value.
          DecoderState.temp =
              ((stateA[DecoderState.index % 4].code * 32718 + stateB[nextIndex].code) % 65535).toChar()
          // The quotient is carried into stateB. This must run before the next line overwrites
          // stateA[targetIndex], because it reads the old value.
          stateB[targetIndex] = ((stateA[targetIndex].code * 32718 + stateB[nextIndex].code) / 65535).toChar()
          stateA[targetIndex] = DecoderState.temp
          // Each output char is the fresh key-stream value XORed with the data char and the three
          // companion fields.
          output[DecoderState.index] = (stateA[targetIndex].code.toLong() xor
              data[DecoderState.index].code.toLong() xor cipherLong xor cipherInt.toLong() xor
              cipherChar.code.toLong()).toInt().toChar()
          DecoderState.index++
        }
        String(output)
      }
    }
  }
  }
