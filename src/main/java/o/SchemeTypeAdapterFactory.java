/*
 * Gson type adapter factory that maps forty concrete classes, drawn from app model classes, Room
 * migration bundle classes and Joda-Time types and chronologies, to dedicated adapter classes.
 * create compares the requested raw type against each class in turn by identity and, on the first
 * match, builds a new adapter from the calling Gson instance plus two static objects shared by
 * every adapter. Any other type gets null, which Gson reads as this factory declining so that the
 * next registered factory is asked. Because matching is exact, subclasses and parameterized
 * containers of these classes are not covered.
 */
package o;

import androidx.room.migration.bundle.DatabaseBundle;
import androidx.room.migration.bundle.DatabaseViewBundle;
import androidx.room.migration.bundle.EntityBundle;
import androidx.room.migration.bundle.FieldBundle;
import androidx.room.migration.bundle.ForeignKeyBundle;
import androidx.room.migration.bundle.FtsEntityBundle;
import androidx.room.migration.bundle.FtsOptionsBundle;
import androidx.room.migration.bundle.IndexBundle;
import androidx.room.migration.bundle.PrimaryKeyBundle;
import androidx.room.migration.bundle.SchemaBundle;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.Experiment;
import ch.melrivel.scheme.sdk.model.ExperimentsModule;
import ch.melrivel.scheme.sdk.model.IgnoredQRCode;
import ch.melrivel.scheme.sdk.model.MessageHeader;
import ch.melrivel.scheme.sdk.model.MobileConfigResponse;
import ch.melrivel.scheme.sdk.model.NotificationSchemeData;
import ch.melrivel.scheme.sdk.model.OrderDetailCoupon;
import ch.melrivel.scheme.sdk.model.PaymentResponse;
import ch.melrivel.scheme.sdk.model.QrScannerModule;
import ch.melrivel.scheme.sdk.model.SmartBeaconModule;
import ch.melrivel.scheme.sdk.model.SmartbeaconInfo;
import ch.melrivel.walletapp.lib.commons.util.helper.MemoryLogData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;
import org.joda.time.Instant;
import org.joda.time.LocalDate;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.CopticChronology;
import org.joda.time.chrono.EthiopicChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.chrono.JulianChronology;
import org.joda.time.chrono.LenientChronology;
import org.joda.time.chrono.LimitChronology;
import org.joda.time.chrono.StrictChronology;
import org.joda.time.chrono.ZonedChronology;

/**
 * Has no instance fields apart from reading the two shared statics, so one instance can be
 * registered on any number of Gson builders.
 */
public final class SchemeTypeAdapterFactory implements TypeAdapterFactory
{
    /**
     * Created once during class initialization and passed to every adapter this factory builds, so
     * all adapters and all Gson instances using this class share the same two objects.
     */
    private static final AdapterOptions adapterOptions;
    private static final AdapterContext adapterContext;
    
    static {
        // Class initialization completes before any create call can read these fields, so adapters
        // never receive them as null.
        adapterOptions = new AdapterOptions();
        adapterContext = new AdapterContext();
    }
    
