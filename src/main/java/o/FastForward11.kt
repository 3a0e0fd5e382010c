/*
 * A function object that fills a ResultHolder<MobileConfigResponse> with a canned mobile
 * configuration. The path is FixedHeightMinor.value followed by an asterisk. The body holds a
 * smart-beacon module with a single beacon entry, a default QR scanner module, and an experiments
 * module with one experiment whose group and configuration are both "all users".
 */
package o

import ch.melrivel.scheme.sdk.model.Experiment
import ch.melrivel.scheme.sdk.model.ExperimentsModule
import ch.melrivel.scheme.sdk.model.MobileConfigResponse
import ch.melrivel.scheme.sdk.model.PaymentMethod
import ch.melrivel.scheme.sdk.model.QrScannerModule
import ch.melrivel.scheme.sdk.model.SmartBeaconModule
import ch.melrivel.scheme.sdk.model.SmartbeaconInfo

import java.util.ArrayList
import java.util.UUID

import kotlin.jvm.internal.Lambda

import org.joda.time.DateTime

object FastForward11 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as ResultHolder<MobileConfigResponse>
        p1.path = "${FixedHeightMinor.value}*"
        p1.body =
            MobileConfigResponse().apply {
                this.smartBeaconModule =
                    SmartBeaconModule().apply {
                        this.smartbeaconInfoList =
                            listOf(
                                SmartbeaconInfo().apply {
                                    rssiThreshold = 0f
                                    supportedPaymentMethod = PaymentMethod.ALL
                                    // A new random UUID is made on each invoke, so two calls
                                    // produce beacons with different identifiers.
                                    smartbeaconUuid = UUID.randomUUID()
                                },
                            )
                    }
                this.qrScannerModule = QrScannerModule()
                this.experimentsModule =
                    ExperimentsModule().apply {
                        // experiments can be null on a fresh ExperimentsModule, so a list is
                        // created first; otherwise add would throw a NullPointerException.
                        if (experiments == null) {
                            experiments = ArrayList()
                        }
                        experiments.add(
                            Experiment().apply {
                                experimentName = ""
                                groupDescription = "all users"
                                _configuration = "all users"
                                startDate = DateTime.parse("")
                                endDate = DateTime.parse("")
                            },
                        )
                    }
            }

        return Unit
    }
}
