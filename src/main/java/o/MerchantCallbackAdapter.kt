/*
 * Sends two backend requests for the current partner bank's merchant and turns their outcomes,
 * plus a logo lookup, into MerchantUiState values. Each request first decodes a path with
 * decryptString. It then gets a URL by calling a method reflectively on endpointResolver, and
 * reflectively passes that URL, a BackendCallback and a response class to requestExecutor. The
 * callbacks and fetchMerchantLogo reach the private stateEmitter through stateEmitterOf. Most
 * methods also advance the shared companion counters branchCounter and branchState, whose parity
 * picks the branch that runs.
 */
package o

import android.graphics.PointF
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.model.PrefinanceLimitInformation
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * extraTarget is kept here only for logo loading, and stateEmitter is kept for direct emits. Every
 * other argument, and stateEmitter too, goes to MerchantDelegate in the order callbackTarget,
 * callbackFactory, errorReporter, extraTarget1, dispatcher, stateEmitter.
 */
class MerchantCallbackAdapter @Inject constructor(
  callbackTarget: Any,
  errorReporter: ErrorReporter,
  callbackFactory: ConnectionResponseCallback,
  private val extraTarget: LogoLoader,
  extraTarget1: Any,
  dispatcher: Dispatcher,
  private val stateEmitter: MerchantStateEmitter,
) : MerchantDelegate(callbackTarget, callbackFactory, errorReporter, extraTarget1, dispatcher, stateEmitter) {
  /**
   * Sends nothing when there is no current partner bank. Otherwise it formats the merchant UUID
   * into the decoded path, resolves that path to a URL and submits it with an EmptyResponse
   * callback.
   */
  override fun sendMerchantRequest() {
    val i = branchState + 13
    // Taking the sum modulo 128 keeps both counters in the range 0..127.
    branchCounter = i % 128
    val response: PartnerBankResponse? = partnerBankStore.currentPartnerBank()
    if (i % 2 == 0) {
      (null as MerchantCallbackAdapter?)!!.superHashCode()
    }
    if (response == null) {
      val i3 = branchCounter + 117
      branchState = i3 % 128
      if (i3 % 2 != 0) {
        (null as MerchantCallbackAdapter?)!!.superHashCode()
      }
      return
    }
    // This UUID string is the only format argument for the decoded path template.
    val merchantUuid = response.merchantUuid.toString()
    val target = endpointResolver
    val args = arrayOf<Any?>(merchantUuid)
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    // The seed is the sign of the packed position, so it can only be -1, 0 or 1.
    val seed = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
    val decoded = arrayOfNulls<Any>(1)
    decryptString(seed, charArrayOf(), decoded)
    val path = StringFormatter.format((decoded[0] as String).intern(), args)
    val emptyArgs = arrayOf<String>()
    val url: Any?
    try {
      val invokeArgs = arrayOfNulls<Any>(2)
      invokeArgs[1] = emptyArgs
      invokeArgs[0] = path
      val c = (2179 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
      val length = PointF.length(0.0f, 0.0f)
      // Invokes onMessageChannelReady(String, Array<String>) on endpointResolver with the
      // formatted path and an empty array, and takes its return value as the request URL.
      url = (ClassLookup.resolve(c, 15 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), 5056 - KeyEvent.getDeadChar(0, 0)) as Class<*>)
        .getMethod("onMessageChannelReady", String::class.java, Array<String>::class.java).invoke(target, *invokeArgs)
    } catch (e: Throwable) {
      // A reflective call wraps the real exception, so its cause is rethrown to surface the
      // original error; a throwable without a cause is rethrown unchanged.
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }
    val requestTarget = requestExecutor
    val callback: BackendCallback<EmptyResponse> = createSubmitCallback()
    try {
      // The slots are filled callback, url, response class, to match the BackendCallback, String,
      // Class order in the getMethod lookup.
      val invokeArgs = arrayOfNulls<Any>(3)
      invokeArgs[2] = EmptyResponse::class.java
      invokeArgs[1] = url
      invokeArgs[0] = callback
      val c = (KeyEvent.getDeadChar(0, 0) + 25724).toChar()
      val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      (ClassLookup.resolve(c, (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21, (ViewConfiguration.getEdgeSlop() shr 16) + 1991) as Class<*>)
        .getMethod("onNavigationEvent", BackendCallback::class.java, String::class.java, Class::class.java).invoke(requestTarget, *invokeArgs)
    } catch (e: Throwable) {
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }
  }

  /**
   * Returns the same upper-cased merchant name as merchantDisplayName, or null when there is none.
   */
  public override fun headerTitle(): String? {
    val i = branchCounter + 83
    branchState = i % 128
    val s: String?
    if (i % 2 != 0) {
      s = merchantNameUpper()
      (null as MerchantCallbackAdapter?)!!.superHashCode()
    } else {
      s = merchantNameUpper()
    }
    val i1 = branchCounter + 113
    branchState = i1 % 128
    return s
  }

  public override fun merchantDisplayName(): String? {
    val i = branchState + 7
    branchCounter = i % 128
    val s = merchantNameUpper()
    val i2 = branchState + 35
    branchCounter = i2 % 128
    return s
  }

  /**
   * Reads currentPartnerBank again after the null check, so the returned UUID comes from the
   * second read. Returns null when there is no partner bank.
   */
  public override fun logoUuid(): UUID? {
    val i = branchState + 9
    branchCounter = i % 128
    if (i % 2 != 0) {
      if (partnerBankStore.currentPartnerBank() != null) {
        return partnerBankStore.currentPartnerBank().merchantLogoUuid
      }
    } else {
      val response = partnerBankStore.currentPartnerBank()
      (null as MerchantCallbackAdapter?)!!.superHashCode()
      if (response != null) {
        return partnerBankStore.currentPartnerBank().merchantLogoUuid
      }
    }
    val i3 = branchCounter + 47
    branchState = i3 % 128
    if (i3 % 2 != 0) {
      (null as Array<Any>?)!!.size
    }
    return null
  }

  /**
   * Unlike sendMerchantRequest, this method does not check for a partner bank, and the decoded
   * path is used without formatting. The result reaches createPrefinanceCallback as
   * PrefinanceLimitInformation.
   */
  override fun loadPrefinanceLimit() {
    val i = branchCounter + 79
    branchState = i % 128
    val requestTarget = requestExecutor
    val callback = createPrefinanceCallback()
    val target = endpointResolver
    val emptyArgs = arrayOf<String>()
    val seed = KeyEvent.keyCodeFromString("")
    val decoded = arrayOfNulls<Any>(1)
    decryptString(seed, charArrayOf(), decoded)
    val path = (decoded[0] as String).intern()
    val url: Any?
    try {
      val invokeArgs = arrayOfNulls<Any>(2)
      invokeArgs[1] = emptyArgs
      invokeArgs[0] = path
      val c = (View.resolveSize(0, 0) + 2179).toChar()
      val complexToFloat = TypedValue.complexToFloat(0)
      // Uses the same onPostMessage-style resolve step as sendMerchantRequest, called on
      // endpointResolver with the path and an empty argument array.
      url = (ClassLookup.resolve(c, 15 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), 5056 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>)
        .getMethod("onPostMessage", String::class.java, Array<String>::class.java).invoke(target, *invokeArgs)
    } catch (e: Throwable) {
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }
    try {
      val invokeArgs = arrayOfNulls<Any>(3)
      invokeArgs[2] = PrefinanceLimitInformation::class.java
      invokeArgs[1] = url
      invokeArgs[0] = callback
      (ClassLookup.resolve((25723 - ExpandableListView.getPackedPositionChild(0L)).toChar(), (ViewConfiguration.getLongPressTimeout() shr 16) + 21, ExpandableListView.getPackedPositionChild(0L) + 1992) as Class<*>)
        .getMethod("extraCallbackWithResult", BackendCallback::class.java, String::class.java, Class::class.java).invoke(requestTarget, *invokeArgs)
    } catch (e: Throwable) {
      val cause = e.cause
      if (cause != null) {
        throw cause
      }
      throw e
    }
    val i3 = branchState + 83
    branchCounter = i3 % 128
    if (i3 % 2 == 0) {
      (null as Array<Any>?)!!.size
    }
  }

  /**
   * Loads the merchant logo through extraTarget and emits a Logo state. With no partner bank it
   * emits unavailable at once and makes no load call.
   */
  fun fetchMerchantLogo() {
    val i = branchCounter + 59
    branchState = i % 128
    val hasPartnerBank: Boolean
    if (i % 2 != 0) {
      val response: PartnerBankResponse? = partnerBankStore.currentPartnerBank()
      48 / 0
      hasPartnerBank = response != null
    } else {
      hasPartnerBank = partnerBankStore.currentPartnerBank() != null
    }
    if (hasPartnerBank) {
      extraTarget.loadLogo(partnerBankStore.currentPartnerBank().merchantLogoUuid, object : ResultCallback<String>() {
        override fun onResult(logo: String) {
          stateEmitterOf(this@MerchantCallbackAdapter).emit(MerchantUiState.Logo.Companion.create(LoadResult.success(logo)))
        }

        override fun onFailure(throwable: Throwable) {
          // Only a BackendModuleError becomes an error state; every other throwable is reported as
          // unavailable.
          if (throwable is BackendModuleError) {
            stateEmitterOf(this@MerchantCallbackAdapter).emit(MerchantUiState.Logo.Companion.create(LoadResult.error(throwable)))
            return
          }
          stateEmitterOf(this@MerchantCallbackAdapter).emit(MerchantUiState.Logo.Companion.create(LoadResult.unavailable()))
        }
      })
      return
    }
    val i3 = branchState + 125
    branchCounter = i3 % 128
    stateEmitter.emit(MerchantUiState.Logo.Companion.create(LoadResult.unavailable()))
    val i6 = branchState + 105
    branchCounter = i6 % 128
    if (i6 % 2 == 0) {
      (null as Array<Any>?)!!.size
    }
  }

  /**
   * Returns null when either the partner bank or its merchant name is missing. Upper-casing uses
   * the device's default locale, so in a Turkish locale "i" becomes "İ".
   */
  private fun merchantNameUpper(): String? {
    if (partnerBankStore.currentPartnerBank() != null && partnerBankStore.currentPartnerBank().merchantName != null) {
      val i1 = branchState + 49
      branchCounter = i1 % 128
      val merchantName = partnerBankStore.currentPartnerBank().merchantName.uppercase(Locale.getDefault())
      val i3 = branchState + 19
      branchCounter = i3 % 128
      if (i3 % 2 == 0) {
        (null as MerchantCallbackAdapter?)!!.superHashCode()
      }
      return merchantName
    }
    return null
  }

  /**
   * Maps success to a success state with the payload, error to an error state and an empty
   * response to unavailable, all as PrefinanceLimit states.
   */
  private fun createPrefinanceCallback(): BackendCallback<PrefinanceLimitInformation> {
    val callback = object : BackendCallback<PrefinanceLimitInformation>() {
      override fun onSuccess(payload: PrefinanceLimitInformation, responseMetaDTO: ResponseMetaDTO) {
        stateEmitterOf(this@MerchantCallbackAdapter).emit(MerchantUiState.PrefinanceLimit.Companion.create(LoadResult.success(payload)))
      }

      override fun onError(error: Throwable, responseMetaDTO: ResponseMetaDTO) {
        stateEmitterOf(this@MerchantCallbackAdapter).emit(MerchantUiState.PrefinanceLimit.Companion.create(LoadResult.error(error)))
      }

      override fun onEmpty(responseMetaDTO: ResponseMetaDTO) {
        stateEmitterOf(this@MerchantCallbackAdapter).emit(MerchantUiState.PrefinanceLimit.Companion.create(LoadResult.unavailable()))
      }
    }
    val i = branchCounter + 41
    branchState = i % 128
    if (i % 2 != 0) {
      (null as Array<Any>?)!!.size
    }
    return callback
  }

  private fun superHashCode(): Int {
    return super.hashCode()
  }

  companion object {
    /**
     * decryptString reads this shared key on every call, so changing it changes every string
     * decoded afterwards.
     */
    @JvmField
    var decryptKey: Long = 6913972228768920670L

    // Branch counters; on some parities the guarded branches deliberately throw.
    private var branchCounter = 1
    private var branchState = 0

    /**
     * Gives the anonymous callback objects access to the adapter's private stateEmitter.
     */
    private fun stateEmitterOf(adapter: MerchantCallbackAdapter): MerchantStateEmitter {
      val i = branchState + 47
      branchCounter = i % 128
      val emitter = adapter.stateEmitter
      val i3 = branchState + 17
      branchCounter = i3 % 128
      if (i3 % 2 == 0) {
        (null as Array<Any>?)!!.size
      }
      return emitter
    }

    /**
     * Holds StringCipher.lock because position and step are shared static fields that each decode
     * changes. The first four expanded chars act as a repeating key and are never overwritten,
     * since the loop starts at index 4. At position 6, for example, step is 2 and the key char is
     * chars[2], so chars[6] is XORed with chars[2] and 2*decryptKey, then cut down to a Char.
     */
    private fun decryptString(seed: Int, data: CharArray, out: Array<Any?>) {
      val s = synchronized(StringCipher.lock) {
        val chars = StringCipher.expand(decryptKey, data, seed)
        StringCipher.position = 4
        while (StringCipher.position < chars.size) {
          StringCipher.step = StringCipher.position - 4
          chars[StringCipher.position] = (chars[StringCipher.position].code.toLong() xor chars[StringCipher.position % 4].code.toLong() xor StringCipher.step * decryptKey).toInt().toChar()
          StringCipher.position++
        }
        // Drops the four key chars, so the decoded text starts at index 4 and has length
        // chars.size - 4.
        String(chars, 4, chars.size - 4)
      }
      // The result is returned through out[0], and callers cast that entry to String.
      out[0] = s
    }
  }
}