    /**
     * Called by Gson for each type it needs an adapter for; getRawType strips generic arguments,
     * so a TypeToken for a generic type is compared by its erased class only.
     */
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        // Each branch uses == on Class objects, which matches only that exact class, never a
        // subclass or interface implementation; the order of branches therefore never changes
        // which adapter is chosen, since at most one can match.
        if (typeToken.getRawType() == IndexBundle.class) {
            // The cast to TypeAdapter<T> is unchecked because of erasure, so the compiler cannot
            // confirm that the adapter built in a branch handles the class tested there; each test
            // and its constructor must stay paired.
            return (TypeAdapter<T>)new IndexBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // LenientChronology, LimitChronology, StrictChronology and ZonedChronology are matched by
        // their own class, not through the chronology they wrap, so each needs its own branch.
        if (typeToken.getRawType() == LenientChronology.class) {
            return (TypeAdapter<T>)new LenientChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // SmartBeaconModule here and SmartbeaconInfo further down differ in letter case and are
        // separate classes with separate adapters.
        if (typeToken.getRawType() == SmartBeaconModule.class) {
            return (TypeAdapter<T>)new SmartBeaconModuleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // SchemeModel is the one matched class from this package; the others come from imports.
        if (typeToken.getRawType() == SchemeModel.class) {
            return (TypeAdapter<T>)new SchemeModelAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == CouponDataFromSAS.class) {
            return (TypeAdapter<T>)new CouponDataFromSASAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == JulianChronology.class) {
            return (TypeAdapter<T>)new JulianChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // DateTime, LocalDate and Instant are the only Joda value types listed; any other Joda
        // type, such as an interval or period, reaches the final null.
        if (typeToken.getRawType() == DateTime.class) {
            return (TypeAdapter<T>)new DateTimeAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == LimitChronology.class) {
            return (TypeAdapter<T>)new LimitChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == BuddhistChronology.class) {
            return (TypeAdapter<T>)new BuddhistChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == NotificationSchemeData.class) {
            return (TypeAdapter<T>)new NotificationSchemeDataAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // SchemaBundle, DatabaseBundle, EntityBundle, FtsEntityBundle, FieldBundle, IndexBundle,
        // PrimaryKeyBundle, ForeignKeyBundle, FtsOptionsBundle and DatabaseViewBundle are the ten
        // Room migration bundle classes handled here, each by its own branch.
        if (typeToken.getRawType() == SchemaBundle.class) {
            return (TypeAdapter<T>)new SchemaBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == GJChronology.class) {
            return (TypeAdapter<T>)new GJChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == DatabaseBundle.class) {
            return (TypeAdapter<T>)new DatabaseBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == FieldBundle.class) {
            return (TypeAdapter<T>)new FieldBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == ExperimentsModule.class) {
            return (TypeAdapter<T>)new ExperimentsModuleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == FtsOptionsBundle.class) {
            return (TypeAdapter<T>)new FtsOptionsBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // Islamic, Gregorian, Coptic, Buddhist, Ethiopic, ISO, Julian and GJ chronologies are
        // matched class by class, so a value requested through the abstract Chronology type finds
        // none of them.
        if (typeToken.getRawType() == IslamicChronology.class) {
            return (TypeAdapter<T>)new IslamicChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == GregorianChronology.class) {
            return (TypeAdapter<T>)new GregorianChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == PrimaryKeyBundle.class) {
            return (TypeAdapter<T>)new PrimaryKeyBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == Experiment.class) {
            return (TypeAdapter<T>)new ExperimentAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == SmartbeaconInfo.class) {
            return (TypeAdapter<T>)new SmartbeaconInfoAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == DatabaseViewBundle.class) {
            return (TypeAdapter<T>)new DatabaseViewBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // MobileConfigResponse, PaymentResponse and the other model classes each get a fresh
        // adapter per call; this factory keeps no cache of built adapters.
        if (typeToken.getRawType() == MobileConfigResponse.class) {
            return (TypeAdapter<T>)new MobileConfigResponseAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == IgnoredQRCode.class) {
            return (TypeAdapter<T>)new IgnoredQRCodeAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == OrderDetailCoupon.class) {
            return (TypeAdapter<T>)new OrderDetailCouponAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == CopticChronology.class) {
            return (TypeAdapter<T>)new CopticChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == MemoryLogData.class) {
            return (TypeAdapter<T>)new MemoryLogDataAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == LocalDate.class) {
            return (TypeAdapter<T>)new LocalDateAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == EntityBundle.class) {
            return (TypeAdapter<T>)new EntityBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == Instant.class) {
            return (TypeAdapter<T>)new InstantAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // Every branch passes on the same gson argument it received, so an adapter built for one
        // Gson instance is tied to that instance.
        if (typeToken.getRawType() == PaymentResponse.class) {
            return (TypeAdapter<T>)new PaymentResponseAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == FtsEntityBundle.class) {
            return (TypeAdapter<T>)new FtsEntityBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == MessageHeader.class) {
            return (TypeAdapter<T>)new MessageHeaderAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // A TypeToken for the nested type reaches only this branch, since getRawType returns the
        // nested class itself and never IslamicChronology.
        if (typeToken.getRawType() == IslamicChronology.LeapYearPatternType.class) {
            return (TypeAdapter<T>)new LeapYearPatternTypeAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == ISOChronology.class) {
            return (TypeAdapter<T>)new ISOChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == QrScannerModule.class) {
            return (TypeAdapter<T>)new QrScannerModuleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == ZonedChronology.class) {
            return (TypeAdapter<T>)new ZonedChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == ForeignKeyBundle.class) {
            return (TypeAdapter<T>)new ForeignKeyBundleAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        if (typeToken.getRawType() == StrictChronology.class) {
            return (TypeAdapter<T>)new StrictChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // EthiopicChronology is the last of the forty checks; code after the return below would be
        // unreachable and fail to compile, so new branches must go above it.
        if (typeToken.getRawType() == EthiopicChronology.class) {
            return (TypeAdapter<T>)new EthiopicChronologyAdapter(gson, SchemeTypeAdapterFactory.adapterOptions, SchemeTypeAdapterFactory.adapterContext);
        }
        // Returning null instead of throwing lets Gson fall back to its other factories, including
        // its reflection-based one, for every type not listed.
        return null;
    }
}
